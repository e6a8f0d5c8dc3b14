/*
 * Shows the experts the logged-in user follows as a paged list with load-more and pull-to-refresh.
 * When the user is logged out, or the first page comes back empty, it shows a login prompt or an
 * empty state and loads a hot-expert list instead. Requests go out through FollowExpertPresenter,
 * and results return through the HotExpertView callbacks showFollowExperts, showHotExperts,
 * onFollowChanged, showError and onRequestError. page, isFirstPage and isRequesting control
 * paging, and both adapters render followExperts and hotExperts, which are changed in place. A
 * completed follow or unfollow posts event 10014, and onEventReceived answers that code by
 * reloading page 1.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import org.greenrobot.eventbus.EventBus;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.HotExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.MyFollowExpertListRequestBean;

import app.formation.DividerDecoration;

import app.formation.FollowHelper;

import app.recommend.adapter.FollowExpertAdapter;

import app.recommend.adapter.HotExpertAdapter;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.FollowExpertPresenter;

import app.chart.Logger2;

import app.chart.ToastUtil;

import app.base.BaseMvpFragment;
import app.base.EventMessage;

import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;

import app.recommend.view.HotExpertView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class FollowExpertFragment extends BaseMvpFragment<FollowExpertPresenter> implements HotExpertView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.linearLayout_no_follow_expert)
    public LinearLayout linearLayout_no_follow_expert;
    @BindView(R.id.linearLayout_follow_expert)
    public LinearLayout linearLayout_follow_expert;
    @BindView(R.id.layout_no_followExpert)
    public LinearLayout layout_no_followExpert;
    @BindView(R.id.layout_no_login)
    public LinearLayout layout_no_login;
    @BindView(R.id.recyclerView_hotExpert)
    public RecyclerView recyclerView_hotExpert;
    @BindView(R.id.recyclerView_followExpert)
    public RecyclerView recyclerView_followExpert;
    @BindView(R.id.refreshLayout_follow_expert)
    public SwipeRefreshLayout refreshLayout_follow_expert;
    /**
     * With page == 1, this decides whether a result replaces the list or is appended to it. It is
     * reset to true on each reload and set to false once a non-empty first page is shown.
     */
    private boolean isFirstPage = true;//一次请求的第一页
    /**
     * The 1-based page number sent with the next follow-list request. Load-more increments it,
     * while loadData, onRefresh and the login or follow events reset it to 1.
     */
    private int page = 1;

    private FollowExpertAdapter expertAdapter;
    private HotExpertAdapter hotExpertAdapter;

    private List<FollowExpertResultBean.FollowExpert> followExperts = new ArrayList<>();
    private List<HotExpertResultBean.HotExpert> hotExperts = new ArrayList<>();

    /**
     * Set just before the follow-list request is sent. It is cleared only in showFollowExperts,
     * showError and onRequestError, so overlapping follow-list requests are dropped. Hot-expert
     * requests do not check it.
     */
    private boolean isRequesting = false;

    /**
     * 获取我关注的专家数据
     */
    private void requestFollowExperts() {
        // A call made while a request is in flight does nothing at all. A caller that reset page
        // or isFirstPage beforehand keeps those values for when the pending result arrives.
        if (!isRequesting) {
            isRequesting = true;
            MyFollowExpertListRequestBean requestBean = new MyFollowExpertListRequestBean();
            requestBean.setExpert_platform(1);
            requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
            requestBean.setPage(page);
            // Ten experts per page are requested, and this count appears nowhere else in the
            // paging logic.
            requestBean.setPagesize(10);
            presenter.loadMyFollowedExperts(requestBean);
        }
    }

    /**
     * 初始化专家RecyclerView
     */
    private void initExpertRecycler() {
        // Kept as a local of the concrete type so the load-more lambda below can ask it for the
        // last fully visible position.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.DividerBuilder(getActivity()).size(R.dimen.standard_px_1).color(R.color.view_bg).build();
        recyclerView_followExpert.addItemDecoration(itemDecoration);
        recyclerView_followExpert.setLayoutManager(layoutManager);
        // The adapter is given followExperts itself, so every later clear or addAll on that list
        // must be followed by notifyDataSetChanged.
        expertAdapter = new FollowExpertAdapter(R.layout.item_recycler_follow_expert, followExperts);
        recyclerView_followExpert.setAdapter(expertAdapter);
        expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpertDetailsActivity2.start(getActivity(), followExperts.get(position).getExpert_id(), 0);
            }
        });
        expertAdapter.setEnableLoadMore(true);
        expertAdapter.setOnLoadMoreListener(() -> {
            // Loads more only if the list is not fully shown down to its last adapter position.
            // For example, if getItemCount() returns 11 and position 9 is the last fully visible,
            // 9 < 10 is true, so page goes to 2 and a request is sent. If position 10 is fully
            // visible, loadMoreEnd is called instead.
            boolean enableLoadMore = layoutManager.findLastCompletelyVisibleItemPosition() < (expertAdapter.getItemCount() - 1);
            if (isRequesting) {
                // A request is already running, so the footer is only reset and page is left
                // unchanged.
                expertAdapter.loadMoreComplete();
            } else if (enableLoadMore) {
                page++;
                Logger2.logInfo("TEST=onLoadMoreRequested request");
                requestFollowExperts();
            } else {
                expertAdapter.loadMoreEnd();
            }
        }, recyclerView_followExpert);

        expertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //关注/取关
                    case R.id.recommend_expert_item_follow:
                        // An is_follow_expert value of 1 means the expert is already followed, so
                        // the user confirms before unfollowing. Any other value follows at once.
                        // Both paths pass true, which tells onFollowChanged to read the entry from
                        // followExperts.
                        if (followExperts.get(position).getIs_follow_expert() == 1) {
                            //已关注，提示是否取关
                            CommonDialogManager.getInstance().show(context, 2, getResources().getString(R.string.dialog_expert_cancelAttention),
                                    getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), getResources().getString(R.string.dialog_auto_follow_cancel), new CommonDialogManager.CommonDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The position captured at click time is used again in
                                            // onFollowChanged to index followExperts. The list
                                            // must not be reordered while the request is pending.
                                            presenter.followExpertWithState(followExperts.get(position).getExpert_id(), position, true);
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    });
                        } else {
                            //未关注，直接关注
                            presenter.followExpertWithState(followExperts.get(position).getExpert_id(), position, true);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 初始化热门专家RecyclerView
     */
    private void initHotExpertRecycler() {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.DividerBuilder(getActivity()).size(R.dimen.standard_px_1).color(R.color.view_bg).build();
        recyclerView_hotExpert.addItemDecoration(itemDecoration);
        recyclerView_hotExpert.setLayoutManager(layoutManager);
        hotExpertAdapter = new HotExpertAdapter(R.layout.item_recycler_hot_expert, hotExperts);
        recyclerView_hotExpert.setAdapter(hotExpertAdapter);
        hotExpertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpertDetailsActivity2.start(getActivity(), hotExperts.get(position).getExpert_id(), 0);
            }
        });
        // The hot list is a single fixed request and never pages.
        hotExpertAdapter.setEnableLoadMore(false);

        // 设置关注按钮点击监听器
        hotExpertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //关注/取关
                    case R.id.attention_icon:
                        // A logged-out user tapping the follow icon is sent to login, and no
                        // request is made.
                        if (!UserManager.getInstence().userIsLogin()) {
                            //未登录
                            LoginPresenter.getInstance().startLogin(context);
                        } else {
                            if (hotExperts.get(position).getIs_follow_expert() == 1) {
                                //已关注，提示是否取关
                                CommonDialogManager.getInstance().show(context, 2, getResources().getString(R.string.dialog_expert_cancelAttention),
                                        getResources().getString(R.string.cancel), getResources().getString(R.string.confirm), getResources().getString(R.string.dialog_auto_follow_cancel), new CommonDialogManager.CommonDialogListener() {
                                            @Override
                                            public void onConfirm() {
                                                // false makes onFollowChanged look up this position
                                                // in hotExperts instead of followExperts.
                                                presenter.followExpertWithState(hotExperts.get(position).getExpert_id(), position, false);

                                            }

                                            @Override
                                            public void cancel() {
                                            }
                                        });
                            } else {
                                //未关注，直接关注
                                presenter.followExpertWithState(hotExperts.get(position).getExpert_id(), position, false);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 显示关注的界面
     */
    private void showFollowList() {
        // Only the two outer containers are switched here. The inner empty-state and login layouts
        // keep whatever state they had last.
        linearLayout_no_follow_expert.setVisibility(View.GONE);
        linearLayout_follow_expert.setVisibility(View.VISIBLE);
    }

    /**
     * 显示未关注的界面
     */
    private void showNoFollowList() {
        // The empty-follow state also shows the hot-expert list beside it; showFollowExperts
        // requests that list right after calling this.
        linearLayout_no_follow_expert.setVisibility(View.VISIBLE);
        linearLayout_follow_expert.setVisibility(View.GONE);
        layout_no_followExpert.setVisibility(View.VISIBLE);
        layout_no_login.setVisibility(View.GONE);
    }

    /**
     * 显示登录的界面
     */
    private void showLoginPrompt() {
        // Shown for logged-out users. It uses the same outer container as the empty state, but
        // swaps in the login layout.
        linearLayout_no_follow_expert.setVisibility(View.VISIBLE);
        linearLayout_follow_expert.setVisibility(View.GONE);
        layout_no_followExpert.setVisibility(View.GONE);
        layout_no_login.setVisibility(View.VISIBLE);
    }

    @Override
    protected FollowExpertPresenter createPresenter() {
        return new FollowExpertPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_expert;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadData() {
        // The spinner is started here and stopped by whichever result or error callback arrives. A
        // logged-in user gets a fresh page 1, while a logged-out user gets the hot list.
        refreshLayout_follow_expert.setRefreshing(true);
        if (UserManager.getInstence().userIsLogin()) {
            isFirstPage = true;
            page = 1;
            Logger2.logInfo("TEST=initData request");
            requestFollowExperts();
        } else {
            requestHotExperts();
        }
    }

    /**
     * 请求热门专家列表
     */
    private void requestHotExperts() {
        presenter.loadHotExperts(5);
    }

    @Override
    protected void initListeners() {
        // A logged-out user sees the login prompt before any data arrives. Logged-in users keep
        // the layout's default visibility until showFollowExperts picks a state.
        if (!UserManager.getInstence().userIsLogin()) {
            showLoginPrompt();
        }
        initExpertRecycler();
        initHotExpertRecycler();
        refreshLayout_follow_expert.setOnRefreshListener(this);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        int eventCode = event.getCode();
        // 10001: 登录成功; 10014: 关注状态变化
        if (10001 == eventCode || 10014 == eventCode) {
            Logger2.logInfo("TEST=LOGIN_SUCCESS request" + eventCode);
            // A reload triggered by these events goes through the same isRequesting guard. If a
            // request is in flight, only page and isFirstPage are reset and no new request is
            // sent.
            if (UserManager.getInstence().userIsLogin()) {
                //已登陆,页面默认显示关注列表
                Logger2.logInfo("TEST=LOGIN_SUCCESS request");
                isFirstPage = true;
                page = 1;
                requestFollowExperts();
            } else {
                showLoginPrompt();

                //未登陆,页面默认显示热门推荐
                requestHotExperts();
            }
        }
    }

    /**
     * No id is given here. The generated binding attaches this method to textView_toLogin.
     */
    @OnClick
    public void toLogin() {
        LoginPresenter.getInstance().startLogin(context);
    }

    @Override
    public void onRefresh() {
        if (UserManager.getInstence().userIsLogin()) {
            // A refresh during an in-flight request only stops the spinner. The pending result
            // will still update the list.
            if (isRequesting) {
                refreshLayout_follow_expert.setRefreshing(false);
                return;
            }
            isFirstPage = true;
            page = 1;
            Logger2.logInfo("TEST=onRefresh request");
            requestFollowExperts();
        } else {
            // A logged-out refresh reloads the hot list. showHotExperts stops the spinner, and so
            // do the error callbacks.
            requestHotExperts();
        }
    }

    @Override
    public void onRequestError() {
        super.onRequestError();
        // Clearing the guard here and in showError is what lets the next refresh or load-more send
        // a request after a failure.
        isRequesting = false;
        refreshLayout_follow_expert.setRefreshing(false);
    }

    /**
     * 关注专家状态改变
     *
     * @param position 位置
     */
    @Override
    public void onFollowChanged(int position, boolean isFollowList) {
        Logger2.logInfo("TEST=folowExpertSuccess=" + position + ";" + followExperts.size());
        if (isFollowList) {
            if (followExperts.get(position).getIs_follow_expert() == 1) {
                //取关成功
                ToastUtil.show(context, getResources().getString(R.string.toast_cancel_attention_success));
                cancelFollow(followExperts.get(position).getExpert_id());
            } else {
                //关注成功
                ToastUtil.show(context, getResources().getString(R.string.toast_attention_success));
                followExpert(followExperts.get(position).getExpert_id());
                FollowHelper.showExpertNotification(getActivity());
            }
        } else {
            if (hotExperts.get(position).getIs_follow_expert() == 1) {
                //取关成功
                ToastUtil.show(context, getResources().getString(R.string.toast_cancel_attention_success));
                cancelFollow(hotExperts.get(position).getExpert_id());
            } else {
                //关注成功
                ToastUtil.show(context, getResources().getString(R.string.toast_attention_success));
                followExpert(hotExperts.get(position).getExpert_id());
                FollowHelper.showExpertNotification(getActivity());
            }
        }

        // 刷新关注专家页面
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        super.showError(errorCode, errorMsg);
        isRequesting = false;
        refreshLayout_follow_expert.setRefreshing(false);
    }

    @Override
    public void showHotExperts(List<HotExpertResultBean.HotExpert> hotExpertResultList) {
        // A null or empty result stops the spinner but leaves the previous hot list on screen.
        refreshLayout_follow_expert.setRefreshing(false);
        if (hotExpertResultList != null && hotExpertResultList.size() > 0) {
            hotExperts.clear();
            hotExperts.addAll(hotExpertResultList);
            hotExpertAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示我关注的专家
     *
     * @param expertList 列表
     */
    @Override
    public void showFollowExperts(List<FollowExpertResultBean.FollowExpert> expertList) {
        // Four cases. A non-empty first page replaces the list and sets isFirstPage to false. A
        // non-empty later page is appended. An empty first page clears the list, shows the empty
        // state and requests hot experts. An empty later page ends load-more. For example, with
        // 10-item pages, an empty page 3 after 20 experts calls loadMoreEnd and keeps the 20.
        isRequesting = false;
        refreshLayout_follow_expert.setRefreshing(false);
        Logger2.logInfo("TEST=expertList=" + expertList);
        if (expertList != null && expertList.size() > 0) {
            // Both conditions are checked because isFirstPage alone stays true until a non-empty
            // page arrives, while page moves forward on load-more.
            if (isFirstPage && (page == 1)) {
                Logger2.logInfo("TEST=addfirst");
                showFollowList();
                followExperts.clear();
                followExperts.addAll(expertList);
                expertAdapter.notifyDataSetChanged();
                expertAdapter.loadMoreComplete();
                isFirstPage = false;
            } else {
                Logger2.logInfo("TEST=addall");
                followExperts.addAll(expertList);
                expertAdapter.notifyDataSetChanged();
                expertAdapter.loadMoreComplete();
            }
        } else {
            if (isFirstPage && (page == 1)) {
                Logger2.logInfo("TEST=isReqPage1FollowExpert");
                followExperts.clear();
                expertAdapter.notifyDataSetChanged();
                showNoFollowList();
                // The empty state is filled with hot experts, so a user who follows no one still
                // gets suggestions.
                requestHotExperts();
            } else {
                Logger2.logInfo("TEST=!!isReqPage1FollowExpert");
                expertAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 取关
     */
    private void cancelFollow(int followId) {
        // Sends the current user's id and identity from UserManager, with the expert id, to cancel
        // the auto-reply tied to that expert. It requires logged-in user info to be present.
        presenter.cancelExpertAutoReplay(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), followId);
    }

    /**
     * 关注专家
     */
    private void followExpert(int followId) {
        // The follow counterpart of cancelFollow, with the same arguments and the same need for
        // logged-in user info.
        presenter.followExpertAutoReplay(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), followId);
    }
}
