/*
 * Shows one football match's detail screen: a collapsing header with the teams, score, running
 * time and an overtime/penalty line, above a tabbed pager whose pages depend on the tab-list
 * display flag (five pages when it is 1, otherwise two). initEvent reads the match number from the
 * intent, initData wires the app-bar listener and builds the pager, and initView posts the first
 * presenter requests so they run after the pager's first layout. The presenter answers through the
 * FootballDetailView methods, and onMatchLoaded stores the match that updateMatchStatus, the
 * follow click and toggleAttention read later. Socket events with code 10022 refresh the header
 * through the same updateMatchStatus.
 */
package com.callatra.qiudashitiyu.match.activity;

import com.callatra.qiudashitiyu.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;
import com.callatra.qiudashitiyu.match.fragment.FootballActualFragment;
import com.callatra.qiudashitiyu.match.fragment.FootballInformationFragment;
import com.callatra.qiudashitiyu.match.fragment.FootballLineupFragment;
import com.callatra.qiudashitiyu.match.fragment.MatchAnalyseFragment;
import com.callatra.qiudashitiyu.match.fragment.MatchResourceFragment;
import com.callatra.qiudashitiyu.weight.TwinkleTextView;

import analytics.Analytics;
import app.match.view.FootballDetailView;
import app.base.EventMessage;
import app.formation.FollowHelper;
import ui.dialog.LoginPresenter;
import org.greenrobot.eventbus.EventBus;
import app.match.FootballPresenter;
import app.chart.ActivityNavigator;
import app.chart.ImageLoader;
import app.chart.Logger2;
import app.chart.ResourceIds;
import app.chart.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 足球比分详情界面
 **/
public class FootballDetailActivity extends BaseActivity<FootballPresenter> implements FootballDetailView {

    @BindView(R.id.textView_football_detail_pace)
    public TextView textView_football_detail_pace;
    @BindView(R.id.imageView_football_detail_match_team_1_logo)
    public ImageView imageView_football_detail_match_team_1_logo;
    @BindView(R.id.textView_resourceDetails_match_team_1)
    public TextView textView_resourceDetails_match_team_1;
    @BindView(R.id.textView_football_detail_score)
    public TextView textView_football_detail_score;
    @BindView(R.id.twinkleTextView_football_detail_pace)
    public TwinkleTextView twinkleTextView_football_detail_pace;
    @BindView(R.id.textView_football_detail_half_score)
    public TextView textView_football_detail_half_score;
    @BindView(R.id.imageView_football_detail_match_team_2_logo)
    public ImageView imageView_football_detail_match_team_2_logo;
    @BindView(R.id.textView_resourceDetails_match_team_2)
    public TextView textView_resourceDetails_match_team_2;
    @BindView(R.id.textView_football_detail_overtime)
    public TextView textView_football_detail_overtime;
    @BindView(R.id.txt_center_title)
    public TextView txt_center_title;
    @BindView(R.id.imageView_right_collected)
    public ImageView imageView_right_collected;
    @BindView(R.id.textView_left_league)
    public TextView textView_left_league;
    @BindView(R.id.textView_center_time)
    public TextView textView_center_time;
    @BindView(R.id.viewPager_football_detail)
    public ViewPager viewPager_football_detail;
    @BindView(R.id.appBar_football_detail)
    public AppBarLayout appBar_football_detail;
    @BindView(R.id.tabLayout_football_detail)
    public TabLayout tabLayout_football_detail;

    /**
     * Shared with DetailPagerAdapter, which reads its size and entries. The order of entries fixes
     * the tab indexes that setupViewPager labels and that onMatchLoaded selects (3 and 4).
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Typed handles to the same page objects as in the list, re-pointed by instantiateItem after
     * recreation. With the display flag not 1, the information, analyse and resource handles are
     * never assigned here, so they stay null on a first build.
     */
    FootballActualFragment actualFragment;
    FootballInformationFragment informationFragment;
    MatchAnalyseFragment analyseFragment;
    FootballLineupFragment lineupFragment;
    MatchResourceFragment resourceFragment;

