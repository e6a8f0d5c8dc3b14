/*
 * Shows a paged, vertically scrolling list of news and video items and opens a details screen for
 * the tapped row. initListeners builds the RecyclerView with its divider, adapter, click listener
 * and load-more listener; loadData requests the first page through the presenter, and each scroll
 * to the end raises page and requests the next one. Results come back through showNewsList, which
 * appends them to the shared newsList, gives each new item a display type and tells the adapter
 * whether more can load, while the two error callbacks undo the page increase. initListeners has
 * to run before any of these callbacks, because all of them use newsAdapter.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseMvpFragment;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;
import com.callatra.qiudashitiyu.news.bean.GetNewsListRequestBean;
import com.callatra.qiudashitiyu.news.bean.NewsListResultBean;
import com.callatra.qiudashitiyu.video.activity.VideoDetailsActivity;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.adapter.NewsVideoAdapter;
import news.presenter.NewsListPresenter;
import news.view.NewsListView;
import app.chart.ActivityNavigator;
import app.chart.Logger2;
import app.formation.DividerDecoration;

/**
 * <p>用于测试的Fragment</p>
 */
public class TestFragment extends BaseMvpFragment<NewsListPresenter> implements NewsListView {
    /**
     * Filled by TestFragment_ViewBinding from the layout named in getLayoutId.
     */
    @BindView(R.id.recyclerView_discoverFragment_resource)
    public RecyclerView recyclerView_discoverFragment_resource;

    private NewsVideoAdapter newsAdapter;
    /**
     * Handed to the adapter as its data, so handleNewsResult appends here and then only notifies
     * the adapter; it is never cleared, so pages accumulate.
     */
    private List<NewsVideoBean> newsList = new ArrayList<>();
    /**
     * Page of the most recent request: 1 for the first load, raised by each load-more and lowered
     * again by the error handlers.
     */
    private int page = 1;
    /**
     * Sent as cid with every request; no line of this class assigns it, so it stays 0.
     */
    private int categoryId;  // 分类ID


    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initListeners() {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Divider drawn between rows, its height and colour taken from resources.
        DividerDecoration itemDecoration = new DividerDecoration.DividerBuilder(getActivity())
                .height(R.dimen.width_1)
                .color(R.color.color_e4e7ee)
                .build();
        recyclerView_discoverFragment_resource.addItemDecoration(itemDecoration);
        recyclerView_discoverFragment_resource.setLayoutManager(layoutManager);
        newsAdapter = new NewsVideoAdapter(newsList);
        recyclerView_discoverFragment_resource.setAdapter(newsAdapter);

        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                // Item type 3 opens the video screen with the whole item under "videoDetails"; any
                // other type opens the news screen with only the nid and the comment-display flag.
                if (newsList.get(position).getItemType() == 3) {
                    bundle.putSerializable("videoDetails", (Serializable) newsList.get(position));
                    ActivityNavigator.startActivityWithBundle(getActivity(), VideoDetailsActivity.class, bundle, false);
                } else {
                    bundle.putInt("nid", newsList.get(position).getNid());
                    bundle.putInt("showComment",newsList.get(position).getShow_comment_model());
                    ActivityNavigator.startActivityWithBundle(getActivity(), NewsDetailsActivity.class, bundle, false);
                }
            }
        });
        /*
         * 设置加载更多的监听
         */
        newsAdapter.setEnableLoadMore(true);
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; if it fails, a request for page 3 leaves
                // page at 2 again, so the next scroll asks for page 3 once more.
                page++;
                Logger2.logInfo("onLoadMoreRequested=" + page);
                loadNews(page, categoryId);
            }
        }, recyclerView_discoverFragment_resource);
    }

    @Override
    protected void loadData() {
        // First request, using the current page (1 on a first load).
        loadNews(page, categoryId);
    }

    /**
     * 加载资讯列表数据
     *
     * @param page       页码
     * @param categoryId 分类ID
     */
    private void loadNews(int page, int categoryId) {
        // Only builds the request; the presenter reports back through the NewsListView callbacks
        // below.
        Logger2.logInfo("onLoadMoreRequested=cid=" + categoryId);
        GetNewsListRequestBean newsListRequestBean = new GetNewsListRequestBean();
        newsListRequestBean.setPage(page);
        newsListRequestBean.setCid(categoryId);
        presenter.loadNewsList(newsListRequestBean);
    }

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this);
    }

    /**
     * 请求发生了错误
     */
    @Override
    public void onRequestError() {
        super.onRequestError();
        // A failed load-more steps the page back, so the retry asks for the same page again.
        if (newsAdapter.isLoading() && page > 1) {
            page--;
        }
        // isLoading is read above before this call, which takes the adapter out of its loading
        // state.
        newsAdapter.loadMoreFail();
    }

    /**
     * 请求错误返回的错误信息
     *
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    @Override
    public void showError(String errorCode, String msg) {
        super.showError(errorCode, msg);
        // Same rollback as onRequestError, here for an error reported with a code and message;
        // page never drops below 1.
        if (newsAdapter.isLoading() && page > 1) {
            page--;
        }
        newsAdapter.loadMoreFail();
    }

    @Override
    public void showNewsList(NewsListResultBean newsListResultBean) {
        handleNewsResult(newsListResultBean);
    }

    /**
     * 处理资讯列表数据
     *
     * @param newsListResultBean 资讯列表结果
     */
    private void handleNewsResult(NewsListResultBean newsListResultBean) {
        // A null result is handled like an empty page: load-more ends.
        if (newsListResultBean == null) {
            newsAdapter.loadMoreEnd();
        } else {
            if (newsListResultBean.getData().size() > 0) {
                // Items are added before they are classified; the list holds the same objects, so
                // the types set below still reach the adapter before notifyDataSetChanged.
                newsList.addAll(newsListResultBean.getData());
                // 根据图片数量设置资讯的显示类型
                for (int i = 0; i < newsListResultBean.getData().size(); i++) {
                    NewsVideoBean newsVideoBean = newsListResultBean.getData().get(i);
                    // Display type from the two ids: nid 0 with a nonzero id is a video (3); a
                    // nonzero nid with id 0 is news typed by its icons, e.g. three or more icons
                    // give 2, one or two with a non-empty first icon give 1, none or an empty
                    // first icon give 0. Items whose ids are both zero or both nonzero keep their
                    // current type.
                    if (newsVideoBean.getNid()==0&&newsVideoBean.getId()!=0){
                        newsVideoBean.setNews_type(3);
                    }else if (newsVideoBean.getNid()!=0&&newsVideoBean.getId()==0){
                        if (newsVideoBean.getIcon()!=null&&newsVideoBean.getIcon().size()!=0&&!TextUtils.isEmpty(newsVideoBean.getIcon().get(0))){
                            if (newsVideoBean.getIcon()!=null&&newsVideoBean.getIcon().size()>=3){
                                newsVideoBean.setNews_type(2);
                            }else if (newsVideoBean.getIcon()!=null&&newsVideoBean.getIcon().size()<3&&!TextUtils.isEmpty(newsVideoBean.getIcon().get(0))){
                                newsVideoBean.setNews_type(1);
                            }
                        }else{
                            newsVideoBean.setNews_type(0);
                        }
                    }
                }
                newsAdapter.notifyDataSetChanged();
                // Ends this load-more so the next scroll to the end can request another page.
                newsAdapter.loadMoreComplete();
            } else {
                // An empty page marks the end of the list, so no further load-more is requested.
                newsAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Banners are not shown by this fragment.
     */
    @Override
    public void showBanners(List<BannerListResultBean.BannerResult> result) {

    }
}
