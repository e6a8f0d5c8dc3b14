/*
 * Shows the collected resources as a paged list that loads more as it scrolls. Each resume resets
 * to page 1 and asks the presenter for 20 items. The presenter answers through showCollectedList,
 * which replaces the list on page 1, appends on later pages, and ends load-more when a later page
 * comes back empty. The shared results list backs the adapter, so the click handlers index into it
 * by position.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.mine.bean.CollectedResultBean;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListRequestBean;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.chart.ActivityNavigator;
import app.chart.Logger2;
import app.formation.DividerDecoration;
import app.recommend.adapter.ResourceAdapter3;

import ai.resource.presenter.BuyListPresenter;
import ai.resource.view.CollectedListView;

import java.util.ArrayList;
import java.util.List;

public class CollectedActivity extends BaseActivity<BuyListPresenter> implements CollectedListView {

    @BindView(R.id.recyclerView_collected)
    public RecyclerView recyclerView_collected;

    /**
     * The same list instance is handed to the adapter, so clearing or adding to it here changes
     * what the adapter shows once it is notified.
     */
    private List<ResourceResult> results = new ArrayList<>();
    private ResourceAdapter3 adapter;

    /**
     * Current 1-based page number. It is set to 1 on resume and incremented before each load-more
     * request, and showCollectedList reads it to tell the first page from later ones.
     */
    private int page;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_collected;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(R.string.mine_collected_text));
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration decoration = new DividerDecoration.DividerBuilder(this)
                .setDividerSize(2131099794)
                .setStartPadding(2131099851)
                .setEndPadding(2131099851)
                .setColorResource(2131034264)
                .build();
        recyclerView_collected.addItemDecoration(decoration);
        recyclerView_collected.setLayoutManager(manager);

        adapter = new ResourceAdapter3(results, null);
        recyclerView_collected.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.ll_expert:
                        // Position i is used directly as an index into results. A tap on the
                        // expert area opens that item's expert page with 0 as the last argument.
                        ExpertDetailsActivity2.start(CollectedActivity.this, results.get(i).getExpert().getExpert_id(), 0);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Logger2.logInfo("onItemClick=" + i);
                // Items whose data type is 1 do nothing when tapped. Every other item opens
                // ResourceDetailsActivity with its id in the bundle under "resource_id".
                if (results.get(i).getData_type() != 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("resource_id", results.get(i).getResource_id());
                    ActivityNavigator.startActivityWithBundle(CollectedActivity.this, ResourceDetailsActivity.class, bundle, false);
                }
            }
        });

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request so that showCollectedList sees the new
                // number. For example, after the first page a load-more asks for page 2.
                page++;
                requestPage(page);
            }
        }, recyclerView_collected);
    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reset runs on every resume, so returning from a details screen reloads page 1 and
        // drops any later pages already shown.
        page = 1;
        requestPage(page);
    }

    private void requestPage(int page) {
        MyBuyListRequestBean myBuyListRequestBean = new MyBuyListRequestBean();
        myBuyListRequestBean.setPlatform("1");
        myBuyListRequestBean.setPage(page);
        // Every request uses a fixed page size of 20 and platform "1".
        myBuyListRequestBean.setPagesize(20);
        presenter.loadBuyList(myBuyListRequestBean);
    }

    @Override
    protected BuyListPresenter createPresenter() {
        return new BuyListPresenter(this);
    }

    @Override
    public void showCollectedList(CollectedResultBean resultBean) {
        // Null or empty data on page 1 clears the list and installs the empty view. On a later
        // page it means nothing remains, so loadMoreEnd stops further load-more calls.
        if (resultBean.getData() == null || resultBean.getData().size() == 0) {
            if (page == 1) {
                results.clear();
                View empty_view = LayoutInflater.from(this).inflate(R.layout.view_empty_resource, null);
                adapter.setEmptyView(empty_view);
                adapter.notifyDataSetChanged();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // Page 1 replaces the old items and later pages append. For example, a second page of
            // 20 grows results from 20 to 40, and loadMoreComplete re-arms load-more for the next
            // page.
            if (page == 1) {
                results.clear();
            }
            results.addAll(resultBean.getData());
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
    }
}
