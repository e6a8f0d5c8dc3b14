/*
 * Shows an expert's record list grouped by month, capped at six rows. start() puts the expert id
 * and name into the intent, initData binds the layout and reads them back, and initView asks the
 * presenter for league records, which return through showLeagueRecords into the shared records
 * list that the adapter draws. Tapping a row opens ExpertMonthStatisticActivity in "my" mode for
 * that row's month2, and pull-to-refresh repeats the same load. Only showLeagueRecords does work
 * among the ExpertTotalView callbacks.
 */
package com.callatra.qiudashitiyu.expert.activity;

import statistics.TeamPointRecordPresenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.formation.DividerDecoration;
import app.recommend.adapter.ExpertLeagueRecordAdapter;
import app.worldcup.view.ExpertTotalView;

import binding.AllMonthStatisticBinding;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalListBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ExpertAllMonthStatisticActivity extends BaseActivity<TeamPointRecordPresenter> implements ExpertTotalView {

    /**
     * Set from the intent in initData and read later by initView, the refresh listener and the row
     * click.
     */
    private int expertId = 0;
    private String name = "";

    private ExpertLeagueRecordAdapter adapter;
    /**
     * The adapter is built over this same list, so every update clears and refills it instead of
     * replacing it.
     */
    private List<ExpertLeagueRecordBean.DataDTO> records = new ArrayList<>();
    AllMonthStatisticBinding binding;

    @Override
    protected void initData() {
        binding =
                AllMonthStatisticBinding.bind(((FrameLayout) findViewById(R.id.view_stub)).getChildAt(0));

        // A missing extra leaves expertId at -1, and that value is still sent to the presenter
        // unchanged.
        expertId = getIntent().getIntExtra("expert_id", -1);
        // Stays null if the caller gave no name; it is passed on unchanged to the next screen.
        name = getIntent().getStringExtra("name");
        initRecyclerView();
    }

    @Override
    public void showLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> dataList) {
        // Keeps only the first six entries: 10 records become 6, while 4 records all show. subList
        // is a view, but its items are copied into records below.
        if (dataList.size() > 6) {
            dataList = dataList.subList(0, 6);
        }

        // Stops the refresh spinner first. Clearing before addAll makes each response replace the
        // list rather than append to it.
        binding.refreshLayout.setRefreshing(false);
        records.clear();
        records.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.all_month_statistic;
    }

    @Override
    protected void initView() {
        // Uses expertId, so it depends on initData having already read the intent extra.
        presenter.loadExpertLeagueRecords(expertId);
    }

    @Override
    protected void initEvent() {
        titleView.setText(getIntent().getStringExtra("name") + "每月战绩统计");
    }

    @Override
    protected TeamPointRecordPresenter createPresenter() {
        return new TeamPointRecordPresenter(this);
    }

    @Override
    public void showExpertTotalList(List<ExpertTotalListBean.DataDTO> dataList) {

    }

    @Override
    public void showExpertTotal(ExpertTotalBean.DataDTO data) {

    }


    private void initRecyclerView() {

        LinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        DividerDecoration divider = new DividerDecoration.DividerBuilder(this).setColorResource(R.color.bg_color2)
                .setDividerSize(R.dimen.list_divider).build();
        binding.recyclerView.addItemDecoration(divider);

        binding.recyclerView.setLayoutManager(manager);
        adapter = new ExpertLeagueRecordAdapter(records, "my");
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends type "my" and the row's month2 as the month. The target screen uses "my"
                // to build a per-month title from the month string's last two characters.
                ExpertMonthStatisticActivity.start(ExpertAllMonthStatisticActivity.this, "my", expertId, name, records.get(position).month2);
            }
        });

        // A refresh reloads the whole list; the spinner is stopped in showLeagueRecords.
        binding.refreshLayout.setOnRefreshListener(() -> {
            presenter.loadExpertLeagueRecords(expertId);
        });
    }


    /**
     * The two extras put here are the ones initData and initEvent read back, under the same keys.
     */
    public static void start(Context context, int expertId, String name) {
        Intent intent = new Intent(context, ExpertAllMonthStatisticActivity.class);
        intent.putExtra("expert_id", expertId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

}
