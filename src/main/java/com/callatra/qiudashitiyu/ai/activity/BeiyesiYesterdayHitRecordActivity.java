/*
 * Lists an AI model's settled picks from yesterday, with pull-down refresh. initEvent reads the
 * model id from the intent, initData builds the list and the refresh gesture over the records
 * field, and initView triggers the first loadRecordDetails. The presenter calls back
 * showRecordDetails on success or onRequestError on failure, and both stop the spinner.
 */
package com.callatra.qiudashitiyu.ai.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.AiRecordDetailBean;
import com.callatra.qiudashitiyu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.ai.adapter.AiRecordAdapter;
import app.ai.presenter.AiRecordDetailPresenter;
import app.aiview.AiRecordDetailView;

/**
 * AI模型昨日命中：昨天已结算的推荐及结果。Extra EXTRA_ID (model id).
 */
public class BeiyesiYesterdayHitRecordActivity extends BaseActivity<AiRecordDetailPresenter> implements AiRecordDetailView {

    /**
     * Defaults to 1 when the intent has no EXTRA_ID.
     */
    private int modelId;

    private SwipeRefreshLayout refreshLayout;
    private AiRecordAdapter adapter;
    /**
     * The adapter was built on this list, so showRecordDetails edits it in place and then notifies
     * the adapter.
     */
    private final List<AiRecordDetailBean.Record> records = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beiyesi_yesterday_hit_record;
    }

    @Override
    protected AiRecordDetailPresenter createPresenter() {
        return new AiRecordDetailPresenter(this);
    }

    @Override
    protected void initEvent() {
        modelId = getIntent().getIntExtra("EXTRA_ID", 1);
        titleView.setText("昨日命中");
    }

    @Override
    protected void initData() {
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AiRecordAdapter(records);
        adapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(() -> presenter.loadRecordDetails(modelId));
    }

    @Override
    protected void initView() {
        presenter.loadRecordDetails(modelId);
    }

    @Override
    public void showRecordDetails(List<AiRecordDetailBean.Record> list) {
        refreshLayout.setRefreshing(false);
        // Each reply replaces the whole list. A null reply just clears it, so the screen falls
        // back to the empty view set in initData.
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
        // Needed because the list was changed directly rather than through the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestError() {
        refreshLayout.setRefreshing(false);
    }
}
