/*
 * Shows a basketball lineup: a formation area built from a map of positions, and two substitute
 * lists, one for the host and one for the guest. initListeners gives each list a divider, a layout
 * manager and an adapter over a field list. showLineup later refills those field lists in place
 * and notifies the adapters, so it depends on initListeners having run. When there is no formation
 * map and neither side has substitutes, the data area is hidden and the empty layout shown
 * instead.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.bean.LineUp;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;

import app.adapter.LineUpGuestAdapter;
import app.adapter.LineUpHomeAdapter;

import app.formation.DividerDecoration;
import app.formation.FormationViewBuilder;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;

/**
 * 篮球-阵容
 */
public class BasketballLineupFragment extends BaseMvpFragment {

    /**
     * Both lists are cleared and refilled by showLineup rather than reassigned, keeping the list
     * objects that were passed to the adapters.
     */
    private List<LineUp> hostAlternateLineUps = new ArrayList<>();
    private List<LineUp> guestAlternateLineUps = new ArrayList<>();
    @BindView(R.id.linearLayout_basketball_lineup_formation)
    public LinearLayout linearLayout_basketball_lineup_formation;
    @BindView(R.id.recyclerView_basketball_lineup_alternate_host)
    public RecyclerView recyclerView_basketball_lineup_alternate_host;
    @BindView(R.id.recyclerView_basketball_lineup_alternate_guest)
    public RecyclerView recyclerView_basketball_lineup_alternate_guest;
    @BindView(R.id.layout_basketball_lineup_empty)
    public RelativeLayout layout_basketball_lineup_empty;
    @BindView(R.id.linearLayout_basketball_lineup_data)
    public LinearLayout linearLayout_basketball_lineup_data;
    private LineUpHomeAdapter hostAlternateAdapter;
    private LineUpGuestAdapter guestAlternateAdapter;

    @Override
    protected int getLayoutId() {
        return 2131427512;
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
        statisticsEnabled = false;

        // Each RecyclerView gets its own layout manager and its own divider instance. The guest
        // list is wired first, but the two setups do not depend on each other.
        LinearLayoutManager alternateManager1 = new CustomLinearLayoutManager(getActivity());
        alternateManager1.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration diver1 = new DividerDecoration.DividerBuilder(getActivity())
                .setDividerSize(2131099795)
                .setColorResource(2131034237)
                .setIncludeLast(true)
                .build();
        recyclerView_basketball_lineup_alternate_guest.addItemDecoration(diver1);
        recyclerView_basketball_lineup_alternate_guest.setLayoutManager(alternateManager1);
        guestAlternateAdapter = new LineUpGuestAdapter(2131427607, guestAlternateLineUps);
        recyclerView_basketball_lineup_alternate_guest.setAdapter(guestAlternateAdapter);

        LinearLayoutManager alternateManager2 = new CustomLinearLayoutManager(getActivity());
        alternateManager2.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration diver2 = new DividerDecoration.DividerBuilder(getActivity())
                .setDividerSize(2131099795)
                .setColorResource(2131034237)
                .setIncludeLast(true)
                .build();
        recyclerView_basketball_lineup_alternate_host.addItemDecoration(diver2);
        recyclerView_basketball_lineup_alternate_host.setLayoutManager(alternateManager2);
        hostAlternateAdapter = new LineUpHomeAdapter(2131427606, hostAlternateLineUps);
        recyclerView_basketball_lineup_alternate_host.setAdapter(hostAlternateAdapter);

    }

    public void showLineup(MatchLineupResult lineupResult) {
        // The empty state needs all three parts to be absent: the map null or empty, and both host
        // and guest back lists null or empty. If any one has data, the else branch runs and each
        // part decides its own visibility.
        if ((lineupResult.getMap() == null || lineupResult.getMap().size() == 0) && ((lineupResult.getHost_formation().getBack() == null || lineupResult.getHost_formation().getBack().size() == 0) && (lineupResult.getGuest_formation().getBack() == null || lineupResult.getGuest_formation().getBack().size() == 0))) {
            //双方阵容和替补都没有来
            layout_basketball_lineup_empty.setVisibility(View.VISIBLE);
            // The formation layout and substitute lists keep whatever they last held; only the
            // surrounding data layout is hidden.
            linearLayout_basketball_lineup_data.setVisibility(View.GONE);
        } else {
            // 阵型
            if (lineupResult.getMap() != null && lineupResult.getMap().size() > 0) {
                linearLayout_basketball_lineup_formation.setVisibility(View.VISIBLE);
                String split = lineupResult.getHost_formation().getFormation();
                // Only the number of parts matters here. A formation such as "1-2-2" splits into
                // three pieces, so len is 3 and is passed with the map to FormationViewBuilder.
                String[] s = split.split("-");
                int len = s.length;
                FormationViewBuilder.appendFormation(getActivity(), linearLayout_basketball_lineup_formation, lineupResult.getMap(), len);
            } else {
                linearLayout_basketball_lineup_formation.setVisibility(View.GONE);
            }

            // 替补
            if (lineupResult.getHost_formation().getBack() != null) {
                recyclerView_basketball_lineup_alternate_host.setVisibility(View.VISIBLE);
                //主队替补球员
                hostAlternateLineUps.clear();
                hostAlternateLineUps.addAll(lineupResult.getHost_formation().getBack());
                hostAlternateAdapter.notifyDataSetChanged();
            } else {
                recyclerView_basketball_lineup_alternate_host.setVisibility(View.GONE);
            }
            // The same rule as the host side is applied independently, so one side's list can be
            // visible while the other is gone.
            if (lineupResult.getGuest_formation().getBack() != null) {
                recyclerView_basketball_lineup_alternate_guest.setVisibility(View.VISIBLE);
                //客队替补球员
                guestAlternateLineUps.clear();
                guestAlternateLineUps.addAll(lineupResult.getGuest_formation().getBack());
                guestAlternateAdapter.notifyDataSetChanged();
            } else {
                recyclerView_basketball_lineup_alternate_guest.setVisibility(View.GONE);
            }
        }

    }
}
