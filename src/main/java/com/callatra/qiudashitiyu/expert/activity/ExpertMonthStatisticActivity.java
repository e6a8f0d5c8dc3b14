/*
 * Shows a summary and a paged list of an expert's results for one month or one league, as selected
 * by the type extra. initEvent reads type, expert id, month and name from the intent. initView
 * resets to page 1 and asks the presenter for both the summary and the first page. Results return
 * through showExpertTotal and showExpertTotalList. Load-more raises page and fetches the next
 * page, pull-to-refresh restarts from page 1, and tapping a row opens that resource's details.
 */
package com.callatra.qiudashitiyu.expert.activity;

import statistics.TeamPointRecordPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.chart.ActivityNavigator;
import app.expert.adapter.ExpertTotalAdapter;
import app.formation.DividerDecoration;
import app.worldcup.view.ExpertTotalView;

import binding.MonthStatisticBinding;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalListBean;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ExpertMonthStatisticActivity extends BaseActivity<TeamPointRecordPresenter> implements ExpertTotalView {

    /**
     * Filled in initEvent from the intent and reused by every later request and by the title.
     */
    private String name;
    private String month;
    private String type;
    private int expertId;

    /**
     * Tracks the last page requested. showExpertTotalList checks it to decide between replacing
     * the list and appending to it.
     */
    private int page = 1;
    private ExpertTotalAdapter adapter;
    private List<ExpertTotalListBean.DataDTO> records = new ArrayList<>();
    MonthStatisticBinding binding;


    @Override
    protected void initData() {
        binding =
                MonthStatisticBinding.bind(((FrameLayout) findViewById(R.id.view_stub)).getChildAt(0));

        LinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        DividerDecoration divider = new DividerDecoration.DividerBuilder(this).setColorResource(R.color.bg_color2)
                .setDividerSize(R.dimen.list_divider).build();
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new ExpertTotalAdapter(records);
        binding.recyclerView.setAdapter(adapter);

        // The load-more listener is tied to the recycler view so the adapter can trigger it near
        // the list's end. Each trigger asks for page + 1 using the same type, expert and month.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                presenter.loadExpertTotalList(type, expertId, month, page);
            }
        }, binding.recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Only the resource id of the tapped row is handed to ResourceDetailsActivity,
                // wrapped in a Bundle.
                bundle.putInt("resource_id", records.get(position).getResource_id());
                ActivityNavigator.startActivityWithBundle(ExpertMonthStatisticActivity.this,
                        ResourceDetailsActivity.class, bundle, false);
            }

        });

        // The adapter shows this inflated view whenever records is empty.
        addEmptyView(this, adapter);
        // A refresh simply reruns initView, which resets page and reloads both the summary and the
        // list.
        binding.refreshLayout.setOnRefreshListener(() -> reload());
    }

    private void addEmptyView(Context context, BaseQuickAdapter adapter) {
        View emptyView = View.inflate(context, R.layout.item_empty_view, null);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Exists so the refresh lambda and the first load go through the same path.
     */
    private void reload() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.expert_month_statistic;
    }

    @Override
    protected void initView() {
        // Page must be reset before the list request so that showExpertTotalList clears old rows
        // when page 1 arrives.
        page = 1;
        // Both requests use type, expertId and month set in initEvent, so initView depends on
        // initEvent having run first.
        presenter.loadExpertTotal(type, expertId, month);
        presenter.loadExpertTotalList(type, expertId, month, page);
    }

    @Override
    public void showLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> dataList) {

    }

    @Override
    public void showExpertTotalList(List<ExpertTotalListBean.DataDTO> dataList) {
        Log.e("dev","list_net:"+dataList.size());
        binding.refreshLayout.setRefreshing(false);
        // Only page 1 clears: a refresh replaces the rows, and later pages append. With page 3
        // returning 20 rows, records grows by 20.
        if (page == 1) {
            records.clear();
        }
        records.addAll(dataList);
        adapter.notifyDataSetChanged();
        Log.e("dev","dataListSize:"+records.size());
        // Exactly 20 rows means another page may exist, so load-more stays armed. Fewer rows, such
        // as 7, end paging. If a page of exactly 20 is the last one, the next request comes back
        // with fewer rows and ends paging then.
        if (dataList.size() == 20) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showExpertTotal(ExpertTotalBean.DataDTO data) {

        // Builds the summary from the total, red and race counts. For total 10 and red 6 the text
        // reads 发10场中6场.
        binding.summaryText.setText("发" + data.getTotal() + "场中" + data.getRed() + "场");
        binding.raceCountText.setText(data.getRace() + "场");

    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected void initEvent() {
        name = getIntent().getStringExtra("name");
        month = getIntent().getStringExtra("month");
        type = getIntent().getStringExtra("type");
        expertId = getIntent().getIntExtra("expert_id", -1);
        Log.e("dev","month:"+month);
        // Type "my" gives a per-month title. Any other type, such as "lszj", gets the league
        // title. A null type extra would fail on this call.
        if (type.equals("my")) {
            // Takes the month string's last two characters, so a month ending in "07" produces a
            // title containing "07".
            String mouth = month.substring(month.length() - 2, month.length());
            titleView.setText(name + mouth + "月战绩统计");
        } else {
            titleView.setText(name+ "联赛战绩统计");
        }

    }

    @Override
    protected TeamPointRecordPresenter createPresenter() {
        return new TeamPointRecordPresenter(this);
    }


    /**
     * Writes the four extras that initEvent reads back under the same keys.
     */
    public static void start(Context context,String type, int expertId, String name, String month) {
        Intent intent = new Intent(context, ExpertMonthStatisticActivity.class);
        intent.putExtra("expert_id", expertId);
        intent.putExtra("name", name);
        intent.putExtra("month", month);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
