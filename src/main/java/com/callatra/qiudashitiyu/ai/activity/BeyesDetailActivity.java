/*
 * Pages through an AI model's pick history twenty at a time. Pull-down refresh starts over, and
 * reaching the end of the list loads the next page. The page field is the shared state: refresh
 * sets it to 1 and load-more raises it before asking the presenter. showResourceList and
 * onRequestError then read it to decide whether to clear the list, append, or roll the counter
 * back.
 */
package com.callatra.qiudashitiyu.ai.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.AiResourceListBean;
import com.callatra.qiudashitiyu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.ai.adapter.AiResourceAdapter;
import app.ai.presenter.AiResourcePresenter;
import app.aiview.AiResourceView;

/**
 * AI模型详情：模型的历史推荐，每页20条。Extra EXTRA_ID (model id).
 */
public class BeyesDetailActivity extends BaseActivity<AiResourcePresenter> implements AiResourceView {

    /**
     * A page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    private int modelId;
    /**
     * Page last requested, starting at 1. An empty page steps it back.
     */
    private int page = 1;

    private SwipeRefreshLayout refreshLayout;
    private AiResourceAdapter adapter;
    private final List<AiResourceListBean.DataDTO> resources = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beyes_detail;
    }

    @Override
    protected AiResourcePresenter createPresenter() {
        return new AiResourcePresenter(this);
    }

    @Override
    protected void initEvent() {
        modelId = getIntent().getIntExtra("EXTRA_ID", 1);
        titleView.setText("模型详情");
    }

    @Override
    protected void initData() {
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AiResourceAdapter(resources);
        adapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> {
            // Raised before the request, so the reply is handled against the page it belongs to.
            page++;
            presenter.loadResources(modelId, page);
        }, recyclerView);
        refreshLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void initView() {
        // The first load goes through refresh so that the list starts from page 1.
        refresh();
    }

    private void refresh() {
        page = 1;
        presenter.loadResources(modelId, page);
    }

    @Override
    public void showResourceList(List<? extends AiResourceListBean.DataDTO> list) {
        refreshLayout.setRefreshing(false);
        // Only a page-1 reply drops the old rows; replies for later pages append.
        if (page == 1) {
            resources.clear();
        }
        if (list == null || list.isEmpty()) {
            // Stepping back makes the next load-more ask for the same page again. For example, if
            // page 3 comes back empty, page returns to 2, and the next scroll requests 3 once
            // more.
            if (page > 1) {
                page--;
            }
            // Still notified, because a page-1 reply may have just cleared the list.
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd();
            return;
        }
        resources.addAll(list);
        adapter.notifyDataSetChanged();
        // For example, 20 rows leave loading open for the next page, while 7 rows mark the end.
        if (list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRequestError() {
        refreshLayout.setRefreshing(false);
        // A failed page-1 load keeps page at 1. A failed later page rolls back, so a retry asks
        // for that page again.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }
}
