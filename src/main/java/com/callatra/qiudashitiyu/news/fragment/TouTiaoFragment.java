/*
 * Shows a paged news feed for one category under a banner header, and plays videos inline in list
 * rows. loadData and onRefresh ask the presenter for a page of news and for the banners. The
 * results come back through showNewsList and showBanners, while errors come back through
 * onRequestError and showError. handleNewsList files each item under a type, and the page counter
 * steps back when a page comes back empty or a load-more fails. One VideoPlayer is moved between
 * row containers by playVideoAt, and playingPosition and savedPosition let scrolling, row
 * detaching and visibility changes stop playback and resume it later. initListeners creates the
 * adapter, layout manager, player and controller that every later callback uses.
 */
package com.callatra.qiudashitiyu.news.fragment;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;

import com.blankj.utilcode.util.SPUtils;
import app.adapter.BannerImageAdapter2;
import app.adapter.NewsVideoAdapter;
import app.base.BaseMvpFragment;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.DateUtils;
import app.chart.Logger2;
import app.formation.DividerDecoration;
import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;
import com.callatra.qiudashitiyu.news.bean.GetNewsListRequestBean;
import com.callatra.qiudashitiyu.news.bean.NewsListResultBean;
import news.presenter.NewsListPresenter;
import news.view.NewsListView;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.video.activity.VideoDetailsActivity;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;
import com.callatra.qiudashitiyu.weight.CustomVideoController;
import com.callatra.qiudashitiyu.weight.video.CustomPrepareView;
import com.yc.kernel.utils.VideoLogUtils;
import com.yc.video.player.SimpleStateListener;
import com.yc.video.player.VideoPlayer;
import com.yc.video.tool.PlayerUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class TouTiaoFragment extends BaseMvpFragment<NewsListPresenter> implements NewsListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds videoList as its data and has the banner view added as a header, so adapter positions
     * run one ahead of data indexes.
     */
    private NewsVideoAdapter adapter;
    private CustomLinearLayoutManager layoutManager;
    /**
     * Given to the adapter when it is built. handleNewsList changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<NewsVideoBean> videoList = new ArrayList<>();
    /**
     * A 1-based page number. It goes up before each load-more request and comes back down when
     * that page is empty or fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Set in initViews from the "cid" argument and sent with every news request.
     */
    private int categoryId;
    /**
     * Holds the latest banner results, and banner clicks use their position as an index into it.
     */
    private List<BannerListResultBean.BannerResult> bannerList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_news_toutiao)
    public RecyclerView recyclerView_news_toutiao;

    /**
     * A single player that is reused for every row: playVideoAt moves it into the tapped or
     * visible row's container instead of creating a new one.
     */
    protected VideoPlayer videoPlayer;
    private CustomVideoController videoController;
    private Banner banner;
    /**
     * The container most recently passed to playVideoAt, which restorePlayback uses again for
     * savedPosition.
     */
    private FrameLayout playLayout;
    /**
     * Created only once, on the first 1002 player state. After that it is only enabled or
     * disabled.
     */
    private OnBackPressedCallback fullScreenBackCallback;
    //当前播放的位置
    protected int playingPosition = -1;
    //记录停止播放前的位置，页面重新可见时用于恢复播放
    protected int savedPosition = -1;


    /**
     * Puts the category id under "cid" so that initViews can read it. A fragment made without this
     * factory has no arguments for initViews to read.
     */
    public static TouTiaoFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("cid", id);

        TouTiaoFragment fragment = new TouTiaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131427557;
    }

    @Override
    protected void initViews() {
        // Needs the arguments set by newInstance, because getArguments() would be null without
        // them.
        categoryId = getArguments().getInt("cid");
    }

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this);
    }

    /**
     * A null result ends load-more. A page with items replaces the list when page is 1 and is
     * appended otherwise, and then its items get a type. For example, nid 0 with id 7 gives type
     * 3; nid 5 with id 0 and icons [a,b,c] gives 2; [a] gives 1; and an empty list or an empty
     * first icon gives 0. Items where nid and id are both zero, or both nonzero, keep the type
     * they had.
     */
    private void handleNewsList(NewsListResultBean result) {
        if (result == null) {
            adapter.loadMoreEnd();
        } else {
            if (result.getData() != null && result.getData().size() > 0) {
                // Page 1 comes from a refresh or the first load, so the old rows are dropped
                // before the new ones are added instead of being kept.
                if (page == 1) {
                    videoList.clear();
                }
                videoList.addAll(result.getData());

                // Only the newly received page is typed here, and items already in the list keep
                // their earlier types.
                for (int i = 0; i < result.getData().size(); i++) {
                    NewsVideoBean newsVideoBean = result.getData().get(i);
                    if (newsVideoBean.getNid() == 0 && newsVideoBean.getId() != 0){
                        //视频
                        newsVideoBean.setNews_type(3);;
                    }else if (newsVideoBean.getNid() != 0 && newsVideoBean.getId() == 0){
                        if (newsVideoBean.getIcon() == null || newsVideoBean.getIcon().size() == 0 || TextUtils.isEmpty(newsVideoBean.getIcon().get(0))){
                            //文字
                            newsVideoBean.setNews_type(0);;
                        }else if (newsVideoBean.getIcon() != null && newsVideoBean.getIcon().size() >= 3){
                            //三图
                            newsVideoBean.setNews_type(2);;
                        }else if (newsVideoBean.getIcon() != null && newsVideoBean.getIcon().size() < 3 && !TextUtils.isEmpty(newsVideoBean.getIcon().get(0))){
                            //一图
                            newsVideoBean.setNews_type(1);
                        }
                    }
                }

                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            } else {
                // An empty page moves the counter back. For example, a load-more that asks for
                // page 4 and gets nothing leaves page at 3.
                page--;
                adapter.loadMoreEnd();
            }
        }
    }


    @Override
    protected void loadData() {
        // Loads the current page and the banners together, and each one returns through its own
        // view callback.
        requestNewsList(page, categoryId);
        presenter.loadBanners();
    }


    /**
     * Sets up item taps, load-more, pull-to-refresh, play-button taps, release when a row
     * detaches, and autoplay when scrolling stops. It runs from initListeners after adapter and
     * layoutManager exist.
     */
    private void setupListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Logger2.logInfo("onItemClick=" + i);

                Bundle bundle = new Bundle();
                // Rows whose item type is 3 open the video screen with the whole bean. Every other
                // row opens the news screen by nid, with its comment-display flag.
                if (videoList.get(i).getItemType() == 3){
                    bundle.putSerializable("videoDetails", videoList.get(i));
                    ActivityNavigator.startActivityWithBundle(getActivity(), VideoDetailsActivity.class, bundle, false);
                }else {
                    bundle.putInt("nid", videoList.get(i).getNid());
                    bundle.putInt("showComment", videoList.get(i).getShow_comment_model());
                    ActivityNavigator.startActivityWithBundle(getActivity(), NewsDetailsActivity.class, bundle, false);
                }

            }
        });

        adapter.setEnableLoadMore(true);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page goes up before the request. handleNewsList undoes this on an empty
                // page, and handleLoadMoreFailure undoes it on an error.
                page += 1;
                Logger2.logInfo("onLoadMoreRequested=" + page);
                requestNewsList(page, categoryId);
            }
        }, recyclerView_news_toutiao);

        refreshLayout.setOnRefreshListener(this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The play button starts the tapped row; the banner header shifts rows by one.
                View itemView = layoutManager.findViewByPosition(i + 1);
                if (itemView != null) {
                    // The view is looked up at i + 1, but i itself goes to playVideoAt because
                    // videoList is indexed without the header.
                    playVideoAt((FrameLayout) itemView.findViewById(R.id.fl_video_container), i);
                }
            }
        });

        recyclerView_news_toutiao.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                VideoLogUtils.i("addOnChildAttachStateChangeListener-----AttachedToWindow---" + view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                VideoLogUtils.i("addOnChildAttachStateChangeListener-----DetachedFromWindow---" + view + ":" + layoutManager.findLastCompletelyVisibleItemPosition());

                // Rows without a video container, such as the header or text items, are skipped.
                FrameLayout playerContainer = view.findViewById(R.id.fl_video_container);
                if (playerContainer == null) {
                    return;
                }
                View v = playerContainer.getChildAt(0);
                // Releases the player only when it sits in the row that is detaching and is not
                // full screen, so full-screen playback is not stopped by this listener.
                if (v != null && v == videoPlayer && !videoPlayer.isFullScreen()) {
                    //移除正在播放的视频
                    releaseVideo();
                }
            }
        });

        recyclerView_news_toutiao.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动停止后，找到第一个视频区域完全显示的item并播放
                    int last = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Shows the full-screen button only when the playing index is less than the
                    // last completely visible adapter position. For example, playing 2 with last 4
                    // shows it, and playing 4 with last 4 hides it.
                    if (playingPosition < last){
                        videoController.getBottomView().getmIvFullscreen().setVisibility(View.VISIBLE);
                    }else {
                        videoController.getBottomView().getmIvFullscreen().setVisibility(View.INVISIBLE);
                    }

                    // This may stop the current video and start the first fully visible one.
                    playFirstFullyVisible(recyclerView);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

        });

    }

    /**
     * Creates the player and its controller, sets looping, and hooks up state callbacks and the
     * mute toggle. It must run before any playVideoAt call, which uses both the player and the
     * controller.
     */
    private void initVideoPlayer() {
        videoPlayer = new VideoPlayer<>(context);
        videoPlayer.setOnStateChangeListener(new SimpleStateListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //播放器回到空闲状态时，移除正在播放的视频
                if (playState == 0) {
                    //移除正在播放的视频
                    PlayerUtils.removeViewFormParent(videoPlayer);
                    // Keeps the row that stopped so restorePlayback can start it again when the
                    // page becomes visible.
                    savedPosition = playingPosition;
                    //清空 PlayingPosition
                    playingPosition = -1;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
                switch (playerState) {
                    // In state 1001 the controller's top container is hidden and the back callback
                    // is turned off, so back presses go to the normal handlers again.
                    case 1001:
                        View view = videoController.getRootView().findViewById(R.id.fl_controller_top_container);
                        view.setVisibility(View.GONE);
                        if (fullScreenBackCallback != null) {
                            fullScreenBackCallback.setEnabled(false);
                        }
                        break;
                    case 1002:
                        // One callback, registered on the first full screen, routes back presses
                        // to the player while full screen lasts; leaving it disables the callback.
                        if (fullScreenBackCallback == null) {
                            fullScreenBackCallback = new OnBackPressedCallback(true) {
                                @Override
                                public void handleOnBackPressed() {
                                    Logger2.logInfo("handleOnBackPressed");
                                    videoPlayer.onBackPressed();
                                }
                            };
                            // Added to the activity's dispatcher, so while it is enabled it
                            // receives back presses before the callbacks added earlier.
                            getActivity().getOnBackPressedDispatcher().addCallback(fullScreenBackCallback);
                        }
                        fullScreenBackCallback.setEnabled(true);
                        break;
                }

            }
        });
        videoController = new CustomVideoController(context);
        videoPlayer.setController(videoController);
        // With looping on, a finished video starts again instead of stopping.
        videoPlayer.setLooping(true);

        videoController.getTitleView().getmTvVolume().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound setting is stored under "video_volume" in "sp_other_info" and is true,
                // meaning sound on, by default. A tap flips it, swaps the icon and sets both
                // channels to 0 or 1. playVideoAt reads the same key, so the choice carries over
                // to the next video.
                if (SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true)) {
                    SPUtils.getInstance("sp_other_info").put("video_volume", false);
                    videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(2131165749));
                    videoPlayer.setVolume(0, 0);
                } else {
                    SPUtils.getInstance("sp_other_info").put("video_volume", true);
                    videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(2131165750));
                    videoPlayer.setVolume(1, 1);
                }
            }
        });

    }


    @Override
    protected void initListeners() {
        // The order matters: the layout manager and adapter must exist before setupListeners
        // registers callbacks that use them, and the banner header must exist before showBanners
        // can fill it.
        layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.DividerBuilder(getActivity()).size(2131099794)
                .leftMargin(2131099851).rightMargin(2131099851).color(2131034264).build();

        recyclerView_news_toutiao.addItemDecoration(itemDecoration);
        recyclerView_news_toutiao.setLayoutManager(layoutManager);
        adapter = new NewsVideoAdapter(videoList);
        recyclerView_news_toutiao.setAdapter(adapter);

        // The header is inflated with no parent, and its banner view is kept for showBanners to
        // fill.
        View headView = getLayoutInflater().inflate(2131427688, null);
        banner = headView.findViewById(R.id.banner);
        adapter.addHeaderView(headView);

        setupListeners();
        initVideoPlayer();

    }

    /**
     * Puts page and cid into a request bean, and the reply comes back through showNewsList,
     * onRequestError or showError.
     */
    private void requestNewsList(int page, int categoryId) {
        GetNewsListRequestBean requestBean = new GetNewsListRequestBean();
        requestBean.setPage(page);
        requestBean.setCid(categoryId);
        presenter.loadNewsList(requestBean);
    }

    @Override
    public void onRefresh() {
        // Setting page back to 1 makes handleNewsList clear the old rows instead of appending.
        page = 1;
        requestNewsList(page, categoryId);
        presenter.loadBanners();
    }


    @Override
    public void onRequestError() {
        super.onRequestError();
        // Stops the refresh spinner whether or not the failed request was a refresh.
        refreshLayout.setRefreshing(false);
        handleLoadMoreFailure();

    }

    /**
     * A failed load-more undoes its page increment and lets the adapter offer a retry.
     */
    private void handleLoadMoreFailure() {
        // Runs only for a load-more that is in progress, so a failed first page or refresh leaves
        // page unchanged. For example, if page 3 fails, page goes back to 2 and the retry asks for
        // 3 again.
        if (page > 1 && adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showError(String what, String message) {
        super.showError(what, message);
        // Handles errors the same way as onRequestError: stops the spinner and rolls back a failed
        // load-more.
        refreshLayout.setRefreshing(false);
        handleLoadMoreFailure();

    }

    @Override
    public void showNewsList(NewsListResultBean result) {
        // Stops the spinner before handleNewsList updates the list.
        refreshLayout.setRefreshing(false);
        handleNewsList(result);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Starts the row saved when playback stopped, if there is one.
        restorePlayback();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Hiding the page releases the player completely.
        pauseVideo();
    }


    /*****************************************VideoController**********************************************/

    /**
     * 停止并释放视频播放
     */
    protected void pauseVideo() {
        // This releases the player instead of pausing it, so playback resumes through
        // restorePlayback and savedPosition, not by unpausing.
        releaseVideo();
    }

    /**
     * 释放当前播放的视频，退出全屏并恢复竖屏
     */
    private void releaseVideo(){
        // The player does not exist before initVideoPlayer, so calls made earlier do nothing.
        if (videoPlayer == null){
            return;
        }
        // Full screen is left before release, and the activity is then set back to portrait.
        if (videoPlayer.isFullScreen()){
            videoPlayer.stopFullScreen();
        }
        videoPlayer.release();
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * 从保存的位置恢复播放
     */
    protected void restorePlayback() {
        // -1 means no row has been saved to restore.
        if (savedPosition == -1) return;
        playVideoAt(playLayout,savedPosition);
    }

    /**
     * 在当前可见的item中找到第一个视频区域完全显示的item并播放
     */
    private void playFirstFullyVisible(RecyclerView recyclerView) {
        // Goes through the attached children from top to bottom and stops at the first one whose
        // video container is shown at full height.
        if (recyclerView == null){
            return;
        }
        //找到第一个完全显示的item
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            if (view == null) {
                continue;
            }
            Rect rect = new Rect();
            FrameLayout playerContainer = view.findViewById(R.id.fl_video_container);
            if (playerContainer == null) {
                continue;
            }
            playerContainer.getLocalVisibleRect(rect);
            int height = playerContainer.getHeight();
            // For example, a container of height 300 with visible rect 0..300 counts as fully
            // shown, while a rect of 40..300 is clipped at the top and is skipped.
            if (rect.top == 0 && rect.bottom == height) {
                //减去头部banner所占的位置
                int position = recyclerView.getChildViewHolder(view).getLayoutPosition() - 1;
                //播放第一个完全显示的item
                playVideoAt(playerContainer,position);
                // Only the first fully shown video plays, and any rows below it are ignored.
                return;
            }
        }
    }
    /**
     * 根据位置播放视频，并将该位置的视频设置给VideoPlayer
     */
    protected void playVideoAt(FrameLayout layout,int position) {
        // Saved before the checks below, so restorePlayback gets this container even when nothing
        // starts.
        playLayout = layout;
        //与当前播放的位置一致时无需重新加载
        if (playingPosition == position) {
            return;
        }

        // Another row is playing, so it is released before this one starts.
        if (playingPosition != -1) {
            //释放之前播放的视频
            releaseVideo();
        }

        // A position at or past the end of the list starts nothing.
        if (videoList == null || videoList.size() <= position){
            return;
        }

        NewsVideoBean videoBean = videoList.get(position);
        // The URL is set before the layout check, so a null layout leaves the URL set without
        // starting playback.
        videoPlayer.setUrl(videoBean.getVideo_url());
        if (layout == null) {
            return;
        }
        // The row's prepare view shows the formatted size and duration, and is added to the
        // controller as a component.
        CustomPrepareView mPrepareView = layout.findViewById(R.id.prepare_view);
        mPrepareView.setVideoSize(""+ AppUtil.formatSize(videoBean.getSize()));
        mPrepareView.setVideoTime(""+DateUtils.formatDuration(videoBean.getSeconds()));
        videoController.addControlComponent(mPrepareView, true);
        //把view添加到item里面
        PlayerUtils.removeViewFormParent(videoPlayer);
        // Index 0 puts the player underneath the container's other children.
        layout.addView(videoPlayer, 0);
        videoPlayer.start();

        // Applies the saved sound setting on every start so that a new video matches the mute
        // toggle.
        if (SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true)) {
            videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(2131165750));
            videoPlayer.setVolume(1, 1);
        } else {
            videoController.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(2131165749));
            videoPlayer.setVolume(0, 0);
        }

        // playingPosition is set only after a successful start, so the same-position check above
        // refers to a row that really is playing.
        playingPosition = position;

        // Applies the same full-screen button rule as the scroll-idle handler, based on the newly
        // set position.
        int last = layoutManager.findLastCompletelyVisibleItemPosition();
        if (playingPosition < last){
            videoController.getBottomView().getmIvFullscreen().setVisibility(View.VISIBLE);
        }else {
            videoController.getBottomView().getmIvFullscreen().setVisibility(View.INVISIBLE);
        }
    }

    /*****************************************VideoController**********************************************/


    @Override
    public void showBanners(List<BannerListResultBean.BannerResult> list) {
        // A null list is ignored and the banner keeps what it had. Otherwise the results are
        // copied into bannerList and given to the banner with a lifecycle observer and an
        // indicator.
        if (list != null) {
            bannerList.clear();
            bannerList.addAll(list);
            banner.setAdapter(new BannerImageAdapter2(list)).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(context));

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int positions) {
                    // Type 1 opens an expert, 2 a resource and 3 a news item, and 4 opens a
                    // football or basketball match when match_type is 1 or 2. Any other type does
                    // nothing. oid and nid are parsed with Integer.parseInt, which throws on text
                    // that is not a number.
                    int type = bannerList.get(positions).getType();
                    if (type == 1){
                        ExpertDetailsActivity2.start(getActivity(), Integer.parseInt(bannerList.get(positions).getOid()),0);
                    }else if (type == 2){
                        Bundle bundle = new Bundle();
                        bundle.putInt("resource_id",Integer.parseInt(bannerList.get(positions).getOid()));
                        ActivityNavigator.startActivityWithBundle(getActivity(), ResourceDetailsActivity.class, bundle, false);
                    }else if (type == 3){
                        Bundle bundle = new Bundle();
                        bundle.putInt("nid", Integer.parseInt(bannerList.get(positions).getNid()));
                        bundle.putInt("showComment", bannerList.get(positions).getShow_comment_model());
                        ActivityNavigator.startActivityWithBundle(getActivity(), NewsDetailsActivity.class, bundle, false);
                    }else if(type == 4){
                        int matchType = bannerList.get(positions).getMatch_type();
                        Bundle bundle = new Bundle();
                        bundle.putString("match_num", bannerList.get(positions).getOid());
                        if (matchType == 1) {
                            ActivityNavigator.startActivityWithBundle(getActivity(), FootballDetailActivity.class, bundle, false);
                        }else if (matchType == 2) {
                            ActivityNavigator.startActivityWithBundle(getActivity(), BasketballDetailActivity.class, bundle, false);
                        }
                    }

                }
            });
            // Starts the banner after its adapter, indicator and click handler are set.
            banner.start();

        }
    }


}
