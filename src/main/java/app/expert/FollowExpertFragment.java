/*
 * Shows the logged-in user's followed experts as a paged, pull-to-refresh list and lets each row
 * be followed or unfollowed. setupContent binds the views and wires the listeners, loadData,
 * refreshData and the login events ask the presenter for page 1, and load-more asks for the next
 * page. The presenter answers through showExpertList and toggleFollow. Every path shares pageIndex
 * and expertList, and the adapter renders expertList directly, so each change to that list is
 * followed by a notify call on the adapter.
 */
package app.expert;

import app.expert.adapter.FollowExpertAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.ixlaren.bean.IxlaRenListResultBean;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;

import expert.presenter.FollowExpertPresenter;

import app.formation.FollowHelper;

import app.formation.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import app.chart.ToastUtil;

import binding.FrameRecyclerBinding;

import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;

import app.base.BaseMvpFragment;
import app.base.EventMessage;

import org.greenrobot.eventbus.EventBus;

import com.callatra.qiudashitiyu.ixlaren.view.IxlaRenView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class FollowExpertFragment extends BaseMvpFragment<FollowExpertPresenter> implements IxlaRenView {

    /**
     * The adapter renders this list itself, so clicks and toggleFollow read and write rows by
     * adapter position.
     */
    ArrayList<FollowExpertResultBean.FollowExpert> expertList = new ArrayList<>();
    FollowExpertAdapter adapter;
    /**
     * Last page requested: reset to 1 on each full reload and raised before each load-more
     * request.
     */
    private int pageIndex = 1;
    private FrameRecyclerBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.frame_recycler;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Needs binding to be set already, since it reads binding.recyclerView and
     * binding.refreshLayout.
     */
    private void initList() {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration.DividerBuilder(getContext())
                .setDividerSize(R.dimen.dp_2).setColorResource(R.color.color_10).build();
        binding.recyclerView.addItemDecoration(itemDecoration);

        adapter = new FollowExpertAdapter(expertList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request, so showExpertList sees the page just
                // asked for, e.g. 2 after the first page.
                pageIndex++;
                presenter.loadFollowExperts(pageIndex);
            }
        }, binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ExpertDetailsActivity2.start(getContext(), expertList.get(position).getExpert_id(), 0);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A flag of 1 means already followed, so unfollowing waits for the user to confirm
                // in a dialog; any other value goes straight to the presenter.
                if (expertList.get(position).getIs_follow_expert() == 1) {
                    CommonDialogManager.getInstance().show(context, 2, getResources().getString(R.string.u_will_cancel_follow_expert),
                            getResources().getString(R.string.follow), getResources().getString(R.string.wait_a_minute),
                            getResources().getString(R.string.complete), new CommonDialogManager.CommonDialogListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    presenter.followExpert(expertList.get(position).getExpert_id(), position);
                                }
                            });
                } else {
                    presenter.followExpert(expertList.get(position).getExpert_id(), position);
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(() -> refreshData());
    }

    @Override
    protected FollowExpertPresenter createPresenter() {
        return new FollowExpertPresenter(this);
    }

    private void refreshData() {
        // With no logged-in user no request is made, and the spinner is stopped here because no
        // showExpertList call will come to stop it.
        boolean userIsLogin = UserManager.getInstence().userIsLogin();
        if (!userIsLogin) {
            binding.refreshLayout.setRefreshing(false);
            return;
        }
        pageIndex = 1;
        presenter.loadFollowExperts(pageIndex);
    }

    // 未登录的情况
    private void showLoginTip() {
        // Hides the panel and shows the included title view, whose loginButton starts login.
        binding.filterPanel.setVisibility(View.GONE);
        binding.titleInclude.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // showExpertList stops this spinner when the first page arrives.
        binding.refreshLayout.setRefreshing(true);
        pageIndex = 1;
        presenter.loadFollowExperts(pageIndex);
    }

    @Override
    protected void setupContent(View rootView) {
        // The binding is made from the root's second child, not the root itself, and must be set
        // before initList and the login check use it.
        binding = FrameRecyclerBinding.bind(((ViewGroup) rootView).getChildAt(1));
        initList();
        if (!UserManager.getInstence().userIsLogin()) {
            showLoginTip();
        }
        // 点击去登录
        binding.titleInclude.loginButton.setOnClickListener(this::onLoginClick);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        int code = event.getCode();
        // For codes 10001 and 10014 the screen either switches to the login prompt or reloads from
        // page 1; an event that carries data, such as the noRefresh one toggleFollow posts, causes
        // no reload here.
        if (10001 == code || 10014 == code) {
            if (!UserManager.getInstence().userIsLogin()) {
                showLoginTip();
            } else {
                if (event.getData() == null) {
                    pageIndex = 1;
                    presenter.loadFollowExperts(pageIndex);
                }
            }
        }
    }


    @Override
    public void toggleFollow(int position) {
        // Flips the row's flag locally, 1 to 0 and any other value to 1, then sends the matching
        // auto-reply request for the current user.
        if (expertList.get(position).getIs_follow_expert() == 1) {
            expertList.get(position).setIs_follow_expert(0);
            ToastUtil.show(context, getResources().getString(R.string.cancel_follow));
            cancelFollow(expertList.get(position).getExpert_id());
        } else {
            expertList.get(position).setIs_follow_expert(1);
            ToastUtil.show(context, getResources().getString(R.string.followed));
            FollowHelper.showNotificationDialog(getActivity());
            follow(expertList.get(position).getExpert_id());
        }
        adapter.notifyItemChanged(position);
        // Data is non-null, so the handler in onEventReceived skips the reload for this event.
        EventBus.getDefault().post(new EventMessage<>(10014, "noRefresh"));
    }

    @Override
    public void showExpertList(List<FollowExpertResultBean.FollowExpert> list) {
        binding.refreshLayout.setRefreshing(false);
        // Page 1 replaces the list; later pages append to it.
        if (pageIndex == 1) {
            expertList.clear();
        }
        expertList.addAll(list);
        adapter.notifyDataSetChanged();
        // Fewer than 10 items marks the last page: load-more is ended and the counter drops back,
        // e.g. a page 3 request returning 4 items leaves pageIndex at 2. A full page of 10 keeps
        // load-more on.
        if (list.size() < 10) {
            pageIndex--;
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        binding.titleInclude.getRoot().setVisibility(View.GONE);
        // The login prompt is hidden once data arrives, and the filter panel shows only when the
        // list is empty.
        binding.filterPanel.setVisibility(expertList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showExpertLevels(IxlaRenListResultBean resultBean, int position) { }

    private void cancelFollow(int expertId) {
        // Reads the user id and identity from UserManager's user info, so it expects a logged-in
        // user.
        presenter.cancelAutoReply(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void onLoginClick(View v) {
        LoginPresenter.getInstance().startLogin(context);
    }

    private void follow(int expertId) {
        presenter.followAutoReply(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    @Override
    public void showLevelInfo(String dates, int season) { }

    public void showError(String message, int code) { }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
    }

}
