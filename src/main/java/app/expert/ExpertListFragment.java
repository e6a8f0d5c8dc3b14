/*
 * Shows one expert list whose request depends on the "type" argument: "red" pages through
 * presenter.loadRedList with load-more, while "week_fans" and "fans" ask for a rank list. The
 * presenter's results come back through the ExpertListView callbacks, which fill the shared
 * experts list and stop the refresh spinner. That list backs the adapter, and every click handler
 * indexes into it by position. Follow toggles change the local flag, call the server and post
 * event 10014, and ignoreRefresh keeps this fragment from reloading on that event.
 */
package app.expert;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.expert.bean.ContinuedRedBean;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;

import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.chart.ToastUtil;
import app.expert.adapter.ContinuedRedAdapter;
import app.expert.contract.ExpertListView;
import app.expert.presenter.ExpertListPresenter;
import app.formation.DividerDecoration;
import app.formation.FollowHelper;
import binding.RefreshListBinding2;
import org.greenrobot.eventbus.EventBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;

import java.util.ArrayList;

public class ExpertListFragment extends BaseMvpFragment<ExpertListPresenter> implements ExpertListView {

    RefreshListBinding2 binding;
    ContinuedRedAdapter adapter;

    /**
     * Backing list handed to the adapter; adapter positions from click callbacks index straight
     * into it.
     */
    ArrayList<ContinuedRedBean.DataDTO.Data2DTO> experts = new ArrayList<>();

    /**
     * Page of the "red" list: reset to 1 on refresh, raised on load-more and lowered again when a
     * page adds nothing.
     */
    private int page = 1;
    /**
     * Read from the arguments in onCreate; selects the request in requestExperts and enables
     * load-more only for "red".
     */
    private String type = "";
    /**
     * Set by toggleFollow just before it posts 10014, so the next 10001 or 10014 received here
     * skips one reload.
     */
    private boolean ignoreRefresh;

