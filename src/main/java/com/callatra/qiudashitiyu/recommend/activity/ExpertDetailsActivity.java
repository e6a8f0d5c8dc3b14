/*
 * Shows one expert's profile screen. The expert id comes from the intent extras; initView then
 * asks ExpertDetailPresenter for the profile, unfinished and finished recommendations, recent
 * bets, the bet-record chart and the expert's leagues. Each answer comes back through an
 * ExpertDetailView callback, which fills its section or hides it. expertDetails holds the last
 * loaded profile, and follow, chat and league navigation do nothing until it arrives. The display
 * flag in UserManager's tab config decides whether the rates, follow, chat, chart, rank and league
 * sections appear. Following or unfollowing posts event code 10014; handleEvent answers that code,
 * or 10001, by resetting both page counters and reloading both recommendation lists.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.callatra.qiudashitiyu.NewMainActivity;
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
import com.callatra.qiudashitiyu.worldcup.bean.ChangMainTabBean;

import app.formation.DividerDecoration;
import app.formation.FollowHelper;

import app.recommend.adapter.ExpertNearTenRecordAdapter;
import app.recommend.adapter.ResourceAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.presenter2.ExpertDetailPresenter;

import app.chart.ChartHelper;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.ImageLoader;

import ui.dialog.ScreenshotShareDialog;
import ui.dialog.ExpertDetailTip;
import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;

import app.base.EventMessage;

import app.recommend.view.ExpertDetailView;

import analytics.Analytics;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 专家详情
 */
public class ExpertDetailsActivity extends BaseActivity<ExpertDetailPresenter> implements ExpertDetailView {

    /**
     * The public view fields below are injected by ButterKnife from the ids in their annotations.
     * They are only usable after binding, so every callback that touches them assumes the layout
     * is already bound.
     */
    @BindView(R.id.imageView_expert_head)
    public ImageView imageView_expert_head;
    @BindView(R.id.textView_expert_name)
    public TextView textView_expert_name;
    @BindView(R.id.textView_expert_identity)
    public TextView textView_expert_identity;
    @BindView(R.id.textView_follow)
    public TextView textView_follow;
    @BindView(R.id.linearLayout_expert_all_rate)
    public LinearLayout linearLayout_expert_all_rate;
    @BindView(R.id.textView_expertDetails_description)
    public TextView textView_expertDetails_description;
    @BindView(R.id.textView_item_rate_profit)
    public TextView textView_item_rate_profit;
    @BindView(R.id.textView_item_profit)
    public TextView textView_item_profit;
    @BindView(R.id.textView_item_rate_fit)
    public TextView textView_item_rate_fit;
    @BindView(R.id.textView_item_fit)
    public TextView textView_item_fit;
    @BindView(R.id.textView_item_max_red)
    public TextView textView_item_max_red;
    @BindView(R.id.relativeLayout_expert_shanchang_league)
    public RelativeLayout relativeLayout_expert_shanchang_league;
    @BindView(R.id.textView_expert_shanchang_league_1)
    public TextView textView_expert_shanchang_league_1;
    @BindView(R.id.textView_expert_shanchang_league_2)
    public TextView textView_expert_shanchang_league_2;
    @BindView(R.id.textView_expert_shanchang_league_3)
    public TextView textView_expert_shanchang_league_3;
    @BindView(R.id.linearLayout_expertDetails_betRecord)
    public LinearLayout linearLayout_expertDetails_betRecord;
    @BindView(R.id.lineChart_expertDetails_betRecord)
    public LineChart lineChart_expertDetails_betRecord;
    @BindView(R.id.recyclerView_nearTenBet)
    public RecyclerView recyclerView_nearTenBet;
    @BindView(R.id.linearLayout_neatTenBet)
    public LinearLayout linearLayout_neatTenBet;
    @BindView(R.id.recyclerView_new_recommend)
    public RecyclerView recyclerView_new_recommend;
    @BindView(R.id.textView_newRecommend)
    public TextView textView_newRecommend;
    @BindView(R.id.recyclerView_history_recommend)
    public RecyclerView recyclerView_history_recommend;
    @BindView(R.id.textView_historyRecommend)
    public TextView textView_historyRecommend;
    @BindView(R.id.space_expert_shanchang_league)
    public Space space_expert_shanchang_league;
    @BindView(R.id.space_expert_nearTenBet)
    public Space space_expert_nearTenBet;
    @BindView(R.id.space_expert_newRecommend)
    public Space space_expert_newRecommend;
    @BindView(R.id.relativeLayout_chat)
    public RelativeLayout relativeLayout_chat;
    @BindView(R.id.space_expertDetails_betRecord)
    public Space space_expertDetails_betRecord;
    @BindView(R.id.relativeLayout_hide_type_match_expert_identity)
    public RelativeLayout relativeLayout_hide_type_match_expert_identity;
    @BindView(R.id.relativeLayout_expert_rank)
    public LinearLayout relativeLayout_expert_rank;
    @BindView(R.id.textView_expert_rank)
    public TextView textView_expert_rank;
    @BindView(R.id.space_expert_rank)
    public Space space_expert_rank;

