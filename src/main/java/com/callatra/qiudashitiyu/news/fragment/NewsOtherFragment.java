/*
 * Paged news list for one cid. Each page request goes to NewsListPresenter, and the results are
 * appended to the videos list that NewsVideoAdapter shows. page holds the page being requested and
 * loadedPage the last page that returned items; every failure rolls page back to loadedPage.
 * Pull-to-refresh clears the list and starts again at page 1. Item clicks open the video or
 * article detail screen depending on the item's type.
 */
package com.callatra.qiudashitiyu.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseMvpFragment;
import app.chart.ActivityNavigator;
import app.chart.Logger2;
import app.formation.DividerDecoration;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;
import com.callatra.qiudashitiyu.news.bean.GetNewsListRequestBean;
import com.callatra.qiudashitiyu.news.bean.NewsListResultBean;
import com.callatra.qiudashitiyu.video.activity.VideoDetailsActivity;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;

import app.adapter.NewsVideoAdapter;

import java.util.ArrayList;
import java.util.List;

import news.view.NewsListView;
import news.presenter.NewsListPresenter;

import analytics.Analytics;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 资讯模块-tab列表
 */
public class NewsOtherFragment extends BaseMvpFragment<NewsListPresenter>
        implements NewsListView, SwipeRefreshLayout.OnRefreshListener {


    /**
     * The adapter is built on this same list, so items are added or cleared here in place and then
     * signalled with notifyDataSetChanged.
     */
    private List<NewsVideoBean> videos = new ArrayList<>();
    private NewsVideoAdapter adapter;
    @BindView(R.id.smartRefreshLayout)
    public SwipeRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView_news_other)
    public RecyclerView recyclerView_news_other;
    private int cid;
    /**
     * If page 3 fails after page 2 loaded, page goes back to 2, and the next load-more raises it
     * to 3 again and retries.
     */
    private int page = 1;
    private int loadedPage = 0;


    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // The page name carries cid, for example NewsOtherFragment-5, so each tab is tracked
        // separately; onPageEnd uses the same string to close it.
        Analytics.onPageStart(getClass().getSimpleName() + "-" + cid);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        Analytics.onPageEnd(getClass().getSimpleName() + "-" + cid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newsother;
    }

    @Override
    protected void initViews() {
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // this line throws.
        cid = getArguments().getInt("cid");
    }

    @Override
    protected void loadData() {
        // Runs after initViews has set cid and uses the starting page of 1.
        requestNewsList(page, cid);
    }

    private void requestNewsList(int page, int cid) {
        Logger2.logInfo("onLoadMoreRequested=cid=" + cid);
        GetNewsListRequestBean getNewsListRequestBean = new GetNewsListRequestBean();
        getNewsListRequestBean.setPage(page);
        getNewsListRequestBean.setCid(cid);
        presenter.loadNewsList(getNewsListRequestBean);
    }

    @Override
    public void showBanners(List<BannerListResultBean.BannerResult> bannerResults) {

    }

    @Override
    protected void initListeners() {
        statisticsEnabled = false;
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration itemDecoration = new DividerDecoration.DividerBuilder(getActivity())
                .size(2131099794)
                .startMargin(2131099851)
                .endMargin(2131099851)
                .color(2131034264)
                .build();
        recyclerView_news_other.addItemDecoration(itemDecoration);
        recyclerView_news_other.setLayoutManager(linearLayoutManager);

        // The adapter must exist before any result arrives, because handleNewsResult and the error
        // handlers call it.
        adapter = new NewsVideoAdapter(videos);
        recyclerView_news_other.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                // Items of type 3 open the video screen with the whole bean; every other type
                // opens the article screen with the nid and the comment-mode flag.
                if (videos.get(position).getItemType() == 3) {
                    bundle.putSerializable("videoDetails", videos.get(position));
                    ActivityNavigator.startActivityWithBundle(getActivity(), VideoDetailsActivity.class,
                            bundle, false);
                } else {
                    bundle.putInt("nid", videos.get(position).getNid());
                    bundle.putInt("showComment", videos.get(position).getShow_comment_model());
                    ActivityNavigator.startActivityWithBundle(getActivity(), NewsDetailsActivity.class,
                            bundle, false);
                }
            }
        });
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request and rolled back on failure, so the counter only stays
                // ahead if the page arrives.
                page++;
                Logger2.logInfo("onLoadMoreRequested=" + page);
                requestNewsList(page, cid);
            }
        }, recyclerView_news_other);

        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Clears the old items and notifies the adapter first, so stale rows vanish before the new
        // first page comes in.
        videos.clear();
        adapter.notifyDataSetChanged();
        loadedPage = 0;
        page = 1;
        requestNewsList(page, cid);
    }

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this);
    }

    @Override
    public void showNewsList(NewsListResultBean newsListResultBean) {
        handleNewsResult(newsListResultBean);
    }

    private void handleNewsResult(NewsListResultBean newsListResultBean) {
        // The refresh spinner is stopped for every outcome, including a null or empty result.
        smartRefreshLayout.setRefreshing(false);
        // A null result is treated as the end of the list.
        if (newsListResultBean == null) {
            adapter.loadMoreEnd();
            return;
        }
        if (newsListResultBean.getData().size() > 0) {
            // Only a page that returned items counts as loaded; an empty page ends load-more
            // without moving loadedPage.
            loadedPage = page;
            // The items are added before they are classified; they are the same objects, so the
            // news_type values set below still reach the adapter.
            videos.addAll(newsListResultBean.getData());
            for (int i = 0; i < newsListResultBean.getData().size(); i++) {
                NewsVideoBean videoBean = newsListResultBean.getData().get(i);
                // news_type: 3 视频, 2 多图, 1 单图, 0 无图
                if (videoBean.getNid() == 0 && videoBean.getId() != 0) {
                    videoBean.setNews_type(3);
                } else if (videoBean.getNid() != 0 && videoBean.getId() == 0) {
                    if (videoBean.getIcon() != null && videoBean.getIcon().size() != 0 && !TextUtils.isEmpty(videoBean.getIcon().get(0))) {
                        if (videoBean.getIcon() != null && videoBean.getIcon().size() >= 3) {
                            videoBean.setNews_type(2);
                        } else if (videoBean.getIcon() != null && videoBean.getIcon().size() < 3 && !TextUtils.isEmpty(videoBean.getIcon().get(0))) {
                            videoBean.setNews_type(1);
                        }
                    } else {
                        videoBean.setNews_type(0);
                    }

                }
            }
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }


    @Override
    public void onRequestError() {
        super.onRequestError();
        // Rolls page back to the last loaded page and marks the load-more footer as failed, the
        // same way showError does.
        page = loadedPage;
        smartRefreshLayout.setRefreshing(false);
        adapter.loadMoreFail();
    }

    /**
     * The cid is stored in the fragment's arguments, which Android keeps when it re-creates the
     * fragment, so initViews can read it again.
     */
    public static NewsOtherFragment newInstance(int cid) {
        NewsOtherFragment newsOtherFragment = new NewsOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        newsOtherFragment.setArguments(bundle);
        return newsOtherFragment;
    }

    @Override
    public void showError(String message, String code) {
        super.showError(message, code);
        // Same rollback as onRequestError, so the next load-more asks for the failed page again.
        page = loadedPage;
        smartRefreshLayout.setRefreshing(false);
        adapter.loadMoreFail();
    }
}
