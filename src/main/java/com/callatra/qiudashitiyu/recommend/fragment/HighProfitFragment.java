/*
 * Shows a paged list of experts fetched through HighProfitExpertPresenter, with pull-to-refresh,
 * scroll-to-end paging and a follow toggle on each row. The page field is the shared cursor: the
 * first load, a refresh and events 10001 or 10014 set it to 1, load-more increments it, and both
 * error callbacks step it back. Results arrive in showHighProfitExpert, which replaces the list on
 * page 1 and appends on later pages. A follow tap goes to the presenter with the row position, and
 * onRequestFail then flips that row's follow flag, starts the matching auto-reply call and posts
 * event 10014.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.ExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HighProfitExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailRecommendExpert;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.formation.DividerDecoration;
import app.formation.FollowHelper;
import app.presenter2.HighProfitExpertPresenter;
import app.recommend.adapter.RecommendExpertAdapter2;
import app.recommend.view.HighProfitExpertView;

import analytics.Analytics;

import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 高盈利-专家列表
 */
public class HighProfitFragment extends BaseMvpFragment<HighProfitExpertPresenter> implements HighProfitExpertView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned by HighProfitFragment_ViewBinding from the inflated layout, so these fields must
     * stay visible to that class in the same package.
     */
    @BindView(R.id.refreshLayout_expertList)
    public SwipeRefreshLayout refreshLayout_expertList;
    @BindView(R.id.recyclerView_expertList)
    public RecyclerView recyclerView_expertList;

    /**
     * Backing list handed to the adapter in initListeners; rows are changed here and the adapter
     * is then notified, and click positions index straight into it.
     */
    private List<ResourceDetailRecommendExpert> expertList = new ArrayList<>();
    private RecommendExpertAdapter2 adapter;
    /**
     * One-based number of the last requested page.
     */
    private int page;

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_list2;
    }

    @Override
    protected void loadData() {
        // Turns the spinner on by hand, since this first load does not come from a swipe.
        refreshLayout_expertList.setRefreshing(true);
        page = 1;
        requestExpertList();
    }

    @Override
    protected void initListeners() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity()).setDividerHeight(R.dimen.dimen_40).setDividerColor(R.color.bg_gray).build();
        recyclerView_expertList.addItemDecoration(divider);
        recyclerView_expertList.setLayoutManager(manager);
        adapter = new RecommendExpertAdapter2(R.layout.item_expert_list_high_profit, expertList);
        recyclerView_expertList.setAdapter(adapter);
        // Of the child views, only the follow icon is handled. Other child clicks do nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.recommend_expert_item_follow) {
                    // A logged-out user is sent to login and no follow request is made.
                    if (!UserManager.getInstence().userIsLogin()) {
                        LoginPresenter.getInstance().startLogin(context);
                        return;
                    }
                    // Flag 1 means already followed, so unfollowing asks for confirmation first
                    // and following does not; both paths make the same presenter call with the row
                    // position.
                    if (expertList.get(position).getIsFollowExpert() == 1) {
                        CommonDialogManager.getInstance().show(context, 2, getResources().getString(R.string.sure_unfollow), getResources().getString(R.string.tip_nofollow_expert),
                                getResources().getString(R.string.dialog_cancel),
                                getResources().getString(R.string.dialog_notify), new CommonDialogManager.CommonDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        presenter.followExpert(expertList.get(position).getExpert_id(), position);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                    } else {
                        presenter.followExpert(expertList.get(position).getExpert_id(), position);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ExpertDetailsActivity2.start(getActivity(), expertList.get(i).getExpert_id(), 0);
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; if it fails, the error callbacks step it back so
                // the retry asks for the same page, e.g. page 2 fails, page returns to 1, and the
                // next load-more requests 2 again.
                page++;
                Logger2.logInfo("onLoadMoreRequested=" + page);
                requestExpertList();
            }
        }, recyclerView_expertList);

        refreshLayout_expertList.setOnRefreshListener(this);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        // 10014 is also the code this class posts after a follow toggle.
        final int message_type = event.getCode();
        // 收到这些事件后重新加载第一页
        if (message_type == 10001 || message_type == 10014) {
            page = 1;
            requestExpertList();
        }
    }

    @Override
    protected HighProfitExpertPresenter createPresenter() {
        return new HighProfitExpertPresenter(this);
    }

    @Override
    public void onRefresh() {
        // No setRefreshing(true) here because the swipe has already shown the spinner.
        page = 1;
        requestExpertList();
    }

    @Override
    public void onRequestError() {
        super.onRequestError();
        // Only a failed load-more is rolled back; a failed first load or refresh keeps page at 1.
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        refreshLayout_expertList.setRefreshing(false);
        // Leaves the load-more footer in its failed state.
        adapter.loadMoreFail();
    }

    @Override
    public void onRequestFail(int position) {
        // Flips the row's follow flag from its current value: 1 becomes 0 with a toast and an
        // auto-reply cancel, anything else becomes 1 with the notification helper, an auto-reply
        // follow and the follow dialog.
        if (expertList.get(position).getIsFollowExpert() == 1) {
            expertList.get(position).setIsFollowExpert(0);
            ToastUtil.show(context, getResources().getString(R.string.tip_followcansel_success));
            cancelFollowExpert(expertList.get(position).getExpert_id());
        } else {
            expertList.get(position).setIsFollowExpert(1);
            FollowHelper.showExpertNotification(getActivity());
            followExpert(expertList.get(position).getExpert_id());
            showFollowExpertDialog();
        }
        // Redraws only the toggled row.
        adapter.notifyItemChanged(position);
        // Broadcasts code 10014 on the default EventBus, the same code onEventReceived answers by
        // reloading page 1.
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    public void showError(String errorNumber, String errorMsg) {
        super.showError(errorNumber, errorMsg);
        // Same rollback as onRequestError, for errors that carry a code and message.
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        refreshLayout_expertList.setRefreshing(false);
        adapter.loadMoreFail();
    }

    private void requestExpertList() {
        // Only the page number is sent.
        ExpertListRequestBean bean = new ExpertListRequestBean();
        bean.setPage(page);
        presenter.loadHighProfitExperts(bean);
    }

    @Override
    public void showHighProfitExpert(HighProfitExpertResultBean.HighProfitExpertResult result) {
        refreshLayout_expertList.setRefreshing(false);
        // Null or empty data ends paging and leaves the current rows as they are, even on page 1.
        // Example: pages 1 and 2 return 10 experts each, giving 20 rows; an empty page 3 calls
        // loadMoreEnd and the list stays at 20.
        if (result.getData() == null) {
            adapter.loadMoreEnd();
        } else {
            if (result.getData().size() > 0) {
                if (page == 1) {
                    expertList.clear();
                }
                expertList.addAll(result.getData());
                // A whole-list notify is used because page 1 may have replaced every row.
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Logs the analytics event each time the fragment becomes visible.
        Analytics.onEvent(getContext(), "high_profit", null);
    }

    private void cancelFollowExpert(int expertId) {
        // User id and identity are read from UserManager at call time.
        presenter.cancelAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void followExpert(int expertId) {
        presenter.followAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }
}
