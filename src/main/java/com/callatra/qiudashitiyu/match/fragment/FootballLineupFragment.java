/*
 * Shows a football match lineup: each side's formation text and a formation diagram, two alternate
 * lists filled from each side's back entries, or an empty-state layout when none of these has
 * data. initListeners builds both lists' layout managers, dividers and adapters. The caller then
 * pushes data in through updateLineup, which switches each section's visibility and refills the
 * two backing lists. updateLineup uses the adapters, so initListeners must run before it. No
 * presenter is created and loadData does nothing, so updateLineup is the only way data reaches
 * this fragment.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.LineUpGuestAdapter;
import app.adapter.LineUpHomeAdapter;
import app.base.BaseMvpFragment;
import app.base.BasePresenter;
import app.formation.DividerDecoration;
import app.formation.FormationViewBuilder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.bean.LineUp;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球阵容
 */

public class FootballLineupFragment extends BaseMvpFragment {

    /**
     * Container that renderFormation draws the diagram into; it is hidden when the result carries
     * no map.
     */
    @BindView(R.id.linearLayout_football_lineup_formation)
    public LinearLayout linearLayout_football_lineup_formation;
    @BindView(R.id.linearLayout_football_lineup_info)
    public LinearLayout linearLayout_football_lineup_info;
    @BindView(R.id.textView_football_lineup_formation_team_1)
    public TextView textView_football_lineup_formation_team_1;
    @BindView(R.id.textView_football_lineup_formation_team_2)
    public TextView textView_football_lineup_formation_team_2;
    @BindView(R.id.recyclerView_football_lineup_alternate_host)
    public RecyclerView recyclerView_football_lineup_alternate_host;
    @BindView(R.id.recyclerView_football_lineup_alternate_guest)
    public RecyclerView recyclerView_football_lineup_alternate_guest;
    @BindView(R.id.layout_football_lineup_empty)
    public RelativeLayout layout_football_lineup_empty;
    /**
     * Parent of all data sections; updateLineup always toggles it against
     * layout_football_lineup_empty, so exactly one of the two ends up visible.
     */
    @BindView(R.id.linearLayout_football_lineup_data)
    public LinearLayout linearLayout_football_lineup_data;

    /**
     * Backing rows for the host alternate list. updateLineup refills this list in place rather
     * than replacing it, so the object handed to hostAdapter in initListeners stays the one that
     * is updated.
     */
    private List<LineUp> hostLineup = new ArrayList<>();
    private List<LineUp> guestLineup = new ArrayList<>();
    private LineUpHomeAdapter hostAdapter;

    private LineUpGuestAdapter guestAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_lineup;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // Clears the inherited statisticsEnabled flag for this fragment.
        statisticsEnabled = false;
        LinearLayoutManager lineUpHomeAlternatingLayoutManager = new CustomLinearLayoutManager(getActivity());
        lineUpHomeAlternatingLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration lineUpHomeAlternatingDecoration = new DividerDecoration.DividerBuilder(getActivity())
                .setDividerSize(R.dimen.dimen_0_8_dp)
                .setColorResource(R.color.color_748697_opacity_0_6)
                .setIncludeLast(true).build();
        this.recyclerView_football_lineup_alternate_host.addItemDecoration(lineUpHomeAlternatingDecoration);
        this.recyclerView_football_lineup_alternate_host.setLayoutManager(lineUpHomeAlternatingLayoutManager);
        // The adapter starts on the empty hostLineup; rows appear only after updateLineup fills
        // it.
        hostAdapter = new LineUpHomeAdapter(R.layout.item_line_up_team_1, hostLineup);
        this.recyclerView_football_lineup_alternate_host.setAdapter(hostAdapter);

        // The guest list is set up the same way as the host list, apart from its adapter class and
        // row layout.
        LinearLayoutManager lineUpGuestAlternatingLayoutManager = new CustomLinearLayoutManager(getActivity());
        lineUpGuestAlternatingLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration lineUpGuestAlternatingDecoration = new DividerDecoration.DividerBuilder(getActivity())
                .setDividerSize(R.dimen.dimen_0_8_dp)
                .setColorResource(R.color.color_748697_opacity_0_6)
                .setIncludeLast(true).build();
        recyclerView_football_lineup_alternate_guest.addItemDecoration(lineUpGuestAlternatingDecoration);
        recyclerView_football_lineup_alternate_guest.setLayoutManager(lineUpGuestAlternatingLayoutManager);
        guestAdapter = new LineUpGuestAdapter(R.layout.item_line_up_team_2, guestLineup);
        recyclerView_football_lineup_alternate_guest.setAdapter(guestAdapter);
    }

    public void updateLineup(MatchLineupResult result) {
        // The result counts as empty only when the map and both sides' back lists are all null or
        // empty; if any one has entries, the data layout is shown. getHost_formation() and
        // getGuest_formation() are dereferenced without a check, so the result must carry both.
        if ((result.getMap() == null || result.getMap().size() == 0) &&
                (result.getHost_formation().getBack() == null || result.getHost_formation().getBack().size() == 0) &&
                (result.getGuest_formation().getBack() == null || result.getGuest_formation().getBack().size() == 0)
        ) {
            //没有阵容数据
            layout_football_lineup_empty.setVisibility(View.VISIBLE);
            // The data layout is hidden here and shown again below on a later call that has data.
            linearLayout_football_lineup_data.setVisibility(View.GONE);
            return;
        }
        layout_football_lineup_empty.setVisibility(View.GONE);
        linearLayout_football_lineup_data.setVisibility(View.VISIBLE);
        // The formation diagram and its info row depend only on the map, so a result with back
        // lists but no map hides both.
        if (result.getMap() != null && result.getMap().size() > 0) {
            linearLayout_football_lineup_info.setVisibility(View.VISIBLE);
            linearLayout_football_lineup_formation.setVisibility(View.VISIBLE);
            textView_football_lineup_formation_team_1.setText(result.getHost_formation().getFormation());
            textView_football_lineup_formation_team_2.setText(result.getGuest_formation().getFormation());
            // The number of formation rows comes from the host formation string: for example,
            // "4-4-2" splits into three parts, so line is 3. The guest string is displayed but is
            // not used for this count.
            int line = result.getHost_formation().getFormation().split("-").length;
            FormationViewBuilder.renderFormation(getActivity(), linearLayout_football_lineup_formation, result.getMap(),
                    line);
        } else {
            linearLayout_football_lineup_info.setVisibility(View.GONE);
            linearLayout_football_lineup_formation.setVisibility(View.GONE);
        }

        // Both back lists must be non-null for either list to show; if only one side has them,
        // both lists are hidden. Non-null but empty lists leave both visible with no rows.
        if (result.getHost_formation().getBack() != null && result.getGuest_formation().getBack() != null) {
            recyclerView_football_lineup_alternate_host.setVisibility(View.VISIBLE);
            recyclerView_football_lineup_alternate_guest.setVisibility(View.VISIBLE);
            // Clearing before addAll makes a repeated update replace the earlier rows instead of
            // appending to them.
            hostLineup.clear();
            hostLineup.addAll(result.getHost_formation().getBack());
            hostAdapter.notifyDataSetChanged();
            guestLineup.clear();
            guestLineup.addAll(result.getGuest_formation().getBack());
            guestAdapter.notifyDataSetChanged();
        } else {
            recyclerView_football_lineup_alternate_host.setVisibility(View.GONE);
            recyclerView_football_lineup_alternate_guest.setVisibility(View.GONE);
        }

    }

}