    /**
     * The last profile passed to showExpertDetails, or null before the first answer. follow,
     * toChat and toExpertLeague return early while it is null, and showEmptyState flips its follow
     * flag in place.
     */
    private ExpertDetailsResult expertDetails;
    /**
     * Read from the "expert_id" extra in initData. Every presenter request and the follow and chat
     * actions key on this id.
     */
    private int expertId;
    private ExpertNearTenRecordAdapter nearTenBetAdapter;
    /**
     * Backing list shared with nearTenBetAdapter. It is cleared and refilled in place and then the
     * adapter is notified, so the adapter never needs a new list reference.
     */
    private List<ExpertNearTenRecordResultBean.ExpertNearTenRecord> nearTenBetRecords = new ArrayList<>();
    private List<ResourceResult> newRecommendList = new ArrayList<>();
    private ResourceAdapter newRecommendAdapter;
    /**
     * 1-based page of unfinished recommendations. showResourceList advances it by itself while
     * full pages keep arriving, and handleEvent resets it to 1.
     */
    private int newRecommendPage = 1;
    private List<ResourceResult> historyRecommendList = new ArrayList<>();
    private ResourceAdapter historyRecommendAdapter;
    /**
     * 1-based page of finished recommendations. The load-more listener advances it once per
     * scroll-to-end, and handleEvent resets it to 1.
     */
    private int historyRecommendPage = 1;
    /**
     * Page size shared by both recommendation requests. showResourceList also uses it to spot the
     * last page: a page shorter than this ends the chain.
     */
    private int pageSize = 10;
    private List<Entry> chartEntries = new ArrayList<>();
    @BindView(R.id.tv_expert_level_list)
    public TextView tv_expert_level_list;
    @BindView(R.id.iv_level)
    public ImageView iv_level;
    @BindView(R.id.tv_current_season_star)
    public TextView tv_current_season_star;
    @BindView(R.id.tv_max_v5_count)
    public TextView tv_max_v5_count;
    @BindView(R.id.tv_max_star)
    public TextView tv_max_star;
    @BindView(R.id.tv_season)
    public TextView tv_season;

    @Override
    protected int getLayoutId() {
        return 2131427383;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        // Fires six independent requests whose answers can arrive in any order. All of them use
        // expertId, which is only set from the extras in initData, so that must already have run.
        presenter.loadExpertDetails(expertId);
        requestHistoryRecommend();
        requestNewRecommend();
        presenter.loadExpertNearTenRecords(expertId);
        presenter.loadExpertBetRecordChart(expertId);
        presenter.loadExpertLeague(expertId);
    }

