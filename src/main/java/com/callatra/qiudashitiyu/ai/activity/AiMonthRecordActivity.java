/*
 * Lists a model's results month by month. start writes the model_id, title and league_id extras,
 * and initEvent reads them back. initView makes the first load and pull-to-refresh repeats it.
 * onRecordsByMonthLoaded replaces the contents of records in place and notifies the adapter.
 */
package com.callatra.qiudashitiyu.ai.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.RecordByMonthBean;
import com.callatra.qiudashitiyu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.ai.adapter.RecordByMonthAdapter;
import app.ai.presenter.RecordByMonthPresenter;
import app.aiview.RecordByMonthView;

/**
 * AI模型每月战绩：每月场次、红、黑、净胜。With a league id above 0 only that league is counted.
 */
public class AiMonthRecordActivity extends BaseActivity<RecordByMonthPresenter> implements RecordByMonthView {

    /**
     * Passed as the last argument of every loadRecordsByMonth call from this screen.
     */
    private static final int MONTH_LIMIT = 12;

    private int modelId;
    private int leagueId;

    private SwipeRefreshLayout refreshLayout;
    private RecordByMonthAdapter adapter;
    private final List<RecordByMonthBean.DataDTO> records = new ArrayList<>();

    public static void start(Context context, int modelId, String title) {
        // Passes league id 0, which is the "all leagues" case.
        start(context, modelId, title, 0);
    }

    public static void start(Context context, int modelId, String title, int leagueId) {
        Intent intent = new Intent(context, AiMonthRecordActivity.class);
        intent.putExtra("model_id", modelId);
        intent.putExtra("title", title);
        intent.putExtra("league_id", leagueId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_month_record;
    }

    @Override
    protected RecordByMonthPresenter createPresenter() {
        return new RecordByMonthPresenter(this);
    }

    @Override
    protected void initEvent() {
        // Falls back to model 1 and league 0 when the extras are missing.
        modelId = getIntent().getIntExtra("model_id", 1);
        leagueId = getIntent().getIntExtra("league_id", 0);
        // If the title extra is missing, concatenation produces "null每月战绩".
        titleView.setText(getIntent().getStringExtra("title") + "每月战绩");
    }

    @Override
    protected void initData() {
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordByMonthAdapter(records);
        adapter.setShowIcon(false);
        adapter.setEmptyView(View.inflate(this, R.layout.item_empty_view, null));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(() -> presenter.loadRecordsByMonth(modelId, leagueId, MONTH_LIMIT));
    }

    @Override
    protected void initView() {
        presenter.loadRecordsByMonth(modelId, leagueId, MONTH_LIMIT);
    }

    @Override
    public void onRecordsByMonthLoaded(List<RecordByMonthBean.DataDTO> list) {
        // The spinner is stopped first, so it also ends when the list is null.
        refreshLayout.setRefreshing(false);
        records.clear();
        // A null list leaves records empty.
        if (list != null) {
            records.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestError() {
        // On error only the spinner stops, and the rows already shown stay.
        refreshLayout.setRefreshing(false);
    }
}
