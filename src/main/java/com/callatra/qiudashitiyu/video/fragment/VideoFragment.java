/*
 * Shows a pull-to-refresh list of videos that loads page by page, under a header holding a
 * horizontal row of video categories, and plays one video at a time inline. The presenter is asked
 * for categories and list pages. Its callbacks onTabsLoaded, onVideoListLoaded and the error hooks
 * fill the shared lists and drive the page counter, the refresh spinner and the load-more state. A
 * single VideoPlayer with one controller is moved into the player_container of whichever row is
 * tapped, and playingPosition records that row's adapter position. The player is released when its
 * row is detached, when the fragment becomes invisible, or before another row plays, and
 * onVisibleStart replays the row kept in savedPosition.
 */
package com.callatra.qiudashitiyu.video.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.news.bean.NewsTabRequestBean;
import com.callatra.qiudashitiyu.video.activity.VideoDetailsActivity;
import com.callatra.qiudashitiyu.video.activity.VideoListActivity;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;
import com.callatra.qiudashitiyu.video.bean.VideoListRequestBean;
import com.callatra.qiudashitiyu.video.bean.VideoListResultBean;
import com.callatra.qiudashitiyu.video.bean.VideoTabResultBean;
import com.callatra.qiudashitiyu.weight.CustomVideoController;
import com.callatra.qiudashitiyu.weight.video.CustomPrepareView;
import com.yc.video.player.SimpleStateListener;
import com.yc.video.player.VideoPlayer;
import com.yc.video.tool.PlayerUtils;

import app.formation.DividerDecoration;
import app.formation.HorizontalSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.DateUtils;
import app.chart.Logger2;

import app.base.BaseMvpFragment;

import com.callatra.qiudashitiyu.video.adapter.NewsVideoAdapter;
import com.callatra.qiudashitiyu.video.adapter.VideoTabAdapter;

import com.callatra.qiudashitiyu.video.presenter.VideoPresenter;

import com.callatra.qiudashitiyu.video.view.VideoView;

