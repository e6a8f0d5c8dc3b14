/*
 * Shows the user's usable coupons, requested with status 0, in a pull-to-refresh list with an
 * extra panel, relativeLayout_coupon_tiyan. loadData and each pull call requestCouponList. The
 * presenter answers through showCoupons, or through showError or onRequestError, and all three
 * stop the spinner. Tapping a row's tv_unUsed view posts event code 10006 and finishes the host
 * activity. The toExchange view opens ExchangeActivity with a flag asking for the exchange screen.
 */
package com.callatra.qiudashitiyu.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.mine.activity.ExchangeActivity;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.mine.bean.UserCouponListRequestBean;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.formation.ItemSpaceDecoration;
import app.mine.adapter.CouponAdapter;

import org.greenrobot.eventbus.EventBus;

import ai.resource.presenter.UserCouponPresenter;
import ai.resource.view.CouponListView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 优惠券可用类表
 */
public class CouponUnusedFragment extends BaseMvpFragment<UserCouponPresenter> implements CouponListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.smartRefreshLayout)
    public SwipeRefreshLayout smartRefreshLayout;

    @BindView(R.id.recyclerView_coupon)
    public RecyclerView recyclerView_coupon;

    private CouponAdapter adapter;
    /**
     * Backing data given to the adapter in initListeners. showCoupons clears and refills this
     * instance in place.
     */
    private List<CouponBean.CouponBeanResult> couponList = new ArrayList<>();

    /**
     * Made visible in initListeners and hidden only in the empty branch of showCoupons. Nothing
     * here shows it again, so after one empty result it stays hidden, even if a later refresh
     * returns coupons.
     */
    @BindView(R.id.relativeLayout_coupon_tiyan)
    public RelativeLayout relativeLayout_coupon_tiyan;

    @Override
    public void showError(String errCode, String errMessage) {
        super.showError(errCode, errMessage);
        // Stop the spinner when the request fails as well.
        smartRefreshLayout.setRefreshing(false);

    }

    @Override
    public void showCoupons(List<CouponBean.CouponBeanResult> couponBeanResultList) {
        smartRefreshLayout.setRefreshing(false);
        // A null result and an empty result are treated alike: no rows, an empty view, and the
        // panel hidden.
        if (couponBeanResultList != null && couponBeanResultList.size() > 0) {
            couponList.clear();
            couponList.addAll(couponBeanResultList);
            adapter.notifyDataSetChanged();
        } else {
            couponList.clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(View.inflate(getActivity(), 2131427699, null));
            relativeLayout_coupon_tiyan.setVisibility(View.GONE);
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
        // Visible from the start; showCoupons is the only place that hides it.
        relativeLayout_coupon_tiyan.setVisibility(View.VISIBLE);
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
        // 设置内部视图点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_unUsed:
                        // Posts code 10006 to the default EventBus and then finishes the host
                        // activity. position is not used, so the button behaves the same on every
                        // row.
                        EventBus.getDefault().post(new EventMessage<>(10006, null));
                        getActivity().finish();
                        break;

                    default:
                        break;
                }
            }
        });
        // 设置下拉监听
        smartRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 获取优惠券列表
     */
    private void requestCouponList() {
        UserCouponListRequestBean requestBean = new UserCouponListRequestBean();
        // 0 selects the coupons this list shows. The used and expired lists send 1 and 2.
        requestBean.setStatus(0); // 0可用
        presenter.loadCoupons(requestBean);
    }

    @Override
    public void onRequestError() {
        super.onRequestError();
        // Same as in showError: every failure path ends the refresh spinner.
        smartRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        requestCouponList();
    }

    /**
     * 跳入兑换界面
     */
    @OnClick(R.id.toExchange)
    public void toExchange() {
        Bundle bundle = new Bundle();
        // The only extra passed is the int showExchangeFragment, set to 1, which goes to
        // ExchangeActivity through ActivityNavigator.
        bundle.putInt("showExchangeFragment", 1);
        ActivityNavigator.startActivityWithBundle(getActivity(), ExchangeActivity.class, bundle, false);
    }
}
