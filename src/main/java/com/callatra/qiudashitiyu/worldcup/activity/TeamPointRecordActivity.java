/*
 * Pages through team value change records in a vertical list with a header row, pull-to-refresh
 * and load-more. pageIndex is the state shared between request and response. loadRecords sets or
 * advances it and asks the presenter, and showTeamPointRecords reads it to choose between
 * replacing and appending rows. A response is therefore taken to belong to the page most recently
 * requested. The class implements ExpertTotalView, but only showTeamPointRecords acts; the other
 * view callbacks are empty.
 */
package com.callatra.qiudashitiyu.worldcup.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.formation.DividerDecoration;
import app.worldcup.view.ExpertTotalView;
import binding.ActivityTeamPointBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalListBean;
import com.callatra.qiudashitiyu.worldcup.bean.TeamPointRecordResultBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import statistics.TeamPointRecordPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TeamPointRecordActivity extends BaseActivity<TeamPointRecordPresenter> implements ExpertTotalView {
    ActivityTeamPointBinding binding;
    PointRecordAdapter adapter;
    /**
     * Page last requested, counted from 1. It stays 0 until initData makes the first loadRecords
     * call.
     */
    private int pageIndex;
    private List<TeamPointRecordResultBean.Data.Record> records = new ArrayList<>();


    /**
     * Inflated with no parent and added once from initData, so the header sits above the records
     * and is not counted among them.
     */
    private void addHeaderView(Context context, BaseQuickAdapter adapter) {
        View header = View.inflate(context, R.layout.header_point, null);
        adapter.addHeaderView(header);
    }

    /**
     * A refresh restarts at page 1. Otherwise the next page is requested; after pages 1 and 2, a
     * load-more asks for page 3.
     */
    private void loadRecords(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        presenter.getTeamPointRecord(pageIndex);
    }

    /**
     * Errors are ignored here, so the refresh indicator and the load-more state are left as they
     * were.
     */
    @Override
    public void onRequestError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_point;
    }

    @Override
    protected TeamPointRecordPresenter createPresenter() {
        return new TeamPointRecordPresenter(this);
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initEvent() {
        titleView.setText("球队值记录");
    }

    @Override
    protected void initData() {
        // Binds to the first child of fl_container, which must be the inflated content layout.
        binding = ActivityTeamPointBinding.bind(((FrameLayout) findViewById(R.id.fl_container)).getChildAt(0));
        ImmersionBar barpParams = ImmersionBar.with(this);
        barpParams.statusBarColor(R.color.c_660C02)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
        toolbar.setBackgroundColor(getResources().getColor(R.color.c_660C02));
        LinearLayoutManager manager = new CustomLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(this)
                .setDividerSize(R.dimen.qb_px_1)
                .setColorResource(R.color.main_divider_color)
                .build();
        binding.recyclerView.addItemDecoration(divider);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new PointRecordAdapter(records);
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh requests page 1, which makes the response replace all rows.
        binding.refreshLayout.setOnRefreshListener(this::refreshRecords);
        adapter.setEnableLoadMore(true);
        // The listener is tied to the RecyclerView so the adapter fires it near the list's end,
        // asking for the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadRecords(false);
            }
        }, binding.recyclerView);
        addHeaderView(this, adapter);
        // First load. pageIndex becomes 1, so the first response clears the list before filling
        // it.
        loadRecords(true);
    }

    private void refreshRecords() {
        loadRecords(true);
    }

    /**
     * This screen does not use the ExpertTotalView callbacks below, so they do nothing.
     */
    @Override
    public void showLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> data) {

    }

    @Override
    public void showExpertTotalList(List<ExpertTotalListBean.DataDTO> data) {

    }

    @Override
    public void showExpertTotal(ExpertTotalBean.DataDTO data) {

    }

    /**
     * Page 1 replaces the rows and later pages append. A page shorter than 20 ends load-more.
     */
    @Override
    public void showTeamPointRecords(List<TeamPointRecordResultBean.Data.Record> data) {
        // Stops the refresh spinner on every response, whether it came from a refresh or a
        // load-more.
        binding.refreshLayout.setRefreshing(false);
        if (pageIndex == 1) {
            records.clear();
        }
        // A null page adds nothing but still reaches the end-of-list branch below.
        if (data != null) {
            records.addAll(data);
        }
        adapter.notifyDataSetChanged();
        // For example, a page of 20 rows keeps load-more open for page 3, while 7 rows ends it.
        if (data == null || data.size() < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Renders one record: source name, signed change, formatted time and running total.
     */
    public static class PointRecordAdapter extends BaseQuickAdapter<TeamPointRecordResultBean.Data.Record, BaseViewHolder> {

        public PointRecordAdapter(List<TeamPointRecordResultBean.Data.Record> data) {
            super(R.layout.item_team_point_record, data);
        }

        /**
         * Text colours for the two change directions, picked by the record's type in convert.
         */
        int positiveColor = Color.parseColor("#9A1132");
        int negativeColor = Color.parseColor("#1783B6");

        @Override
        protected void convert(BaseViewHolder helper, TeamPointRecordResultBean.Data.Record item) {

            TextView tv_source = helper.getView(R.id.tv_source);
            TextView tv_change_value = helper.getView(R.id.tv_change_value);
            TextView tv_change_time = helper.getView(R.id.tv_change_time);
            TextView tv_total_value = helper.getView(R.id.tv_total_value);
            tv_source.setText(item.getSource_type_name());
            // Type 0 prints a plus sign in positiveColor, and every other type prints a minus sign
            // in negativeColor. For example, team_values 5 with type 0 shows "+5球队值". The sign is
            // prefixed, and the value is printed as stored.
            if (item.getType() == 0) {
                tv_change_value.setText("+" + item.getTeam_values() + "球队值");
                tv_change_value.setTextColor(positiveColor);
            } else {
                tv_change_value.setText("-" + item.getTeam_values() + "球队值");
                tv_change_value.setTextColor(negativeColor);
            }
            tv_change_time.setText(formatTime(item.getCreate_time()));
            // Total is shown as stored after each change; nothing is summed on the client.
            tv_total_value.setText(item.getTotal() + "球队值");

        }

        /**
         * Parses with one pattern and re-renders with the other; the fields after the day are read
         * as minutes and seconds. For example, "06月15日30:45" becomes "06/15 30:45". A string that
         * does not match gives ParseException, whose trace is printed before an empty string is
         * returned. New formatter instances are built on each call, so no formatter state is
         * shared between rows.
         */
        String formatTime(String time) {
            SimpleDateFormat strSdf = new SimpleDateFormat("MM月dd日mm:ss");
            SimpleDateFormat newSdf = new SimpleDateFormat("MM/dd mm:ss");
            try {
                Date date = strSdf.parse(time);
                String newTime = newSdf.format(date);
                return newTime;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return "";
        }

    }


}