public class VideoFragment extends BaseMvpFragment<VideoPresenter> implements VideoView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view_video_list)
    public RecyclerView recyclerView_video_list;

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    private NewsVideoAdapter videoAdapter;
    public RecyclerView tabRecyclerView;
    private VideoTabAdapter tabAdapter;

    private List<VideoTabResultBean.VideoTab> tabs;

    private List<NewsVideoBean> videos;
    /**
     * Number of the last list page requested, starting at 1; load-more increments it and refresh
     * resets it to 1.
     */
    private int page = 1;
    protected VideoPlayer player;
    CustomLinearLayoutManager videoLayoutManager;
    /**
     * Adapter position of the row whose container holds the player (data index plus one for the
     * header), or -1 when none; playVideo uses it to ignore repeat taps on the playing row.
     */
    protected int playingPosition = -1;
    /**
     * Copy of playingPosition taken when the play state reports 0, read by restorePlayingVideo; -1
     * means there is nothing to replay.
     */
    protected int savedPosition = -1;
    private CustomVideoController controller;
    private androidx.activity.OnBackPressedCallback fullScreenBackCallback;

    /**
     * Both lists are created once here and afterwards only cleared or appended to, never replaced;
     * they are the lists handed to the two adapters, which are notified after each change.
     */
    public VideoFragment() {
        tabs = new ArrayList<>();
        videos = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter(this);
    }

    @Override
    protected void loadData() {
        // Categories are requested with type 2 alongside the first list page; the two requests are
        // independent and their results arrive separately through onTabsLoaded and
        // onVideoListLoaded.
        NewsTabRequestBean requestBean = new NewsTabRequestBean();
        requestBean.setType(2);
        presenter.getVideoTabs(requestBean);

        requestVideoList(page);
    }

    private void requestVideoList(int page) {
        VideoListRequestBean requestBean = new VideoListRequestBean();
        // The main list is requested with cid 0 and 20 items per page; the page number comes from
        // the argument, not from the field.
        requestBean.setCid(0);
        requestBean.setPage(page);
        requestBean.setPagesize(20);
        presenter.getVideoList(requestBean);
    }

    @Override
    protected void initViews() {
        headerView.setVisibility(View.VISIBLE);
        titleText.setText("视频");
    }

    @Override
    protected void initListeners() {
        // This local header shadows the inherited headerView used in initViews; it is inflated
        // without a parent and later added as the list adapter's header, which shifts every video
        // row down by one adapter position.
        View headerView = getLayoutInflater().inflate(R.layout.list_header_video, null);
        tabRecyclerView = headerView.findViewById(R.id.recycler_view_video_tab);
        CustomLinearLayoutManager tabLayoutManager = new CustomLinearLayoutManager(getActivity());
        tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        RecyclerView.ItemDecoration decoration = new HorizontalSpaceDecoration((int) getResources().getDimension(R.dimen.common_divide_left_right_margin));
        tabRecyclerView.addItemDecoration(decoration);
        tabRecyclerView.setLayoutManager(tabLayoutManager);
        tabAdapter = new VideoTabAdapter(R.layout.item_video_tab, tabs);
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // Tapping a category opens the per-category list, passing the tapped category as a
                // Serializable under "videoTab".
                bundle.putSerializable("videoTab", tabs.get(position));
                ActivityNavigator.startActivityWithBundle(getActivity(), VideoListActivity.class, bundle, false);
            }
        });

        videoLayoutManager = new CustomLinearLayoutManager(getActivity());
        videoLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView.ItemDecoration divider = new DividerDecoration.DividerBuilder(getActivity())
                .setHeight(R.dimen.app_divide_line)
                .setLeftMargin(R.dimen.common_divide_left_right_margin)
                .setRightMargin(R.dimen.common_divide_left_right_margin)
                .setMarginColor(R.color.card_bg).build();
        recyclerView_video_list.addItemDecoration(divider);
        recyclerView_video_list.setLayoutManager(videoLayoutManager);
        videoAdapter = new NewsVideoAdapter(R.layout.item_video_list, videos);
        recyclerView_video_list.setAdapter(videoAdapter);
        videoAdapter.addHeaderView(headerView);
        setupListeners();

        initPlayer();
    }

    private void setupListeners() {
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                // Here the click position is used directly as an index into videos, a data
                // position without the header offset.
                bundle.putSerializable("videoDetails", videos.get(position));
                ActivityNavigator.startActivityWithBundle(getActivity(), VideoDetailsActivity.class, bundle, false);
            }
        });

        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on a clickable child view of a row plays that row inline instead of
                // opening the details screen.
                playVideo(position);
            }
        });

        videoAdapter.setEnableLoadMore(true);
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request is sent and stepped back if the load-more
                // fails, so a retry asks for the same page number.
                page++;
                Logger2.logInfo("onLoadMoreRequested=" + page);
                requestVideoList(page);
            }
        }, recyclerView_video_list);

        refreshLayout.setOnRefreshListener(this);

        recyclerView_video_list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row is detached, the player is released only if that row's container
                // holds the player as its first child and the player is not fullscreen, so a
                // fullscreen player keeps playing.
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                if (playerContainer != null) {
                    View v = playerContainer.getChildAt(0);
                    if (v != null && v == player && !player.isFullScreen()) {
                        releasePlayer();
                    }
                }
            }
        });

        recyclerView_video_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The fullscreen button is shown only while the playing row lies above the last
                // fully visible row: playing at adapter position 3 with row 5 last fully visible
                // gives VISIBLE, while playing at 6 gives INVISIBLE.
                int lastPosition = videoLayoutManager.findLastCompletelyVisibleItemPosition();
                Logger2.logInfo("onScrollStateChanged " + "lastPosition=" + lastPosition +
                        ";currentPosition=" + playingPosition + ";");
                if(playingPosition < lastPosition){
                    controller.getBottomView().getmIvFullscreen().setVisibility(View.VISIBLE);
                }else{
                    controller.getBottomView().getmIvFullscreen().setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Replays the row saved when playback stopped, then records an analytics event and
        // restyles the status bar for this screen.
        restorePlayingVideo();
        Analytics.trackEvent(getContext(), "Video", null);

        com.gyf.immersionbar.ImmersionBar.with(getActivity()).statusBarColor(R.color.toolbar).fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    private void initPlayer() {
        player = new VideoPlayer(context);
        player.setOnStateChangeListener(new SimpleStateListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                switch (playerState) {
                    case 1002:
                        // One callback, registered on the first fullscreen, routes back presses to
                        // the player while fullscreen lasts; leaving fullscreen disables it.
                        if (fullScreenBackCallback == null) {
                            fullScreenBackCallback = new androidx.activity.OnBackPressedCallback(true) {
                                    @Override
                                    public void handleOnBackPressed() {
                                        Logger2.logInfo("handleOnBackPressed");
                                        player.onBackPressed();
                                    }

                                };
                            getActivity().getOnBackPressedDispatcher().addCallback(fullScreenBackCallback);
                        }
                        fullScreenBackCallback.setEnabled(true);
                        break;
                    case 1001:
                        if (fullScreenBackCallback != null) {
                            fullScreenBackCallback.setEnabled(false);
                        }
                        // Case 1001 also hides the controller's iv_back view.
                        controller.getRootView().findViewById(R.id.iv_back).setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // On play state 0 the player is taken out of its row container and the playing row
                // moves into savedPosition, so onVisibleStart can replay it and a tap on the same
                // row is no longer ignored.
                if (playState == 0) {
                    PlayerUtils.removeViewFormParent(player);
                    savedPosition = playingPosition;
                    playingPosition = -1;
                }
            }
        });
        controller = new CustomVideoController(context);
        player.setController(controller);
        // Looping is on, so a finished video starts again instead of ending.
        player.setLooping(true);
        controller.getTitleView().getmTvVolume().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mute choice is stored under "video_volume" in the "sp_other_info"
                // preferences and defaults to true, meaning sound on. Each tap flips it, swaps the
                // icon and sets both channels to 0 or 1. playVideo reads the same key, so the
                // choice carries over to the next video.
                if (SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true)) {
                    SPUtils.getInstance("sp_other_info").put("video_volume", false);
                    controller.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.icon_video_volume_off));
                    player.setVolume(0f, 0f);

                } else {
                    SPUtils.getInstance("sp_other_info").put("video_volume", true);
                    controller.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.icon_video_voice_on));
                    player.setVolume(1.0f, 1.0f);
                }
            }
        });
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Playback stops whenever the fragment is hidden; onVisibleStart may resume it from
        // savedPosition.
        stopPlayback();
    }

    protected void stopPlayback() {
        releasePlayer();
    }

    /**
     * Fullscreen is left before release, and the activity is forced back to portrait if it is in
     * any other orientation; playingPosition is not touched here.
     */
    private void releasePlayer() {
        if (player == null) return;
        if (player.isFullScreen()) {
            player.stopFullScreen();
        }
        player.release();
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    protected void restorePlayingVideo() {
        // -1 means nothing to restore. savedPosition is header-shifted, playVideo takes the data
        // position.
        if (savedPosition == -1) {
            return;
        }
        // For example, savedPosition 3 gives playVideo(2), which maps back to adapter position 3.
        playVideo(savedPosition - 1);
    }

    protected void playVideo(int position) {
        // position is a data index into videos; a position at or past its size does nothing.
        if (videos != null && videos.size() > position) {
            NewsVideoBean videoDetials = videos.get(position);
            // adapter positions are shifted by one because of the header view
            int currentPosition = position + 1;
            Logger2.logInfo("onItemChildClick=" + currentPosition);
            if (playingPosition == currentPosition) {
                return;
            }
            // Any other playing row is released first, so only one row plays at a time.
            if (playingPosition != -1) {
                releasePlayer();
            }
            // The URL is set before the row view is looked up, so if the row is not laid out or
            // has no container, the method returns with the URL set, nothing attached and
            // playingPosition unchanged.
            player.setUrl(videoDetials.getVideo_url());
            View itemView = videoLayoutManager.findViewByPosition(currentPosition);
            if (itemView == null) {
                return;
            }
            FrameLayout playerContainer = itemView.findViewById(R.id.player_container);
            if (playerContainer == null) {
                return;
            }
            // The row's prepare view gets the formatted file size and duration and is added to the
            // shared controller.
            CustomPrepareView prepareView = itemView.findViewById(R.id.prepare_view);
            Logger2.logInfo("videoDetials=" + videoDetials.getSize() + ";" + videoDetials.getSeconds());
            prepareView.setVideoSize(AppUtil.formatFileSize(videoDetials.getSize()) + "");
            prepareView.setVideoTime(DateUtils.formatDuration(videoDetials.getSeconds()) + "");

            controller.addControlComponent(prepareView, true);
            // The player may still sit in the previous row's container, and a view that has a
            // parent cannot be added elsewhere. It is therefore detached first and then inserted
            // as the container's first child, the slot the detach listener checks.
            PlayerUtils.removeViewFormParent(player);
            playerContainer.addView(player, 0);
            player.start();

            // Volume follows the saved mute preference, using the same key and default as the
            // volume button.
            if (SPUtils.getInstance("sp_other_info").getBoolean("video_volume", true)) {
                controller.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.icon_video_voice_on));
                player.setVolume(1.0f, 1.0f);
            } else {
                controller.getTitleView().getmTvVolume().setImageDrawable(getResources().getDrawable(R.drawable.icon_video_volume_off));
                player.setVolume(0f, 0f);
            }
            // Recorded only after the player has been attached and started.
            playingPosition = currentPosition;
            int lastPosition = videoLayoutManager.findLastCompletelyVisibleItemPosition();
            Logger2.logInfo("lastPosition=" + lastPosition +
                    ";currentPosition=" + currentPosition + ";");
            // The fullscreen button is always shown when playback starts; lastPosition is only
            // logged here, and the visibility test runs on scroll.
            controller.getBottomView().getmIvFullscreen().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String title, String msg) {
        super.showError(title, msg);
        // Stops the pull-to-refresh spinner whenever an error is shown.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The list is cleared before the request, so old rows disappear at once; the reload starts
        // again from page 1 and its result is appended to the empty list.
        videos.clear();
        videoAdapter.notifyDataSetChanged();
        page = 1;
        requestVideoList(page);
    }

    @Override
    public void onRequestError() {
        super.onRequestError();
        refreshLayout.setRefreshing(false);
        // page is stepped back and the footer set to its failed state only when a load-more is in
        // progress; after a failed refresh, page is already 1.
        if (videoAdapter.isLoading()) {
            page--;
            videoAdapter.loadMoreFail();
        }
    }

    @Override
    public void onVideoListLoaded(VideoListResultBean videoList) {
        refreshLayout.setRefreshing(false);
        // A null result or an empty data list marks load-more as finished; a non-empty page is
        // appended and load-more is marked complete so it can fire again.
        if (videoList == null) {
            videoAdapter.loadMoreEnd();
            return;
        }
        if (videoList.getData() != null && videoList.getData().size() > 0) {
            videos.addAll(videoList.getData());
            videoAdapter.notifyDataSetChanged();
            videoAdapter.loadMoreComplete();
        } else {
            videoAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onTabsLoaded(List<VideoTabResultBean.VideoTab> tabList) {
        // A null or empty result leaves the current categories in place; otherwise they are
        // replaced in full.
        if (tabList != null && tabList.size() > 0) {
            tabs.clear();
            tabs.addAll(tabList);
            tabAdapter.notifyDataSetChanged();
        }
    }
}
