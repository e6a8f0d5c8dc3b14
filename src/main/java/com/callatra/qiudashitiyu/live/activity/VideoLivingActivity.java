/*
 * Runs a live video room screen for one football or basketball match: it plays the room's stream,
 * shows the score header and expert info, and hosts a tabbed pager whose first page is the chat
 * room and whose other pages show match data. Room data arrives through the launching intent and
 * must be read first, because matchType, matchNum and roomData drive the tabs, the player and
 * every presenter request. Presenter callbacks then push results into the match fragments and
 * header, while event-bus messages filtered by room id or match number trigger refetches, heat
 * updates, blacklist dialogs or closing. The static currentRoomId is set on entry and cleared in
 * onDestroy.
 */
package com.callatra.qiudashitiyu.live.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.live.bean.AddBlackListBean;
import com.callatra.qiudashitiyu.live.bean.CloseLiveBean;
import com.callatra.qiudashitiyu.live.bean.JoinRoomResultBean;
import com.callatra.qiudashitiyu.live.bean.LiveHeatBean;
import com.callatra.qiudashitiyu.live.bean.StartLiveBean;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.live.video.MyVideoController;
import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;
import com.callatra.qiudashitiyu.match.fragment.BasketballActualFragment;
import com.callatra.qiudashitiyu.match.fragment.BasketballLineupFragment;
import com.callatra.qiudashitiyu.match.fragment.BasketballStatisticsFragment;
import com.callatra.qiudashitiyu.match.fragment.FootballActualFragment;
import com.callatra.qiudashitiyu.match.fragment.FootballInformationFragment;
import com.callatra.qiudashitiyu.match.fragment.FootballLineupFragment;
import com.callatra.qiudashitiyu.match.fragment.MatchAnalyseFragment;
import com.callatra.qiudashitiyu.match.fragment.MatchResourceFragment;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;
import com.yc.video.player.OnVideoStateListener;

import app.base.EventMessage;
import app.chart.AppUtil;
import app.chart.ImageLoader;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.formation.FollowHelper;
import app.live.user.LiveRoomFragment;
import app.view.callback.MatchDetailView;

import binding.VideoLivingBinding;

import match.presenter.MatchDataPresenter;

import ui.dialog.CommonDialogManager;
import ui.dialog.CustomDialog;
import ui.dialog.LoginPresenter;
import ui.dialog.ScreenshotShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the MatchDetailView for a MatchDataPresenter, so results requested in initView and
 * handleEvent come back through the show/on methods below.
 */
public class VideoLivingActivity extends BaseActivity<MatchDataPresenter> implements MatchDetailView {

    VideoLivingBinding viewBinding;
    MyVideoController videoController;
    /**
     * Static and public, so it is shared across instances; readIntentData sets it to the opened
     * room and onDestroy sets it back to 0.
     */
    public static int currentRoomId;
    /**
     * Set only in showMatchInfo and showMatchUpdate; showFootballLive and showBasketballStats read
     * it, so those requests are issued only after it has been stored.
     */
    private NewMatch match;
    VideoLivingListResultBean.Data roomData;
    private ExpertDetailsResult expertDetails;
    /**
     * Only the fragments created by the branch of setupFragments that matches matchType and the
     * tab setting are assigned; the rest stay null.
     */
    FootballActualFragment footballActualFragment;
    FootballInformationFragment footballInfoFragment;
    FootballLineupFragment footballLineupFragment;
    MatchResourceFragment resourceFragment;
    MatchAnalyseFragment analyseFragment;
    BasketballActualFragment basketballActualFragment;
    BasketballStatisticsFragment basketballStatsFragment;
    BasketballLineupFragment basketballLineupFragment;
    /**
     * The same two list objects are handed to LiveFragmentAdapter and refilled in place by
     * setupFragments, so index i of fragments must pair with index i of titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * Read once when the instance is built; updateLiveFlag recomputes it against the room's expert
     * before it is passed to the chat fragment.
     */
    int isLive = UserManager.getInstence().getUserInfo().getIs_live();
    int matchType = 1;
    /**
     * Only a starting value; readIntentData overwrites it with the room's match number.
     */
    private String matchNum = "86491442";

