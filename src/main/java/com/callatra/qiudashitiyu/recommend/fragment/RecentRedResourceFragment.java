/*
 * Shows a pull-to-refresh list of resources requested with the recent-red flag set, twenty per
 * request, and lets the user open a resource, open its expert, or follow that expert. Refresh,
 * load-more and two event codes each set pageIndex and call requestResources, which turns the page
 * into an offset and passes the request to the presenter. Results come back through
 * showRecommendResources, and failures through onRequestError or showError. Follow taps go to
 * presenter.followExpert with the row position, and onRequestFail flips that row's follow flag.
 * resultList is the one list shared by the adapter and every handler, so a row position indexes
 * straight into it.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.recommend.adapter.ResourceAdapter3;
import app.base.BaseMvpFragment;
import app.base.EventMessage;
import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;
import app.presenter2.ExpertFollowPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.chart.ActivityNavigator;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.recommend.view.RecommendResourceView;
import app.formation.DividerDecoration;
import app.formation.FollowHelper;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 近期红单资源列表
 */
public class RecentRedResourceFragment extends BaseMvpFragment<ExpertFollowPresenter> implements RecommendResourceView, SwipeRefreshLayout.OnRefreshListener {

    //列表展示内容
    @BindView(R.id.recyclerView_recentRedResource)
    public RecyclerView recyclerView_recentRedResource;
    @BindView(R.id.refreshLayout_recentRedResourceFragment)
    public SwipeRefreshLayout refreshLayout_recentRedResourceFragment;
    /**
     * Backing list for the adapter: page 1 results replace its contents and later pages are
     * appended. Click positions and the position given to onRequestFail index into it.
     */
    private List<ResourceResult> resultList = new ArrayList<>();
    private ResourceAdapter3 adapter;
    /**
     * Page number for the next request. It is set to 1 on refresh and on events, and each
     * load-more sets it to the page after the items already loaded.
     */
    private int pageIndex;


    @Override
    protected int getLayoutId() {
        return 2131427551;
    }

