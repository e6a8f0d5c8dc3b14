/*
 * Builds a scrollable discovery page that combines an auto-looping banner, a horizontal strip of
 * live rooms, a horizontal strip of hot matches, a three-page expert pager and a paged resource
 * list filtered by match type. initListeners wires every list, tab and adapter, and loadData
 * requests the banners and the first resource page, and may show a one-time popular-expert dialog.
 * RecommendPresenter does the requests, and its results come back through the overridden view
 * methods, which refill the fragment-owned lists and notify their adapters. pageIndex and
 * matchType are shared state read by requestResources, so every caller sets them before asking.
 * Pull-to-refresh and EventBus messages re-request page one and call onPageChanged(1), while
 * onVisibleStart asks for resources newer than lastRefreshTime.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.BannerListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.live.activity.VideoLivingActivity;
import com.callatra.qiudashitiyu.live.bean.LiveHeatBean;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.HotmatchResultBean;
import com.callatra.qiudashitiyu.recommend.bean.PopularExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.recommend.bean.ValorousExpertResultBean;
import com.callatra.qiudashitiyu.weight.VpSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.recommend.adapter.HotMatchAdapter;
import app.recommend.adapter.ResourceAdapter3;
import app.recommend.adapter.VideoLivingAdapter;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;

import app.base.BaseMvpFragment;
import app.base.EventMessage;

import app.recommend.view.PopularExpertView;

import ui.dialog.CommonDialogManager;
import ui.dialog.LoginPresenter;
import ui.dialog.PopularExpertDialog;
import ui.dialog.SchemePopup;

import app.presenter2.RecommendPresenter;

import app.chart.ActivityNavigator;
import app.chart.ImageLoader;
import app.chart.Logger2;
import app.chart.ResourceIds;
import app.chart.ToastUtil;

import app.formation.DividerDecoration;
import app.formation.FollowHelper;
import app.formation.GridSpaceDecoration;
import app.formation.SpaceItemDecoration2;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *页面：发现列表
 */