    /**
     * Needs binding and type already set; the adapter is built with type, so type must be read
     * first.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new CustomLinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration dividerDecoration = new DividerDecoration.DividerBuilder(getContext())
                .setPadding(R.dimen.grid_10)
                .setColorResource(R.color.colorHalf)
                .setDividerSize(R.dimen.recyclervew_divider)
                .build();
        binding.recyclerView.addItemDecoration(dividerDecoration);
        binding.recyclerView.setLayoutManager(manager);

        // The adapter gets the same list instance, so later changes to experts show once a notify
        // call follows.
        adapter = new ContinuedRedAdapter(experts, type);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore("red".equals(type));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; showMoreRedList lowers it again if the
                // response adds no rows.
                page++;
                requestExperts();
            }
        }, binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the expert's details with mode 0.
                ExpertDetailsActivity2.start(getContext(), experts.get(position).getExpert_id(), 0);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter2, View view, int position) {
                // A tap on tv_expert_desc_info opens details with 1; any other child view toggles
                // follow, which asks for login first.
                if (view.getId() != R.id.tv_expert_desc_info) {
                    if (!UserManager.getInstence().userIsLogin()) {
                        LoginPresenter.getInstance().startLogin(getActivity());
                    } else {
                        // Unfollowing asks for confirmation first, while following is sent at
                        // once.
                        if (experts.get(position).getIsFollowExpert() == 1) {
                            CommonDialogManager.getInstance().show(context, 2, getResources().getString(R.string.dialog_unfollow_expert_title), getResources().getString(R.string.cancel), getResources().getString(R.string.follow), getResources().getString(R.string.confirm), new CommonDialogManager.CommonDialogListener() {
                                @Override
                                public void onConfirm() {
                                    // Reads experts at confirm time with the position captured
                                    // when the dialog opened.
                                    presenter.changeFollow(experts.get(position).getExpert_id(), position);
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        } else {
                            presenter.changeFollow(experts.get(position).getExpert_id(), position);
                        }
                    }
                } else {
                    ExpertDetailsActivity2.start(getContext(), experts.get(position).getExpert_id(), 1);
                }

            }
        });
    }

    /**
     * Stores type in the arguments so onCreate can read it back.
     */
    public static ExpertListFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);

        ExpertListFragment fragment = new ExpertListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pull-to-refresh path: the list restarts from page 1.
     */
    private void refreshData() {
        page = 1;
        requestExperts();
    }

    /**
     * Only the "red" request uses page; the rank requests ignore it, and an unknown type sends
     * nothing.
     */
    private void requestExperts() {
        switch (type) {
            case "week_fans":
                presenter.loadRankList("week_fans");
                break;
            case "red":
                presenter.loadRedList(page);
                break;
            case "fans":
                presenter.loadRankList("fans");
                break;
            default:
                break;

        }
    }

    @Override
    protected void loadData() {

        // The spinner is stopped by showMoreRedList, showRefreshRedList or onRequestError.
        binding.refreshLayout.setRefreshing(true);
        requestExperts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_list;
    }

    @Override
    protected ExpertListPresenter createPresenter() {
        return new ExpertListPresenter(this);
    }

    @Override
    protected void setupContent(View content) {
        // The list layout is the content's second child (index 1), not the root.
        binding = RefreshListBinding2.bind(((ViewGroup) content).getChildAt(1));

        // The adapter must exist before refresh is wired, since a refresh notifies it.
        initRecyclerView();
        setupRefresh();
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);

        int code = event.getCode();
        // 10001 or 10014 reloads page 1 unless ignoreRefresh is set; the flag is cleared either
        // way, so only one event is skipped.
        if (10001 == code || 10014 == code) {
            if (!ignoreRefresh) {
                page = 1;
                requestExperts();
            }
            ignoreRefresh = false;
        }
    }

    @Override
    public void onRequestError() {
        super.onRequestError();

        // Only the spinner is reset; page keeps whatever value the failed request used.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void toggleFollow(int position) {

        // Unfollow path: flag 0, toast and server unfollow. Follow path: flag 1, notification
        // dialog, server follow and follow dialog.
        if (experts.get(position).getIsFollowExpert() == 1) {
            experts.get(position).setIsFollowExpert(0);
            ToastUtil.show(context, getResources().getString(R.string.toast_cancel_follow_success));
            unfollowExpert(experts.get(position).getExpert_id());
        } else {
            experts.get(position).setIsFollowExpert(1);
            FollowHelper.showNotificationDialog(getActivity());
            followExpert(experts.get(position).getExpert_id());
            showFollowExpertDialog();
        }
        // The row is redrawn from the flag changed above, without waiting for the server.
        adapter.notifyItemChanged(position);
        // 此处不用刷新，但发消息给到专家tab需要刷新外面的数据。。。
        ignoreRefresh = true;
        // Other listeners of 10014 whose own ignoreRefresh is clear reload from page 1.
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so that initRecyclerView and requestExperts see the requested type.
        type = getArguments().getString("type");
    }

    @Override
    public void showMoreRedList(ContinuedRedBean.DataDTO dataDTO) {
        binding.refreshLayout.setRefreshing(false);

        // On page 1 the old rows are dropped, so a refresh replaces the list rather than appending
        // to it.
        if (page == 1) {
            experts.clear();
        }

        // Items are appended only while the total exceeds the list's current size. Otherwise
        // the page is rolled back (e.g. 3 to 2) so the same page is asked for next time, and
        // load-more ends.
        if (dataDTO.getTotal() > experts.size()) {
            experts.addAll(dataDTO.getData());
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else {
            page--;
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showRefreshRedList(ContinuedRedBean.DataDTO dataDTO) {
        binding.refreshLayout.setRefreshing(false);
        experts.clear();

        experts.addAll(dataDTO.getData());
        adapter.notifyDataSetChanged();
        adapter.loadMoreEnd();
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();

        // Requests only when the list is empty; page is not reset here.
        if (experts.size() == 0)
            requestExperts();
    }

    /**
     * 取消关注专家
     */
    private void unfollowExpert(int expert_id) {
        // Sends the logged-in user's id and identity together with the expert id.
        presenter.unfollowExpert(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expert_id);
    }

    private void setupRefresh() {
        // Swipe-to-refresh restarts from page 1 through refreshData.
        binding.refreshLayout.setOnRefreshListener(() -> ExpertListFragment.this.refreshData());
    }

    /**
     * 关注专家
     */
    private void followExpert(int expert_id) {
        // Same user fields as unfollowExpert, sent to the follow call.
        presenter.followExpert(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expert_id);
    }
}