    /**
     * Runs the first request, for page 1.
     */
    @Override
    protected void loadData() {
        pageIndex = 1;
        requestResources();
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // Sets up the vertical list with a divider decoration and creates the adapter. The adapter
        // is first assigned here, so this must run before any response handler uses it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration decoration = new DividerDecoration.DividerBuilder(getActivity())
                .heightRes(2131099794)
                .leftMarginRes(2131099851)
                .rightMarginRes(2131099851)
                .colorRes(2131034264)
                .build();
        recyclerView_recentRedResource.addItemDecoration(decoration);
        recyclerView_recentRedResource.setLayoutManager(layoutManager);
        // The adapter is given resultList itself, so the handlers below change resultList and then
        // notify the adapter rather than passing it new data.
        adapter = new ResourceAdapter3(resultList);
        adapter.setFollowByChildClick(true);
        recyclerView_recentRedResource.setAdapter(adapter);
        // Child clicks: the expert area opens that expert's detail screen, and the follow button
        // runs the follow flow.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_expert) {
                ExpertDetailsActivity2.start(getActivity(), resultList.get(position).getExpert().getExpert_id(),0);
            } else if (view.getId() == R.id.textView_resourceFollow) {
                // A follow tap from a user who is not logged in only starts login, and no follow
                // request is sent.
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginPresenter.getInstance().startLogin(context);
                    return;
                }
                // When the row's follow flag is 1, a confirmation dialog is shown and the request
                // is sent only on confirm; otherwise it is sent at once. The row position goes
                // with the request so the result can be matched to the row.
                if (resultList.get(position).getExpert().getIs_follow_expert() == 1) {
                    CommonDialogManager.getInstance().show(context, 2, getResources().getString(2131690119), getResources().getString(2131689635), getResources().getString(2131689653), getResources().getString(2131689690), new CommonDialogManager.CommonDialogListener() {

                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void onConfirm() {
                            presenter.followExpert(resultList.get(position).getExpert().getExpert_id(), position);
                        }
                    });
                } else {
                    presenter.followExpert(resultList.get(position).getExpert().getExpert_id(), position);
                }
            }
        });


        // A tap on the row itself opens the resource detail screen with the row's resource_id in
        // the bundle.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            Logger2.logInfo("onItemClick=" + position);
            Bundle bundle = new Bundle();
            bundle.putInt("resource_id", resultList.get(position).getResource_id());
            ActivityNavigator.startActivityWithBundle(getActivity(), ResourceDetailsActivity.class, bundle, false);
        });

        //滑动到底部事件监听
        adapter.setEnableLoadMore(true);
        // Sets the page from the items already loaded before requesting, so a failed page is requested again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with 40 items loaded, (40 + 19) / 20 = 2, so the page is 3 and
                // requestResources asks for offset 40. With an empty list, 19 / 20 = 0 gives page
                // 1, which clears the list when results arrive.
                pageIndex = (resultList.size() + 19) / 20 + 1;
                Logger2.logInfo("onLoadMoreRequested=" + pageIndex);
                requestResources();
            }
        }, recyclerView_recentRedResource);

        // The swipe gesture calls onRefresh on this fragment, which reloads from page 1.
        refreshLayout_recentRedResourceFragment.setOnRefreshListener(this);

    }

    @Override
    protected ExpertFollowPresenter createPresenter() {
        return new ExpertFollowPresenter(this);
    }


    @Override
    protected void onEventReceived(EventMessage eventMessage) {
        super.onEventReceived(eventMessage);
        int code = eventMessage.getCode();
        // Either of these two event codes reloads from page 1, so arriving results replace the
        // list.
        if (10001 == code || 10014 == code) {
            pageIndex = 1;
            requestResources();
        }

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestResources();
    }

    @Override
    public void onRequestError() {
        super.onRequestError();
        // Both failure paths stop the refresh spinner and mark the pending load-more as failed.
        refreshLayout_recentRedResourceFragment.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    public void onRequestFail(int i) {
        // Flips the follow flag of the row at position i. A flag of 1 becomes 0, shows one toast
        // and sends an unfollow auto-reply request. Any other value becomes 1, shows another
        // toast, calls FollowHelper.showExpertNotification and sends a follow auto-reply request.
        // Only that row is then redrawn.
        if (resultList.get(i).getExpert().getIs_follow_expert() == 1) {
            resultList.get(i).getExpert().setIs_follow_expert(0);
            ToastUtil.show(context, getResources().getString(2131689654));
            unfollowExpert(resultList.get(i).getExpert().getExpert_id());
        } else {
            resultList.get(i).getExpert().setIs_follow_expert(1);
            ToastUtil.show(context, getResources().getString(2131689775));
            FollowHelper.showExpertNotification(getActivity());
            followExpert(resultList.get(i).getExpert().getExpert_id());
        }
        adapter.notifyItemChanged(i);
    }

    @Override
    public void showRecommendResources(List<ResourceResult> data) {
        // Every response stops the refresh spinner first.
        refreshLayout_recentRedResourceFragment.setRefreshing(false);
        // A null or empty response ends load-more, so the adapter stops asking for pages, and the
        // current rows are kept as they are.
        if (data == null) {
            adapter.loadMoreEnd();
            return;
        }
        if (data.size() > 0) {
            // Page 1 clears the list first, so a refresh or event reload replaces the old rows
            // instead of adding to them.
            if (pageIndex == 1) {
                resultList.clear();
            }
            resultList.addAll(data);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showError(String code, String message) {
        super.showError(code, message);
        refreshLayout_recentRedResourceFragment.setRefreshing(false);
        adapter.loadMoreFail();
    }

    /**
     * 请求资源数据
     */
    private void requestResources() {
        RecommendResourceRequestBean resourceRequest = new RecommendResourceRequestBean();
        resourceRequest.setIs_free(0);
        resourceRequest.setMatch_type(0);
        resourceRequest.setPagesize(20);
        resourceRequest.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        resourceRequest.setPlatform("1");
        // The offset is (pageIndex - 1) * 20; for example, page 3 gives offset 40. This page size
        // of 20 must match the 20 used in the load-more page calculation.
        resourceRequest.setOffset((pageIndex - 1) * 20);
        resourceRequest.setIs_recent_red(1);
        presenter.loadRecommendResources(resourceRequest);
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Each time the fragment becomes visible, an analytics event named consecutive_hits is
        // sent with no extra data.
        analytics.Analytics.onEvent(getContext(), "consecutive_hits", null);
    }

    /**
     * Sends the current user's id and identity with the expert id. Only onRequestFail calls this
     * and followExpert below, choosing between them by the row's previous flag.
     */
    private void unfollowExpert(int expertId) {
        presenter.unfollowAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void followExpert(int expertId) {
        presenter.followAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

}
