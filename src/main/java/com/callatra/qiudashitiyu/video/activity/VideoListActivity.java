/*
 * Shows one video category as a pull-to-refresh list that requests pages of 20 through
 * VideoPresenter and hears back through the VideoView callbacks. initEvent reads the category from
 * the extras, initData builds the adapter and wires clicks, load-more and refresh, and initView
 * asks for page 1. The request reads videoTab, so the category must be read before the first
 * request, and replies use refreshLayout and videoAdapter, so initData must run first. Refresh and
 * load-more share page, so each reply is handled by page's value when it arrives.
 */
package com.callatra.qiudashitiyu.video.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.video.adapter.NewsVideoAdapter;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;
import com.callatra.qiudashitiyu.video.bean.VideoListRequestBean;
import com.callatra.qiudashitiyu.video.bean.VideoListResultBean;
import com.callatra.qiudashitiyu.video.bean.VideoTabResultBean;
import com.callatra.qiudashitiyu.video.presenter.VideoPresenter;
import com.callatra.qiudashitiyu.video.view.VideoView;

import java.util.ArrayList;
import java.util.List;

import app.chart.ActivityNavigator;
import app.chart.Logger2;

/**
 * 视频分类列表。Opened from a tab of the video tab strip with the "videoTab" extra
 * (VideoTabResultBean.VideoTab); lists that category's videos page by page. A row or its play
 * button opens VideoDetailsActivity.
 */
public class VideoListActivity extends BaseActivity<VideoPresenter> implements VideoView, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NewsVideoAdapter videoAdapter;
    /**
     * The adapter is built on this list. The code changes the list in place and then notifies the
     * adapter, and never replaces the list.
     */
    private final List<NewsVideoBean> videos = new ArrayList<>();
    /**
     * Stays null when the extra is missing; the request then sends category 0 and the title is
     * left as it was.
     */
    private VideoTabResultBean.VideoTab videoTab;
    /**
     * Next page to request, 1-based; reset to 1 on refresh.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter(this);
    }

    @Override
    protected void initEvent() {
        // getExtras returns null when the intent carries no extras, hence the check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoTab = (VideoTabResultBean.VideoTab) bundle.getSerializable("videoTab");
        }
        if (videoTab != null) {
            titleView.setText(videoTab.getTitle());
        }
    }

    @Override
    protected void initData() {
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycler_view_video_list);

        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        videoAdapter = new NewsVideoAdapter(R.layout.item_video_list, videos);
        recyclerView.setAdapter(videoAdapter);

        // A row tap and a child-view tap both go to openVideo with the same position.
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openVideo(position);
            }
        });
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openVideo(position);
            }
        });
        videoAdapter.setEnableLoadMore(true);
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page moves forward before the request; onVideoListLoaded and onRequestError
                // step it back when that page brings nothing or fails.
                page++;
                Logger2.logInfo("onLoadMoreRequested=" + page);
                requestVideoList();
            }
        }, recyclerView);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initView() {
        // Starting from page 1 makes the first reply replace the list rather than append to it.
        page = 1;
        requestVideoList();
    }

    private void requestVideoList() {
        VideoListRequestBean requestBean = new VideoListRequestBean();
        // Sends 0 as the category id when no tab was passed.
        requestBean.setCid(videoTab == null ? 0 : videoTab.getId());
        requestBean.setPage(page);
        // Only an empty reply ends load-more, not a short page. For example, 13 items on page 2
        // still call loadMoreComplete, and the next scroll asks for page 3. If page 3 is empty,
        // page drops back to 2 and loadMoreEnd stops further requests.
        requestBean.setPagesize(20);
        presenter.getVideoList(requestBean);
    }

    private void openVideo(int position) {
        // Ignores positions outside the list instead of throwing from videos.get.
        if (position < 0 || position >= videos.size()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The list bean itself goes into the bundle under "videoDetails", so it must stay
        // Serializable.
        bundle.putSerializable("videoDetails", videos.get(position));
        ActivityNavigator.startActivityWithBundle(this, VideoDetailsActivity.class, bundle, false);
    }

    @Override
    public void onRefresh() {
        // Old rows stay on screen until the reply comes. The list is cleared only when page 1
        // returns items, so an empty page 1 leaves them in place.
        page = 1;
        requestVideoList();
    }

    @Override
    public void onVideoListLoaded(VideoListResultBean videoList) {
        // Stops the spinner for every reply, whether it came from a refresh, a load-more or the
        // first load.
        refreshLayout.setRefreshing(false);
        if (videoList == null || videoList.getData() == null || videoList.getData().size() == 0) {
            // An empty page undoes the load-more increment, so the same page is asked for again.
            if (page > 1) {
                page--;
            }
            // Also reached on page 1 when a refresh brings nothing, which ends load-more for the
            // current list.
            videoAdapter.loadMoreEnd();
            return;
        }
        // Page 1 replaces the list; later pages append.
        if (page == 1) {
            videos.clear();
        }
        videos.addAll(videoList.getData());
        videoAdapter.notifyDataSetChanged();
        // Tells the adapter this page is done, so it can ask for the next one on scroll.
        videoAdapter.loadMoreComplete();
    }

    /**
     * Required by VideoView; this screen only asks for the video list, so tab replies are ignored.
     */
    @Override
    public void onTabsLoaded(List<VideoTabResultBean.VideoTab> tabList) {
    }

    @Override
    public void onRequestError() {
        refreshLayout.setRefreshing(false);
        // A retry asks for the same page again.
        if (page > 1) {
            page--;
        }
        // Shows the load-more failure state. On page 1 the page number is left as it is, so a
        // refresh repeats the first request.
        videoAdapter.loadMoreFail();
    }
}