    @Override
    protected void initData() {
        // Applies the display flag before any data arrives, so sections hidden by configuration
        // never flash visible.
        updateVisibilityByDisplay();
        titleView.setText(getResources().getString(2131689760));
        Drawable drawable = getResources().getDrawable(2131165701);
        rightImageView.setImageDrawable(drawable);
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the share image. It captures the current screen, renders a standalone
                // ImageView holding a fixed drawable into a bitmap, and merges the two with
                // AppUtil.mergeBitmap. The dialog then gets the combined bitmap.
                Bitmap bitmap = AppUtil.captureScreen(ExpertDetailsActivity.this);
                ImageView qrImage = new ImageView(ExpertDetailsActivity.this);
                qrImage.setImageResource(2131165703);
                qrImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Bitmap bitmapCombined = AppUtil.mergeBitmap(bitmap, AppUtil.renderView(ExpertDetailsActivity.this, qrImage));

                ScreenshotShareDialog dialog = new ScreenshotShareDialog();
                dialog.show(ExpertDetailsActivity.this, bitmapCombined, null);
            }
        });
        // expertId is read here rather than in a field initializer because the intent is only
        // reachable once the activity exists. A missing "expert_id" key leaves the value at 0.
        Bundle intent = getIntent().getExtras();
        expertId = intent.getInt("expert_id");

        // The adapters are created over the empty backing lists now, so later callbacks only have
        // to fill the lists and notify.
        initNearTenBet();
        initNewRecommend();
        initHistoryRecommend();

        // The chart is configured once here, and showBetRecordChart later only supplies data. When
        // no records arrive, the chart keeps this initial setup.
        ChartHelper.setupLineChart(this, lineChart_expertDetails_betRecord);

        tv_expert_level_list.setOnClickListener(this::toIxlaRen);
    }

    /**
     * 控制界面显示和更新
     */
    private void updateVisibilityByDisplay() {
        // Only a value of exactly 1 shows these sections. Any other value hides all six, including
        // the follow button and chat entry.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            relativeLayout_hide_type_match_expert_identity.setVisibility(View.VISIBLE);
            textView_follow.setVisibility(View.VISIBLE);
            relativeLayout_chat.setVisibility(View.VISIBLE);
            linearLayout_expert_all_rate.setVisibility(View.VISIBLE);
            linearLayout_expertDetails_betRecord.setVisibility(View.VISIBLE);
            space_expertDetails_betRecord.setVisibility(View.VISIBLE);
        } else {
            relativeLayout_hide_type_match_expert_identity.setVisibility(View.GONE);
            textView_follow.setVisibility(View.GONE);
            relativeLayout_chat.setVisibility(View.GONE);
            linearLayout_expert_all_rate.setVisibility(View.GONE);
            linearLayout_expertDetails_betRecord.setVisibility(View.GONE);
            space_expertDetails_betRecord.setVisibility(View.GONE);
        }
    }

    private void initNearTenBet() {
        nearTenBetAdapter = new ExpertNearTenRecordAdapter(2131427563, nearTenBetRecords);
        recyclerView_nearTenBet.setAdapter(nearTenBetAdapter);
        // Ten equal columns, so up to ten recent-bet records sit side by side in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 10);
        recyclerView_nearTenBet.setLayoutManager(gridLayoutManager);
    }

    private void initNewRecommend() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both recommendation lists build the same divider with identical height and color
        // resources, so the two sections look alike.
        DividerDecoration dividerShelf = new DividerDecoration
                .DividerBuilder(this)
                .height(2131099794)
                .color(2131034264)
                .build();
        recyclerView_new_recommend.addItemDecoration(dividerShelf);
        recyclerView_new_recommend.setLayoutManager(linearLayoutManager);
        newRecommendAdapter = new ResourceAdapter(2131427612, newRecommendList);
        recyclerView_new_recommend.setAdapter(newRecommendAdapter);
        // The position indexes newRecommendList directly. That works because the adapter was built
        // over this very list, so its positions match the list's indices.
        newRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                // The clicked item's resource_id is the only value passed to
                // ResourceDetailsActivity.
                bundle.putInt("resource_id", newRecommendList.get(position).getResource_id());
                ActivityNavigator.startActivityWithBundle(ExpertDetailsActivity.this, ResourceDetailsActivity.class, bundle, false);
            }
        });
    }

    private void initHistoryRecommend() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration dividerShelf = new DividerDecoration
                .DividerBuilder(this)
                .height(2131099794)
                .color(2131034264)
                .build();
        recyclerView_history_recommend.addItemDecoration(dividerShelf);
        recyclerView_history_recommend.setLayoutManager(linearLayoutManager);
        historyRecommendAdapter = new ResourceAdapter(2131427612, historyRecommendList);
        recyclerView_history_recommend.setAdapter(historyRecommendAdapter);
        historyRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                bundle.putInt("resource_id", historyRecommendList.get(position).getResource_id());
                ActivityNavigator.startActivityWithBundle(ExpertDetailsActivity.this, ResourceDetailsActivity.class, bundle, false);
            }
        });
        // Only the finished list pages on scroll. The unfinished list fetches all its pages
        // eagerly in showResourceList.
        historyRecommendAdapter.setEnableLoadMore(true);
        historyRecommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is bumped before the request, so the request asks for the next page.
                // showMoreResourceList then appends that page, or ends loading when the page is
                // empty.
                historyRecommendPage++;
                Logger2.logInfo("onLoadMoreRequested=" + historyRecommendPage);
                requestHistoryRecommend();
            }
        }, recyclerView_history_recommend);
    }

    /**
     * Requires a logged-in user, sending them to login otherwise, and a loaded profile. Both cases
     * go through presenter.followExpert; an expert already followed first needs the user to
     * confirm in a dialog.
     */
    @OnClick
    public void follow() {
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(this);
            return;
        }
        if (expertDetails == null) {
            return;
        }
        // A flag of 1 means already following, so a press here is an unfollow and is guarded by
        // the confirmation dialog. Any other value goes straight to followExpert.
        if (expertDetails.getIsFollowExpert() == 1) {
            CommonDialogManager.getInstance().show(this, 2, getResources().getString(2131690119), getResources().getString(2131689635), getResources().getString(2131689653), getResources().getString(2131689690),
                    new CommonDialogManager.CommonDialogListener() {
                        @Override
                        public void onConfirm() {
                            presenter.followExpert(expertId);
                        }

                        // Cancelling the dialog deliberately does nothing, leaving the follow
                        // state untouched.
                        @Override
                        public void cancel() {

                        }
                    });
        } else {
            presenter.followExpert(expertId);
        }
    }

    @Override
    public void showExpertDetails(ExpertDetailsResult result) {
        // The result is stored before binding so the follow and chat handlers can act on it from
        // now on.
        expertDetails = result;
        bindExpertDetails(result);
        // The tip is anchored to the chat entry and only shown when that entry is visible under
        // the display flag and the user does not yet follow the expert. onDestroy dismisses it.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && result.getIsFollowExpert() != 1) {
            ExpertDetailTip.show(this, relativeLayout_chat);
        }
    }

    private void bindExpertDetails(ExpertDetailsResult result) {
        ImageLoader.loadCircleImage(this, result.getHeadimgurl(), imageView_expert_head);
        textView_expert_name.setText(result.getExpert_name());
        textView_expert_identity.setText(result.getIdentity_desc());
        // The follow button has two looks, chosen by the follow flag, with text, text color and
        // background changed together. showEmptyState applies the same pairs when the flag flips.
        if (result.getIsFollowExpert() == 1) {
            textView_follow.setText(getResources().getString(2131689777));
            textView_follow.setTextColor(getResources().getColor(2131034519));
            textView_follow.setBackground(getResources().getDrawable(2131165964));
        } else {
            textView_follow.setText(getResources().getString(2131689769));
            textView_follow.setTextColor(getResources().getColor(2131034349));
            textView_follow.setBackground(getResources().getDrawable(2131165956));
        }
        textView_expertDetails_description.setText(result.getDesc());
        // A profit below 100 shows a placeholder string and hides the rate view. Example: 85 gives
        // the placeholder, while 120 gives "120".
        if (result.getProfit_all() < 100) {
            textView_item_rate_profit.setVisibility(View.GONE);
            textView_item_profit.setText(getResources().getString(2131689699));
        } else {
            textView_item_profit.setText(result.getProfit_all() + "");
        }
        textView_item_rate_profit.setTypeface(AppUtil.getNumberTypeface());
        textView_item_profit.setTypeface(AppUtil.getNumberTypeface());
        // The same threshold pattern with a cut-off of 60. Example: 59 gives the placeholder and
        // 60 gives "60".
        if (result.getMax_bet_record() < 60) {
            textView_item_rate_fit.setVisibility(View.GONE);
            textView_item_fit.setText(getResources().getString(2131689699));
        } else {
            textView_item_fit.setText(result.getMax_bet_record() + "");
        }
        textView_item_rate_fit.setTypeface(AppUtil.getNumberTypeface());
        textView_item_fit.setTypeface(AppUtil.getNumberTypeface());
        // Fewer than 3 shows the placeholder. Unlike the two values above, no extra view is hidden
        // here.
        if (result.getMax_red_num() < 3) {
            textView_item_max_red.setText(getResources().getString(2131689699));
        } else {
            textView_item_max_red.setText(result.getMax_red_num() + "");
        }
        textView_item_max_red.setTypeface(AppUtil.getNumberTypeface());

        int red_top_level = result.getRed_top_level();
        // The rank row appears only under display flag 1 with a level from 1 to 5. Example: level
        // 3 shows the prefix string followed by "3", while 0 or 6 hides both the row and its
        // spacer.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && (red_top_level > 0 && red_top_level < 6)) {
            relativeLayout_expert_rank.setVisibility(View.VISIBLE);
            space_expert_rank.setVisibility(View.VISIBLE);
            textView_expert_rank.setText(getResources().getString(2131690048) + red_top_level);
        } else {
            relativeLayout_expert_rank.setVisibility(View.GONE);
            space_expert_rank.setVisibility(View.GONE);
        }
        // A zero or negative count shows "--" instead of a number.
        if (result.pro_num > 0) {
            tv_max_v5_count.setText(result.pro_num + "");
        } else {
            tv_max_v5_count.setText("--");
        }
        tv_max_star.setText("x" + result.max_star);

        // The season text is built as "S" plus the season number plus a fixed suffix. Example:
        // season 4 gives "S4赛季段位".
        tv_season.setText("S" + result.the_season + "赛季段位");
        int red_count = result.red_count;
        // red_count picks one of five level images by range: up to 3, then 4–7, 8–12, 13–18, and
        // above 18. Example: 10 falls in the 8–12 range and gets the third image. The branches
        // cover every int, so one image is always set.
        if (red_count <= 3) {
            iv_level.setImageResource(2131165539);
        } else if (red_count <= 7) {
            iv_level.setImageResource(2131165540);
        } else if (red_count <= 12) {
            iv_level.setImageResource(2131165541);
        } else if (red_count <= 18) {
            iv_level.setImageResource(2131165542);
        } else if (red_count > 18) {
            iv_level.setImageResource(2131165543);
        }
        tv_current_season_star.setText("x" + result.red_count);
    }

    @Override
    public void showEmptyState() {

        // Toggles the local follow state by reading the current flag first. It assumes
        // expertDetails is already loaded. A flag of 1 becomes 0 with the unfollow look and the
        // cancel request; any other value becomes 1 with the follow look, the follow request and a
        // notification prompt.
        if (expertDetails.getIsFollowExpert() == 1) {//取消关注
            expertDetails.setIsFollowExpert(0);
            ToastUtil.show(this, getResources().getString(2131689654));
            textView_follow.setText(getResources().getString(2131689769));
            textView_follow.setTextColor(getResources().getColor(2131034349));
            textView_follow.setBackground(getResources().getDrawable(2131165956));
            // cancelFollowRequest and followRequest read only the user info and expertId, not the
            // flag. So whether they run before or after the flag changes does not affect what they
            // send.
            cancelFollowRequest();
        } else {//关注
            followRequest();
            expertDetails.setIsFollowExpert(1);
            ToastUtil.show(this, getResources().getString(2131689775));
            textView_follow.setText(getResources().getString(2131689777));
            textView_follow.setTextColor(getResources().getColor(2131034519));
            textView_follow.setBackground(getResources().getDrawable(2131165964));
            FollowHelper.showExpertNotification(this);
        }
        // Event code 10014 tells listeners the follow state changed. handleEvent in this class
        // reacts to the same code by reloading both recommendation lists.
        EventBus.getDefault().post(new EventMessage<>(10014, null));

    }

    @Override
    public void showNearTenRecords(List<ExpertNearTenRecordResultBean.ExpertNearTenRecord> result) {
        // A null or empty answer leaves the previous records as they were. Otherwise the list is
        // rebuilt, keeping only records whose bet_status is not 0. Example: ten records with two
        // at status 0 leave eight.
        if (result != null && result.size() > 0) {
            nearTenBetRecords.clear();
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getBet_status() != 0) {
                    nearTenBetRecords.add(result.get(i));
                }
            }
            nearTenBetAdapter.notifyDataSetChanged();
        }
        // The section is hidden when nothing survives. It is never made visible again here, so a
        // later non-empty answer only fills a section that is still showing.
        if (nearTenBetRecords == null || nearTenBetRecords.size() == 0) {
            linearLayout_neatTenBet.setVisibility(View.GONE);
            space_expert_nearTenBet.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResourceList(List<ResourceResult> result) {
        // On page 1 the previous list is cleared first, so a reload after handleEvent does not
        // duplicate items.
        if (newRecommendPage == 1) {
            newRecommendList.clear();
        }
        if (result != null && result.size() > 0) {
            newRecommendList.addAll(result);
            // A short page ends the chain and refreshes the adapter once. A full page asks for the
            // next page and waits, so the UI only refreshes after the final page. Example: 23
            // items give pages of 10, 10 and 3, and the refresh shows all 23.
            if (result.size() < pageSize) {
                newRecommendAdapter.notifyDataSetChanged();
            } else {
                newRecommendPage++;
                requestNewRecommend();
            }
        } else {
            // An empty page 1 means there are no unfinished recommendations, so the title, list
            // and spacer are hidden. An empty later page, as when the total is an exact multiple
            // of pageSize (20 items give 10, 10, 0), just refreshes with what was collected.
            if (newRecommendPage == 1) {
                textView_newRecommend.setVisibility(View.GONE);
                recyclerView_new_recommend.setVisibility(View.GONE);
                space_expert_newRecommend.setVisibility(View.GONE);

            } else {
                newRecommendAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showMoreResourceList(List<ResourceResult> result) {
        // Page 1 replaces the list and later pages append to it, matching the counter the
        // load-more listener advanced.
        if (historyRecommendPage == 1) {
            historyRecommendList.clear();
        }
        if (result != null && result.size() > 0) {
            historyRecommendList.addAll(result);
            historyRecommendAdapter.notifyDataSetChanged();
            // Every non-empty page completes the load-more cycle, so the adapter may request
            // another page on the next scroll-to-end.
            historyRecommendAdapter.loadMoreComplete();
        } else {
            if (historyRecommendPage == 1) {
                textView_historyRecommend.setVisibility(View.GONE);
                recyclerView_history_recommend.setVisibility(View.GONE);
            } else {
                // An empty page after the first tells the adapter the data is exhausted, so it
                // stops firing load-more. An empty first page hides the section instead.
                historyRecommendAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected void handleEvent(EventMessage event) {
        super.handleEvent(event);
        int code = event.getCode();
        // Codes 10014 and 10001 reset both page counters to 1 before requesting. This makes
        // showResourceList and showMoreResourceList clear their lists instead of appending to
        // them.
        if (10014 == code || 10001 == code) {
            Logger2.logError("方案支付成功后,会触发该事件");
            newRecommendPage = 1;
            historyRecommendPage = 1;
            requestHistoryRecommend();
            requestNewRecommend();
        }

    }

    @Override
    public void showChart(List<ChartBean.DataDTO> data) {
    }

    @Override
    public void showLeagueStats(List<ExpertLeagueResultBean.ExpertLeague> records) {
        // The section needs display flag 1 and at least one record. Records fill the three slots
        // from the highest-numbered visible slot downward: with two records, record 0 goes to slot
        // 2 and record 1 to slot 1.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && records != null && records.size() > 0) {
            relativeLayout_expert_shanchang_league.setVisibility(View.VISIBLE);
            space_expert_shanchang_league.setVisibility(View.VISIBLE);
            if (records.size() == 1) {
                textView_expert_shanchang_league_1.setVisibility(View.VISIBLE);
                textView_expert_shanchang_league_1.setText(records.get(0).getLeague_name());
                textView_expert_shanchang_league_2.setVisibility(View.GONE);
                textView_expert_shanchang_league_3.setVisibility(View.GONE);
            } else if (records.size() == 2) {
                textView_expert_shanchang_league_2.setVisibility(View.VISIBLE);
                textView_expert_shanchang_league_2.setText(records.get(0).getLeague_name());
                textView_expert_shanchang_league_1.setVisibility(View.VISIBLE);
                textView_expert_shanchang_league_1.setText(records.get(1).getLeague_name());

                textView_expert_shanchang_league_3.setVisibility(View.GONE);
            } else if (records.size() == 3) {
                textView_expert_shanchang_league_3.setVisibility(View.VISIBLE);
                textView_expert_shanchang_league_3.setText(records.get(0).getLeague_name());
                textView_expert_shanchang_league_2.setVisibility(View.VISIBLE);
                textView_expert_shanchang_league_2.setText(records.get(1).getLeague_name());
                textView_expert_shanchang_league_1.setVisibility(View.VISIBLE);
                textView_expert_shanchang_league_1.setText(records.get(2).getLeague_name());
            } else {
                textView_expert_shanchang_league_1.setVisibility(View.GONE);
                textView_expert_shanchang_league_2.setVisibility(View.GONE);
                textView_expert_shanchang_league_3.setVisibility(View.GONE);
            }
        } else {
            relativeLayout_expert_shanchang_league.setVisibility(View.GONE);
            space_expert_shanchang_league.setVisibility(View.GONE);
        }

    }

    @Override
    public void showBetRecordChart(ExpertBetRecordChartResult data) {
        // Logs the record count, treating a null list as 0.
        Logger2.logInfo("experChartResult=" + (data.getWinning_bet_record() != null ? data.getWinning_bet_record().size() : 0));

        if (data.getWinning_bet_record() != null && data.getWinning_bet_record().size() > 0) {
            List<ExpertBetRecordChartResult.ExpertBetRecord> betRecList = data.getWinning_bet_record();
            // The records' order is reversed in place, which also changes the list held by data,
            // before the list is handed to the chart helper. An empty or null list leaves the
            // chart as it was set up in initData.
            Collections.reverse(betRecList);
            ChartHelper.showExpertBetChart(this, lineChart_expertDetails_betRecord, betRecList, "", getResources().getColor(2131034249));
        }
    }

    @Override
    public void showLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> data) {

    }

    @Override
    public void showMoreLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the tip that showExpertDetails may have shown, since it is anchored to a view of
        // this activity.
        ExpertDetailTip.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onEvent(this, "ExpertDetail", null);
    }

    @Override
    protected ExpertDetailPresenter createPresenter() {
        return new ExpertDetailPresenter(this);
    }


    @OnClick
    public void toChat() {
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(this);
            return;
        }
        if (expertDetails == null) {
            return;
        }
        // Chat needs login, a loaded profile and an active follow. Without a follow it shows a
        // toast asking the user to follow first, and opens nothing.
        if (expertDetails.getIsFollowExpert() != 1) {
            ToastUtil.show(this, "您还未关注，关注后对话");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", expertDetails.getExpert_name());
        // The expert's own id goes under the "user_id" key, together with the expert name, which
        // is the pair ChatActivity is given.
        bundle.putInt("user_id", expertDetails.getExpert_id());

        ActivityNavigator.startActivityWithBundle(this, ChatActivity.class, bundle, false);
    }

    @OnClick
    public void toExpertLeague() {
        if (expertDetails == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Passes the id from the intent rather than from expertDetails, together with the loaded
        // name. That is why the profile must be present before navigating.
        bundle.putInt("expert_id", expertId);
        bundle.putString("expert_name", expertDetails.getExpert_name());
        ActivityNavigator.startActivityWithBundle(this, ExpertLeagueActivity.class, bundle, false);
    }

    @OnClick
    public void toRedManRank() {
        ActivityNavigator.startActivityByClass(this, RedManRankActivity.class, false);
    }

    private void cancelFollowRequest() {
        // Sends the logged-in user's id and identity along with expertId. It assumes getUserInfo
        // returns a user, which follow's login check precedes.
        presenter.cancelExpertAutoReplay(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    private void requestHistoryRecommend() {
        // The finished-list request uses the current historyRecommendPage and the shared pageSize.
        // Its answer arrives in showMoreResourceList.
        presenter.loadFinishedExpertResources(expertId, historyRecommendPage, pageSize, false);
    }

    private void requestNewRecommend() {
        // The unfinished-list request, whose answer arrives in showResourceList. That callback may
        // call this again for the next page.
        presenter.loadUnfinishedExpertResources(expertId, newRecommendPage, pageSize);
    }

    private void followRequest() {
        presenter.followExpertAutoReplay(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expertId);
    }

    // 切换到首页的专家等级标签
    private void toIxlaRen(View v) {
        // Starts the main activity, posts event code 10034 carrying the "IxlaRen" tab bean so a
        // listener can switch tabs, then closes this screen.
        ActivityNavigator.startActivityByClass(this, NewMainActivity.class, false);
        ChangMainTabBean data = new ChangMainTabBean("IxlaRen");
        EventBus.getDefault().post(new EventMessage<>(10034, data));
        finish();
    }

}
