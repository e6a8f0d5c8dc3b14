/*
 * Shows an expert's profile screen. The presenter loads the expert details, and showExpertDetails
 * fills the header, the follow button, the on-sale count and a two-page pager (statistics, then
 * plans) whose tab row selectTab keeps in step. Pull-to-refresh reloads the same details, and the
 * share icon merges a screenshot with a share badge into a dialog. Follow and chat clicks need a
 * logged-in user and the loaded expertDetails, which most handlers read. showEmptyState flips that
 * stored follow flag, restyles the button, sends the auto-reply follow or cancel request and posts
 * an event.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.chat.activity.ChatActivity;
import com.callatra.qiudashitiyu.recommend.bean.ChartBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertBetRecordChartResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import app.formation.FollowHelper;
import fragment.ExpertPlanFragment;
import fragment.ExpertStatisticFragment;
import app.recommend.view.ExpertDetailView;
import app.presenter2.ExpertDetailPresenter;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.ImageLoader;
import app.chart.ToastUtil;
import app.base.EventMessage;
import analytics.Analytics;
import org.greenrobot.eventbus.EventBus;
import binding.ActivityExpertDetailsBinding;
import ui.dialog.CommonDialogManager;
import ui.dialog.ExpertDetailTip;
import ui.dialog.LoginPresenter;
import ui.dialog.ScreenshotShareDialog;

import java.util.ArrayList;
import java.util.List;

public class ExpertDetailsActivity2_bk extends BaseActivity<ExpertDetailPresenter> implements ExpertDetailView {

    /**
     * View binding over the inflated content, assigned in initData; every binding.* access,
     * including the pager, refresh layout and sale count, assumes that has happened.
     */
    private ActivityExpertDetailsBinding binding;

    @BindView(R.id.imageView_expert_head)
    public ImageView imageView_expert_head;  //专家头像
    @BindView(R.id.textView_expert_name)
    public TextView textView_expert_name;  //专家名称
    @BindView(R.id.textView_expert_identity)
    public TextView textView_expert_identity;  //专家头衔
    @BindView(R.id.textView_follow)
    public TextView textView_follow; //加关注
    @BindView(R.id.relativeLayout_chat)
    public RelativeLayout relativeLayout_chat; //聊天
    @BindView(R.id.textView_expertDetails_description)
    public TextView textView_expertDetails_description; //专家介绍
    @BindView(R.id.relativeLayout_hide_type_match_expert_identity)
    public LinearLayout relativeLayout_hide_type_match_expert_identity; //关注,聊天整体
    @BindView(R.id.rl_tab_statistic)
    public RelativeLayout rl_tab_statistic; // tab 1
    @BindView(R.id.rl_tab_plan) 
    public RelativeLayout rl_tab_plan; // tab 2
    @BindView(R.id.tv_tab_statistic)
    public TextView tv_tab_statistic;
    @BindView(R.id.v_tab_statistic_indicator)
    public View v_tab_statistic_indicator;
    @BindView(R.id.tv_tab_plan)
    public TextView tv_tab_plan;
    @BindView(R.id.v_tab_plan_indicator)
    public View v_tab_plan_indicator;
    @BindView(R.id.refresh)
    public SwipeRefreshLayout refresh;
    
    /**
     * Shared list with the pager adapter: index 0 is the statistics fragment and index 1 the plans
     * fragment, matching the tab indices passed to selectTab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Both come from the launching intent and fall back to -1 when the extra is absent; pageIndex
     * is the page the pager opens on after each load.
     */
    private int expertId;
    private int pageIndex;
    /**
     * Null until the first showExpertDetails; follow and toChat return early while it is null, and
     * showEmptyState reads it directly.
     */
    private ExpertDetailsResult expertDetails;

     
    /**
     * Rebuilds the two fragments from the loaded details, since the statistics page needs the
     * expert name; it reads expertDetails, so it must run only after that field is set.
     */
    private void setupViewPager() { 
        fragments.clear();
        fragments.add(ExpertStatisticFragment.newInstance(expertId, expertDetails.getExpert_name()));
        fragments.add(ExpertPlanFragment.newInstance(expertId));
        // Swiping to a page calls selectTab, so the tab colours and indicators follow the pager as
        // well as the tab clicks.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(R.string.expertFigure));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_tab_share);
        rightImageView.setImageDrawable(drawable);
    }

    @Override
    protected void initData() {
        // The layout is inflated into base_container, and the binding wraps its first child. Every
        // binding.* access further down depends on this assignment.
        binding = ActivityExpertDetailsBinding.bind(((FrameLayout) findViewById(R.id.base_container)).getChildAt(0));
        // Shows or hides the follow/chat row from the tab-list config, then wires the two tab
        // headers to selectTab(0) and selectTab(1).
        handleIsAutoReplay();
        bindTabClicks();
        
        // An expert_id of -1 here is still passed on to loadExpertDetails, refresh and follow
        // requests.
        expertId = getIntent().getIntExtra("expert_id", -1);
        pageIndex = getIntent().getIntExtra("pageIndex",-1);

        Log.e("expert","index:"+pageIndex);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // Pull-to-refresh repeats the initial load; showExpertDetails or onRequestError stops the
        // spinner.
        binding.refreshLayout.setOnRefreshListener(()-> presenter.loadExpertDetails(expertId));
        rightImageView.setOnClickListener(v -> {
            // Builds the share image: a capture of the current screen is merged with a bitmap
            // rendered from a centre-cropped share icon, and the result goes to the share dialog.
            Bitmap screenBitmap = AppUtil.captureScreen(ExpertDetailsActivity2_bk.this);
         
            ImageView shareLayout = new ImageView(ExpertDetailsActivity2_bk.this);
            shareLayout.setImageResource(R.drawable.icon_tab_share_center); 
            shareLayout.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Bitmap shareBitmap = AppUtil.createViewBitmap(ExpertDetailsActivity2_bk.this,shareLayout);
            Bitmap resultBitmap = AppUtil.mergeBitmaps(screenBitmap, shareBitmap);
            ScreenshotShareDialog dialog = new ScreenshotShareDialog();
            dialog.show(ExpertDetailsActivity2_bk.this, resultBitmap, null);
        });
    }

    @Override
    protected void initView() {
        // Starts the first load with the expertId read from the intent; the screen stays empty
        // until showExpertDetails runs.
        presenter.loadExpertDetails(expertId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_details;
    }

    @Override
    protected ExpertDetailPresenter createPresenter() {
        return new ExpertDetailPresenter(this);
    }

    @Override
    public void showExpertDetails(ExpertDetailsResult model) {
        // Resets the tab row to the statistics tab; the pager is then moved to pageIndex further
        // down.
        selectTab(0);
        binding.refreshLayout.setRefreshing(false);
        // Stored before anything else reads it, so setupViewPager and the click handlers see the
        // new details.
        expertDetails = model;
         
        ImageLoader.loadCircleImage(this, model.getHeadimgurl(), imageView_expert_head);
        textView_expert_name.setText(model.getExpert_name());
        binding.header.fansText.setText("专家粉丝数：" + model.getFans());
        textView_expert_identity.setText(model.getIdentity_desc());

        // A value of 1 means already following (red outline, "following" text); any other value
        // shows the orange follow style.
        if (model.getIsFollowExpert() == 1) {  //关注专家
            textView_follow.setText(getResources().getString(R.string.following));
            textView_follow.setTextColor(getResources().getColor(R.color.color_F2363D));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.shape_follow_red_line));
        } else {
            textView_follow.setText(getResources().getString(R.string.follow));
            textView_follow.setTextColor(getResources().getColor(R.color.color_FF8A2F));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.shape_follow));
        }

        textView_expertDetails_description.setText(model.getDesc());
        
        // The tip is anchored on the chat row and shown only when that row is visible (display 1)
        // and the user does not follow yet; onDestroy dismisses it.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            if (model.getIsFollowExpert() != 1) {
                ExpertDetailTip.show(this, relativeLayout_chat);
            }
        }
        
        // Each load builds a fresh fragment list and a new adapter, so a refresh replaces both
        // pages.
        setupViewPager();
        binding.viewPager.setAdapter(new ExpertPagerAdapter(getSupportFragmentManager(), fragments));
        // No animation; with pageIndex 1 the plans page opens, otherwise the value from the intent
        // is used as is.
        binding.viewPager.setCurrentItem(pageIndex, false);

        // Shows the on-sale count as text, e.g. 3 gives "3" and stays visible, while 0 hides the
        // view.
        binding.saleCountView.setText(model.getOn_sale() + "");
        binding.saleCountView.setVisibility(model.getOn_sale() == 0 ? View.GONE : View.VISIBLE);
        // The share icon is revealed only once details have loaded.
        rightImageView.setVisibility(View.VISIBLE);
    }
     
    /**
     * These view callbacks are left empty, so their data changes nothing on this screen.
     */
    @Override
    public void showNearTenRecords(List<ExpertNearTenRecordResultBean.ExpertNearTenRecord> data) {
    }
     
    @Override
    public void showMoreResourceList(List<ResourceResult> resource_list) {
    }
     
    @Override
    public void showResourceList(List<ResourceResult> rsl) {
    }
     
    @Override
    public void showChart(List<ChartBean.DataDTO> data) {
    }
     
    @Override
    public void showLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> data) {
    }
     
    @Override
    public void showLeagueStats(List<ExpertLeagueResultBean.ExpertLeague> data) {
    }
     
    @Override
    public void showMoreLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> data) {
    }
     
    @Override
    public void showBetRecordChart(ExpertBetRecordChartResult data) {
    }

    @Override
    public void onRequestError() {
        // Only stops the refresh spinner; the previously shown details stay on screen.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyState() {
        // Toggles the stored follow flag and the button style to the opposite state, e.g. 1
        // becomes 0 with the "follow" style and a cancel-auto-reply request.
        if (expertDetails.getIsFollowExpert() == 1) {
            expertDetails.setIsFollowExpert(0);
            ToastUtil.showToast(this, getResources().getString(R.string.followCancel));
            textView_follow.setText(getResources().getString(R.string.follow));
            textView_follow.setTextColor(getResources().getColor(R.color.color_FF8A2F));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.shape_follow));
            requestUnfollow();
        } else {
            // Here the follow auto-reply request is sent before the flag is set to 1 and the
            // notification helper runs.
            requestFollow();
            expertDetails.setIsFollowExpert(1);
            ToastUtil.showToast(this, getResources().getString(R.string.successful_attention));
            textView_follow.setText(getResources().getString(R.string.following));
            textView_follow.setTextColor(getResources().getColor(R.color.color_F2363D));
            textView_follow.setBackground(getResources().getDrawable(R.drawable.shape_follow_red_line));
            FollowHelper.showExpertNotification(this);
        }
        // 发送关注或取消关注的消息
        EventBus.getDefault().post(new EventMessage<String>(10014, null));
    }

    @OnClick
    public void follow() {
        // Not logged in: opens login and does nothing else, so no follow request is sent.
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(this);
            return;
        }
        if (expertDetails == null) return;

        // Unfollowing goes through a confirm dialog and only onConfirm calls the presenter;
        // following calls it at once with the same followExpert request.
        if (expertDetails.getIsFollowExpert() == 1) {  // 关注专家,若关注,则弹框确认是否取消关注
            CommonDialogManager.getInstance().show(this, 2,
                    getResources().getString(R.string.orcancelfollow),
                    getResources().getString(R.string.ok),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.think_again), new CommonDialogManager.CommonDialogListener() {
                        @Override
                        public void onConfirm() {
                            presenter.followExpert(expertId);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        } else {
            presenter.followExpert(expertId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the tip shown in showExpertDetails does not outlive the screen.
        ExpertDetailTip.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.trackPageView(this, "ExpertDetail", null);
    }

    /**
     * Moves the pager without animation and recolours the tabs: index 0 highlights statistics,
     * every other index highlights plans, e.g. selectTab(1) turns the plan label red and shows its
     * indicator.
     */
    public void selectTab(int index) {
        binding.viewPager.setCurrentItem(index, false);
        if (index == 0) {
            tv_tab_statistic.setTextColor(Color.parseColor("#ffed3030"));
            v_tab_statistic_indicator.setVisibility(View.VISIBLE);

            tv_tab_plan.setTextColor(Color.parseColor("#333333"));
            v_tab_plan_indicator.setVisibility(View.INVISIBLE);
        } else {
            tv_tab_statistic.setTextColor(Color.parseColor("#333333"));
            v_tab_statistic_indicator.setVisibility(View.INVISIBLE);

            tv_tab_plan.setTextColor(Color.parseColor("#ffed3030"));
            v_tab_plan_indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Display 1 shows the whole follow/chat row together with the follow button and chat layout;
     * any other value hides all three with GONE.
     */
    private void handleIsAutoReplay() {
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            relativeLayout_hide_type_match_expert_identity.setVisibility(View.VISIBLE);
            textView_follow.setVisibility(View.VISIBLE);
            relativeLayout_chat.setVisibility(View.VISIBLE);
        } else {// 隐藏
            relativeLayout_hide_type_match_expert_identity.setVisibility(View.GONE);
            textView_follow.setVisibility(View.GONE);
            relativeLayout_chat.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void toChat() {
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(this);
            return;
        }
        // 检查必要数据
        if (expertDetails == null) return;

        // Chat is open only to followers; anyone else gets a toast and stays here.
        if (expertDetails.getIsFollowExpert() != 1) {
            ToastUtil.showToast(this, "您还未关注，关注后对话");
            return;
        }
        
        Bundle bundle = new Bundle();
        bundle.putString("name", expertDetails.getExpert_name());
        // The expert's id is passed to the chat screen under the key "user_id".
        bundle.putInt("user_id", expertDetails.getExpert_id());
        ActivityNavigator.startActivityWithBundle(this, ChatActivity.class, bundle, false);
    }

    private void requestFollow() {
        // Both requests send the logged-in user's id and identity with the expertId from the
        // intent.
        this.presenter.followExpertAutoReplay(
                UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void requestUnfollow() {
        this.presenter.cancelExpertAutoReplay(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }
    private void bindTabClicks() {
        rl_tab_statistic.setOnClickListener(this::onStatisticTabClick);
        rl_tab_plan.setOnClickListener(this::onPlanTabClick);
    }
    private void onStatisticTabClick(View v) { 
        selectTab(0);
     }
    private void onPlanTabClick(View v) { 
        selectTab(1);
    }
    /**
     * Pages come straight from the shared fragments list, so getCount is 2 after setupViewPager.
     */
    private class ExpertPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments; 
        public ExpertPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments; 
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    } 
}