    /**
     * Rebuilds both lists so they have equal length: football gives 6 pages with the match tabs
     * enabled and 3 without; basketball gives 6 and 4. A matchType other than 1 or 2 leaves both
     * lists empty.
     */
    private void setupFragments() {
        fragments.clear();
        titles.clear();
        // 1=足球，2=篮球
        if (matchType == 1) {
            // The chat room is always page 0, which handleEvent and showVideoLiving rely on when
            // they cast fragments.get(0).
            fragments.add(LiveRoomFragment.newInstance(roomData.getId(), roomData.getTitle(), roomData.getNotice(),
                    roomData.getP_url(), roomData.getG_url(), roomData.getLive_status(), isLive, roomData.getExpert_id()));
            titles.add("聊天");
            // With the match tabs disabled, football drops the information, analysis and resource
            // pages, so footballInfoFragment, analyseFragment and resourceFragment stay null.
            if (isMatchTabEnabled()) {
                fragments.add(footballActualFragment = new FootballActualFragment());
                fragments.add(footballInfoFragment = new FootballInformationFragment());
                fragments.add(analyseFragment = MatchAnalyseFragment.newInstance(matchNum, 1));
                fragments.add(footballLineupFragment = new FootballLineupFragment());
                fragments.add(resourceFragment = MatchResourceFragment.newInstance(1, matchNum));
                titles.add("实况");
                titles.add("情报");
                titles.add("分析");
                titles.add("阵容");
                titles.add("方案");
            } else {
                fragments.add(footballActualFragment = new FootballActualFragment());
                fragments.add(footballLineupFragment = new FootballLineupFragment());
                titles.add("实况");
                titles.add("阵容");
            }
        } else if (matchType == 2) {
            fragments.add(LiveRoomFragment.newInstance(roomData.getId(), roomData.getTitle(), roomData.getNotice(),
                    roomData.getP_url(), roomData.getG_url(), roomData.getLive_status(), isLive, roomData.getExpert_id()));
            titles.add("聊天");
            fragments.add(basketballActualFragment = new BasketballActualFragment());
            fragments.add(basketballStatsFragment = new BasketballStatisticsFragment());
            // Fragments are added one by one with optional pages in between, so the title block
            // below must follow the same order: actual, stats, analysis, lineup, resource.
            if (isMatchTabEnabled()) {
                fragments.add(analyseFragment = MatchAnalyseFragment.newInstance(matchNum, 2));
            }
            fragments.add(basketballLineupFragment = new BasketballLineupFragment());
            if (isMatchTabEnabled()) {
                fragments.add(resourceFragment = MatchResourceFragment.newInstance(2, matchNum));
            }
            if (isMatchTabEnabled()) {
                titles.add("实况");
                titles.add("统计");
                titles.add("分析");
                titles.add("阵容");
                titles.add("方案");
            } else {
                titles.add("实况");
                titles.add("统计");
                titles.add("阵容");
            }
        }
    }

