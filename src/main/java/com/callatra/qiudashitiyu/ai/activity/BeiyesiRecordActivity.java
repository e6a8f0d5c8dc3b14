/*
 * Shows an AI model's full record as one list row per league, refreshed by pull-down. initEvent
 * reads the model id and sets the title, initData wires the list and the refresh gesture, and
 * initView asks the presenter for the first load. The presenter answers through showAllRecords or
 * onRequestError, and both stop the refresh spinner.
 */
package com.callatra.qiudashitiyu.ai.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.AiAllRecordBean;
import com.callatra.qiudashitiyu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.ai.adapter.AiAllRecordAdapter;
import app.ai.presenter.AiRecordPresenter;
import app.aiview.AiAllRecordView;

/**
 * AI模型全部战绩：按联赛列出场次、红、黑、净胜。Extras EXTRA_ID (model id) and EXTRA_NAME (model title).
 */
public class BeiyesiRecordActivity extends BaseActivity<AiRecordPresenter> implements AiAllRecordView {

    /**
     * Model whose record is loaded; it is 1 when the intent carries no EXTRA_ID.
     */
    private int modelId;

    private SwipeRefreshLayout refreshLayout;
    private AiAllRecordAdapter adapter;
    /**
     * Backing list the adapter is built on. Replies reach it through the adapter's replaceData,
     * not through direct edits here.
     */
    private final List<AiAllRecordBean.DataDTO> records = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beiyesi_record;
    }

    @Override
    protected AiRecordPresenter createPresenter() {
        return new AiRecordPresenter(this);
    }

    @Override
    protected void initEvent() {
        modelId = getIntent().getIntExtra("EXTRA_ID", 1);
        titleView.setText(getIntent().getStringExtra("EXTRA_NAME") + "全部战绩");
    }

    @Override
    protected void initData() {
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.rv_all_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AiAllRecordAdapter(records);
        adapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
        recyclerView.setAdapter(adapter);
        // A pull-down repeats the same request as the first load. There is no paging, so every
        // reply stands for the whole record.
        refreshLayout.setOnRefreshListener(() -> presenter.loadRecords(modelId));
    }

    @Override
    protected void initView() {
        presenter.loadRecords(modelId);
    }

    @Override
    public void showAllRecords(List<? extends AiAllRecordBean.DataDTO> list) {
        // showAllRecords uses refreshLayout and adapter, which initData assigns, so a reply must
        // not arrive before initData has run.
        refreshLayout.setRefreshing(false);
        adapter.replaceData(list);
    }

    @Override
    public void onRequestError() {
        refreshLayout.setRefreshing(false);
    }
}
