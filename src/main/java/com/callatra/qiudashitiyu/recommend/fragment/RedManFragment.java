/*
 * Shows up to seven red experts in a four-column grid, requested once when data loads. loadData
 * sends the request through the presenter, and showRedManResults fills expertList, the list shared
 * with the adapter. A tap on an expert opens its detail screen, and a tap on the position just
 * past the last expert opens the rank screen.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.recommend.adapter.RedManAdapter;
import app.base.BaseMvpFragment;
import app.presenter2.RedManPresenter2;
import app.chart.ActivityNavigator;
import app.chart.Logger2;
import app.recommend.view.RedManResultView;
import app.formation.GridSpacingItemDecoration;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.RedManRankActivity;
import com.callatra.qiudashitiyu.recommend.bean.RedManRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 红人页面
 */
public class RedManFragment extends BaseMvpFragment<RedManPresenter2> implements RedManResultView {

    //列表展示内容
    @BindView(R.id.recyclerView_expert)
    public RecyclerView recyclerView_expert;
    /**
     * Shared with the adapter and holds at most seven entries after each non-empty result.
     */
    private List<RedManResultBean.RedManResult> expertList = new ArrayList<>();
    private RedManAdapter adapter;


    @Override
    protected int getLayoutId() {
        return 2131427520;
    }

    @Override
    protected void loadData() {
        requestRedMen();
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        statisticsEnabled = false;
        //设置列表展示样式
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration((int) getResources().getDimension(2131100137));
        recyclerView_expert.addItemDecoration(decoration);
        recyclerView_expert.setLayoutManager(manager);
        adapter = new RedManAdapter(2131427639, expertList);
        recyclerView_expert.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Logger2.logInfo("onItemClick=" + position + expertList.size());
            // A position equal to expertList.size() lies past the last expert, so it is never
            // looked up in the list. For example, with seven experts, position 7 opens the rank
            // screen and positions 0 to 6 open experts.
            if (position== expertList.size()){
                //跳转红人榜
                ActivityNavigator.startActivityByClass(getActivity(), RedManRankActivity.class, false);
            }else {
                ExpertDetailsActivity2.start(getActivity(), expertList.get(position).getExpert_id(),0);
            }

        });
    }


    @Override
    protected RedManPresenter2 createPresenter() {
        return new RedManPresenter2(this);
    }

    /**
     * 请求红人榜
     */
    private void requestRedMen() {
        // The request sets expert type 0 and the red flag 1, and asks for no page or offset.
        RedManRequestBean redManRequestBean = new RedManRequestBean();
        redManRequestBean.setExpert_type(0);
        redManRequestBean.setIs_red(1);
        presenter.loadRedManData(redManRequestBean);
    }

    @Override
    public void showRedManResults(List<RedManResultBean.RedManResult> data) {
        // A null or empty result returns early and leaves the grid as it was.
        if (data == null || data.size() <= 0) {
            return;
        }
        expertList.clear();
        // Results longer than seven are cut to the first seven; for example, ten results show
        // items 0 to 6.
        if (data.size()>7){
            expertList.addAll(data.subList(0,7));
        }else {
            expertList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

}