    /**
     * Fills the score header and the notice marquee from roomData; showVideoLiving calls it again
     * after each refresh.
     */
    private void bindHeader() {
        ImageLoader.loadImageWithErrorPlaceholder(this, roomData.getMatchInfo().getHost_team_logo(), viewBinding.hostLogo);
        viewBinding.hostName.setText(roomData.getMatchInfo().getHost_team_name());
        // An empty score string shows as 0, so a host score of "" and guest score of "2" gives "0
        // :  2".
        String homeScore = roomData.getMatchInfo().getHost_score().equals("") ? "0" : roomData.getMatchInfo().getHost_score();
        String guestScore = roomData.getMatchInfo().getGuest_score().equals("") ? "0" : roomData.getMatchInfo().getGuest_score();
        viewBinding.score.setText(homeScore + "  :  " + guestScore);
        viewBinding.guestName.setText(roomData.getMatchInfo().getGuest_team_name());
        ImageLoader.loadImageWithErrorPlaceholder(this, roomData.getMatchInfo().getGuest_team_logo(), viewBinding.guestLogo);

        //滚动公告
        if (TextUtils.isEmpty(roomData.getNotice())) {
            viewBinding.noticeLayout.setVisibility(View.GONE);
        } else {
            viewBinding.noticeText.setMarqueeText("公告: " + roomData.getNotice());
            viewBinding.noticeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wires the custom controller to the player, restores the saved mute setting, sets the
     * placeholder thumbnail by sport, and starts playback only when live_status is 1.
     */
    private void initVideoPlayer() {
        videoController = new MyVideoController(this);
        viewBinding.videoPlayer.setController(videoController);
        viewBinding.videoPlayer.setLooping(false);

        // The video_volume preference defaults to true, so a first run starts with sound on.
        boolean isOpen = SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true);
        if (isOpen) {
            videoController.getTitleView().getmTvVolume()
                    .setImageDrawable(getResources().getDrawable(R.drawable.voice_on));
            viewBinding.videoPlayer.setVolume(0.5f, 0.5f);
        } else {
            videoController.getTitleView().getmTvVolume()
                    .setImageDrawable(getResources().getDrawable(R.drawable.voice_off));
            viewBinding.videoPlayer.setVolume(0f, 0f);
        }

        videoController.getPrepareView().setVideoSize("未知");
        videoController.getPrepareView().setVideoTime("未知");
        // 1=足球，2=篮球
        if (matchType == 1) {
            Glide.with(this).load(R.drawable.football_banner)
                    .into(videoController.getPrepareView().getThumb());
        } else if (matchType == 2) {
            Glide.with(this).load(R.drawable.basketball_bg).into(
                    videoController.getPrepareView().getThumb());
        }

        videoController.getTitleView().setHotCount(roomData.getHeat() + "");
        viewBinding.heatText.setText(roomData.getHeat() + "");
        // Flips the saved preference first and then applies the matching icon and volume, so the
        // setting persists across rooms; unmuting here uses 0.5.
        videoController.getTitleView().getmTvVolume().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean isOpen = SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true);
                if (isOpen) {
                    SPUtils.getInstance("sp_other_info").put("video_volume", false);
                    videoController.getTitleView().getmTvVolume()
                            .setImageDrawable(getResources().getDrawable(R.drawable.voice_off));
                    viewBinding.videoPlayer.setVolume(0f, 0f);
                } else {
                    SPUtils.getInstance("sp_other_info").put("video_volume", true);
                    videoController.getTitleView().getmTvVolume()
                            .setImageDrawable(getResources().getDrawable(R.drawable.voice_on));
                    viewBinding.videoPlayer.setVolume(0.5f, 0.5f);
                }
            }
        });
        videoController.getTitleView().getIv_share().setOnClickListener(this::onShareClick);

        videoController.getTitleView().setTitle(roomData.getTitle());

        viewBinding.videoPlayer.addOnStateChangeListener(new OnVideoStateListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                Logger2.logError("播放状态" + playState);

            }
        });
        // The player is given the room's g_url, the same value the chat fragment receives as its
        // last URL argument.
        viewBinding.videoPlayer.setUrl(roomData.getG_url());

        if (roomData.getLive_status() == 1) {
            viewBinding.videoPlayer.start();
        }

        // Runs after the earlier volume block and overrides it: with sound saved as on, playback
        // begins at 1.0 instead of 0.5.
        boolean isOpen2 = SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true);
        if (isOpen2) {
            videoController.getTitleView().getmTvVolume()
                    .setImageDrawable(getResources().getDrawable(R.drawable.voice_on));
            viewBinding.videoPlayer.setVolume(1f, 1f);
        } else {
            videoController.getTitleView().getmTvVolume()
                    .setImageDrawable(getResources().getDrawable(R.drawable.voice_off));
            viewBinding.videoPlayer.setVolume(0f, 0f);
        }
    }

    /**
     * setupFragments must run before the adapter is built, because the adapter reads the lists
     * directly.
     */
    private void initViewPager() {
        setupFragments();
        viewBinding.viewPager.setAdapter(new LiveFragmentAdapter(
                getSupportFragmentManager(), fragments, titles));
        // Using the page count as the limit keeps every page attached while off-screen, so updates
        // pushed into a fragment are not lost when its tab is not visible.
        viewBinding.viewPager.setOffscreenPageLimit(fragments.size());
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager);
        // Mode 0 is TabLayout's scrollable mode, which lets six tabs fit on narrow screens.
        viewBinding.tabLayout.setTabMode(0);
        viewBinding.viewPager.setCurrentItem(0);
    }

    /**
     * Sends a logged-out user to login and ignores taps until expert details have loaded.
     * Following goes straight to presenter.followExpert, while an existing follow first asks for
     * confirmation; both paths make the same call, and the result arrives in showDetailError.
     */
    private void onFollowClick(View view) {
        if (!UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(this);
            return;
        }
        if (expertDetails == null) return;

        if (expertDetails.getIsFollowExpert() == 1) {
            CommonDialogManager.getInstance().show(this, 2, getResources().getString(R.string.unfollow_warm)
                    , getResources().getString(R.string.cancel_follow),
                    getResources().getString(R.string.sure), getResources().getString(R.string.cancel),
                    new CommonDialogManager.CommonDialogListener() {
                        @Override
                        public void onConfirm() {
                            presenter.followExpert(roomData.getExpert_id());
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else {
            presenter.followExpert(roomData.getExpert_id());
        }
    }

    /**
     * Must run before anything else in initData, since every later step reads roomData, matchType
     * or matchNum.
     */
    private void readIntentData() {
        roomData= (VideoLivingListResultBean.Data) getIntent().getSerializableExtra("IntentBean");
        matchType = roomData.getMatch_type();
        // The number is turned into a string so it can be compared with the websocket match_num in
        // handleEvent.
        matchNum = roomData.getMatch_num()+"";
        currentRoomId = roomData.getId();
    }

    /**
     * The avatar opens the expert's detail page with the expert id captured from this result; the
     * follow button text follows the isFollowExpert flag.
     */
    private void showExpertInfo(ExpertDetailsResult expert) {
        ImageLoader.loadCircleImage(this, expert.getHeadimgurl(), viewBinding.expertAvatar);
        viewBinding.expertAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExpertDetailsActivity2.start(VideoLivingActivity.this, expert.getExpert_id(), 0);
            }
        });
        viewBinding.expertName.setText(expert.getExpert_name());
        if (expert.getIsFollowExpert() == 1) {
            viewBinding.followButton.setText("已关注");
        } else {
            viewBinding.followButton.setText("关注");
        }
        viewBinding.heatText.setText(roomData.getHeat() + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_living;
    }

    /**
     * Keeps isLive at 1 only when the user's own flag is 1 and the room's expert id equals the
     * user's id. For example, flag 1 with expert 7 and user 7 gives 1, user 8 gives 0, and a flag
     * of 0 stays 0.
     */
    private void updateLiveFlag() {
        UserInfo userInfo = UserManager.getInstence().getUserInfo();

        isLive = UserManager.getInstence().getUserInfo().getIs_live();
        if (isLive == 1) {
            if (roomData.getExpert_id() == userInfo.getUser_id()) {
                isLive = 1;
            } else {
                isLive = 0;
            }
        }
    }

    /**
     * Assumes roomData and matchType are already set by readIntentData. Football asks for injuries
     * only when the match tabs are enabled, the same condition under which footballInfoFragment
     * exists for showInjuries.
     */
    @Override
    protected void initView() {
        presenter.getVideoLivingDetail(roomData.getId());
        presenter.joinRoom(roomData.getId());
        // 1=足球，2=篮球
        if (matchType == 1) {
            presenter.refreshMatchInfo(1, matchNum);
            presenter.refreshMatchLineup(matchNum);
            if (isMatchTabEnabled()) {
                presenter.getMatchInjury(1, matchNum);
            }
        } else if (matchType == 2) {
            presenter.getBasketballLiveInfo(matchNum);
            presenter.getMatchInfo(2, matchNum);
            presenter.getMatchLineup(matchNum);
        }

        presenter.getExpertDetails(roomData.getExpert_id());
    }

    @Override
    protected MatchDataPresenter createPresenter() {
        return new MatchDataPresenter(this);
    }

    /**
     * The order matters: the intent is read, the binding is taken from the container's first
     * child, and the live flag is settled before the pager hands it to the chat fragment; the
     * player and header need roomData.
     */
    @Override
    protected void initData() {
        readIntentData();
        viewBinding = VideoLivingBinding.bind(((FrameLayout) findViewById(R.id.activity_container)).getChildAt(0));
        toolbar.setVisibility(View.GONE);
        updateLiveFlag();
        initViewPager();
        initVideoPlayer();
        bindHeader();
        initFollowListener();
        viewBinding.resourceCount.setText(roomData.getResource_count() + "");
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Each branch casts event data to the bean for its code and acts only when the room id, or
     * match type and number, match this room, so messages for other rooms are ignored.
     */
    @Override
    protected void handleEvent(EventMessage event) {
        super.handleEvent(event);
        if (event.getCode() == 10026) {
            presenter.getVideoLivingDetail(roomData.getId());
        } else if (event.getCode() == 10022) {
            // websocket 推送，更改比赛数据
            WebSocketMatchBean matchBean = (WebSocketMatchBean) event.getData();
            // Both the sport and the match number must match, since match numbers alone could
            // repeat across football and basketball.
            if (matchBean != null && matchBean.getData() != null && matchBean.getData().getMatch_type() == matchType) {
                // 根据比赛类型和比赛编号 判断是否是当前比赛，修改比赛数据
                if (matchNum.equals(matchBean.getData().getData().getMatch_num())) {
                    presenter.getVideoLivingDetail(roomData.getId());
                }
            }
        } else if (event.getCode() == 10029) {
            StartLiveBean data = (StartLiveBean) event.getData();
            if (data.getData().getRoom_id() == roomData.getId()) {
                presenter.getVideoLivingDetail(roomData.getId());
            }
        } else if (event.getCode() == 10030) {
            // close live
            CloseLiveBean data = (CloseLiveBean) event.getData();
            // A close message for this room ends the screen right away after a short toast.
            if (data.getData().getRoom_id() == roomData.getId()) {
                ToastUtil.showShort("直播已关闭");
                finish();
            }
        } else if (event.getCode() == 10031) {
            // live heat
            LiveHeatBean data = (LiveHeatBean) event.getData();
            // Heat is stored back into roomData so later refreshes and the header label stay
            // consistent.
            if (data.getData().getRoom_id() == roomData.getId()) {
                roomData.setHeat(data.getData().getHeat());
                videoController.getTitleView().setHotCount(roomData.getHeat() + "");
                viewBinding.heatText.setText(roomData.getHeat() + "");
            }
        } else if (event.getCode() == 10032) {
            AddBlackListBean data = (AddBlackListBean) event.getData();
            UserInfo userInfo = UserManager.getInstence().getUserInfo();
            // The blacklist dialog appears only when both the room and the listed user id match
            // the current user.
            if (data.getData().getRoom_id() == roomData.getId()
                    && data.getData().getUser_id() == userInfo.getUser_id()) {
                showBlackListDialog();
            }
        } else if (event.getCode() == 10001) {
            // login success
            if (UserManager.getInstence().userIsLogin()) {
                // After login the live flag is recalculated, the room is joined again, and the
                // chat page gets the new user type.
                updateLiveFlag();
                presenter.joinRoom(roomData.getId());
                ((LiveRoomFragment)fragments.get(0)).setUserType(isLive);
            }
        }
    }

    /**
     * Keeping the result in expertDetails lets onFollowClick and showDetailError read the current
     * follow state.
     */
    @Override
    public void showExpertDetails(ExpertDetailsResult m) {
        expertDetails = m;
        showExpertInfo(m);
    }

    /**
     * Stores the match before asking for soccer live info, because showFootballLive reads result,
     * score and team names from it. The resource page reloads only when the match has cases.
     */
    @Override
    public void showMatchInfo(NewMatch m) {
        if (m != null) {
            match = m;
            presenter.getSoccerLiveInfo(matchNum);
            if (isMatchTabEnabled() && m.getCases() > 0 && resourceFragment != null) {
                resourceFragment.reload();
            }
            if (isMatchTabEnabled() && analyseFragment != null) {
                // Passes the host team first, while showMatchUpdate passes the guest team first.
                analyseFragment.setTeams(match.getHost_team(), match.getHost_team_name(), match.getGuest_team(), match.getGuest_team_name());
            }
            updatePrepareMatch(match);
        }
    }

    /**
     * Calls cancelExpertAutoReplay with the user id, identity and the room's expert id;
     * showDetailError uses it when the expert was followed.
     */
    private void followExpert() {
        presenter.cancelExpertAutoReplay(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence()
                        .getUserInfo()
                        .getIdentity(),
                roomData.getExpert_id());
    }

    private void initFollowListener() {
        viewBinding.followButton.setOnClickListener(this::onFollowClick);
    }

    /**
     * Reads the tab display setting on every call, so tabs, requests and callbacks all see the
     * value current at that moment.
     */
    private boolean isMatchTabEnabled() {
        return UserManager.getInstence().getTabListConfig().getDisplay() == 1;
    }

    private void onShareClick(View view) {
        shareScreenshot();
    }

    /**
     * Calls followExpertAutoReplay with the same three arguments; showDetailError uses it when the
     * expert was not followed.
     */
    private void unfollowExpert() {
        presenter.followExpertAutoReplay(UserManager.getInstence().getUserInfo().getUser_id(),
                UserManager.getInstence().getUserInfo().getIdentity(),
                roomData.getExpert_id());
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void showMatchEmpty() {

    }

    @Override
    public void showHomeLineup(MatchLineupResult result) {
        footballLineupFragment.updateLineup(result);
    }

    @Override
    public void showAwayLineup(MatchLineupResult result) {
        basketballLineupFragment.showLineup(result);
    }

    /**
     * Branches on the follow state held before the request: a followed expert gets the cancel
     * toast and followExpert, otherwise unfollowExpert, the follow toast and FollowHelper. Event
     * 10014 is then posted and the details refetched, so showExpertDetails updates the button
     * text.
     */
    @Override
    public void showDetailError() {
        if (expertDetails.getIsFollowExpert() == 1) {
            ToastUtil.showToast(this, getResources().getString(R.string.cancel_follow_success));
            followExpert();
        } else {
            unfollowExpert();
            ToastUtil.showToast(this, getResources().getString(R.string.follow_success));
            FollowHelper.follow(this);
        }

        // 发送event，通知其他界面
        EventBus.getDefault().post(new EventMessage<>(10014, null));
        presenter.getExpertDetails(roomData.getExpert_id());
    }

    /**
     * footballInfoFragment exists only for football with the match tabs enabled, the same
     * condition under which initView requests injuries.
     */
    @Override
    public void showInjuries(InjuryResult i) {
        footballInfoFragment.showInjury(i);
    }

    @Override
    public void showBasketballLive(BasketballLiveInfoResultBean i) {
        basketballActualFragment.showLiveInfo(matchNum, i);
    }

    @Override
    public void showFootballLive(FootballLiveInfoResultBean.FootballLiveInfo soccerLiveInfo) {
        footballActualFragment.showLiveInfo(matchNum, soccerLiveInfo,
                match.getResult(), match.getScore_all(), match.getHost_team_name(), match.getGuest_team_name());
    }

    @Override
    public void showBasketballStats(BasketballStatResultBean s) {
        basketballStatsFragment.showStatistics(matchNum, s,
                match.getGuest_team_name(), match.getHost_team_name());
    }

    /**
     * Replaces roomData with the fresh copy. A blacklisted user gets the dialog and nothing else
     * is updated. Otherwise status 0 pauses, 1 starts, and 2 pauses, releases and shows a toast;
     * each step runs only when the playing state differs.
     */
    @Override
    public void showVideoLiving(VideoLivingListResultBean.Data data) {
        roomData = data;
        if (data.is_black() == 1) {
            showBlackListDialog();
            return;
        }
        viewBinding.resourceCount.setText(roomData.getResource_count() + "");
        bindHeader();
        if (roomData.getLive_status() == 0) {
            if (viewBinding.videoPlayer.isPlaying()) {
                // 暂停
                viewBinding.videoPlayer.pause();
            }
        } else if (roomData.getLive_status() == 1) {
            if (!viewBinding.videoPlayer.isPlaying()) {
                // 开始
                viewBinding.videoPlayer.start();
            }
        } else if (roomData.getLive_status() == 2) {
            if (viewBinding.videoPlayer.isPlaying()) {
                // 结束
                viewBinding.videoPlayer.pause();
                viewBinding.videoPlayer.release();
                ToastUtil.showLong("直播已结束");
            }
        }
        videoController.getTitleView().setHotCount(roomData.getHeat() + "");
        videoController.getTitleView().setTitle(data.getTitle());
        ((LiveRoomFragment)fragments.get(0)).setLiveStatus(roomData.getLive_status());
    }

    /**
     * Code 200 needs no action; 200005 shows the blacklist dialog, which closes the screen on
     * confirm.
     */
    @Override
    public void onJoinRoom(JoinRoomResultBean bean) {
        if (bean.getCode() == 200) {

        } else if (bean.getCode() == 200005) {
            showBlackListDialog();
        }
    }

    /**
     * Basketball counterpart of showMatchInfo: the match is stored before requesting stats,
     * because showBasketballStats reads team names from it.
     */
    @Override
    public void showMatchUpdate(NewMatch m) {
        if (m != null) {
            match = m;
            presenter.getBasketballStat(match.getHost_team(),
                    match.getGuest_team(), matchNum);
            if (isMatchTabEnabled() && m.getCases() > 0 && resourceFragment != null) {
                resourceFragment.reload();
            }
            if (isMatchTabEnabled() && analyseFragment != null) {
                analyseFragment.setTeams(match.getGuest_team(), match.getGuest_team_name(), match.getHost_team(), match.getHost_team_name());
            }
            updatePrepareMatch(match);
        }
    }

    /**
     * The leave request is sent while roomData is still in place; the prepare view and player are
     * then released and the shared room id is cleared.
     */
    @Override
    protected void onDestroy() {

        presenter.leaveRoom(roomData.getId());
        super.onDestroy();
        videoController.getPrepareView().release();
        viewBinding.videoPlayer.release();
        currentRoomId = 0;
    }

    /**
     * Lets the prepare view show match details before the stream starts playing.
     */
    void updatePrepareMatch(NewMatch m) {
        videoController.getPrepareView().setMatchInfo(m);
    }

    // 截图分享：当前界面（播放中时叠加视频画面），再拼接二维码
    private void shareScreenshot() {
        // Stays null when nothing is playing, in which case only the activity capture is used.
        Bitmap bitmap = null;
        if (viewBinding.videoPlayer.isPlaying()) {
            Bitmap vb = viewBinding.videoPlayer.doScreenShot();
            Bitmap cb = AppUtil.captureView(this, videoController.getTitleView());
            // The video frame and the title bar capture are merged so the shared image shows the
            // overlay.
            bitmap = AppUtil.mergeBitmaps(vb, cb);
        }
        Bitmap bottom = AppUtil.captureActivity(this);
        // The QR image is put into a fresh ImageView and captured, giving a bitmap that
        // concatVertical can add below the screenshot.
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.qrcode);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap qrcode = AppUtil.captureView(this, iv);

        Bitmap shareBitmap;
        if (bitmap != null) {
            shareBitmap = AppUtil.mergeBitmaps(bottom, bitmap);
        } else {
            shareBitmap = bottom;
        }
        shareBitmap = AppUtil.concatVertical(shareBitmap, qrcode);
        new ScreenshotShareDialog().show(this, shareBitmap, null);
        // After showing the share dialog, the room is reported to the presenter with the value 6.
        presenter.sendRoomType(roomData.getId(), 6);
    }

    /**
     * Confirming the only button finishes the activity, so a blacklisted user cannot stay in the
     * room.
     */
    private void showBlackListDialog() {
        new CustomDialog.Builder(VideoLivingActivity.this).showSingleButtonDialog("提示",
                "您已被加入黑名单,无法查看当前直播", new CustomDialog.SingleButtonListener() {
                    @Override
                    public void onConfirm() {
                        VideoLivingActivity.this.finish();
                    }
                }).show();
    }

    /**
     * Holds the activity's own lists. getCount() and getItem() read fragments while getPageTitle()
     * reads titles, so the two lists must have the same length.
     */
    public static class LiveFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        /**
         * Stores the references it is given, so later changes to the activity's lists show up
         * here.
         */
        public LiveFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
