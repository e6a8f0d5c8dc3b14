/*
 * Shows one league's standings table. newInstance stores the league id and match type, initViews
 * reads them back, and initListeners builds the adapter on the shared standings list. loadData
 * asks the presenter for standings, and the answer comes back through showStandings, which
 * replaces the list contents or shows an empty view.
 */
package com.callatra.qiudashitiyu.special.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;

import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.special.bean.StandingsResultBean;

import java.util.ArrayList;
import java.util.List;

import league.adapter.StandingsGroupAdapter;

import leagueview.StandingsView;

import app.base.BaseMvpFragment;

import app.presenter.league.StandingsPresenter;

public class StandingsFragment extends BaseMvpFragment<StandingsPresenter> implements StandingsView{
    @BindView(R.id.recyclerView_league_standings)
    public RecyclerView recyclerView_league_standings;
    private StandingsGroupAdapter adapter;
    private List<StandingsResultBean.StandingsResult> standings = new ArrayList<>();
    private String leagueId;
    private int matchType;

    public static StandingsFragment newInstance(String leagueId,int matchType) {
        Bundle bundle = new Bundle();
        bundle.putString("league_id",leagueId);
        bundle.putInt("match_type",matchType);
        StandingsFragment fragment = new StandingsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initViews() {
        leagueId=getArguments().getString("league_id");
        matchType=getArguments().getInt("match_type");
    }

    @Override
    protected int getLayoutId() {
        return 2131427541;
    }

    @Override
    protected void initListeners() {
        statisticsEnabled=false;

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView_league_standings.setLayoutManager(linearLayoutManager);
        // The adapter gets matchType as well as the shared list, and redraws only after
        // notifyDataSetChanged.
        adapter = new StandingsGroupAdapter(2131427657, standings,matchType);
        recyclerView_league_standings.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        presenter.loadStandings(leagueId);
    }
    @Override
    protected StandingsPresenter createPresenter() {
        return new StandingsPresenter(this);
    }
    @Override
    public void showStandings(List<StandingsResultBean.StandingsResult> standingsResults) {
        // Clearing first means a null or empty answer leaves no stale rows under the empty view.
        standings.clear();
        if (standingsResults != null && standingsResults.size() > 0) {
            standings.addAll(standingsResults);
        }else{
            View emptyView = LayoutInflater.from(context).inflate(2131427734, null);
            adapter.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();
    }
}
