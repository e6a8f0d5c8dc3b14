/*
 * Shows one expert's leagues in a vertical list with divider lines. The expert id and name come
 * from the Intent extras; the name starts the screen title, and the id is sent to
 * ExpertLeaguePresenter, which reports back through showLeagues. initEvent must run before
 * initView so the id is set, and initData must have built the adapter before showLeagues is
 * called.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.formation.DividerDecoration;
import app.presenter2.ExpertLeaguePresenter;
import app.recommend.adapter.ExpertLeagueAdapter;
import app.recommend.view.ExpertLeagueView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;

import java.util.ArrayList;
import java.util.List;

public class ExpertLeagueActivity extends BaseActivity<ExpertLeaguePresenter> implements ExpertLeagueView {

    @BindView(R.id.recyclerView_expert_league)
    public RecyclerView recyclerView_expert_league;

    private int expertId;
    private String expertName;
    /**
     * List handed to the adapter; showLeagues refills it in place instead of replacing it.
     */
    private List<ExpertLeagueResultBean.ExpertLeague> leagues = new ArrayList<>();
    private ExpertLeagueAdapter adapter;

    @Override
    public void showLeagues(List<ExpertLeagueResultBean.ExpertLeague> result) {
        // A null or empty result just clears the list, so the screen shows no rows rather than
        // stale ones.
        leagues.clear();
        if (result != null && result.size() > 0) {
            leagues.addAll(result);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_league;
    }

    @Override
    protected void initEvent() {

        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing id requests the leagues of
        // expert 0.
        expertId = bundle.getInt("expert_id");
        expertName = bundle.getString("expert_name");

        titleView.setText(expertName + getResources().getString(R.string.expert_recommend_league_title));
    }

    @Override
    protected void initView() {
        // 加载数据
        presenter.loadExpertLeagueDetails(expertId);
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);

        DividerDecoration itemDecoration = new DividerDecoration.DividerBuilder(this).color(R.color.color_d3d3d3).build();

        recyclerView_expert_league.addItemDecoration(itemDecoration);
        recyclerView_expert_league.setLayoutManager(manager);

        adapter = new ExpertLeagueAdapter(R.layout.item_provider_expert_details_league, leagues);
        recyclerView_expert_league.setAdapter(adapter);
    }

    @Override
    protected ExpertLeaguePresenter createPresenter() {
        return new ExpertLeaguePresenter(this);
    }

    @Override
    public void onRequestError() {

    }
}