    /**
     * String form of the match number from the intent. It keys every presenter request and is
     * compared against socket updates in handleEvent.
     */
    private String matchNum;
    /**
     * Starts at 0, the in-between value, so a first offset callback at either edge still sets the
     * title's visibility.
     */
    private int scrollState;
    /**
     * Null until onMatchLoaded receives a non-null match; handleEvent and matchFollow return early
     * while it is null.
     */
    private NewMatch match;

    /**
     * Builds the pages in tab order: with the flag at 1 that is actual, information, analyse,
     * lineup, resource; otherwise actual and lineup. The analyse and resource pages take matchNum
     * at creation, so initEvent has to have set it first.
     */
    private void initFragments() {
        if (fragments != null) {
            fragments.clear();
        }
        // setupViewPager reads the same flag to label the tabs, so both reads have to agree for
        // the label count to match the page count.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            actualFragment = new FootballActualFragment();
            fragments.add(actualFragment);
            informationFragment = new FootballInformationFragment();
            fragments.add(informationFragment);
            analyseFragment = MatchAnalyseFragment.newInstance(matchNum, 1);
            fragments.add(analyseFragment);
            lineupFragment = new FootballLineupFragment();
            fragments.add(lineupFragment);
            resourceFragment = MatchResourceFragment.newInstance(1, matchNum);
            fragments.add(resourceFragment);
        } else {
            actualFragment = new FootballActualFragment();
            fragments.add(actualFragment);
            lineupFragment = new FootballLineupFragment();
            fragments.add(lineupFragment);
        }
    }

    /**
     * The page count and the pages come straight from the shared fragments list, so the list must
     * be filled before the adapter is set.
     */
    private class DetailPagerAdapter extends FragmentPagerAdapter {
        public DetailPagerAdapter(FragmentManager fm) {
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

        /**
         * After recreation the fragment manager hands back the restored page instead of calling
         * getItem, so the list and the fields are pointed at the page actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // This is an identity comparison: the two are the same object only when getItem built
            // this page. The instanceof chain re-points the one typed field whose class matches,
            // so later presenter callbacks reach the page on screen.
            if (fragment != fragments.get(position)) {
                fragments.set(position, fragment);
                if (fragment instanceof FootballActualFragment) {
                    actualFragment = (FootballActualFragment) fragment;
                } else if (fragment instanceof FootballInformationFragment) {
                    informationFragment = (FootballInformationFragment) fragment;
                } else if (fragment instanceof MatchAnalyseFragment) {
                    analyseFragment = (MatchAnalyseFragment) fragment;
                } else if (fragment instanceof FootballLineupFragment) {
                    lineupFragment = (FootballLineupFragment) fragment;
                } else if (fragment instanceof MatchResourceFragment) {
                    resourceFragment = (MatchResourceFragment) fragment;
                }
            }
            return fragment;
        }
    }

    /**
     * Builds the list, then attaches the adapter and the tabs. A limit of 5 on each side keeps
     * every page of a five-page list alive, so the presenter callbacks never hit a destroyed page.
     */
    private void setupViewPager() {
        initFragments();
        viewPager_football_detail.setAdapter(new DetailPagerAdapter(getSupportFragmentManager()));
        viewPager_football_detail.setCurrentItem(0);
        viewPager_football_detail.setOffscreenPageLimit(5);
        // setupWithViewPager creates one tab per adapter page, so the labels can only be set after
        // this line.
        tabLayout_football_detail.setupWithViewPager(viewPager_football_detail);
        tabLayout_football_detail.setTabMode(TabLayout.MODE_FIXED);
        // The labels are looked up by resource name. For example, with the flag at 1, tab 3 gets
        // the "lineup" string, which matches lineupFragment at index 3 in initFragments.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            tabLayout_football_detail.getTabAt(0).setText(ResourceIds.getStringResId("actual_situation", this));
            tabLayout_football_detail.getTabAt(1).setText(ResourceIds.getStringResId("information", this));
            tabLayout_football_detail.getTabAt(2).setText(ResourceIds.getStringResId("analyse", this));
            tabLayout_football_detail.getTabAt(3).setText(ResourceIds.getStringResId("lineup", this));
            tabLayout_football_detail.getTabAt(4).setText(ResourceIds.getStringResId("resource", this));
        } else {
            tabLayout_football_detail.getTabAt(0).setText(ResourceIds.getStringResId("actual_situation", this));
            tabLayout_football_detail.getTabAt(1).setText(ResourceIds.getStringResId("lineup", this));
        }
        // Turns a tab selection into a page change, including the selectTab calls made in
        // onMatchLoaded.
        tabLayout_football_detail.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager_football_detail.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Passes the live data on together with the stored match's result, full score and team names.
     * The request is only sent from onMatchLoaded, after match has been set.
     */
    @Override
    public void showLiveInfo(FootballLiveInfoResultBean.FootballLiveInfo result) {
        actualFragment.showLiveInfo(matchNum, result, match.getResult(), match.getScore_all(),
                match.getHost_team_name(), match.getGuest_team_name());
    }

    @Override
    public void showLineup(MatchLineupResult result) {
        lineupFragment.updateLineup(result);
    }

    /**
     * The information page only exists with the flag at 1, which is also the only case in which
     * initView requests injuries.
     */
    @Override
    public void showInjury(InjuryResult result) {
        informationFragment.showInjury(result);
    }

    /**
     * Handles the match-info reply. It stores the match, asks for live info, feeds the resource
     * and analyse pages when they exist, refreshes the header status, picks a starting tab and
     * fills the header.
     */
    @Override
    public void onMatchLoaded(final NewMatch match) {
        if (match == null) {
            return;
        }
        this.match = match;
        //加载实况信息
        presenter.getSoccerLiveInfo(matchNum);
        // The resource page reloads only when the match reports one or more cases.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && match.getCases() > 0 && resourceFragment != null) {
            resourceFragment.reload();
        }
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && analyseFragment != null){
            analyseFragment.setTeams(this.match.getHost_team(), this.match.getHost_team_name(),
                    this.match.getGuest_team(), this.match.getGuest_team_name());
        }
        // updateMatchStatus takes the team names from this.match, which is why the field is
        // assigned before this call.
        updateMatchStatus(match);
        // Picks the starting tab only with the flag at 1. If cases is greater than 0 it picks tab
        // 4 (resource); otherwise, if has_lineup is 1, it picks tab 3 (lineup); otherwise the
        // pager stays on tab 0.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            if (match.getCases() > 0) {
                tabLayout_football_detail.selectTab(tabLayout_football_detail.getTabAt(4));
            } else if (match.getHas_lineup() == 1) {
                tabLayout_football_detail.selectTab(tabLayout_football_detail.getTabAt(3));
            }
        }
        //设置头部信息
        ImageLoader.loadImageWithErrorPlaceholder(this, match.getHost_team_logo(), imageView_football_detail_match_team_1_logo);
        ImageLoader.loadImageWithErrorPlaceholder(this, match.getGuest_team_logo(), imageView_football_detail_match_team_2_logo);
        textView_resourceDetails_match_team_1.setText(match.getHost_team_name());
        textView_resourceDetails_match_team_2.setText(match.getGuest_team_name());
        textView_left_league.setText(match.getLeague_short_name());
        // Shows the schedule date and hour separated by one space.
        textView_center_time.setText(match.getSchedule_date() + " " + match.getSchedule_hour());
        Logger2.logInfo("is_attention=" + match.getIs_attention());
        // An is_attention of 1 picks the followed icon and any other value picks the other one;
        // toggleAttention swaps the same two drawables.
        if (match.getIs_attention() == 1) {
            imageView_right_collected.setImageDrawable(getResources().getDrawable(2131165620));
        } else {
            imageView_right_collected.setImageDrawable(getResources().getDrawable(2131165621));
        }
    }

    /**
     * The requests are posted rather than called directly.
     */
    @Override
    protected void initView() {
        // The replies go straight into the pages, which the pager creates on its first layout, so
        // the requests start after it.
        viewPager_football_detail.post(new Runnable() {
            @Override
            public void run() {
                presenter.getMatchInfo(1, matchNum);
                presenter.getMatchLineup(matchNum);
                // Injuries are only requested when the information page exists to receive them.
                if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
                    presenter.getMatchInjury(1, matchNum);
                }
            }
        });
    }

    /**
     * Accepts "match_num" as either a String or an int extra. When no String is found, the int is
     * read and turned into text, so an int extra of 12345 becomes "12345", and a missing key gives
     * Bundle's default of 0, which becomes "0".
     */
    @Override
    protected void initEvent() {
        Bundle bundle = getIntent().getExtras();
        matchNum = bundle.getString("match_num");
        if (matchNum == null) {
            matchNum = String.valueOf(bundle.getInt("match_num"));
        }
    }

    /**
     * Hides the shared toolbar in favour of this screen's own header, wires the collapse listener
     * and builds the pager.
     */
    @Override
    protected void initData() {
        toolbar.setVisibility(View.GONE);
        // scrollState: 2 expanded, 1 collapsed, 0 in between
        appBar_football_detail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded. A distance at or beyond the
                // total scroll range means it is fully collapsed, and only then is the centre
                // title shown. The title's visibility changes only when the state differs from the
                // last one seen.
                if (verticalOffset == 0) {
                    if (scrollState != 2) {
                        txt_center_title.setVisibility(View.GONE);
                    }
                    scrollState = 2;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (scrollState != 1) {
                        txt_center_title.setVisibility(View.VISIBLE);
                    }
                    scrollState = 1;
                } else {
                    if (scrollState != 0) { //中间状态
                        txt_center_title.setVisibility(View.GONE);
                    }
                    scrollState = 0;
                }
            }
        });
        setupViewPager();
    }

    /**
     * Code 10022 carries a socket match update. It is ignored until a match has loaded, when any
     * level of its data is null, or when match_type is not 1. It is applied only when its match
     * number equals matchNum, and this.match itself is not replaced.
     */
    @Override
    protected void handleEvent(EventMessage message) {
        super.handleEvent(message);
        if (message.getCode() == 10022) {
            WebSocketMatchBean webSocketMatchBean = (WebSocketMatchBean) message.getData();
            if (match == null || webSocketMatchBean == null || webSocketMatchBean.getData() == null || webSocketMatchBean.getData().getMatch_type() != 1) {
                return;
            }
            if (matchNum.equals(webSocketMatchBean.getData().getData().getMatch_num())) {
                updateMatchStatus(webSocketMatchBean.getData().getData());
            }
        }
    }


    /**
     * newmatch supplies the status, score, time and overtime values, while the team names always
     * come from the stored match, so match must already be non-null.
     */
    private void updateMatchStatus(NewMatch newmatch) {
        // When the status equals the literal, the title reads "host  VS  guest" with two spaces on
        // each side. Otherwise the full score sits between the names, separated by single spaces.
        if ("未".equals(newmatch.getStatus())) {
            txt_center_title.setText(match.getHost_team_name() + "  VS  " + match.getGuest_team_name());
        } else {
            txt_center_title.setText(match.getHost_team_name() + " " + newmatch.getScore_all() + " " + match.getGuest_team_name());
        }
        // Result codes 1 and 3 show the status followed directly by the running time, so a status
        // plus "35" reads as the status then 35. Codes 7 to 9 show the literal prefix followed by
        // the time. An empty time or "0" counts as no time, which hides and stops the blinking
        // view.
        switch (newmatch.getResult()) {
            case 1:
            case 3:
                if (!TextUtils.isEmpty(newmatch.getTime_running()) && !"0".equals(newmatch.getTime_running())) {
                    textView_football_detail_pace.setText(newmatch.getStatus() + newmatch.getTime_running());
                    twinkleTextView_football_detail_pace.setVisibility(View.VISIBLE);
                    twinkleTextView_football_detail_pace.setDelayMillis(1000);
                    // The blinking view is only started when it is not already running, so
                    // repeated socket updates do not start it again.
                    if (!twinkleTextView_football_detail_pace.isRun()) {
                        twinkleTextView_football_detail_pace.beginRun();
                    }
                } else {
                    textView_football_detail_pace.setText(newmatch.getStatus());
                    twinkleTextView_football_detail_pace.release();
                    twinkleTextView_football_detail_pace.setVisibility(View.GONE);
                }
                break;
            case 7:
            case 8:
            case 9:
                if (!TextUtils.isEmpty(newmatch.getTime_running()) && !"0".equals(newmatch.getTime_running())) {
                    twinkleTextView_football_detail_pace.setVisibility(View.VISIBLE);
                    twinkleTextView_football_detail_pace.setDelayMillis(1000);
                    if (!twinkleTextView_football_detail_pace.isRun()) {
                        twinkleTextView_football_detail_pace.beginRun();
                    }
                    textView_football_detail_pace.setText("加时" + newmatch.getTime_running());
                } else {
                    twinkleTextView_football_detail_pace.release();
                    twinkleTextView_football_detail_pace.setVisibility(View.GONE);
                    textView_football_detail_pace.setText("加时");
                }
                break;
            default:
                twinkleTextView_football_detail_pace.release();
                twinkleTextView_football_detail_pace.setVisibility(View.GONE);
                textView_football_detail_pace.setText(newmatch.getStatus());
                break;
        }
        // Result codes 0, 6, 13, 15 and 17 show "VS" and hide the half-time score. Every other
        // code shows the full score and the half-time score.
        switch (newmatch.getResult()) {
            case 0:
            case 6:
            case 13:
            case 15:
            case 17:
                textView_football_detail_half_score.setVisibility(View.GONE);
                textView_football_detail_score.setText("VS");
                break;
            default:
                textView_football_detail_half_score.setText(newmatch.getHalf());
                textView_football_detail_half_score.setVisibility(View.VISIBLE);
                textView_football_detail_score.setText(newmatch.getScore_all());
                break;
        }
        // Each part is added only when both of its sides are non-empty. For example, overtime 1
        // and 0 with penalties 4 and 3 gives the overtime literal with "[1-0] " followed by the
        // penalty literal with "[4-3]". A string left empty hides the view.
        String overtime = "";
        if (!TextUtils.isEmpty(newmatch.getHost_overtime()) && !TextUtils.isEmpty(newmatch.getGuest_overtime())) {
            overtime = "加[" + newmatch.getHost_overtime() + "-" + newmatch.getGuest_overtime() + "] ";
        }
        if (!TextUtils.isEmpty(newmatch.getHost_penalty()) && !TextUtils.isEmpty(newmatch.getGuest_penalty())) {
            overtime += "点[" + newmatch.getHost_penalty() + "-" + newmatch.getGuest_penalty() + "]";
        }
        if (TextUtils.isEmpty(overtime)) {
            textView_football_detail_overtime.setVisibility(View.GONE);
        } else {
            textView_football_detail_overtime.setText(overtime);
            textView_football_detail_overtime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestError() {
    }

    @Override
    protected int getLayoutId() {
        return 2131427392;
    }

    @OnClick(R.id.txt_left_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Does nothing until a match has loaded. A logged-in user sends a follow request with type 1,
     * matchNum and the match date plus schedule hour; otherwise the login flow starts. The reply
     * arrives through toggleAttention.
     */
    @OnClick(R.id.imageView_right_collected)
    public void matchFollow() {
        Logger2.logInfo("onclick matchfollow");
        if (match == null) {
            return;
        }
        if (UserManager.getInstence().userIsLogin()) {
            presenter.followMatch(1,
                    matchNum, match.getDate() + " " + match.getSchedule_hour());
        } else {
            LoginPresenter.getInstance().startLogin(this);
        }
    }

    /**
     * Posts event 10016 with no data and then flips the locally stored is_attention and the icon.
     * Unfollowing shows a toast, while following logs an analytics event, shows the notification
     * helper and opens the follow dialog.
     */
    @Override
    public void toggleAttention() {
        EventMessage message = new EventMessage(10016, null);
        EventBus.getDefault().post(message);
        if (match.getIs_attention() == 1) {
            match.setIs_attention(0);
            imageView_right_collected.setImageDrawable(getResources().getDrawable(2131165621));
            ToastUtil.show(this, getResources().getString(2131689852));
        } else {
            match.setIs_attention(1);
            imageView_right_collected.setImageDrawable(getResources().getDrawable(2131165620));
            Analytics.onEvent(this, "subscribe_match", null);
            FollowHelper.showMatchNotification(this);
            showFollowMatchDialog();
        }
    }

    /**
     * Rather than reusing this instance, the activity finishes and starts a fresh one with the new
     * extras, so a different match number goes through the whole initEvent/initData/initView path.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        ActivityNavigator.startActivityWithBundle(this, FootballDetailActivity.class, intent.getExtras(), false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onEvent(this, "SoccerDetail", null);
    }

    @Override
    protected FootballPresenter createPresenter() {
        return new FootballPresenter(this);
    }

}
