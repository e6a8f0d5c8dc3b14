/*
 * Shows the user's transaction history with pull-to-refresh and load-more. The page field counts
 * pages already loaded from 0, while requests send page + 1. initView issues the request and is
 * reused by both the refresh and load-more listeners. showCostHistory uses page == 0 to choose
 * between replacing and appending, and advances page only when the server reports more data. Each
 * row's badge and colours depend on its model code.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.CostHistory;
import com.callatra.qiudashitiyu.mine.bean.CostHistoryResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import ai.resource.presenter.CostHistoryPresenter;
import ai.resource.view.CostHistoryView;

import java.util.ArrayList;
import java.util.List;

public class CostHistoryActivity extends BaseActivity<CostHistoryPresenter> implements CostHistoryView {

    @BindView(R.id.rvCostHistory)
    public RecyclerView rvCostHistory;

    @BindView(R.id.tvAccount)
    public TextView tvAccount;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Number of pages already loaded. While it is 0, the next response is treated as a fresh first
     * page.
     */
    int page = 0;

    CostHistoryAdapter adapter;

    @Override
    public void showCostHistory(CostHistoryResponse.DataBean data) {
        // On the first page the refresh spinner is stopped and the adapter data is replaced. Later
        // pages finish the load-more state and append.
        if (page == 0) {
            swipeRefreshLayout.setRefreshing(false);
            adapter.setNewData(data.list);
        } else {
            adapter.loadMoreComplete();
            adapter.addData(data.list);
        }
        // page grows only when isLastPage is false. For example, after the first response with
        // more remaining, page becomes 1 and the next initView requests page 2.
        if (data.isLastPage) {
            adapter.loadMoreEnd();
        } else {
            page++;
        }
    }

    @Override
    public void onRequestError() {
        // On failure page stays unchanged, so a retry asks for the same page again. A first-page
        // failure only stops the spinner.
        if (page == 0) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_history;
    }

    @Override
    protected void initEvent() {
        titleView.setText("交易记录");
    }

    /**
     * Requests page + 1 for the current user's id as text. It needs UserManager to hold user info
     * and the presenter to exist already.
     */
    @Override
    protected void initView() {
        presenter.loadCostHistory(UserManager.getInstence().getUserInfo().getUser_id() + "", page + 1);
    }

    @Override
    protected void initData() {
        // The balance is set once here, and refreshing the list does not update it.
        tvAccount.setText(UserManager.getInstence().getUserInfo().getVc_balance() + "");
        rvCostHistory.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CostHistoryAdapter(new ArrayList<>());
        rvCostHistory.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is re-enabled because an earlier loadMoreEnd may have switched it off.
                // page is reset to 0 so the response replaces the list.
                adapter.setEnableLoadMore(true);
                page = 0;
                initView();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // showCostHistory has already advanced page, so this fetches the following page.
                initView();
            }
        }, rvCostHistory);
    }

    @Override
    protected CostHistoryPresenter createPresenter() {
        return new CostHistoryPresenter(this);
    }

    static class CostHistoryAdapter extends BaseQuickAdapter<CostHistory, BaseViewHolder> {

        public CostHistoryAdapter(List<CostHistory> data) {
            super(R.layout.item_cost_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CostHistory item) {
            // Positive amounts get a leading plus. Negative amounts keep their own minus sign, and
            // zero shows with no sign.
            helper.setText(R.id.tvCostName, item.modelStr)
                    .setText(R.id.tvCostTime, item.createTimeFormat)
                    .setText(R.id.tvCostAccount, (item.vcAmount > 0 ? "+" : "") + item.vcAmount);
            TextView tvStatus = helper.getView(R.id.tvStatus);
            TextView tvCostAccount = helper.getView(R.id.tvCostAccount);
            TextView tvCostUnit = helper.getView(R.id.tvDou);
            // Models 10, 11 and 20 each set a badge background, a badge label and one colour
            // shared by the badge, amount and unit. Any other model leaves the styling the view
            // holder already had.
            switch (item.model) {
                case 10:
                    tvStatus.setBackgroundResource(R.drawable.bg_cost);
                    tvStatus.setTextColor(Color.parseColor("#F1331D"));
                    tvCostAccount.setTextColor(Color.parseColor("#F1331D"));
                    tvCostUnit.setTextColor(Color.parseColor("#F1331D"));
                    tvStatus.setText("充");
                    break;
                case 11:
                    tvStatus.setBackgroundResource(R.drawable.bg_get);
                    tvStatus.setTextColor(Color.parseColor("#FF9000"));
                    tvCostAccount.setTextColor(Color.parseColor("#FF9000"));
                    tvCostUnit.setTextColor(Color.parseColor("#FF9000"));
                    tvStatus.setText("还");
                    break;
                case 20:
                    tvStatus.setBackgroundResource(R.drawable.bg_expend);
                    tvStatus.setTextColor(Color.parseColor("#1F3550"));
                    tvCostAccount.setTextColor(Color.parseColor("#1F3550"));
                    tvCostUnit.setTextColor(Color.parseColor("#1F3550"));
                    tvStatus.setText("消");
                    break;
            }
        }
    }
}
