/*
 * Shows free resources in pages of 15, with pull-to-refresh and endless scrolling, plus a
 * subscribe bar and a follow button for the expert on each row. loadData sends three requests
 * through the presenter: the first list page, a free-bet value and the subscribe status. List
 * replies arrive in showResourceItems, which replaces the rows on page 1 and appends them
 * otherwise, and showMessage fills the bar text. The subscribed flag holds the button state:
 * setRefreshing sets it outright, showNoMore flips it, and both repaint the button. Follow taps
 * send presenter.followExpert with the row position; onRequestFail later uses that position to
 * flip the row's follow flag and send the matching auto-reply request.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.Logger2;
import app.chart.SdkHelper;
import app.chart.ToastUtil;
import app.formation.DividerDecoration;
import app.formation.FollowHelper;
import app.presenter2.RecommendPresenter2;
import app.recommend.adapter.ResourceExpertAdapter2;
import app.recommend.view.ResourceListView;
import ui.dialog.CommonDialogManager;
import ui.dialog.ExpertNotificationDialog;
import ui.dialog.LoginPresenter;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

public class FreeFragment extends BaseMvpFragment<RecommendPresenter2> implements ResourceListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView_freeResource)
    public RecyclerView recyclerView_freeResource;
    @BindView(R.id.refreshLayout_freeResourceFragment)
    public SwipeRefreshLayout refreshLayout_freeResourceFragment;
    @BindView(R.id.textView_subscribe_context)
    public TextView textView_subscribe_context;
    @BindView(R.id.textView_subsribe)
    public TextView textView_subsribe;
    @BindView(R.id.relativeLayout_subscribe)
    public RelativeLayout relativeLayout_subscribe;

    /**
     * Page the next list request asks for. Load-more derives it from the rows already held, so a
     * failed request needs no rollback.
     */
    private int page;
    /**
     * The adapter is built on this same list object; every update changes it in place and then
     * notifies the adapter.
     */
    private List<ResourceResult> resourceList = new ArrayList<>();
    private ResourceExpertAdapter2 adapter;
    /**
     * Mirrors the subscribe button. When true, the button shows the unsubscribe style and a tap
     * asks for confirmation first.
     */
    private boolean subscribed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_free_fragment;
    }

    @Override
    protected void initViews() {
    }

    private void updateSubscribeVisibility() {
        // The bar appears only when the tab config's show value is 1. It is read once, from
        // initListeners, so a later config change needs another call.
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            relativeLayout_subscribe.setVisibility(View.VISIBLE);
        } else {
            relativeLayout_subscribe.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // Only the list request depends on page, so page must be reset before it; the other two
        // requests do not use it.
        page = 1;
        requestFreeResources();
        presenter.loadFreeBet();
        presenter.loadSubscribeStatus();
    }

    @Override
    protected void initListeners() {
        updateSubscribeVisibility();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.DividerBuilder(getActivity())
                .height(R.dimen.divider_height)
                .backgroundColor(R.color.white)
                .build();
        recyclerView_freeResource.addItemDecoration(itemDecoration);
        recyclerView_freeResource.setLayoutManager(layoutManager);
        adapter = new ResourceExpertAdapter2(R.layout.free_resource_item, resourceList);
        recyclerView_freeResource.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the tip area opens the expert's details; the follow button is handled by
                // the next branch.
                if (view.getId() == R.id.resource_item_tip_rl) {
                    ExpertDetailsActivity2.start(getActivity(),
                            resourceList.get(position).getExpert().getExpert_id(),
                            0);
                } else if (view.getId() == R.id.resource_expert_item_follow_status) {////item上专家 关注

                    if (UserManager.getInstence().userIsLogin()) {
                        // Unfollowing asks for confirmation first, while following is sent at
                        // once. Both send the same followExpert call with the row position, which
                        // onRequestFail uses to flip that row.
                        if (resourceList.get(position).getExpert().getIs_follow_expert() == 1) {
                            //移除关注
                            CommonDialogManager.getInstance().show(context, 2,
                                    getResources().getString(R.string.free_expert_unfollow_alert),
                                    getResources().getString(R.string.cancle),
                                    getResources().getString(R.string.free_expert_unfollow_ok),
                                    getResources().getString(R.string.free_expert_unfollow_cancle),
                                    new CommonDialogManager.CommonDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            presenter.followExpert(resourceList.get(position).getExpert().getExpert_id(), position);
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    });
                        } else {
                            //关注专家
                            presenter.followExpert(resourceList.get(position).getExpert().getExpert_id(), position);
                        }
                    } else {
                        // Logged-out users are sent to login instead of following.
                        LoginPresenter.getInstance().startLogin(context);
                    }

                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                bundle.putInt("resource_id", resourceList.get(position).getResource_id());
                ActivityNavigator.startActivityWithBundle(getActivity(), ResourceDetailsActivity.class, bundle, false);
            }
        });

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is set from the rows already shown before the request, so
                // requestFreeResources computes the next offset and a failed page is asked again.
                page = (resourceList.size() + 14) / 15 + 1;
                Logger2.logInfo("onLoadMoreRequested=" + FreeFragment.this.page);
                requestFreeResources();
            }
        }, recyclerView_freeResource);


        refreshLayout_freeResourceFragment.setOnRefreshListener(this);
    }

    @Override
    public void showNoMore() {
        // Flips the state rather than setting it; only the switch to subscribed also shows the
        // info dialog.
        subscribed = !subscribed;
        if (subscribed) {
            textView_subsribe.setText(getResources().getString(R.string.un_subscribe));
            textView_subsribe.setTextColor(getResources().getColor(R.color.color_999999));
            textView_subsribe.setBackground(getResources().getDrawable(R.drawable.shape_gray_solid_radius_17));
            CommonDialogManager.getInstance().show(context, 1,
                    getResources().getString(R.string.dialog_title_tip),
                    getResources().getString(R.string.alert_free_no_more),
                    null, null, null);
        } else {
            textView_subsribe.setText(getResources().getString(R.string.subscribe));
            textView_subsribe.setTextColor(getResources().getColor(R.color.txt_color_green));
            textView_subsribe.setBackground(getResources().getDrawable(R.drawable.shape_green_solid_radius_17));
        }
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        int code = event.getCode();
        // Either code reloads everything loadData asks for, not just the list.
        if (10001==code || 10014==code){
            loadData();
        }
    }

    @Override
    public void onRequestError() {
        super.onRequestError();
        // Neither error path touches page, since load-more recomputes it from the row count.
        refreshLayout_freeResourceFragment.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    public void showMessage(String yesterday) {
        // A null or empty value leaves the previous text; otherwise a fixed prefix is placed
        // before it.
        if (!TextUtils.isEmpty(yesterday)) {
            textView_subscribe_context.setText("昨日" + yesterday);
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        Logger2.logInfo("TESTVISIBLE FreeFragment onInVisible");
    }

    @Override
    public void onRequestFail(int position) {
        // The row's current flag picks the direction. A flag of 1 becomes 0, with an unfollow
        // toast and a cancel-auto-reply request. Any other value becomes 1, with a follow toast,
        // the notification prompt, a follow-auto-reply request and the follow dialog.
        if (resourceList.get(position).getExpert().getIs_follow_expert() == 1) {
            resourceList.get(position).getExpert().setIs_follow_expert(0);
            ToastUtil.showToast(context, getResources().getString(R.string.unfollow_success));
            unfollowExpert(resourceList.get(position).getExpert().getExpert_id());
        } else {
            resourceList.get(position).getExpert().setIs_follow_expert(1);
            ToastUtil.showToast(context, getResources().getString(R.string.follow_success));
            FollowHelper.showExpertNotification(getActivity());
            followExpert(resourceList.get(position).getExpert().getExpert_id());
            showFollowExpertDialog();
        }
        // Only this row is redrawn to show its new follow state.
        adapter.notifyItemChanged(position);
    }


    @Override
    public void showResourceItems(List<ResourceResult> resourceList) {
        refreshLayout_freeResourceFragment.setRefreshing(false);

        // A null reply and an empty one both end load-more; no empty view is set here, even on
        // page 1.
        if (resourceList == null) {
            adapter.loadMoreEnd();
        } else {
            if (resourceList.size() > 0) {
                // Page 1 replaces the rows, so a refresh does not append duplicates.
                if (page == 1)
                    this.resourceList.clear();
                this.resourceList.addAll(resourceList);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showError(String code, String message) {
        super.showError(code, message);
        refreshLayout_freeResourceFragment.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    public void setRefreshing(boolean b) {
        // Sets the state outright, unlike showNoMore, and repaints the button with the same two
        // styles without any dialog.
        subscribed = b;
        if (subscribed) {
            textView_subsribe.setText(getResources().getString(R.string.un_subscribe));
            textView_subsribe.setTextColor(getResources().getColor(R.color.color_999999));
            textView_subsribe.setBackground(getResources().getDrawable(R.drawable.shape_gray_solid_radius_17));
        } else {
            textView_subsribe.setText(getResources().getString(R.string.subscribe));
            textView_subsribe.setTextColor(getResources().getColor(R.color.txt_color_green));
            textView_subsribe.setBackground(getResources().getDrawable(R.drawable.shape_green_solid_radius_17));
        }
    }

    @OnClick(R.id.textView_subsribe)
    public void subscribe() {
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(getActivity());
        } else {
            // When subscribed, the confirm dialog must be accepted before presenter.subscribe
            // runs; its cancel does nothing.
            if (subscribed) {
                CommonDialogManager.getInstance().show(context, 2,
                        null,
                        getResources().getString(R.string.alert_cancel_subscribe),
                        getResources().getString(R.string.btn_keep_subscribe),
                        getResources().getString(R.string.un_subscribe),
                        new CommonDialogManager.CommonDialogListener() {
                            @Override
                            public void onConfirm() {
                                presenter.subscribe();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            } else {
                // When not subscribed, the request is sent only if the SDK is enabled. Otherwise
                // the dialog can only start SDK setup, and the user must tap again to subscribe.
                if (SdkHelper.isSdkEnabled(getActivity())) {
                    presenter.subscribe();
                } else {
                    ExpertNotificationDialog.getInstance().show(getActivity(), new ExpertNotificationDialog.ExpertNotificationListener() {
                        @Override
                        public void onOpen() {
                            SdkHelper.initSdk(getActivity());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }

            }
        }
    }


    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        Logger2.logInfo("TESTVISIBLE FreeFragment onVisible");
        // Each time the fragment becomes visible, it sends a "Free" analytics event.
        Analytics.track(getContext(), "Free", null);
    }

    @Override
    public void onRefresh() {
        // A refresh reloads only the list from page 1; the free-bet text and subscribe status are
        // not requested again.
        page = 1;
        requestFreeResources();
    }

    private void requestFreeResources() {
        RecommendResourceRequestBean requestBean = new RecommendResourceRequestBean();
        requestBean.setIs_free(1);
        requestBean.setMatch_type(0);
        requestBean.setPagesize(15);
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        requestBean.setPlatform("1");
        // Offset counts rows, not pages: page 1 gives 0 and page 3 gives 30. The 15 here must
        // match the 15 in the load-more formula.
        requestBean.setOffset((page - 1) * 15);
        presenter.loadResources(requestBean);
    }

    //取消专家关注
    private void unfollowExpert(int expertId) {
        // Both auto-reply helpers send the current user's id and identity together with the expert
        // id.
        presenter.cancelAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    //关注专家
    private void followExpert(int expertId) {
        presenter.followAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    @Override
    protected RecommendPresenter2 createPresenter() {
        return new RecommendPresenter2(this);
    }
}
