/*
 * Lists an expert's records grouped by league, with no limit on row count. The caller's id and
 * name travel in the intent and are re-read from it whenever needed. initView requests
 * league-match records from the presenter, and showLeagueRecords copies them into the records list
 * shared with the adapter. Tapping a league opens ExpertMonthStatisticActivity with type "lszj",
 * passing the league id in the month slot. Pull-to-refresh repeats the same request.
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

import binding.LeagueMatchStatisticBinding;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalListBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ExpertLeagueMatchStatisticActivity extends BaseActivity<TeamPointRecordPresenter> implements ExpertTotalView {

    private ExpertLeagueRecordAdapter adapter;
    /**
     * The adapter is constructed over this list, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private List<ExpertLeagueRecordBean.DataDTO> records = new ArrayList<>();
    LeagueMatchStatisticBinding binding;

    @Override
    protected void initData() {
        binding =
                LeagueMatchStatisticBinding.bind(((FrameLayout) findViewById(R.id.view_stub)).getChildAt(0));
        initRecyclerView();
    }

    @Override
    public void showLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> dataList) {
        // Unlike the monthly screen, every returned entry is kept. Clearing first makes each
        // response, including one after a refresh, replace the list.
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
        return R.layout.league_match_statistic;
    }

    @Override
    protected void initView() {
        // The id is read from the intent each time; without the extra, -1 is sent. The refresh
        // listener is set here, so it depends on initData having bound the layout first.
        presenter.loadLeagueMatchRecords(getIntent().getIntExtra("id", -1));
        binding.refreshLayout.setOnRefreshListener(() -> {
            presenter.loadLeagueMatchRecords(getIntent().getIntExtra("id", -1));
        });
    }

    @Override
    protected void initEvent() {
        // The title is the caller's name followed by a fixed suffix.
        titleView.setText(getIntent().getStringExtra("name") + "联赛战绩统计");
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
        // Passes an empty type string where the monthly screen passes "my", so the adapter is
        // given a different mode for the same record beans.
        adapter = new ExpertLeagueRecordAdapter(records, "");
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The intent id goes on as the expert id, and the league id goes into the month
                // parameter as text. Any type other than "my", such as "lszj", makes the target
                // screen use the league-style title.
                ExpertMonthStatisticActivity.start(ExpertLeagueMatchStatisticActivity.this, "lszj", getIntent().getIntExtra("id", -1),
                            getIntent().getStringExtra("name"), String.valueOf(records.get(position).getLeague_id()));
            }
        });
    }

    /**
     * Stores name and id under the keys that initView, initEvent and the click handler read back.
     */
    public static void start(Context context, String name, int id) {
        Intent intent = new Intent(context, ExpertLeagueMatchStatisticActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


}
