/*
 * Shows a list of leagues and the experts of the selected league, and lets the user follow or
 * unfollow each expert. loadData asks LeaguePresenter for leagues. showLeagueList stores them and
 * requests the first league's experts, and showExpertsByLeague replaces the expert list and stops
 * the refresh spinner. Tapping another league, pulling to refresh, or receiving event code 10001
 * or 10014 reloads the experts of the selected league. A tap on a follow icon goes through a login
 * check, plus a confirmation for an expert already followed, before presenter.followExpert;
 * onRequestFail then flips that row's follow flag and posts event 10014.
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
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueResultBean;
import com.callatra.qiudashitiyu.recommend.bean.LeagueResultBean;

import app.recommend.adapter.ExpertByLeagueAdapter;
import app.recommend.adapter.LeagueAdapter;

import org.greenrobot.eventbus.EventBus;

import app.base.BaseMvpFragment;
import app.base.EventMessage;

import app.formation.DividerDecoration;
import app.formation.FollowHelper;

import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.LeaguePresenter;

import app.chart.ToastUtil;

import app.recommend.view.ExpertByLeagueView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 按赛事分组的 专家列表页面
 */
public class LeagueExpertFragment extends BaseMvpFragment<LeaguePresenter> implements ExpertByLeagueView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView_league)
    public RecyclerView recyclerView_league;
    @BindView(R.id.recyclerView_league_expert)
    public RecyclerView recyclerView_league_expert;
    @BindView(R.id.refreshLayout_league_expert)
    public SwipeRefreshLayout refreshLayout_league_expert;

    /**
     * The same list is handed to leagueAdapter, so it is changed in place with clear and addAll
     * and then notified. Its indexes match the adapter's selected position.
     */
    private List<LeagueResultBean.League> leagues = new ArrayList<>();
    private LeagueAdapter leagueAdapter;

    /**
     * Backing list of expertAdapter, refilled in place by showExpertsByLeague. The positions
     * passed to the click and fail callbacks index into this list.
     */
    private List<ExpertByLeagueResultBean.ExpertByLeague> experts = new ArrayList<>();
    private ExpertByLeagueAdapter expertAdapter;


    @Override
    protected int getLayoutId() {
        return 2131427539;
    }

    @Override
    protected void initViews() {

    }

    /**
     * The spinner started here is stopped in showExpertsByLeague, because showLeagueList goes on
     * to request the first league's experts.
     */
    @Override
    protected void loadData() {
        //请求赛事列表
        refreshLayout_league_expert.setRefreshing(true);
        presenter.loadLeagues();
    }

    @Override
    protected LeaguePresenter createPresenter() {
        return new LeaguePresenter(this);
    }

    /**
     * Both lists get the same vertical layout and divider settings. Each one needs its own
     * LinearLayoutManager, because a layout manager can be attached to only one RecyclerView.
     */
    @Override
    protected void initListeners() {
        refreshLayout_league_expert.setOnRefreshListener(this);
        //赛事列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration dividerDecoration = new DividerDecoration.DividerBuilder(getActivity())
                .setHeight(2131099794)
                .setShowLastLine(true)
                .setColorResource(2131034235)
                .build();
        recyclerView_league.addItemDecoration(dividerDecoration);
        recyclerView_league.setLayoutManager(linearLayoutManager);
        leagueAdapter = new LeagueAdapter(2131427577,leagues);
        recyclerView_league.setAdapter(leagueAdapter);
        leagueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Tapping the league that is already selected does nothing, so no duplicate expert
                // request is sent.
                if (leagueAdapter.getSelectedPosition() == position) {
                    return;
                }
                // The selection is stored before the request so that onRefresh later reloads this
                // same league.
                leagueAdapter.setSelectedPosition(position);
                //查询当前赛事下的专家
                loadExperts(leagues.get(position).getLeague_num());
            }
        });

        //专家列表
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        DividerDecoration dividerDecoration1 = new DividerDecoration.DividerBuilder(getActivity())
                .setHeight(2131099794)
                .setShowLastLine(true)
                .setColorResource(2131034235)
                .build();
        recyclerView_league_expert.addItemDecoration(dividerDecoration1);
        recyclerView_league_expert.setLayoutManager(linearLayoutManager1);

        expertAdapter = new ExpertByLeagueAdapter(2131427578,experts);
        recyclerView_league_expert.setAdapter(expertAdapter);

        expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpertDetailsActivity2.start(getActivity(), experts.get(position).getExpert_id(), 0);
            }
        });
        expertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the follow icon in a row reacts. Without a login, the login flow starts and
                // no follow request is sent.
                if (view.getId() == R.id.iv_expert_flag) {
                    if (!UserManager.getInstence().userIsLogin()) {
                        //登录
                        LoginPresenter.getInstance().startLogin(context);
                        return;
                    }

                    // A flag of 1 means the expert is already followed, so the request goes out
                    // only after the user confirms the dialog. Other experts are followed at once.
                    // onConfirm reads experts.get(position) when the user confirms, not when the
                    // dialog opens.
                    if (experts.get(position).getIsFollowExpert() == 1) {
                        CommonDialogManager.getInstance().show(context, 2, getResources().getString(2131690119),
                                getResources().getString(2131689635),
                                getResources().getString(2131689653),
                                getResources().getString(2131689690), new CommonDialogManager.CommonDialogListener() {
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
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        // Codes 10001 and 10014 both reload the selected league's experts. This fragment itself
        // posts 10014 from onRequestFail.
        if (10001 == event.getCode() || 10014 == event.getCode()) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // With no leagues loaded there is nothing to reload, so the spinner is just stopped.
        // Otherwise the adapter's selected position is used as an index into leagues.
        if (leagueAdapter == null || leagues == null || leagues.size() <= 0) {
            refreshLayout_league_expert.setRefreshing(false);
            return;
        }
        String league_num = leagues.get(leagueAdapter.getSelectedPosition()).getLeague_num();
        loadExperts(league_num);
    }

    /**
     * Receives the row position that was passed to presenter.followExpert and flips that row's
     * flag locally. A flag of 1 becomes 0, with a toast and an auto-reply cancel call. Any other
     * value becomes 1, with the expert notification, an auto-reply follow call and the follow
     * dialog. The row is then redrawn and event 10014 is posted.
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
        expertAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    public void showExpertsByLeague(List<ExpertByLeagueResultBean.ExpertByLeague> experts) {
        refreshLayout_league_expert.setRefreshing(false);
        this.experts.clear();
        if (experts != null && experts.size() > 0) {
            this.experts.addAll(experts);
        }
        expertAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLeagueList(List<LeagueResultBean.League> leagueList) {
        leagues.clear();
        if(leagueList != null && leagueList.size() > 0) {
            leagues.addAll(leagueList);
            String league_num = leagueList.get(0).getLeague_num();
            loadExperts(league_num);
        }
        leagueAdapter.notifyDataSetChanged();
    }

    //取消关注专家
    private void unfollowExpert(int expertId) {
        presenter.cancelAutoReply(
                UserManager.getInstence().getUserInfo().getUser_id()
                , UserManager.getInstence().getUserInfo().getIdentity()
                , expertId);
    }

    /**
     * Every expert reload goes through here: league taps, showLeagueList and onRefresh.
     */
    private void loadExperts(String leagueNum) {
        presenter.loadExpertsByLeague(leagueNum);
    }

    //关注专家
    private void followExpert(int expertId) {
        presenter.followAutoReply(
                UserManager.getInstence().getUserInfo().getUser_id()
                , UserManager.getInstence().getUserInfo().getIdentity()
                , expertId);
    }

}
