/*
 * Shows the user's used coupons, requested with status 1, in a pull-to-refresh list. loadData and
 * each pull call requestCouponList, which asks the presenter for coupons. The presenter replies
 * through showCoupons on success, or through showError or onRequestError on failure, and all three
 * stop the refresh spinner. Results replace the contents of couponList, which the adapter was
 * built on. The row click and long-click listeners do nothing.
 */
package com.callatra.qiudashitiyu.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.mine.bean.UserCouponListRequestBean;

import app.base.BaseMvpFragment;
import app.formation.ItemSpaceDecoration;
import app.mine.adapter.CouponAdapter;

import ai.resource.presenter.UserCouponPresenter;
import ai.resource.view.CouponListView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 优惠券已使用类表
 */
public class CouponUsedFragment extends BaseMvpFragment<UserCouponPresenter> implements CouponListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.smartRefreshLayout)
    public SwipeRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView_coupon)
    public RecyclerView recyclerView_coupon;

    private CouponAdapter adapter;
    /**
     * Backing data given to the adapter in initListeners. showCoupons clears and refills this
     * instance instead of reassigning it.
     */
    private List<CouponBean.CouponBeanResult> couponList = new ArrayList<>();

    @Override
    public void showError(String errCode, String errMessage) {
        super.showError(errCode, errMessage);
        // Stop the spinner on failure too, otherwise a failed pull would leave it spinning.
        smartRefreshLayout.setRefreshing(false);

    }

    @Override
    public void showCoupons(List<CouponBean.CouponBeanResult> couponBeanResultList) {
        smartRefreshLayout.setRefreshing(false);
        // Null and empty results share the same branch: the list is emptied and an empty view is
        // shown instead of rows.
        if (couponBeanResultList != null && couponBeanResultList.size() > 0) {
            couponList.clear();
            couponList.addAll(couponBeanResultList);
            adapter.notifyDataSetChanged();
        } else {
            couponList.clear();
            adapter.notifyDataSetChanged();
            // Runs on every empty result, each time with a freshly inflated view.
            adapter.setEmptyView(View.inflate(getActivity(), 2131427699, null));
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427518;
    }

    @Override
    protected UserCouponPresenter createPresenter() {
        return new UserCouponPresenter(this);
    }

    @Override
    protected void loadData() {
        requestCouponList();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        //布局管理器  类似ListView
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        int space = (int) getResources().getDimension(2131100137);
        RecyclerView.ItemDecoration decor = new ItemSpaceDecoration(space);  //设置item间隔
        recyclerView_coupon.addItemDecoration(decor);
        recyclerView_coupon.setLayoutManager(linearLayoutManager);
        // 适配器
        adapter = new CouponAdapter(2131427602, couponList);
        recyclerView_coupon.setAdapter(adapter);
        // 设置数据项点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // 设置数据项长按事件
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        // The fragment handles the pull gesture itself through onRefresh.
        smartRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 获取优惠券列表
     */
    private void requestCouponList() {
        UserCouponListRequestBean requestBean = new UserCouponListRequestBean();
        // The three coupon lists differ mainly in this value: 0 in CouponUnusedFragment, 2 in
        // CouponExpiredFragment and 1 here.
        requestBean.setStatus(1); // 1已使用
        presenter.loadCoupons(requestBean);
    }

    @Override
    public void onRequestError() {
        super.onRequestError();
        // Same as in showError: the spinner stops whatever kind of failure ended the request.
        smartRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        requestCouponList();
    }
}
