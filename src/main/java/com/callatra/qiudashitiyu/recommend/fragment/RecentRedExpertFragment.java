/*
 * Shows a paged list of experts from RecentRedExpertPresenter, with pull-to-refresh, load-more and
 * follow toggling. The page field drives every request. loadData, onRefresh and event codes 10001
 * and 10014 reset it to 1, the load-more listener raises it, and requestExperts sends it.
 * showRecentRedExpert replaces the list on page 1 and appends on later pages, and both error
 * callbacks step the page back after a failed load-more. Follow taps pass a login check, plus a
 * confirmation for an expert already followed, before presenter.followExpert; onRequestFail then
 * flips the row's flag and posts event 10014.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.ExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RecentRedExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailRecommendExpert;

import app.recommend.adapter.ResourceDetailExpertAdapter;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;

import app.base.BaseMvpFragment;
import app.base.EventMessage;

import app.formation.DividerDecoration;
import app.formation.FollowHelper;

import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.RecentRedExpertPresenter;

import app.chart.Logger2;
import app.chart.ToastUtil;

import app.recommend.view.RecentRedExpertView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecentRedExpertFragment extends BaseMvpFragment<RecentRedExpertPresenter> implements RecentRedExpertView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refreshLayout_expertList)
    public SwipeRefreshLayout refreshLayout_expertList;
    @BindView(R.id.recyclerView_expertList)
    public RecyclerView recyclerView_expertList;

    /**
     * Backing list of the adapter, changed only in place with clear and addAll so the adapter
     * keeps seeing it.
     */
    private List<ResourceDetailRecommendExpert> experts = new ArrayList<>();
    private ResourceDetailExpertAdapter adapter;

    /**
     * The 1-based number of the page last requested; the next load-more asks for page + 1.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return 2131427525;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
        // The spinner is stopped in showRecentRedExpert or in either error callback.
        refreshLayout_expertList.setRefreshing(true);
        page = 1;
        requestExperts();
    }

    @Override
    protected RecentRedExpertPresenter createPresenter() {
        return new RecentRedExpertPresenter(this);
    }

    @Override
    protected void initListeners() {
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration dividerDecoration = new DividerDecoration.DividerBuilder(getActivity())
                .setHeight(2131099794)
                .setColorResource(2131034264)
                .build();
        recyclerView_expertList.addItemDecoration(dividerDecoration);
        recyclerView_expertList.setLayoutManager(linearLayoutManager);
        adapter = new ResourceDetailExpertAdapter(2131427618, experts);
        recyclerView_expertList.setAdapter(adapter);

        //关注按钮
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.follow_image_view) {
                    if (!UserManager.getInstence().userIsLogin()) {
                        //登录
                        LoginPresenter.getInstance().startLogin(context);
                        return;
                    }
                    // A flag of 1 means the expert is already followed, so the request waits for
                    // the user to confirm the dialog. Other experts are followed at once, and
                    // onRequestFail later applies the change to the row.
                    if (experts.get(position).getIsFollowExpert() == 1) {
                        CommonDialogManager.getInstance().show(context, 2, getResources().getString(2131690119),
                                getResources().getString(2131689635),
                                getResources().getString(2131689653),
                                getResources().getString(2131689690),
                                new CommonDialogManager.CommonDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        presenter.followExpert(experts.get(position).getExpert_id(), position);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                    } else {
                        presenter.followExpert(experts.get(position).getExpert_id(), position);
                    }
                }
            }
        });

        //item 点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                ExpertDetailsActivity2.start(getActivity(), experts.get(position).getExpert_id(), 0);
            }
        });

        // Load-more is tied to recyclerView_expertList. Each trigger raises page before the
        // request: after page 2 has loaded, the next one requests page 3.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                Logger2.logInfo("onLoadMoreRequested=" + page);
                requestExperts();
            }
        }, recyclerView_expertList);

        //刷新控件
        refreshLayout_expertList.setOnRefreshListener(this);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        int code = event.getCode();
        // Reloads from the first page without starting the spinner. Because page is 1,
        // showRecentRedExpert will clear the old rows when the data arrives.
        if (10001 == code || 10014 == code) {
            page = 1;
            requestExperts();
        }
    }

    @Override
    public void showRecentRedExpert(RecentRedExpertResultBean.RecentRedExpertResult result) {
        refreshLayout_expertList.setRefreshing(false);
        // A null data list or an empty page ends load-more. An empty page also leaves the current
        // rows as they are, even on page 1.
        if (result.getData() == null) {
            adapter.loadMoreEnd();
        } else {
            if (result.getData().size() > 0) {
                // Page 1 is a fresh load, so the old rows are dropped before the new ones are
                // added; later pages append.
                if (page == 1)
                    experts.clear();
                experts.addAll(result.getData());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestExperts();
    }

    /**
     * Stops the spinner. If the failed request was a load-more past page 1, it steps page back so
     * the next load-more asks for the same page again: a failed page 3 leaves page at 2, and the
     * next trigger requests 3. A failed refresh keeps page at 1.
     */
    @Override
    public void onRequestError() {
        super.onRequestError();
        refreshLayout_expertList.setRefreshing(false);
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    /**
     * Flips the row's follow flag locally. A flag of 1 becomes 0, with a toast and an auto-reply
     * cancel call. Any other value becomes 1, with the notification, an auto-reply follow call and
     * the follow dialog. Then the row is redrawn and event 10014 is posted.
     */
    @Override
    public void onRequestFail(int position) {
        if (experts.get(position).getIsFollowExpert() == 1) {
            experts.get(position).setIsFollowExpert(0);
            ToastUtil.show(context, getResources().getString(2131689654));
            unfollowExpert(experts.get(position).getExpert_id());
        } else {
            experts.get(position).setIsFollowExpert(1);
            FollowHelper.showExpertNotification(getActivity());
            followExpert(experts.get(position).getExpert_id());
            showFollowExpertDialog();
        }
        adapter.notifyItemChanged(position);
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    /**
     * Applies the same recovery as onRequestError after the base class has handled the code and
     * message.
     */
    @Override
    public void showError(String code, String msg) {
        super.showError(code, msg);
        refreshLayout_expertList.setRefreshing(false);
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    /**
     * Records the analytics event "continue_success" each time the base class reports that the
     * fragment has become visible.
     */
    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        Analytics.onEvent(getContext(), "continue_success", null);
    }

    //取消关注专家
    private void unfollowExpert(int expertId) {
        // Expects a logged-in user, because it reads the user id and identity from UserManager.
        presenter.cancelAutoReply(
                UserManager.getInstence().getUserInfo().getUser_id()
                , UserManager.getInstence().getUserInfo().getIdentity()
                , expertId);
    }

    //关注专家
    private void followExpert(int expertId) {
        // Same user lookup, sending the follow auto-reply call for the expert.
        presenter.followAutoReply(
                UserManager.getInstence().getUserInfo().getUser_id()
                , UserManager.getInstence().getUserInfo().getIdentity()
                , expertId);
    }

    private void requestExperts() {
        // Only the page number is set on the request bean.
        ExpertListRequestBean requestBean = new ExpertListRequestBean();
        requestBean.setPage(page);
        presenter.loadRecentRedExperts(requestBean);
    }
}
