/*
 * Shows a paged list of recommended resources fetched through ExpertFollowPresenter, where each
 * row has an expert area that opens the expert's page and a follow button. Paging is offset-based
 * at 20 rows a page, derived from the page field that the first load, a refresh and events 10001
 * or 10014 reset to 1, load-more increments and the error callbacks step back.
 * showRecommendResources replaces the list on page 1 and appends otherwise. A follow tap goes to
 * the presenter with the row position, and onRequestFail then flips the follow flag held on that
 * row's expert object and starts the matching auto-reply call.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.formation.DividerDecoration;
import app.formation.FollowHelper;
import app.presenter2.ExpertFollowPresenter;
import app.recommend.adapter.ResourceAdapter2;
import app.recommend.view.RecommendResourceView;

import analytics.Analytics;

import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HighProfitResourceFragment extends BaseMvpFragment<ExpertFollowPresenter> implements RecommendResourceView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refreshLayout_highProfitResourceFragment)
    public SwipeRefreshLayout refreshLayout_highProfitResourceFragment;
    @BindView(R.id.recyclerView_highProfitResource)
    public RecyclerView recyclerView_highProfitResource;

    /**
     * Backing list shared with the adapter; click positions index into it, and each row's follow
     * state lives on its nested expert object.
     */
    private List<ResourceResult> resourceList = new ArrayList<>();
    private ResourceAdapter2 adapter;
    /**
     * One-based page number, turned into a row offset by requestResourceList.
     */
    private int page;

    /**
     * 获取推荐方案列表
     */
    private void requestResourceList() {
        RecommendResourceRequestBean bean = new RecommendResourceRequestBean();
        bean.setIs_free(0);
        bean.setMatch_type(0);
        // The page size and the multiplier in the offset below must match, or pages overlap or
        // skip rows.
        bean.setPagesize(20);
        bean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        bean.setPlatform("1");
        // Offset of the first row: page 1 gives 0, page 3 gives (3 - 1) * 20 = 40.
        bean.setOffset((page - 1) * 20);
        bean.setIs_profit_all(1);
        presenter.loadRecommendResources(bean);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_high_profit_resource;
    }

    @Override
    protected void loadData() {
        // Unlike the expert lists, the first load does not turn on the refresh spinner.
        page = 1;
        requestResourceList();
    }

    @Override
    protected void initListeners() {
        LinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity()).setDividerHeight(R.dimen.dimen_40).setDividerColor(R.color.bg_gray).build();
        recyclerView_highProfitResource.addItemDecoration(divider);
        recyclerView_highProfitResource.setLayoutManager(manager);
        adapter = new ResourceAdapter2(R.layout.item_comprehensive_resource2, resourceList);
        recyclerView_highProfitResource.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The expert area opens that expert's details, the follow button goes through the
                // login check and toggle below, and other child views do nothing.
                if (view.getId() == R.id.ll_expert) {
                    ExpertDetailsActivity2.start(getActivity(), resourceList.get(position).getExpert().getExpert_id(), 0);
                } else if (view.getId() == R.id.textView_focusExpert) {
                    if (!UserManager.getInstence().userIsLogin()) {
                        LoginPresenter.getInstance().startLogin(context);
                        return;
                    }
                    // Flag 1 on the row's expert means already followed, so unfollowing asks for
                    // confirmation first; both paths make the same presenter call with the row
                    // position.
                    if (resourceList.get(position).getExpert().getIs_follow_expert() == 1) {
                        CommonDialogManager.getInstance().show(context, 2, getResources().getString(R.string.sure_unfollow), getResources().getString(R.string.tip_nofollow_expert),
                                getResources().getString(R.string.dialog_cancel),
                                getResources().getString(R.string.dialog_notify), new CommonDialogManager.CommonDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        presenter.followExpert(resourceList.get(position).getExpert().getExpert_id(), position);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                    } else {
                        presenter.followExpert(resourceList.get(position).getExpert().getExpert_id(), position);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Logger2.logInfo("onItemClick=" + i);
                Bundle bundle = new Bundle();
                // The details screen gets only the resource id, under the key resource_id.
                bundle.putInt("resource_id", resourceList.get(i).getResource_id());
                ActivityNavigator.startActivityWithBundle(getActivity(), ResourceDetailsActivity.class, bundle, false);
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so its offset covers the next 20 rows; the error
                // callbacks undo it on failure.
                page++;
                Logger2.logInfo("onLoadMoreRequested=" + page);
                requestResourceList();
            }
        }, recyclerView_highProfitResource);

        refreshLayout_highProfitResourceFragment.setOnRefreshListener(this);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        // 10014 is the code the expert list fragments post after a follow toggle; this class does
        // not post it itself.
        final int message_type = event.getCode();
        // 收到这些事件后重新加载第一页
        if (message_type == 10001 || message_type == 10014) {
            page = 1;
            requestResourceList();
        }
    }

    @Override
    protected ExpertFollowPresenter createPresenter() {
        return new ExpertFollowPresenter(this);
    }

    @Override
    public void onRefresh() {
        // A swipe restarts from offset 0.
        page = 1;
        requestResourceList();
    }

    @Override
    public void onRequestError() {
        super.onRequestError();
        refreshLayout_highProfitResourceFragment.setRefreshing(false);
        // Only a failed load-more is rolled back, so a retry asks for the same offset again.
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onRequestFail(int position) {
        // Flips the follow flag from its current value: 1 becomes 0 with the unfollow toast and an
        // auto-reply cancel, anything else becomes 1 with the follow toast, the notification
        // helper and an auto-reply follow. No event is posted and no follow dialog is shown here.
        if (resourceList.get(position).getExpert().getIs_follow_expert() == 1) {
            resourceList.get(position).getExpert().setIs_follow_expert(0);
            ToastUtil.show(context, getResources().getString(R.string.tip_followcansel_success));
            cancelFollowExpert(resourceList.get(position).getExpert().getExpert_id());
        } else {
            resourceList.get(position).getExpert().setIs_follow_expert(1);
            ToastUtil.show(context, getResources().getString(R.string.tip_follow_success));
            FollowHelper.showExpertNotification(getActivity());
            followExpert(resourceList.get(position).getExpert().getExpert_id());
        }
        // Redraws only the toggled row.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showRecommendResources(List<ResourceResult> Result) {
        refreshLayout_highProfitResourceFragment.setRefreshing(false);
        // Null or empty results end paging and keep the current rows, even for page 1; any
        // non-empty result replaces the list on page 1 and is appended on later pages.
        if (Result == null) {
            adapter.loadMoreEnd();
        } else {
            if (Result.size() > 0) {
                if (page == 1) {
                    resourceList.clear();
                }
                resourceList.addAll(Result);
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showError(String errorNumber, String errorMsg) {
        super.showError(errorNumber, errorMsg);
        refreshLayout_highProfitResourceFragment.setRefreshing(false);
        // Same rollback as onRequestError, for errors that carry a code and message.
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Logs the analytics event each time the fragment becomes visible.
        Analytics.onEvent(getContext(), "high_return", null);
    }

    private void cancelFollowExpert(int expertId) {
        // Uses unfollowAutoReply, while followExpert below uses followAutoReply; both read the
        // user id and identity at call time.
        presenter.unfollowAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void followExpert(int expertId) {
        presenter.followAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

}
