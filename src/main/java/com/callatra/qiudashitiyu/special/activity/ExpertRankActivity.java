/*
 * Lists the experts ranked for one league and lets a logged-in user follow or unfollow them from
 * each row. initView reads the league name and id from the intent extras and sets the title,
 * initData builds the list and its listeners, and initEvent asks the presenter for the league's
 * experts, which arrive through showExpertRank in the shared expertRanks list. Tapping a row opens
 * the expert's details; tapping the follow icon goes through the login check and, for an expert
 * already followed, a confirmation dialog before presenter.followExpert. onFollowSuccess then
 * flips the row's follow flag, sends the matching auto-reply request and posts a refresh event.
 */
package com.callatra.qiudashitiyu.special.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.EventMessage;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.special.bean.LeagueExpertRankResultBean;

import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;
import league.adapter.LeagueExpertRankAdapter;
import app.presenter.league.FollowExpertPresenter;
import leagueview.LeagueExpertView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.chart.ToastUtil;
import app.formation.FollowHelper;

/**
 * <p>联赛专家排行榜页面</p>
 */
public class ExpertRankActivity extends BaseActivity<FollowExpertPresenter> implements LeagueExpertView {

    /**
     * Filled by ExpertRankActivity_ViewBinding.
     */
    @BindView(R.id.recyclerView_expert_rank)
    public RecyclerView recyclerView_expert_rank;

    /**
     * Shared with rankAdapter as its data; showExpertRank replaces the contents and
     * onFollowSuccess edits single rows in place.
     */
    private List<LeagueExpertRankResultBean.LeagueExpertRank> expertRanks = new ArrayList<>();
    /**
     * Read from the "league_id" extra in both initView and initEvent.
     */
    private String leagueId;
    private LeagueExpertRankAdapter rankAdapter;

    /**
     * Has to run before the ranking arrives, because showExpertRank uses rankAdapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_expert_rank.setLayoutManager(layoutManager);
        rankAdapter = new LeagueExpertRankAdapter(R.layout.item_league_list_expert_rank, expertRanks, true);
        recyclerView_expert_rank.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a position beyond the current list.
                if (expertRanks != null && expertRanks.size() > position) {
                    ExpertDetailsActivity2.start(ExpertRankActivity.this, expertRanks.get(position).getExpert_id(), 0);
                }
            }
        });
        /*
         * 设置数据项局部点击事件监听
         */
        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the follow icon inside a row is handled; other child clicks do nothing.
                if (view.getId() == R.id.imageView_item_league_expert_follow) {
                    if (expertRanks != null && expertRanks.size() > position) {
                        // Following needs a logged-in user; otherwise the login flow starts and no
                        // request is sent.
                        if (!UserManager.getInstence().userIsLogin()) {
                            LoginPresenter.getInstance().startLogin(ExpertRankActivity.this);
                            return;
                        }
                        // A flag of 1 means already followed: unfollowing asks for confirmation
                        // first, while following is sent at once. Both paths call the same
                        // presenter method, and onFollowSuccess picks the direction from this
                        // flag.
                        if (expertRanks.get(position).getIsFollowExpert() == 1) {
                            Activity activity = ExpertRankActivity.this;
                            // Only onConfirm sends the request; cancelling leaves the follow state
                            // unchanged.
                            CommonDialogManager.getInstance().show(activity, 2, activity.getResources().getString(R.string.string_cancel_follow_title),
                                    getResources().getString(R.string.string_cancel), getResources().getString(R.string.string_confirm), getResources().getString(R.string.string_think_again),
                                    new CommonDialogManager.CommonDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            // 用户点击按钮，需要判断是否关注还是取消关注
                                            presenter.followExpert(expertRanks.get(position).getExpert_id(), position);
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                        } else {
                            // 用户点击按钮，需要判断是否关注还是取消关注
                            presenter.followExpert(expertRanks.get(position).getExpert_id(), position);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showExpertRank(List<LeagueExpertRankResultBean.LeagueExpertRank> expertRankList) {
        // Cleared first so a repeated load replaces the list instead of appending to it.
        expertRanks.clear();
        if (expertRankList != null && expertRankList.size() > 0) {
            expertRanks.addAll(expertRankList);
        } else {
            // With no experts the adapter shows this empty-state layout instead.
            View view = LayoutInflater.from(this).inflate(R.layout.item_base_empty_layout_expert, null);
            rankAdapter.setEmptyView(view);
        }
        // Runs in both cases so either the new rows or the emptied list are drawn.
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_rank;
    }

    @Override
    protected void initEvent() {
        // 初始化数据
        leagueId = getIntent().getExtras().getString("league_id");
        // The ranking comes back through showExpertRank.
        presenter.loadExpertByLeague(leagueId);
    }

    @Override
    protected void initView() {
        Bundle bundle = this.getIntent().getExtras();
        String leagueName = bundle.getString("league_name");
        leagueId = bundle.getString("league_id");
        titleView.setText(leagueName + "专家排行榜");
    }

    @Override
    protected void initData() {
        initRecyclerView();
    }

    /**
     * Errors are ignored without calling super, so the list keeps its current contents.
     */
    @Override
    public void onRequestError() {

    }

    @Override
    protected FollowExpertPresenter createPresenter() {
        return new FollowExpertPresenter(this);
    }

    /**
     * 关注取消关注点击事件回调
     */
    @Override
    public void onFollowSuccess(int position) {
        // The flag still holds the state from before the request: e.g. row 2 with flag 1 becomes
        // 0, shows the unfollow toast and sends the unfollow auto-reply request, while a flag of 0
        // becomes 1 with the follow toast, the notification dialog and the follow auto-reply
        // request. Either way the row is redrawn and a refresh event is posted.
        if (expertRanks.get(position).getIsFollowExpert() == 1) {
            expertRanks.get(position).setIsFollowExpert(0);
            ToastUtil.showToast(this, getResources().getString(R.string.string_unfollow_success));
            // 取消关注专家
            cancelFollowExpert(expertRanks.get(position).getExpert_id());
        } else {
            expertRanks.get(position).setIsFollowExpert(1);
            ToastUtil.showToast(this, getResources().getString(R.string.string_follow_success));
            FollowHelper.showNotificationDialog(this);
            // 关注专家
            followExpert(expertRanks.get(position).getExpert_id());
        }
        // 更新数据
        rankAdapter.notifyItemChanged(position);
        // 发送刷新事件
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    /**
     * 取消关注专家
     *
     * @param expertId 专家ID
     */
    private void cancelFollowExpert(int expertId) {
        // Sends the logged-in user's id and identity; reached only from onFollowSuccess, after a
        // click that passed the login check.
        presenter.unfollowExpertAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    /**
     * 关注专家
     *
     * @param expertId 专家ID
     */
    private void followExpert(int expertId) {
        // Counterpart of cancelFollowExpert for a new follow, with the same user fields.
        presenter.followExpertAutoReply(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }
}
