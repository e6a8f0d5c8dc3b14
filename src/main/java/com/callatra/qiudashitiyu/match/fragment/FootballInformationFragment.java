/*
 * Shows a match's injury information: an analysis text plus host and guest injury lists filled by
 * InjuryHelper. showInjury is the only entry point. It chooses between a page-level empty view, an
 * injury-only empty image and the two team containers, returning early at each empty case. No
 * presenter or live updates are used.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;
import app.formation.InjuryHelper;

public class FootballInformationFragment extends BaseMvpFragment {


    /**
     * Shown when the team injury lists are absent or both empty, while the analysis text stays
     * visible.
     */
    @BindView(R.id.imageView_football_injury_empty)
    public ImageView imageView_football_injury_empty;
    @BindView(R.id.layout_football_injury_guestTeam)
    public LinearLayout layout_football_injury_guestTeam;
    @BindView(R.id.layout_football_injury_hostTeam)
    public LinearLayout layout_football_injury_hostTeam;
    @BindView(R.id.textView_football_information_injury_analysis)
    public TextView textView_football_information_injury_analysis;
    /**
     * Replaces the whole data area when showInjury finds nothing to show.
     */
    @BindView(R.id.layout_football_information_empty)
    public RelativeLayout layout_football_information_empty;
    @BindView(R.id.linearLayout_football_information_data)
    public LinearLayout linearLayout_football_information_data;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_information;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // Clears the inherited statisticsEnabled flag; no listeners are set.
        statisticsEnabled=false;

    }

    @Override
    protected void loadData() {

    }


    /**
     * Team list index 0 fills the host container and index 1 fills the guest container.
     */
    public void showInjury(InjuryResult injury) {
        // The whole page is empty when injury is null, or when the analysis is empty and a
        // non-empty team list has no injuries for either team. For example, an empty analysis with
        // a null team list still shows the data area.
        if (injury == null || (TextUtils.isEmpty(injury.getInjury_analysis())
                && injury.getTeamList() != null && !injury.getTeamList().isEmpty()
                && injury.getTeamList().get(0).getInjury().size() == 0
                && injury.getTeamList().get(1).getInjury().size() == 0)) {
            layout_football_information_empty.setVisibility(View.VISIBLE);
            linearLayout_football_information_data.setVisibility(View.GONE);
            return;
        }
        layout_football_information_empty.setVisibility(View.GONE);
        linearLayout_football_information_data.setVisibility(View.VISIBLE);
        // An empty analysis shows a fixed placeholder text instead of leaving the view blank.
        if (TextUtils.isEmpty(injury.getInjury_analysis())) {
            textView_football_information_injury_analysis.setText("暂无数据");
        } else {
            textView_football_information_injury_analysis.setText(injury.getInjury_analysis());
        }
        // The analysis is already shown at this point; only the injury part switches to the empty
        // image.
        if (injury.getTeamList() == null || injury.getTeamList().size() <= 0) {
            imageView_football_injury_empty.setVisibility(View.VISIBLE);
            layout_football_injury_hostTeam.setVisibility(View.GONE);
            layout_football_injury_guestTeam.setVisibility(View.GONE);
            return;
        }
        // If both teams have zero injuries, the empty image is shown; if even one team has
        // injuries, both containers are shown.
        if (injury.getTeamList().get(0).getInjury().size() == 0 && injury.getTeamList().get(1).getInjury().size() == 0) {
            imageView_football_injury_empty.setVisibility(View.VISIBLE);
            layout_football_injury_hostTeam.setVisibility(View.GONE);
            layout_football_injury_guestTeam.setVisibility(View.GONE);
            return;
        }
        imageView_football_injury_empty.setVisibility(View.GONE);
        layout_football_injury_hostTeam.setVisibility(View.VISIBLE);
        layout_football_injury_guestTeam.setVisibility(View.VISIBLE);

        // Populating is left to InjuryHelper, given the container and that team's entry.
        InjuryHelper.populateTeamInjuries(context, layout_football_injury_hostTeam, injury.getTeamList().get(0));
        InjuryHelper.populateTeamInjuries(context, layout_football_injury_guestTeam, injury.getTeamList().get(1));
    }
}
