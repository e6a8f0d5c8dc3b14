/*
 * Shows one league's paid resources as a paged list, and switches to recommended resources when
 * the league has none. loadData and two event codes reset page to 1 and send a league request;
 * results come back through showResources, which replaces the rows on page 1 and appends them on
 * later pages. An empty or null first page sets recommendFallback, and from then on load-more
 * sends recommend requests with the same page counter. Both request kinds fill the one resources
 * list that the adapter displays. Tapping a row opens expert or resource details for that
 * position.
 */
package com.callatra.qiudashitiyu.special.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.special.bean.LeagueResourceRequestBean;

import app.formation.DividerDecoration;

import app.recommend.adapter.ResourceAdapter3;

import java.util.ArrayList;
import java.util.List;

import app.presenter.league.LeagueResourcePresenter;

import leagueview.LeagueResourceView;

import app.chart.ActivityNavigator;
import app.chart.Logger2;

import app.base.BaseMvpFragment;
import app.base.EventMessage;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class LeagueResourceFragment extends BaseMvpFragment<LeagueResourcePresenter>implements LeagueResourceView {
    @BindView(R.id.recyclerView_leagueFragment_resource)
    public RecyclerView recyclerView_leagueFragment_resource;
    private String leagueId;
    /**
     * One-based page number shared by both request kinds; each request turns it into an offset of
     * (page - 1) * 20, so page 3 asks for rows from offset 40.
     */
    private int page;
    private int matchType;
    private ResourceAdapter3 adapter;
    /**
     * The adapter is built on this same list, so rows change only through changes here followed by
     * notifyDataSetChanged.
     */
    private List<ResourceResult>resources= new ArrayList<>();
    // Set once the league list comes back empty; paging then continues with recommended resources
    private boolean recommendFallback = false;

    /**
     * The two argument keys must match the ones initViews reads back.
     */
    public static LeagueResourceFragment newInstance(String leagueId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("league_id", leagueId);
        bundle.putInt("match_type", type);
        LeagueResourceFragment fragment = new LeagueResourceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Relies on the fragment being created through newInstance; otherwise getArguments returns
        // null and this line throws.
        leagueId = getArguments().getString("league_id");
        matchType = getArguments().getInt("match_type");
    }

    @Override
    protected int getLayoutId() {
        return 2131427540;
    }
    @Override
    protected void loadData() {
        // Page 1 makes showResources replace the current rows instead of appending to them.
        page = 1;
        requestLeagueResources();
    }
    @Override
    protected void initListeners() {
        statisticsEnabled=false;

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        DividerDecoration itemDecoration = new DividerDecoration.DividerBuilder(getActivity()).setDividerSize(2131099794)
                .setStartPadding(2131099851)
                .setEndPadding(2131099851)
                .setColorResource(2131034264)
                .build();

        recyclerView_leagueFragment_resource.addItemDecoration(itemDecoration);
        recyclerView_leagueFragment_resource.setLayoutManager(linearLayoutManager);

        adapter = new ResourceAdapter3(resources, null);

        recyclerView_leagueFragment_resource.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_expert) {
                    // The bounds check skips a click whose position no longer fits the list, for
                    // example after a reload cleared it.
                    if (resources != null && resources.size() > position) {
                        ExpertDetailsActivity2.start(requireContext(), resources.get(position).getExpert().getExpert_id(), 0);
                    }
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);

                // Rows whose data_type is 1 do not open a detail screen.
                if(resources.get(position).getData_type()==1){
                    return;
                }
                if (resources != null && resources.size() > position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("resource_id", resources.get(position).getResource_id());
                    ActivityNavigator.startActivityWithBundle(getActivity(), ResourceDetailsActivity.class, bundle, false);
                }

            }
        });
        adapter.setEnableLoadMore(true);
        // The page is advanced before the request, and recommendFallback decides which endpoint
        // serves the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page += 1;
                Logger2.logInfo("onLoadMoreRequested=" + page);
                if(recommendFallback){
                    requestRecommendResources();
                } else {
                    requestLeagueResources();
                }
            }
        }, recyclerView_leagueFragment_resource);

    }

    @Override
    protected void onEventReceived(EventMessage eventMessage) {
        super.onEventReceived(eventMessage);
        int eventCode = eventMessage.getCode();
        // Reload the first page when one of these events arrives
        if (10001 == eventCode || 10014 == eventCode) {
            page = 1;
            requestLeagueResources();
        }
    }
    @Override
    public void showResources(List<ResourceResult>resourceList) {

        // Null and empty results are treated alike. Only on page 1 do they start the recommend
        // fallback; on any page they tell the adapter there is nothing more to load.
        if(resourceList==null){
            if(page==1){
                recommendFallback = true;
                requestRecommendResources();
            }
            adapter.loadMoreEnd();
        } else if (resourceList.size() > 0) {
            // Page 1 is a fresh load, so old rows are dropped before the new ones are added.
            if (page == 1) {
                resources.clear();
            }
            resources.addAll(resourceList);
            adapter.notifyDataSetChanged();
            // Ends the current load-more so the adapter can ask for the next page at the bottom.
            adapter.loadMoreComplete();
        } else {
            if(page==1){
                recommendFallback = true;
                requestRecommendResources();
            }
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd();
        }
    }
    @Override
    protected LeagueResourcePresenter createPresenter() {
        return new LeagueResourcePresenter(this);
    }
    /**
     * Asks for 20 paid resources of this league and match type. The result arrives in
     * showResources.
     */
    private void requestLeagueResources(){
        LeagueResourceRequestBean requestBean=new LeagueResourceRequestBean();
        requestBean.setIs_free(0);
        requestBean.setMatch_type(matchType);
        requestBean.setPagesize(20);
        // Needs UserManager to hold user info; a null user info would throw here.
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        requestBean.setPlatform("1");
        requestBean.setOffset((page - 1) * 20);
        requestBean.setLeague_num(leagueId);
        presenter.loadLeagueResources(requestBean);
    }
    /**
     * Same paging and filter fields as the league request but without a league number, so results
     * are not limited to this league.
     */
    private void requestRecommendResources(){
        RecommendResourceRequestBean requestBean=new RecommendResourceRequestBean();
        requestBean.setIs_free(0);
        requestBean.setMatch_type(matchType);
        requestBean.setPagesize(20);
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        requestBean.setPlatform("1");
        requestBean.setOffset((page-1)*20);
        presenter.loadRecommendResources(requestBean);
    }
}
