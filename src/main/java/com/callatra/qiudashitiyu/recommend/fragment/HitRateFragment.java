/*
 * Shows a paged list of experts with three tabs that choose a window of 5, 10 or 30, sent as
 * tab_type. Two fields drive each request: tabType, set by tab selection, and page, which the
 * first load, a refresh, a tab change and events 10001 or 10014 reset to 1, load-more increments
 * and the error callbacks step back. showHitRateExpert clears the list whenever a first page
 * arrives and appends later pages. A follow tap goes to the presenter with the row position;
 * onRequestFail flips that row's flag, starts the auto-reply call and posts event 10014.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertResultBean;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.Logger2;
import app.chart.ResourceIds;
import app.chart.ToastUtil;
import app.formation.DividerDecoration;
import app.formation.FollowHelper;
import app.presenter2.HitRateExpertPresenter;
import app.recommend.adapter.HitRateExpertAdapter;
import app.recommend.view.HitRateExpertView;

import analytics.Analytics;

import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 命中率-专家列表
 */
public class HitRateFragment extends BaseMvpFragment<HitRateExpertPresenter> implements HitRateExpertView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tabLayout_expertList)
    public TabLayout tabLayout_expertList;
    @BindView(R.id.refreshLayout_expertList)
    public SwipeRefreshLayout refreshLayout_expertList;
    @BindView(R.id.recyclerView_expertList)
    public RecyclerView recyclerView_expertList;

    private List<HitRateExpertResultBean.HitRateExpert> expertList = new ArrayList<>();
    private HitRateExpertAdapter adapter;
    private int page;
    /**
     * Window sent as tab_type; starts at 5 to match the first tab, which is the one selected when
     * the tabs are added.
     */
    private int tabType = 5;

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_list2;
    }

    @Override
    protected void loadData() {
        Logger2.logInfo("requestResourceList=initData");
        refreshLayout_expertList.setRefreshing(true);
        page = 1;
        requestExpertList();
    }

    @Override
    protected void initListeners() {
        // The layout id is shared with HighProfitFragment, and only this fragment binds, shows and
        // fills the tab bar.
        tabLayout_expertList.setVisibility(View.VISIBLE);
        // The first tab added becomes selected; since the listener is added afterwards, adding
        // tabs fires no request, and the first load comes from loadData with tabType 5.
        tabLayout_expertList.addTab(tabLayout_expertList.newTab().setText(ResourceIds.getStringResId("hit_rate_5", context)));
        tabLayout_expertList.addTab(tabLayout_expertList.newTab().setText(ResourceIds.getStringResId("hit_rate_10", context)));
        tabLayout_expertList.addTab(tabLayout_expertList.newTab().setText(ResourceIds.getStringResId("hit_rate_30", context)));
        tabLayout_expertList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger2.logInfo("tabSelect=" + tab.getPosition());
                // Tab position maps to the window: 0 gives 5, 1 gives 10, 2 gives 30; any other
                // position keeps the current value.
                switch (tab.getPosition()) {
                    case 0:
                        tabType = 5;
                        break;
                    case 1:
                        tabType = 10;
                        break;
                    case 2:
                        tabType = 30;
                        break;
                    default:
                        break;
                }
                // A new tab restarts at page 1, so showHitRateExpert clears the previous tab's
                // rows when the result arrives.
                page = 1;
                Logger2.logInfo("requestResourceList=onTabSelected");
                requestExpertList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the already selected tab does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Vertical and not reversed.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity()).setDividerHeight(R.dimen.dimen_40).setDividerColor(R.color.bg_gray).build();
        recyclerView_expertList.addItemDecoration(divider);
        recyclerView_expertList.setLayoutManager(manager);
        // The adapter shares expertList, so changes there show after a notify call.
        adapter = new HitRateExpertAdapter(R.layout.item_expert_list_hit_rate_new2, expertList);
        recyclerView_expertList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Of the child views, only the follow icon is handled.
                if (view.getId() == R.id.attention_icon) {
                    // A logged-out user is sent to login and no follow request is made.
                    if (!UserManager.getInstence().userIsLogin()) {
                        LoginPresenter.getInstance().startLogin(context);
                        return;
                    }
                    // Flag 1 means already followed, so unfollowing asks for confirmation first;
                    // both paths make the same presenter call with the row position.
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
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Logger2.logInfo("onLoadMoreRequested");
                // Page moves on before the request, and the error callbacks undo it if the request
                // fails.
                page++;
                requestExpertList();
                Logger2.logInfo("requestResourceList=onLoadMoreRequested");
            }
        }, recyclerView_expertList);
        refreshLayout_expertList.setOnRefreshListener(this);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        final int message_type = event.getCode();
        // 收到这些事件后重新加载第一页
        if (message_type == 10001 || message_type == 10014) {
            page = 1;
            requestExpertList();
        }
    }

    @Override
    protected HitRateExpertPresenter createPresenter() {
        return new HitRateExpertPresenter(this);
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current tab and reloads from page 1.
        page = 1;
        Logger2.logInfo("requestResourceList=onRefresh");
        requestExpertList();
    }

    @Override
    public void onRequestError() {
        super.onRequestError();
        refreshLayout_expertList.setRefreshing(false);
        // Only a failed load-more is rolled back, e.g. a failed page 3 returns page to 2, so the
        // retry asks for 3 again.
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onInvisible() {
        // Only logs; no request is stopped and no state changes.
        super.onInvisible();
        Logger2.logInfo("TESTVISIBLE HitRateFragment onInVisible");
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
        // Broadcasts code 10014, the same code onEventReceived answers by reloading page 1.
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    public void showError(String errorNumber, String errorMsg) {
        super.showError(errorNumber, errorMsg);
        refreshLayout_expertList.setRefreshing(false);
        if (adapter.isLoading() && page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void showHitRateExpert(HitRateExpertResultBean.HitRateExpertResult result) {
        refreshLayout_expertList.setRefreshing(false);
        // The list is cleared whenever a first page arrives, so an empty result does not leave
        // the previous tab's rows showing.
        if (page == 1) {
            // Notified at once, so the cleared list is drawn even when the result adds no rows.
            // Example: tab 5 shows 12 rows, and switching to tab 30 with an empty result leaves 0
            // rows and ends paging.
            expertList.clear();
            adapter.notifyDataSetChanged();
        }
        // Null or empty data ends paging; rows from earlier pages of the same tab stay.
        if (result.getData() == null) {
            adapter.loadMoreEnd();
        } else {
            if (result.getData().size() > 0) {
                expertList.addAll(result.getData());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    private void requestExpertList() {
        // Each request carries both fields, e.g. the third tab on its second page sends tab_type
        // 30 and page 2.
        HitRateExpertListRequestBean bean = new HitRateExpertListRequestBean();
        bean.setPage(page);
        bean.setTab_type(tabType);
        presenter.loadHitRateExperts(bean);
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        Logger2.logInfo("TESTVISIBLE HitRateFragment onVisible");
        // Logs the analytics event each time the fragment becomes visible.
        Analytics.onEvent(getContext(), "hit_rate", null);
    }

    private void cancelFollowExpert(int expertId) {
        // User id and identity are read from UserManager at call time.
        presenter.cancelAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void followExpert(int expertId) {
        presenter.followAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }
}
