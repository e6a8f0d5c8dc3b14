/*
 * Shows a paged list of resources from experts the user follows, with pull-to-refresh and endless
 * scrolling, or a login prompt in place of the list when no user is logged in. loadData, a pull
 * refresh and either of two event codes all restart at page 1, and scrolling to the end asks for
 * the next page. Every request goes through requestFollowResources to the presenter. The view
 * callbacks showResourceNews, showError and onRequestError close each request. They share page and
 * loadedPage to decide between replacing and appending rows and to decide which page to ask for
 * after a failure.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.callatra.qiudashitiyu.recommend.bean.MyFollowExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.Logger2;
import app.formation.DividerDecoration;
import app.presenter2.MyFollowResourcePresenter;
import app.recommend.adapter.ResourceAdapter3;
import app.recommend.view.ResourceNewsView;
import ui.dialog.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

public class FollowResourceFragment extends BaseMvpFragment<MyFollowResourcePresenter> implements ResourceNewsView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView_followExpertResource)
    public RecyclerView recyclerView_followExpertResource;
    @BindView(R.id.refreshLayout_follow_expertResource)
    public SwipeRefreshLayout refreshLayout_follow_expertResource ;
    @BindView(R.id.layout_no_login)
    public LinearLayout layout_no_login;
    /**
     * The adapter is built on this same list object, so every change is made in place and then
     * reported to the adapter; the list must not be swapped for another one.
     */
    private ResourceAdapter3 resourceAdapter ;
    private List<ResourceResult> resourceList = new ArrayList<>();

    /**
     * Page number, starting at 1, that the current or next request asks for; showResourceNews
     * compares it with 1 to choose between replacing and appending.
     */
    private int page;
    // Last page whose reply arrived; a failed request returns the counter here.
    private int loadedPage = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_follow_resource;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {
        // The spinner is started here and stopped by whichever reply callback runs.
        refreshLayout_follow_expertResource.setRefreshing(true);
        if (UserManager.getInstence().userIsLogin()) {
            showContent();
            // Reset before the request, because requestFollowResources sends whatever page holds.
            page = 1;
            requestFollowResources();
        } else {
            showNoLogin();
        }
    }

    @Override
    protected void initListeners() {
        refreshLayout_follow_expertResource.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration itemDecoration=new DividerDecoration.DividerBuilder(getActivity())
                .height(R.dimen.divider_height)
                .marginStart(R.dimen.space_15)
                .marginEnd(R.dimen.space_15)
                .backgroundColor(R.color.white)
                .build();
        recyclerView_followExpertResource.addItemDecoration(itemDecoration);
        recyclerView_followExpertResource.setLayoutManager(layoutManager);
        resourceAdapter = new ResourceAdapter3(resourceList);
        recyclerView_followExpertResource.setAdapter(resourceAdapter);

        // Only taps on the expert block inside a row are handled; they open that expert's page,
        // and the switch ignores other child views.
        resourceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_expert:
                        ExpertDetailsActivity2.start(getActivity(),
                                resourceList.get(position).getExpert().getExpert_id(), 0);
                        break;
                }
            }
        });

        resourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                // The details screen gets only the resource id, under the key "resource_id".
                bundle.putInt("resource_id", resourceList.get(position).getResource_id());
                ActivityNavigator.startActivityWithBundle(getActivity(), ResourceDetailsActivity.class, bundle, false);
            }
        });
        // The listener is tied to this RecyclerView so the adapter can fire it when the end of the
        // list is reached.
        resourceAdapter.setEnableLoadMore(true);
        resourceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before sending: with loadedPage 2, page becomes 3 and is sent; if
                // that fails, page returns to 2 and the next scroll asks for 3 again.
                page++;
                Logger2.logInfo("onLoadMoreRequested=" + FollowResourceFragment.this.page);
                requestFollowResources();
            }
        }, recyclerView_followExpertResource);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        int code = event.getCode();
        // For either of these two codes the list restarts at page 1 when a user is logged in;
        // otherwise the login prompt replaces it.
        if (10001==code || 10014==code){
            if (UserManager.getInstence().userIsLogin()) {
                showContent();
                page=1;
                requestFollowResources();
            } else {
                showNoLogin();
            }
        }
    }

    private void requestFollowResources() {
        MyFollowExpertListRequestBean requestBean = new MyFollowExpertListRequestBean();
        requestBean.setExpert_platform(1);
        // Every request names the current user, a fixed platform value of 1, the current page and
        // 10 rows per page.
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        requestBean.setPage(page);
        requestBean.setPagesize(10);
        presenter.loadMyFollowExpertResources(requestBean);
    }

    @Override
    protected MyFollowResourcePresenter createPresenter() {
        return new MyFollowResourcePresenter(this);
    }

    @OnClick(R.id.toLogin)
    public void toLogin() {
        LoginPresenter.getInstance().startLogin(context);
    }

    private void showContent(){
        layout_no_login.setVisibility(View.GONE);
        recyclerView_followExpertResource.setVisibility(View.VISIBLE);
    }

    private void showNoLogin(){
        layout_no_login.setVisibility(View.VISIBLE);
        recyclerView_followExpertResource.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        if (UserManager.getInstence().userIsLogin()) {
            page = 1;
            requestFollowResources();
        } else {
            // No request is sent while logged out, so nothing else would stop the pull spinner.
            refreshLayout_follow_expertResource.setRefreshing(false);
        }

    }

    @Override
    public void onRequestError() {
        super.onRequestError();
        // Both error callbacks do the same three steps: roll page back, stop the spinner and put
        // the load-more footer into its failed state.
        page = loadedPage;
        refreshLayout_follow_expertResource.setRefreshing(false);
        resourceAdapter.loadMoreFail();
    }

    @Override
    public void showError(String code, String message) {
        super.showError(code, message);
        page = loadedPage;
        refreshLayout_follow_expertResource.setRefreshing(false);
        resourceAdapter.loadMoreFail();
    }

    @Override
    public void showResourceNews(List<ResourceResult> resourceList) {
        // Recorded even for an empty reply, so a page that answered empty still becomes the
        // rollback point.
        loadedPage = page;
        refreshLayout_follow_expertResource.setRefreshing(false);
        Logger2.logInfo("resourceList=" + resourceList);
        if (resourceList != null && resourceList.size() > 0) {
            // On page 1 the old rows are dropped first, so a refresh replaces the list instead of
            // appending a second copy.
            if (page == 1)
                this.resourceList.clear();
            this.resourceList.addAll(resourceList);
            resourceAdapter.notifyDataSetChanged();
            resourceAdapter.loadMoreComplete();
        } else {
            // An empty first page clears the rows and shows an empty view with the follow-expert
            // message. An empty later page only ends load-more.
            if (page == 1) {
                this.resourceList.clear();
                resourceAdapter.notifyDataSetChanged();
                View view = View.inflate(getActivity(), R.layout.recycler_empty_view, null);
                ((TextView) view.findViewById(R.id.textView_record_empty)).setText(getResources().getString(R.string.followexpert));
                resourceAdapter.setEmptyView(view);
            } else {
                resourceAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger2.logInfo("FollowResourceFragmentvisible=" + isVisibleToUser);
    }
}
