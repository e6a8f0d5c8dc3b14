/*
 * Shows one basketball match: a collapsing header with teams, logos, score, running time and a
 * follow button, above a tab pager of detail pages. The match number comes from the launching
 * intent, and the presenter is asked for live info, match info and lineup. The show* callbacks
 * pass results to the matching page or fill the header. showMatch stores the match that later
 * header updates, statistics and following read, and then requests statistics. Socket messages for
 * the same match rewrite the header, and toggleAttention flips the stored follow state and icon.
 */
package com.callatra.qiudashitiyu.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;
import com.callatra.qiudashitiyu.match.fragment.BasketballActualFragment;
import com.callatra.qiudashitiyu.match.fragment.BasketballLineupFragment;
import com.callatra.qiudashitiyu.match.fragment.BasketballStatisticsFragment;
import com.callatra.qiudashitiyu.match.fragment.MatchAnalyseFragment;
import com.callatra.qiudashitiyu.match.fragment.MatchResourceFragment;
import com.callatra.qiudashitiyu.weight.TwinkleTextView;

import app.formation.FollowHelper;
import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.ImageLoader;
import app.chart.ResourceIds;
import app.chart.ToastUtil;
import app.match.BasketballPresenter;
import analytics.Analytics;
import ui.dialog.LoginPresenter;
import app.match.view.BasketballDetailView;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BasketballDetailActivity extends BaseActivity<BasketballPresenter> implements BasketballDetailView {

    @BindView(R.id.textView_left_league)
    public TextView textView_left_league;

    @BindView(R.id.textView_center_time)
    public TextView textView_center_time;

    @BindView(R.id.txt_center_title)
    public TextView txt_center_title;

    @BindView(R.id.textView_basketball_detail_half_score)
    public TextView textView_basketball_detail_half_score;

    @BindView(R.id.textView_basketball_detail_overtime)
    public TextView textView_basketball_detail_overtime;

    /**
     * The team 1 slots hold the guest team and the team 2 slots the host, as filled in showMatch.
     */
    @BindView(R.id.imageView_basketball_detail_match_team_1_logo)
    public ImageView imageView_basketball_detail_match_team_1_logo;

    @BindView(R.id.imageView_basketball_detail_match_team_2_logo)
    public ImageView imageView_basketball_detail_match_team_2_logo;

    @BindView(R.id.textView_resourceDetails_match_team_1)
    public TextView textView_resourceDetails_match_team_1;

    @BindView(R.id.textView_resourceDetails_match_team_2)
    public TextView textView_resourceDetails_match_team_2;

    @BindView(R.id.imageView_right_collected)
    public ImageView imageView_right_collected;

    @BindView(R.id.textView_basketball_detail_score)
    public TextView textView_basketball_detail_score;

    @BindView(R.id.textView_basketball_detail_pace)
    public TextView textView_basketball_detail_pace;
    /**
     * Shown and started only while updateMatchInfo sees a running time; released and hidden
     * otherwise.
     */
    @BindView(R.id.twinkleTextView_basketball_detail_pace)
    public TwinkleTextView twinkleTextView_basketball_detail_pace;

    @BindView(R.id.tabLayout_basketball_detail)
    public TabLayout tabLayout_basketball_detail;
    @BindView(R.id.viewPager_basketball_detail)
    public ViewPager viewPager_basketball_detail;
    @BindView(R.id.appBar_basketball_detail)
    public AppBarLayout appBar_basketball_detail;

    /**
     * Read from the intent in initEvent; sent with every presenter request here and given to the
     * analyse and resource pages when they are created.
     */
    private String matchNum;
    /**
     * Null until showMatch runs; socket updates and follow clicks are ignored while it is null.
     */
    private NewMatch match;
    private List<Fragment> fragments = new ArrayList<>();

    BasketballActualFragment actualFragment;
    BasketballStatisticsFragment statisticsFragment;
    BasketballLineupFragment lineupFragment;
    /**
     * The analyse and resource fields stay null when the display flag is not 1, hence the null
     * checks in showMatch.
     */
    MatchResourceFragment resourceFragment;
    MatchAnalyseFragment analyseFragment;

    /**
     * Rebuilds the page list from scratch, so a repeated call does not append pages twice. With
     * the display flag at 1 the order is actual, statistics, analyse, lineup, resource (positions
     * 0 to 4); otherwise actual, statistics, lineup (0 to 2). Tab titles in initViewPager and tab
     * selection in showMatch assume these positions.
     */
    private void initFragments() {
        if (fragments != null) {
            fragments.clear();
        }
        actualFragment = new BasketballActualFragment();
        fragments.add(actualFragment);

        statisticsFragment = new BasketballStatisticsFragment();
        fragments.add(statisticsFragment);

        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            analyseFragment = MatchAnalyseFragment.newInstance(matchNum, 2);
            fragments.add(analyseFragment);
        }

        lineupFragment = new BasketballLineupFragment();
        fragments.add(lineupFragment);
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            resourceFragment = MatchResourceFragment.newInstance(2, matchNum);
            fragments.add(resourceFragment);
        }
    }

    /**
     * The list must be filled before the adapter is set, because the adapter reads its count and
     * pages from it.
     */
    private void initViewPager() {
        initFragments();
        viewPager_basketball_detail.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        viewPager_basketball_detail.setCurrentItem(0);
        // A limit of 5 covers every page in a list of at most five, so once created no page is
        // torn down when the user swipes away and the data pushed into it stays.
        viewPager_basketball_detail.setOffscreenPageLimit(5);
        tabLayout_basketball_detail.setupWithViewPager(viewPager_basketball_detail);
        tabLayout_basketball_detail.setTabMode(TabLayout.MODE_FIXED);
        // Titles are set by position after setupWithViewPager, so their order must match
        // initFragments; with the flag off, position 2 is the lineup page.
        tabLayout_basketball_detail.getTabAt(0).setText(ResourceIds.getStringResId("actual_situation", this));
        tabLayout_basketball_detail.getTabAt(1).setText(ResourceIds.getStringResId("statistics", this));
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            tabLayout_basketball_detail.getTabAt(2).setText(ResourceIds.getStringResId("analyse", this));
            tabLayout_basketball_detail.getTabAt(3).setText(ResourceIds.getStringResId("lineup", this));
            tabLayout_basketball_detail.getTabAt(4).setText(ResourceIds.getStringResId("resource", this));
        } else {
            tabLayout_basketball_detail.getTabAt(2).setText(ResourceIds.getStringResId("lineup", this));
        }

        tabLayout_basketball_detail.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager_basketball_detail.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basketball_detail;
    }

    @Override
    protected void initView() {
        // All three requests need matchNum, which initEvent reads from the intent. The replies go
        // straight into the pages, which the pager creates on its first layout, so the requests
        // start after it.
        viewPager_basketball_detail.post(new Runnable() {
            @Override
            public void run() {
                presenter.getBasketballLiveInfo(matchNum);
                presenter.getMatchInfo(2, matchNum);
                presenter.getMatchLineup(matchNum);
            }
        });
    }

    @Override
    protected BasketballPresenter createPresenter() {
        return new BasketballPresenter(this);
    }

    @Override
    protected void initEvent() {
        // The number may arrive as a string or an int extra. If no string is found the int is read
        // and converted, so an int extra 8123 becomes "8123"; with neither present getInt gives 0
        // and the number becomes "0".
        Bundle bundle = getIntent().getExtras();
        this.matchNum = bundle.getString("match_num");
        if (matchNum == null) {
            matchNum = String.valueOf(bundle.getInt("match_num"));
        }
    }

    @Override
    protected void initData() {
        // The base toolbar is hidden; this header has its own back button and a title shown only
        // when collapsed.
        toolbar.setVisibility(View.GONE);
        appBar_basketball_detail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Offset 0 is fully expanded (state 2), an offset at least the total scroll range
                // is fully collapsed (state 1), anything between is state 0, and only state 1
                // shows the title. Visibility is set only when the state changes: with a 300 px
                // range, offsets -120 then -250 both give state 0 and set the view once.
                if (i == 0) {
                    if (appBarState != 2) {
                        txt_center_title.setVisibility(View.GONE);
                    }
                    appBarState = 2;
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (appBarState != 1) {
                        txt_center_title.setVisibility(View.VISIBLE);
                    }
                    appBarState = 1;
                } else {
                    if (appBarState != 0) {
                        txt_center_title.setVisibility(View.GONE);
                    }
                    appBarState = 0;
                }
            }
        });
        initViewPager();
    }

    @Override
    protected void handleEvent(EventMessage message) {
        super.handleEvent(message);
        // Code 10022 carries a socket match update. It is applied only for match type 2, the value
        // this activity also passes to getMatchInfo and followMatch, and only for this match
        // number after showMatch has stored a match, since updateMatchInfo reads team names from
        // it.
        switch (message.getCode()) {
            case 10022:
                WebSocketMatchBean bean = (WebSocketMatchBean) message.getData();
                if (bean != null && bean.getData() != null) {
                    if (bean.getData().getMatch_type() == 2) {
                        if (match != null && matchNum.equals(bean.getData().getData().getMatch_num())) {
                            updateMatchInfo(bean.getData().getData());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Refreshes the header from either the full match in showMatch or a socket update; team names
     * come from the stored match, score, status and times from bean.
     */
    private void updateMatchInfo(NewMatch bean) {
        txt_center_title.setText(getResources().getString(R.string.guest) + match.getGuest_team_name() + " " + bean.getScore_all() + " " + match.getHost_team_name());
        //判断赛事状态是否在进行中
        int result = bean.getResult();
        if (result == 1 || result == 3 || result == 5 || result == 7 || result == 10) {
            // An empty or "0" running time shows the status alone and stops the blinking
            // indicator; any other value appends the time and starts the indicator with a 1000 ms
            // delay if not already running.
            if (TextUtils.isEmpty(bean.getTime_running()) || "0".equals(bean.getTime_running())) {
                textView_basketball_detail_pace.setText(bean.getStatus());
                twinkleTextView_basketball_detail_pace.release();
                twinkleTextView_basketball_detail_pace.setVisibility(View.GONE);
            } else {
                textView_basketball_detail_pace.setText(bean.getStatus() + bean.getTime_running());
                twinkleTextView_basketball_detail_pace.setVisibility(View.VISIBLE);
                twinkleTextView_basketball_detail_pace.setDelayMillis(1000);
                if (!twinkleTextView_basketball_detail_pace.isRun()) {
                    twinkleTextView_basketball_detail_pace.beginRun();
                }
            }
        } else {
            textView_basketball_detail_pace.setText(bean.getStatus());
            twinkleTextView_basketball_detail_pace.release();
            twinkleTextView_basketball_detail_pace.setVisibility(View.GONE);
        }
        //以下状态不显示比分
        result = bean.getResult();
        // For results 0, 13, 14 and 16 the score reads VS and the half score is hidden; every
        // other result shows both.
        if (result == 0 || result == 16 || result == 13 || result == 14) {
            textView_basketball_detail_half_score.setVisibility(View.GONE);
            textView_basketball_detail_score.setText("VS");
        } else {
            textView_basketball_detail_half_score.setText(bean.getHalf());
            textView_basketball_detail_half_score.setVisibility(View.VISIBLE);
            textView_basketball_detail_score.setText(bean.getScore_all());
        }

        String overTime = "";
        // Overtime appears only when both sides have a value: host "12" and guest "9" give
        // "加[12-9] "; if either is empty the line is hidden.
        if (!TextUtils.isEmpty(bean.getHost_overtime()) && !TextUtils.isEmpty(bean.getGuest_overtime())) {
            overTime = "加[" + bean.getHost_overtime() + "-" + bean.getGuest_overtime() + "] ";
        }
        if (TextUtils.isEmpty(overTime)) {
            textView_basketball_detail_overtime.setVisibility(View.GONE);
        } else {
            textView_basketball_detail_overtime.setText(overTime);
            textView_basketball_detail_overtime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // This instance finishes and the new intent goes to ActivityNavigator.startIntent for this
        // class, so no page set or match number is reused.
        super.onNewIntent(intent);
        finish();
        ActivityNavigator.startIntent(this, BasketballDetailActivity.class, intent, false);
    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onEvent(this, "BasketballDetail", null);
    }

    @Override
    public void showMatch(NewMatch match) {
        // A null match is ignored, leaving the header and stored match unchanged.
        if (match != null) {
            this.match = match;
            // Requested only now because it needs both team ids, and showStatistics reads team
            // names from the match stored just above.
            presenter.getBasketballStat(match.getHost_team(), match.getGuest_team(), matchNum);
            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
                // The resource page reloads only when the match has cases; the analyse page
                // receives the guest team first, then the host.
                if (match.getCases() > 0 && resourceFragment != null) {
                    resourceFragment.reload();
                }
            }
            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
                if (analyseFragment != null) {
                    analyseFragment.setTeams(this.match.getGuest_team(),
                            this.match.getGuest_team_name(), this.match.getHost_team(), this.match.getHost_team_name());
                }
            }

            updateMatchInfo(match);

            // Opens the page that fits the match: cases select position 4 (resource), otherwise a
            // lineup flag of 1 selects position 3 (lineup); both positions exist only with the
            // display flag at 1, the check wrapping this block.
            if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
                if (match.getCases() > 0) {
                    tabLayout_basketball_detail.selectTab(tabLayout_basketball_detail.getTabAt(4));
                } else if (match.getHas_lineup() == 1) {
                    tabLayout_basketball_detail.selectTab(tabLayout_basketball_detail.getTabAt(3));
                }
            }

            ImageLoader.loadImageWithErrorPlaceholder(this, this.match.getGuest_team_logo(), imageView_basketball_detail_match_team_1_logo);
            ImageLoader.loadImageWithErrorPlaceholder(this, this.match.getHost_team_logo(), imageView_basketball_detail_match_team_2_logo);
            textView_resourceDetails_match_team_1.setText(getResources().getString(R.string.guest) + this.match.getGuest_team_name());
            textView_resourceDetails_match_team_2.setText(this.match.getHost_team_name());
            textView_left_league.setText(this.match.getLeague_short_name());
            textView_center_time.setText(this.match.getSchedule_date() + " " + this.match.getSchedule_hour());
            // The same two drawables toggleAttention swaps between, chosen by is_attention being
            // 1.
            if (this.match.getIs_attention() == 1) {
                imageView_right_collected.setImageDrawable(getResources().getDrawable(2131165620));
            } else {
                imageView_right_collected.setImageDrawable(getResources().getDrawable(2131165621));
            }
        }
    }

    @OnClick(R.id.txt_nav_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.imageView_right_collected)
    public void matchFollow() {
        // Following needs the stored match for its date and hour; without login the login flow
        // starts instead and no request is sent.
        if (match == null) {
            return;
        }
        if (UserManager.getInstence().userIsLogin()) {
            presenter.followMatch(2, matchNum, match.getDate() + " " + match.getSchedule_hour());
        } else {
            LoginPresenter.getInstance().startLogin(this);
        }
    }

    /**
     * The event is posted before the local state flips. A stored flag of 1 becomes 0 with an
     * unfollow toast; anything else becomes 1 with an analytics event, the notification helper and
     * the follow dialog.
     */
    @Override
    public void toggleAttention() {
        //关注或取消关注后发送事件
        EventBus.getDefault().post(new EventMessage<>(10016, null));
        if (match.getIs_attention() == 1) {
            match.setIs_attention(0);
            imageView_right_collected.setImageDrawable(getResources().getDrawable(2131165621));
            ToastUtil.show(this, "取关成功");
        } else {
            match.setIs_attention(1);
            imageView_right_collected.setImageDrawable(getResources().getDrawable(2131165620));
            Analytics.onEvent(this, "subscribe_match", null);
            FollowHelper.showMatchNotification(this);
            showFollowMatchDialog();
        }
    }

    /**
     * Header state from the offset listener: 0 between, 1 collapsed, 2 expanded; starts at 0.
     */
    private int appBarState;

    @Override
    public void showLiveInfo(BasketballLiveInfoResultBean bean) {
        // Pages receive data directly, so these fields must hold the instances created in
        // initFragments.
        actualFragment.showLiveInfo(matchNum, bean);
    }

    @Override
    public void showStatistics(BasketballStatResultBean bean) {
        statisticsFragment.showStatistics(matchNum, bean, match.getGuest_team_name(), match.getHost_team_name());
    }

    @Override
    public void showLineup(MatchLineupResult match) {
        lineupFragment.showLineup(match);
    }


    /**
     * Serves pages straight from the fragments list, so count and order follow initFragments.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