public class DiscoverFragment extends BaseMvpFragment<RecommendPresenter> implements PopularExpertView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.appbar_discoverFragment)
    public AppBarLayout appbar_discoverFragment;
    /**
     * Pages of the expert pager in a fixed order: RedManFragment, then DiscoverExpertFragment with
     * 1, then with 2; the tab titles set by index 0, 1 and 2 in initListeners rely on this order
     * and on there being three.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The three pages are also kept in their own fields so that onRefresh can call loadData on
     * each one; they stay null until initFragments runs, so onRefresh needs initListeners to have
     * run first.
     */
    RedManFragment redManFragment;
    DiscoverExpertFragment expertFootballFragment;
    DiscoverExpertFragment expertBasketballFragment;
    @BindView(R.id.banner_discoverFragment)
    public Banner banner_discoverFragment;
    @BindView(R.id.refreshLayout_discoverFragment)
    public VpSwipeRefreshLayout refreshLayout_discoverFragment;
    @BindView(R.id.tabLayout_discoverFragment_expert)
    public TabLayout tabLayout_discoverFragment_expert;
    @BindView(R.id.viewPager_discoverFragment_expert)
    public ViewPager viewPager_discoverFragment_expert;
    @BindView(R.id.ll_hot_living)
    public LinearLayout ll_hot_living;
    @BindView(R.id.rv_hot_living)
    public RecyclerView rv_hot_living;
    @BindView(R.id.recyclerView_discoverFragment_match_notice)
    public RecyclerView recyclerView_discoverFragment_match_notice;
    @BindView(R.id.tabLayout_discoverFragment_resource)
    public TabLayout tabLayout_discoverFragment_resource;
    @BindView(R.id.recyclerView_discoverFragment_resource)
    public RecyclerView recyclerView_discoverFragment_resource;

    /**
     * Backing list for the banner; showBanners replaces its contents, and the click handler reads
     * it by position.
     */
    private List<BannerListResultBean.BannerResult> banners = new ArrayList<>();

    /**
     * Shared with matchNoticeAdapter; the item click handler reads the tapped match from here by
     * position.
     */
    private List<HotmatchResultBean.HotMatchResult> hotMatches = new ArrayList<>();
    private HotMatchAdapter matchNoticeAdapter;

    /**
     * Shared with liveHeatAdapter; showLiveList replaces its contents, and event 10031 changes the
     * heat of an entry in place.
     */
    private List<VideoLivingListResultBean.Data> liveList = new ArrayList<>();
    private VideoLivingAdapter liveHeatAdapter;

    /**
     * Rows of the resource list: a page-one reply replaces them, later pages are appended, and
     * showMoreResources puts newer rows in front; the click and follow callbacks index it by
     * adapter position.
     */
    private List<ResourceResult> resourceList = new ArrayList<>();
    private List<ResourceResult> resourceCache = new ArrayList<>();

    private ResourceAdapter3 resourceAdapter;
    /**
     * Set from the resource tab position: 0, 1 or 2, and sent as match_type in every resource
     * request.
     */
    private int matchType = 0;      //默认推荐（全部）
    /**
     * One-based page number; requestResources turns it into an offset of (pageIndex - 1) * 20, and
     * showResources treats page 1 as a replacement and any other page as an append.
     */
    private int pageIndex;

    private List<ValorousExpertResultBean.ValorousExpertResult> expertList = new ArrayList<>();

    /**
     * Holds the popular-expert dialog while it is shown; the dismiss listener sets it back to
     * null.
     */
    Dialog expertPickDialog;

    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return 2131427521;
    }

    @Override
    protected void initViews() {

    }

    private void initFragments() {
        // Clearing first keeps the list at exactly three pages if this runs again, since the pager
        // and the tab titles assume three.
        if (fragments != null) {
            fragments.clear();
        }
        redManFragment = new RedManFragment();
        fragments.add(redManFragment);
        expertFootballFragment = DiscoverExpertFragment.newInstance(1);
        fragments.add(expertFootballFragment);
        expertBasketballFragment = DiscoverExpertFragment.newInstance(2);
        fragments.add(expertBasketballFragment);
    }

    private void initLiveList() {
        // Horizontal live-room strip with 15dp gaps; liveHeatAdapter shares liveList, so later
        // changes to that list only need a notify.
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        SpaceItemDecoration2 spaceItemDecoration2 = new SpaceItemDecoration2(SizeUtils.dp2px(15));
        rv_hot_living.addItemDecoration(spaceItemDecoration2);
        rv_hot_living.setLayoutManager(layoutManager);
        liveHeatAdapter = new VideoLivingAdapter(liveList);
        rv_hot_living.setAdapter(liveHeatAdapter);
        liveHeatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A room whose is_black value is 1 is not opened; the user only gets a toast.
                if (liveList.get(position).is_black() == 1) {
                    ToastUtil.showMessage("您已被加入黑名单,无法查看当前直播");
                    return;
                }
                //启动视频直播页
                Intent intent=new Intent(getActivity(), VideoLivingActivity.class);
                // The room entry is passed whole under "IntentBean", so the cast requires
                // VideoLivingListResultBean.Data to be Serializable or the extra cannot be stored.
                intent.putExtra("IntentBean",(Serializable) liveList.get(position));
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * 汇报下刷新时间
     */
    private void reportRefreshTime() {
        // lastRefreshTime stays 0 until showResources or showMoreResources first runs, so no
        // incremental request is made before a list has loaded; the value is in seconds.
        if (lastRefreshTime > 0) {
            presenter.loadResourcesByStartTime(lastRefreshTime);
        }
    }

    private void requestResources() {
        // Every request asks for 20 rows of the current matchType for the signed-in user id, with
        // is_free 0 and platform "1".
        RecommendResourceRequestBean requestBean = new RecommendResourceRequestBean();
        requestBean.setIs_free(0);
        requestBean.setMatch_type(matchType);
        requestBean.setPagesize(20);
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        requestBean.setPlatform("1");
        // Example: pageIndex 3 gives offset (3 - 1) * 20 = 40, which skips the two pages already
        // loaded.
        int offset = (pageIndex - 1) * 20;
        requestBean.setOffset(offset);
        presenter.loadRecommendResources(requestBean);
    }

    @Override
    protected void loadData() {
        Logger2.logInfo("initData");
        presenter.loadBanners();
        // Page 1 is set before the request so that showResources replaces the list instead of
        // appending to it.
        pageIndex = 1;
        requestResources();
        // 热门专家
        checkDiscoverVisible();
    }

    // 热门专家
    private void checkDiscoverVisible() {
        // Counter kept in the "sp_other_info" preferences; only while it reads 0 is it raised to 1
        // and the popular experts loaded, so the picker appears at most once for as long as that
        // value stays stored.
        SPUtils spUtil = SPUtils.getInstance("sp_other_info");
        int currentCount = spUtil.getInt("recommend_discover_visible", 0);
        Logger2.logInfo("setUserVisibleHint=" + currentCount);
        if (currentCount == 0) {
            spUtil.put("recommend_discover_visible", ++currentCount);
            presenter.loadPopularExperts();
        }
    }

    @Override
    public void showPopularExperts(List<PopularExpertResultBean.ExpertResult> expertResults) {
        // A null or empty reply shows no dialog.
        if (expertResults == null || expertResults.size() <= 0) return;
        // show popular experts
        expertPickDialog =PopularExpertDialog.getInstance().show(getActivity(), expertResults, new PopularExpertDialog.FollowCallback() {
            @Override
            public void onFollow(List<Integer> followingIds) {
                // Batch follow is requested only when the user picked at least one expert.
                if (followingIds != null && followingIds.size() > 0) {
                    presenter.batchFollowExperts(followingIds);
                }
            }

            @Override
            public void cancel() {

            }
        });
        expertPickDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                expertPickDialog = null;
            }
        });
    }

    @Override
    public void showBanners(List<BannerListResultBean.BannerResult> bannerResults) {
        // Stops the pull-to-refresh spinner; bannerResults must be non-null, because toString is
        // called on it before anything else.
        refreshLayout_discoverFragment.setRefreshing(false);
        Logger2.logInfo("initData" + bannerResults.toString());
        banners.clear();
        banners.addAll(bannerResults);

        // A new adapter over the same banners list is set on each call; addBannerLifecycleObserver
        // ties the banner's looping to this fragment's lifecycle.
        banner_discoverFragment.setAdapter(new BannerImageAdapter<BannerListResultBean.BannerResult>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerListResultBean.BannerResult data, int position, int size) {
                ImageLoader.loadImageWithPlaceholder(context, data.getImage(), holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(context));

        banner_discoverFragment.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // banner示意图点击 1.专家 2.资料 3.资讯 4.比赛
                switch (banners.get(position).getType()) {
                    case 1: //专家点击
                        ExpertDetailsActivity2.start(requireContext(), Integer.parseInt(banners.get(position).getOid()),0);
                        break;
                    case 2://资料点击
                        Bundle sell = new Bundle();
                        sell.putInt("resource_id", Integer.parseInt(banners.get(position).getOid()));
                        ActivityNavigator.startActivityWithBundle(getActivity(), ResourceDetailsActivity.class, sell, false);
                        break;
                    case 3: //资讯点击
                        Bundle information = new Bundle();
                        information.putInt("nid", Integer.parseInt(banners.get(position).getNid()));
                        information.putInt("showComment", banners.get(position).getShow_comment_model());
                        ActivityNavigator.startActivityWithBundle(getActivity(), NewsDetailsActivity.class, information, false);
                        break;
                    case 4: //比赛点击
                        int match_type = banners.get(position).getMatch_type();
                        Bundle match = new Bundle();
                        match.putString("match_num", banners.get(position).getOid());
                        // A match banner opens only for match_type 1 (football detail) or 2
                        // (basketball detail); any other value opens nothing.
                        if (match_type == 1) {
                            ActivityNavigator.startActivityWithBundle(getActivity(), FootballDetailActivity.class, match, false);
                        } else if (match_type == 2) {
                            ActivityNavigator.startActivityWithBundle(getActivity(), BasketballDetailActivity.class, match, false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Banners advance every 6000 ms, that is every six seconds.
        banner_discoverFragment.setLoopTime(6000);
        banner_discoverFragment.start();
    }

    @Override
    protected void initListeners() {
        refreshLayout_discoverFragment.setOnRefreshListener(this);

        appbar_discoverFragment.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Refresh is allowed only while the app bar is fully expanded (offset 0); once it
                // collapses, offset is negative and the swipe scrolls the content instead of
                // triggering a refresh.
                if (verticalOffset >= 0) {
                    refreshLayout_discoverFragment.setEnabled(true);
                } else {
                    refreshLayout_discoverFragment.setEnabled(false);
                }
            }
        });

        initLiveList();

        // Must run before the adapter is set, since ExpertPagerAdapter reads the fragments list
        // for its items and count.
        initFragments();
        viewPager_discoverFragment_expert.setAdapter(new ExpertPagerAdapter(getChildFragmentManager()));
        viewPager_discoverFragment_expert.setCurrentItem(0);
        // A limit of 3 keeps all three expert pages alive instead of only the neighbours of the
        // current page.
        viewPager_discoverFragment_expert.setOffscreenPageLimit(3);
        tabLayout_discoverFragment_expert.setupWithViewPager(viewPager_discoverFragment_expert);
        tabLayout_discoverFragment_expert.setTabMode(TabLayout.MODE_FIXED);
        // getTabAt(0) to getTabAt(2) exist only because setupWithViewPager just created one tab
        // per page, three in all.
        tabLayout_discoverFragment_expert.getTabAt(0).setText(ResourceIds.getStringResId("radman", context));
        tabLayout_discoverFragment_expert.getTabAt(1).setText(ResourceIds.getStringResId("football_expert", context));
        tabLayout_discoverFragment_expert.getTabAt(2).setText(ResourceIds.getStringResId("basketball_expert", context));
        tabLayout_discoverFragment_expert.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager_discoverFragment_expert.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });


        // 赛事公告
        LinearLayoutManager layoutManager2 = new CustomLinearLayoutManager(getActivity());
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration((int) context.getResources().getDimension(2131100110), (int) context.getResources().getDimension(2131099851));

        recyclerView_discoverFragment_match_notice.addItemDecoration(gridSpaceDecoration);
        recyclerView_discoverFragment_match_notice.setLayoutManager(layoutManager2);
        matchNoticeAdapter = new HotMatchAdapter(2131427648, hotMatches);
        recyclerView_discoverFragment_match_notice.setAdapter(matchNoticeAdapter);

        matchNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                Bundle bundle = new Bundle();
                bundle.putString("match_num", hotMatches.get(position).getMatch_num());
                // Only match_type 1 and 2 open a detail page; the match is identified by its
                // match_num string.
                if (hotMatches.get(position).getMatch_type() == 1) {
                    ActivityNavigator.startActivityWithBundle(getActivity(), FootballDetailActivity.class, bundle, false);
                } else if (hotMatches.get(position).getMatch_type() == 2) {
                    ActivityNavigator.startActivityWithBundle(getActivity(), BasketballDetailActivity.class, bundle, false);
                }
            }
        });


        // 推荐资料
        // 资料类型tab
        tabLayout_discoverFragment_resource.addTab(tabLayout_discoverFragment_resource.newTab().setText(ResourceIds.getStringResId("sell_fast", context)));
        tabLayout_discoverFragment_resource.addTab(tabLayout_discoverFragment_resource.newTab().setText(ResourceIds.getStringResId("football", context)));
        tabLayout_discoverFragment_resource.addTab(tabLayout_discoverFragment_resource.newTab().setText(ResourceIds.getStringResId("basketball", context)));

        tabLayout_discoverFragment_resource.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger2.logInfo("tabSelect=" + tab.getPosition());
                // Positions outside 0 to 2 leave matchType unchanged, but the list is still
                // reloaded from page 1.
                switch (tab.getPosition()) {
                    case 0:
                        matchType = 0;
                        break;
                    case 1:
                        matchType = 1;
                        break;
                    case 2:
                        matchType = 2;
                        break;
                }
                // Reset to page 1 so the reply for the new type replaces the old rows instead of
                // being appended after them.
                pageIndex = 1;
                requestResources();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        DividerDecoration decoration = new DividerDecoration.DividerBuilder(getActivity()).setHeight(2131099794).setLeftMargin(2131099851).setRightMargin(2131099851).setColorResource(2131034264).build();
        recyclerView_discoverFragment_resource.addItemDecoration(decoration);
        recyclerView_discoverFragment_resource.setLayoutManager(layoutManager);
        resourceAdapter = new ResourceAdapter3(resourceList, new ResourceAdapter3.ResourceClickListener() {
            @Override
            public void onFollowClick(int position,int subPosition) {
                // 关注专家
                // 1、判断是否登陆
                // 2、判断是否关注
                Logger2.logInfo("onClick=" + position+";"+subPosition);
                // Following requires a signed-in user; otherwise the login flow starts and nothing
                // else happens.
                if (!UserManager.getInstence().userIsLogin()) {
                    LoginPresenter.getInstance().startLogin(context);
                    return;
                }
                // Only position is used; subPosition is logged but not read.
                ResourceResult.Expert expert = resourceList.get(position).getExpert();
                // When the flag is already 1, a confirmation dialog comes first and followExpert
                // runs only on confirm; otherwise it runs at once. The row position goes along
                // with the expert id.
                if (expert.getIs_follow_expert() == 1) {
                    CommonDialogManager.getInstance().show(context, 2,
                            getResources().getString(2131690119),
                            getResources().getString(2131689635),
                            getResources().getString(2131689653),
                            getResources().getString(2131689690), new CommonDialogManager.CommonDialogListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void onConfirm() {
                            presenter.followExpert(expert.getExpert_id(), position);
                        }
                    });
                } else {
                    presenter.followExpert(expert.getExpert_id(), position);
                }
            }

            @Override
            public void onExpertClick(int position, int subPosition) {
                ExpertDetailsActivity2.start(requireContext(),resourceList.get(position).getExpert().getExpert_id(),0);
            }
        });
        recyclerView_discoverFragment_resource.setAdapter(resourceAdapter);

        resourceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on R.id.ll_expert inside a row react, opening the same expert page as
                // onExpertClick.
                if (view.getId() == R.id.ll_expert) {
                    ExpertDetailsActivity2.start(requireContext(),resourceList.get(position).getExpert().getExpert_id(),0);
                }
            }
        });

        resourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                // Rows whose data_type is 1 do not open a detail page.
                if (resourceList.get(position).getData_type() != 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("resource_id", resourceList.get(position).getResource_id());
                    ActivityNavigator.startActivityWithBundle(getActivity(), ResourceDetailsActivity.class, bundle, false);
                }
            }
        });

        // The load-more footer is tied to recyclerView_discoverFragment_resource so the adapter
        // can trigger it as the list nears its end.
        resourceAdapter.setEnableLoadMore(true);
        resourceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is bumped before the request. onRequestError takes
                // it back down, so the next load-more asks for the same page again.
                pageIndex++;
                Logger2.logInfo("onLoadMoreRequested=" + pageIndex);
                requestResources();
            }
        }, recyclerView_discoverFragment_resource);
    }

    @Override
    public void onRefresh() {
        // 广告
        presenter.loadBanners();
        // 资料
        pageIndex = 1;
        requestResources();
        // 专家
        redManFragment.loadData();
        expertFootballFragment.loadData();
        expertBasketballFragment.loadData();
        // 直播
        presenter.onPageChanged(1);
    }

    @Override
    public void onRequestError() {
        refreshLayout_discoverFragment.setRefreshing(false);
        resourceAdapter.loadMoreFail();
        // Undoes the page increment made by load-more. A failed request also reaches showError
        // right after this, so the rollback is done here only.
        pageIndex--;
    }

    @Override
    public void onRequestFail(int position) {
        if (resourceList.get(position).getExpert().getIs_follow_expert() == 1) {
            resourceList.get(position).getExpert().setIs_follow_expert(0);
            ToastUtil.showToast(context, getResources().getString(2131689654));
            cancelFollowExpert(resourceList.get(position).getExpert().getExpert_id());
        } else {
            resourceList.get(position).getExpert().setIs_follow_expert(1);
            ToastUtil.showToast(context, getResources().getString(2131689775));
            FollowHelper.showExpertNotification(getActivity());
            followExpert(resourceList.get(position).getExpert().getExpert_id());
        }
        resourceAdapter.refreshNotifyItemChanged(position);
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    public void showResources(List<ResourceResult> resources) {
        refreshLayout_discoverFragment.setRefreshing(false);
        lastRefreshTime = System.currentTimeMillis() / 1000;
        if (resources == null) {
            resourceAdapter.loadMoreEnd();
            return;
        }
        if (resources.size() > 0) {
            if (pageIndex == 1) {  //刷新，清空老数据
                resourceList.clear();
                resourceList.addAll(resources);
                onResourcesReset();
            } else {//加载更多
                resourceList.addAll(resources);
            }
            resourceAdapter.notifyDataSetChanged();
            resourceAdapter.loadMoreComplete();
        } else {
            resourceAdapter.notifyDataSetChanged();
            resourceAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showMoreResources(List<ResourceResult> resource2s) {
        //更新时间
        lastRefreshTime = System.currentTimeMillis() / 1000;
        if (resource2s == null || resource2s.size() <= 0) return;

        //最新的资料放到第一行
        resourceList.addAll(0, resource2s);

        resourceAdapter.notifyDataSetChanged();
        int count = resource2s.size();
        SchemePopup.show(getActivity(), appbar_discoverFragment, count, new SchemePopup.SchemeClickListener() {
            @Override
            public void onClick() {
                recyclerView_discoverFragment_resource.scrollToPosition(0);
            }
        });
    }

    @Override
    public void showError(String errorCode, String msg) {
        super.showError(errorCode, msg);
        refreshLayout_discoverFragment.setRefreshing(false);
        resourceAdapter.loadMoreFail();
    }

    @Override
    public void showFollowIds(List<Integer> followedIdList) {
        // Confirms the follow and posts event 10014, which onEventReceived answers by reloading
        // page one and calling onPageChanged(1).
        ToastUtil.showToast(getActivity(), "关注成功");
        EventBus.getDefault().post(new EventMessage<>(10014, null));
    }

    @Override
    public void showLiveList(List<VideoLivingListResultBean.Data> lives) {
        // A null reply is treated as an empty one, and the whole live section is hidden whenever
        // the list ends up empty.
        liveList.clear();
        if (lives != null) liveList.addAll(lives);
        liveHeatAdapter.notifyDataSetChanged();
        ll_hot_living.setVisibility(liveList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Each time the page becomes visible it fetches resources newer than lastRefreshTime, then
        // logs the "Recommend" analytics event.
        reportRefreshTime();
        Analytics.onEvent(getContext(), "Recommend", null);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        int code = event.getCode();
        // Codes 10001 and 10014 reload the resource list from page one and call onPageChanged(1);
        // codes 10026, 10029, 10030 and 10032 only call onPageChanged(1).
        if (10001 == code || 10014 == code) {
            pageIndex = 1;
            requestResources();
            presenter.onPageChanged(1);
        } else if (code == 10026) {
            presenter.onPageChanged(1);
        } else if (event.getCode() == 10031) {
            // Event 10031 must carry a LiveHeatBean, or the cast throws; only the first room whose
            // id equals room_id gets the new heat, and the loop stops there.
            LiveHeatBean liveHeatBean = (LiveHeatBean) event.getData();
            for (VideoLivingListResultBean.Data heat : liveList
            ) {
                if (heat.getId() == liveHeatBean.getData().getRoom_id()) {
                    heat.setHeat(liveHeatBean.getData().getHeat());
                    liveHeatAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (event.getCode() == 10030) {
            presenter.onPageChanged(1);
        } else if (event.getCode() == 10029) {
            presenter.onPageChanged(1);
        } else if (event.getCode() == 10032) {
            presenter.onPageChanged(1);
        }
    }

    // 资料列表刷新时调用
    private void onResourcesReset() {
    }

    /**
     * Seconds since the epoch of the last resource reply; 0 means no list has loaded yet.
     */
    private long lastRefreshTime;

    private void cancelFollowExpert(int expert_id) {
        // Sends the signed-in user's id and identity together with the expert id; followExpert
        // below sends the same three values.
        presenter.cancelExpertAutoReplay(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expert_id);
    }

    private void followExpert(int expert_id) {
        presenter.followExpertAutoReplay(UserManager.getInstence().getUserInfo().getUser_id(), UserManager.getInstence().getUserInfo().getIdentity(), expert_id);
    }

    private class ExpertPagerAdapter extends FragmentPagerAdapter {

        public ExpertPagerAdapter(FragmentManager fm) {
            super(fm);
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
