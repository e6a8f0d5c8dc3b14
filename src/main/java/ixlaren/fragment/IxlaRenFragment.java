/*
 * Shows a paged, ranked list of experts with their level, record and a follow button, and keeps it
 * in step with a FollowExpertPresenter. onViewCreated binds the layout, builds the list and
 * requests page 1. The presenter answers through showExpertLevels, which fills the shared experts
 * list that the adapter draws. Pull-to-refresh restarts at page 1, and the adapter's load-more
 * asks for the next page, with the page field tracking which page the reply belongs to. Tapping
 * the follow icon sends logged-out users to login and asks before unfollowing before it calls
 * followExpert; the answer comes back through toggleFollow, which flips the flag locally and calls
 * the auto-reply endpoints.
 */
package ixlaren.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.callatra.qiudashitiyu.R;
import app.chart.ActivityNavigator;
import app.chart.ImageLoader;
import app.chart.ToastUtil;
import app.base.BaseMvpFragment;
import app.base.EventMessage;
import app.formation.DividerDecoration;
import app.formation.FollowHelper;
import com.callatra.qiudashitiyu.bean.UserManager;
import binding.ListWithTitleBinding;
import expert.presenter.FollowExpertPresenter;
import com.callatra.qiudashitiyu.ixlaren.activity.LevelExplainActivity;
import com.callatra.qiudashitiyu.ixlaren.bean.IxlaRenListResultBean;
import com.callatra.qiudashitiyu.ixlaren.customview.LevelView;
import com.callatra.qiudashitiyu.ixlaren.view.IxlaRenView;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;
import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class IxlaRenFragment extends BaseMvpFragment<FollowExpertPresenter> implements IxlaRenView {

    /**
     * Bound in onViewCreated, so setupRecycler and every callback that touches it must run after
     * that point.
     */
    ListWithTitleBinding binding;
    IxlaRenAdapter adapter;
    /**
     * Backing list shared by the adapter, the click handlers and showExpertLevels; it is cleared
     * and refilled in place, never reassigned, so the adapter keeps drawing the same list.
     */
    ArrayList<IxlaRenListResultBean.Data.Expert> experts = new ArrayList<>();
    /**
     * 1-based number of the page last requested. loadPage sets or advances it before each request,
     * and showExpertLevels steps it back when a page comes back empty.
     */
    private int page;

    /**
     * Wires the list, refresh and load-more paging, row clicks and follow clicks; it reads
     * binding, so it can run only after onViewCreated has bound it.
     */
    private void setupRecycler() {
        LinearLayoutManager layoutManger = new CustomLinearLayoutManager(getContext());
        layoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration dividerItemDecoration = new DividerDecoration.DividerBuilder(getContext())
                .setPadding(R.dimen.left_right_15)
                .setColorResource(R.color.white)
                .setDividerSize(R.dimen.divider_shape_height)
                .build();
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setLayoutManager(layoutManger);
        // The adapter is given the experts list that the click handlers and showExpertLevels also
        // use.
        adapter = new IxlaRenAdapter(experts);
        binding.recyclerView.setAdapter(adapter);
        // A refresh goes through loadPage(true), so it always restarts at page 1.
        binding.refreshLayout.setOnRefreshListener(() -> refreshList());
        adapter.setEnableLoadMore(true);
        // Each load-more call advances page by one before requesting, e.g. from 2 to 3.
        adapter.setOnLoadMoreListener(() -> {
            loadPage(false);
        }, binding.recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked position is used directly as an index into experts to get the expert id.
            ExpertDetailsActivity2.start(getContext(), experts.get(position).getExpert_id(), 0);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Only taps on iv_follow reach this case, because convert registers that view for
                // child clicks.
                case R.id.iv_follow:
                    //关注，取消关注
                    if (UserManager.getInstence().userIsLogin() == false) {
                        //登录
                        LoginPresenter.getInstance().startLogin(context);
                        return;
                    }
                    // A value of 1 means already followed: unfollowing needs confirmation in a
                    // dialog, while following is sent at once; either way the row changes only
                    // when the presenter calls toggleFollow.
                    if (experts.get(position).isFollowExpert() == 1) {
                        CommonDialogManager.getInstance().show(context, 2, getResources().getString(R.string.unfollow_this_expert),
                                getResources().getString(R.string.think_again),
                                getResources().getString(R.string.cancel),
                                getResources().getString(R.string.confirm), new CommonDialogManager.CommonDialogListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The position travels with the request so toggleFollow
                                        // can update the same row after the server answers.
                                        presenter.followExpert(experts.get(position).getExpert_id(), position);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });

                    } else {
                        presenter.followExpert(experts.get(position).getExpert_id(), position);
                    }
                    break;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_with_title;
    }

    @Override
    protected void initViews() {
        // The title starts at season 1 and is replaced by showLevelInfo once the season is known.
        headerView.setVisibility(View.VISIBLE);
        titleText.setText("s1专家战绩段位");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected FollowExpertPresenter createPresenter() {
        return new FollowExpertPresenter(this);
    }

    class IxlaRenAdapter extends BaseQuickAdapter<IxlaRenListResultBean.Data.Expert, BaseViewHolder> {

        public IxlaRenAdapter(List<IxlaRenListResultBean.Data.Expert> data) {
            super(R.layout.item_expert_level, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IxlaRenListResultBean.Data.Expert item) {
            // Rows are recycled, so each branch below sets the visibility of the optional views it
            // uses rather than relying on layout defaults.
            TextView rankView = helper.getView(R.id.item_rank);
            TextView nameText = helper.getView(R.id.item_expert_text);
            LinearLayout redLayout = helper.getView(R.id.red_layout);
            LinearLayout starLayout = helper.getView(R.id.star_layout);
            TextView proText = helper.getView(R.id.pro_text);
            TextView maxStarText = helper.getView(R.id.max_star_text);
            ImageView avatarImage = helper.getView(R.id.iv_header);
            LevelView levelView = helper.getView(R.id.level_view);
            // Rank is the row position plus one, so the first row shows "1" and the tenth shows
            // "10".
            rankView.setText("" + (helper.getAdapterPosition() + 1));
            nameText.setText(item.getExpert_name());
            ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), avatarImage);
            // The icon follows the local flag, which toggleFollow flips before asking for this row
            // to be redrawn.
            if (item.isFollowExpert() == 1) {
                helper.setImageResource(R.id.iv_follow, R.mipmap.icon_alreadyfollow);
            } else {
                helper.setImageResource(R.id.iv_follow, R.mipmap.icon_follow);
            }

            // When the season activity flag is 1, the row shows the star layout with the promotion
            // count and best star count; otherwise it shows the red layout with satisfaction
            // figures.
            if (item.getSeason_activity_start() == 1) {
                // The promotion text appears only for a positive count; a count of 0 hides it.
                if (item.getPro_num() > 0) {
                    proText.setText("共" + item.getPro_num() + "次晋级V5");
                    proText.setVisibility(View.VISIBLE);
                } else {
                    proText.setVisibility(View.GONE);
                }
                maxStarText.setText("历史最高获得" + item.getMax_star() + "颗星");
                maxStarText.setVisibility(View.VISIBLE);
                redLayout.setVisibility(View.GONE);
                starLayout.setVisibility(View.VISIBLE);
            } else {
                // A recent value of 0 falls back to the best value: recent 0 with max 7 shows
                // "最高7满意", while recent 3 shows "3满意".
                if (item.getRecent_red() == 0) {
                    helper.setText(R.id.win10_text, "最高" + item.getMax_red_num() + "满意");
                } else {
                    helper.setText(R.id.win10_text, item.getRecent_red() + "满意");
                }
                helper.setVisible(R.id.win10_text, true);
                // mark_text is hidden when the record is null or empty, so a recycled row never
                // keeps an earlier expert's record.
                if (!TextUtils.isEmpty(item.getRecent_record())) {
                    helper.setVisible(R.id.mark_text, true);
                    helper.setText(R.id.mark_text, item.getRecent_record());
                } else {// 不显示marktext
                    helper.getView(R.id.mark_text).setVisibility(View.GONE);
                }
                redLayout.setVisibility(View.VISIBLE);
                starLayout.setVisibility(View.GONE);
            }
            // The level view is set from red_count in both layouts.
            levelView.setLevel(item.getRed_count());
            // Registers iv_follow for child clicks; without this, the child-click listener in
            // setupRecycler never fires.
            helper.addOnClickListener(R.id.iv_follow);
        }
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        switch (event.getCode()) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds to the root's second child (index 1), not to the root itself; the cast needs the
        // root to be a ViewGroup with at least two children.
        binding = ListWithTitleBinding.bind(((ViewGroup) view).getChildAt(1));
        setupRecycler();
        binding.imageView.setOnClickListener(v -> openLevelExplain(v));
        // The first load happens here, after setupRecycler has created the adapter that
        // showExpertLevels updates.
        loadPage(true);
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Runs each time the fragment becomes visible, so the status bar style and the season
        // request are renewed on every return.
        ImmersionBar.with(getActivity()).statusBarColor(R.color.colorPrimary).statusBarDarkFont(false).fitsSystemWindows(true).init();
        presenter.loadSeasonDates();
    }

    @Override
    public void showLevelInfo(String level, int season) {
        binding.titleView.setText("段位说明:" + level);
        // For season 2, the title becomes "s2专家战绩段位".
        titleText.setText("s" + season + "专家战绩段位");
    }

    @Override
    public void showExpertLevels(IxlaRenListResultBean resultBean, int statusCode) {
        binding.refreshLayout.setRefreshing(false);
        if (statusCode != 200) {
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
            return;
        }
        // Clearing before the body is checked means a successful refresh that returns null or no
        // items leaves the list empty.
        if (page == 1) {
            experts.clear();
            adapter.notifyDataSetChanged();
        }
        if (resultBean == null) {
            adapter.loadMoreEnd();
        } else if (resultBean.getData().getList().size() > 0) {
            if (page == 1) {
                experts.clear();
            }
            experts.addAll(resultBean.getData().getList());
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else {
            page--;
            adapter.loadMoreEnd();
        }

    }

    /**
     * isFirst resets page to 1; otherwise page grows by one, and showExpertLevels undoes that step
     * if the page fails or comes back empty.
     */
    private void loadPage(boolean isFirst) {
        if (isFirst) {
            page = 1;
        } else {
            page++;
        }
        presenter.loadExpertLevels(page);
    }

    private void refreshList() {
        loadPage(true);
    }

    private void openLevelExplain(View view) {
        ActivityNavigator.startActivityByClass(requireActivity(), LevelExplainActivity.class, false);
    }

    @Override
    public void toggleFollow(int position) {
        IxlaRenListResultBean.Data.Expert expertjson = experts.get(position);
        String text;
        if (expertjson.isFollowExpert() == 1) {
            expertjson.setFollowExpert(0);
            text = getResources().getString(R.string.followed_cancel);
            ToastUtil.show(context, text);
            //取消关注专家
            cancelFollow(expertjson.getExpert_id());
        } else {
            expertjson.setFollowExpert(1);
            text = getResources().getString(R.string.followed_success);
            ToastUtil.show(context, text);
            //关注专家
            FollowHelper.showNotificationDialog(getActivity());
            follow(expertjson.getExpert_id());
        }
        adapter.notifyItemChanged(position);
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    /**
     * Reads the user id and identity from UserManager's current user info; the click handler
     * reaches followExpert only for a logged-in user.
     */
    private void follow(int expertId) {
        presenter.followAutoReply(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(),
                expertId);
    }

    private void cancelFollow(int expertId) {
        presenter.cancelAutoReply(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(),
                expertId);
    }

    @Override
    public void showExpertList(List<FollowExpertResultBean.FollowExpert> followedExpertList) {

    }
}
