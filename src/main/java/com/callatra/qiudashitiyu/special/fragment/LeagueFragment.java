/*
 * Shows one league's page: a header image, a horizontal strip of upcoming matches, the top three
 * entries of an expert ranking, and a pager with the league's resource page and its standings
 * page. Everything is driven by the LeagueTabResult passed in through newInstance: initViews
 * copies its league number, name, match type and image into fields, which initListeners needs to
 * build the two lists' adapters and the pager, and which loadData uses to send three
 * LeaguePresenter requests. Their answers come back through the LeagueView methods
 * showFutureMatches, showExpertRank and showLeagueTabs, which refill the lists shared with the
 * adapters or swap the header entry. Pull to refresh repeats the three requests and reloads only
 * the selected page, and it is allowed only while the app bar is fully expanded. Events carrying a
 * WebSocketMatchBean update scores in the match strip in place.
 */
package com.callatra.qiudashitiyu.special.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.special.activity.ExpertRankActivity;
import com.callatra.qiudashitiyu.special.bean.LeagueExpertRankResultBean;
import com.callatra.qiudashitiyu.special.bean.LeagueFutureMatchResultBean;
import com.callatra.qiudashitiyu.special.bean.LeagueTabResultBean;
import com.callatra.qiudashitiyu.weight.RadiusImageView;
import com.callatra.qiudashitiyu.weight.VpSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import league.adapter.LeagueExpertRankAdapter;
import league.adapter.LeagueFutureMatchAdapter;
import analytics.Analytics;
import app.base.BaseMvpFragment;
import app.base.EventMessage;
import leagueview.LeagueView;
import app.formation.GridSpaceDecoration;
import app.presenter.league.LeaguePresenter;
import app.chart.ActivityNavigator;
import app.chart.ImageLoader;
import app.chart.Logger2;

/**
 * @describe 联赛详情
 */

public class LeagueFragment extends BaseMvpFragment<LeaguePresenter> implements LeagueView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Each view field is filled by LeagueFragment_ViewBinding from the layout ids shown here, and
     * set back to null by its unbind.
     */
    @BindView(R.id.appbar_leagueFragment)
    public AppBarLayout appbar_leagueFragment;
    @BindView(R.id.imageView_leagueImage)
    public RadiusImageView imageView_leagueImage;
    @BindView(R.id.tabLayout_leagueFragment)
    public TabLayout tabLayout_leagueFragment;
    @BindView(R.id.recyclerView_league_match_notice)
    public RecyclerView recyclerView_league_match_notice;
    @BindView(R.id.recyclerView_league_expert_rank)
    public RecyclerView recyclerView_league_expert_rank;
    @BindView(R.id.viewPager_leagueFragment_resource)
    public ViewPager viewPager_leagueFragment_resource;
    @BindView(R.id.refreshLayout_league)
    public VpSwipeRefreshLayout refreshLayout_league;

    /**
     * Both lists are the same objects handed to the adapters, so they are cleared and refilled in
     * place and never reassigned; a new list would leave an adapter showing the old one.
     */
    private List<LeagueFutureMatchResultBean.LeagueFutureMatchResult> futureMatches = new ArrayList<>();
    private List<LeagueExpertRankResultBean.LeagueExpertRank> expertRanks = new ArrayList<>();
    private LeagueFutureMatchAdapter matchNoticeAdapter;
    private LeagueExpertRankAdapter expertRankAdapter;
    /**
     * The league_num of the argument entry as decimal text; it keys all three presenter requests
     * and both child pages.
     */
    private String leagueId;
    private String leagueName;
    private String leagueImage;
    /**
     * A value of 1 sends match taps to football details and 2 sends them to basketball details;
     * other values make those taps do nothing.
     */
    private int matchType;

    /**
     * Read directly by LeagueFragmentPagerAdapter; index 0 is the resource page and 1 the
     * standings page, an order that initTabs and onRefresh both depend on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private LeagueTabResultBean.LeagueTabResult leagueTabResult;

    /**
     * Builds the pages from leagueId and matchType, so initViews must have set them. Clearing
     * first keeps a second call from adding a third and fourth page.
     */
    private void initFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        //方案数据
        LeagueResourceFragment resourceFragment = LeagueResourceFragment.newInstance(leagueId, matchType);
        fragments.add(resourceFragment);
        //积分榜
        StandingsFragment standingsFragment = StandingsFragment.newInstance(leagueId, matchType);
        fragments.add(standingsFragment);
    }

    private void initExpertRankView() {
        // Inflated with no parent and added as the adapter's header, so the title and its more
        // button scroll with the ranking rows.
        View rootView = getLayoutInflater().inflate(R.layout.view_league_expert_rank, null);
        TextView view_league_header_title = rootView.findViewById(R.id.view_league_header_title);
        View view_league_header_more = rootView.findViewById(R.id.view_league_header_more);
        view_league_header_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("league_name", leagueName);
                bundle.putString("league_id", leagueId);
                ActivityNavigator.startActivityWithBundle(getActivity(), ExpertRankActivity.class, bundle, false);
            }
        });
        view_league_header_title.setText(leagueName + "专家排行榜");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_league_expert_rank.setLayoutManager(linearLayoutManager);

        // Shares expertRanks with this fragment, so showExpertRank only has to refill that list
        // and notify.
        expertRankAdapter = new LeagueExpertRankAdapter(R.layout.item_league_expert_rank, expertRanks, false);
        //头
        expertRankAdapter.addHeaderView(rootView);
        recyclerView_league_expert_rank.setAdapter(expertRankAdapter);
        expertRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check ignores any position not in expertRanks, so get cannot throw
                // IndexOutOfBoundsException.
                if (expertRanks != null && expertRanks.size() > position) {
                    ExpertDetailsActivity2.start(requireContext() ,expertRanks.get(position).getExpert_id(), 0);
                }
            }
        });
    }

    private void initMatchNoticeView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Spacing comes from two dimension resources. The decoration is added on every call, so
        // running this method twice would add the spacing twice.
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration((int) context.getResources().getDimension(R.dimen.x12), (int) context.getResources().getDimension(R.dimen.x5));
        recyclerView_league_match_notice.addItemDecoration(gridSpaceDecoration);
        recyclerView_league_match_notice.setLayoutManager(linearLayoutManager);

        // Takes matchType, so initViews must have set it before this runs.
        matchNoticeAdapter = new LeagueFutureMatchAdapter(R.layout.item_league_future_match, futureMatches, matchType);
        recyclerView_league_match_notice.setAdapter(matchNoticeAdapter);
        matchNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                // The match is identified to the detail screen only by its match_num string; with
                // a matchType other than 1 or 2, the Bundle is built but nothing opens.
                if (futureMatches != null && futureMatches.size() > position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("match_num", futureMatches.get(position).getMatch_num());
                    if (matchType == 1) {
                        ActivityNavigator.startActivityWithBundle(getActivity(), FootballDetailActivity.class, bundle, false);
                    } else if (matchType == 2) {
                        ActivityNavigator.startActivityWithBundle(getActivity(), BasketballDetailActivity.class, bundle, false);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The listener below reads leagueTabResult when tapped, not when it is set, so it uses
        // whatever entry showLeagueTabs last stored.
        requestLeagueData();
        //联赛图片，点击跳详情
        imageView_leagueImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // leagueTabResult starts as the argument entry. showLeagueTabs only ever replaces
                // it with a non-null entry that has a create_time.
                Logger2.logInfo("leagueTabResult=" + leagueTabResult.toString());
                // Each type opens a different detail screen keyed by oid: 5 and 4 pass it as a
                // match_num string to basketball and football details, 3 passes it to news details
                // as nid, 2 to resource details as resource_id, and 1 to expert details. For 1 to
                // 3, oid must hold a decimal int or parseInt throws NumberFormatException; any
                // other type ignores the tap.
                switch (leagueTabResult.getType()) {
                    case 5:
                        Bundle bundle = new Bundle();
                        bundle.putString("match_num", leagueTabResult.getOid());
                        ActivityNavigator.startActivityWithBundle(getActivity(), BasketballDetailActivity.class, bundle, false);
                        break;
                    case 4:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("match_num", leagueTabResult.getOid());
                        ActivityNavigator.startActivityWithBundle(getActivity(), FootballDetailActivity.class, bundle1, false);
                        break;
                    case 3:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("nid", Integer.parseInt(leagueTabResult.getOid()));
                        bundle2.putInt("showComment", 1);
                        ActivityNavigator.startActivityWithBundle(getActivity(), NewsDetailsActivity.class, bundle2, false);
                        break;
                    case 2:
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("resource_id", Integer.parseInt(leagueTabResult.getOid()));
                        ActivityNavigator.startActivityWithBundle(getActivity(), ResourceDetailsActivity.class, bundle3, false);
                        break;
                    case 1:
                        ExpertDetailsActivity2.start(requireActivity(), Integer.parseInt(leagueTabResult.getOid()), 0);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Each answer returns through its own LeagueView method; showFutureMatches and showExpertRank
     * each stop the refresh spinner, so whichever runs first ends it.
     */
    private void requestLeagueData() {
        presenter.loadFutureMatches(leagueId);
        presenter.loadLeagueExperts(leagueId);
        presenter.loadLeagueTabs(leagueId);
    }

    @Override
    protected void initListeners() {
        // Cleared here; page start and end for this screen are reported by onVisibleStart and
        // onInvisible, with the league name in the page name.
        statisticsEnabled = false;

        refreshLayout_league.setOnRefreshListener(this);
        // AppBarLayout reports 0 when fully expanded and a negative offset as it collapses;
        // refresh is enabled only at 0 or above, so an offset of -40, for example, disables it.
        appbar_leagueFragment.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i >=0){
                    refreshLayout_league.setEnabled(true);
                }else {
                    refreshLayout_league.setEnabled(false);
                }
            }
        });

        // These create the adapters that showFutureMatches and showExpertRank notify, so they
        // must run before any data arrives.
        initMatchNoticeView();
        initExpertRankView();
        initTabs();
    }

    private void initTabs() {
        initFragments();
        // The child fragment manager makes the two pages children of this fragment rather than of
        // the activity.
        viewPager_leagueFragment_resource.setAdapter(new LeagueFragmentPagerAdapter(getChildFragmentManager()));
        viewPager_leagueFragment_resource.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter, one per page, so the two getTabAt
        // calls below need both pages present and must come after this call or their labels would
        // be replaced.
        tabLayout_leagueFragment.setupWithViewPager(viewPager_leagueFragment_resource);

        tabLayout_leagueFragment.getTabAt(0).setText(leagueName + "方案");
        tabLayout_leagueFragment.getTabAt(1).setText("积分榜");

        tabLayout_leagueFragment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager_leagueFragment_resource.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initViews() {
        // Needs the "leagueResult" argument that newInstance puts there; without it
        // getSerializable returns null and the next line throws NullPointerException. The fields
        // copied here are used by every later set-up step.
        leagueTabResult = (LeagueTabResultBean.LeagueTabResult) getArguments().getSerializable("leagueResult");
        // Appending an empty string turns the long into decimal text, e.g. 1024 becomes "1024".
        leagueId = leagueTabResult.getLeague_num() + "";
        leagueName = leagueTabResult.getLeague_name();
        matchType = leagueTabResult.getMatch_type();
        leagueImage = leagueTabResult.getImage();
    }

    @Override
    public void showLeagueTabs(LeagueTabResultBean.LeagueTabResult leagueTabResult) {

        // A null entry, or one with an empty create_time, counts as no answer: the image falls
        // back to leagueImage from the arguments and leagueTabResult is kept. Otherwise the new
        // entry replaces it, so later image taps follow its type and oid.
        if (leagueTabResult == null || TextUtils.isEmpty(leagueTabResult.getCreate_time())) {
            ImageLoader.loadImageWithPlaceholder(getActivity(),leagueImage, imageView_leagueImage);
        } else {
            this .leagueTabResult =leagueTabResult;
            ImageLoader.loadImageWithPlaceholder(getActivity(),leagueTabResult.getImage(), imageView_leagueImage);
        }
    }

    @Override
    public void showFutureMatches(List<LeagueFutureMatchResultBean.LeagueFutureMatchResult> data) {
        refreshLayout_league.setRefreshing(false);
        // Clearing before the check means a null or empty answer drops the old matches and hides
        // the strip.
        futureMatches.clear();
        if (data != null && data.size() > 0) {
            recyclerView_league_match_notice.setVisibility(View.VISIBLE);
            futureMatches.addAll(data);
            matchNoticeAdapter.notifyDataSetChanged();
        } else {
            recyclerView_league_match_notice.setVisibility(View.GONE);
        }
    }

    @Override
    public void showExpertRank(List<LeagueExpertRankResultBean.LeagueExpertRank> data) {
        refreshLayout_league.setRefreshing(false);
        expertRanks.clear();
        if (data != null && data.size() > 0) {
            recyclerView_league_expert_rank.setVisibility(View.VISIBLE);
            // Only the first three are kept: with 7 entries, positions 0 to 2 are kept, while 2
            // entries are kept whole. addAll copies the elements, so the subList view is not held.
            if (data.size() > 3) {
                expertRanks.addAll(data.subList(0, 3));
            } else {
                expertRanks.addAll(data);
            }

            expertRankAdapter.notifyDataSetChanged();
        } else {
            recyclerView_league_expert_rank.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the entry under "leagueResult", the key initViews reads, so creating the fragment
     * through this factory is what provides that argument.
     */
    public static LeagueFragment newInstance(LeagueTabResultBean.LeagueTabResult leagueTabResult) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("leagueResult", leagueTabResult);
        LeagueFragment fragment = new LeagueFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league;
    }

    @Override
    protected LeaguePresenter createPresenter() {
        return new LeaguePresenter(this);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        switch (event.getCode()) {
            // This event code carries a WebSocketMatchBean; each future match whose match_num
            // equals the event's gets its guest and host total scores and its result overwritten,
            // and only that row is redrawn.
            case 10022:
                WebSocketMatchBean webSocketMatchBean = (WebSocketMatchBean) event.getData();
                if (webSocketMatchBean != null && webSocketMatchBean.getData() != null) {
                    for (int i = 0; i < futureMatches.size(); i++) {
                        // The loop does not stop at the first hit, so repeated match_num entries
                        // are all updated.
                        if (futureMatches.get(i).getMatch_num().equals(webSocketMatchBean.getData().getData().getMatch_num())) {
                            futureMatches.get(i).getGuest().setScore_all(webSocketMatchBean.getData().getData().getGuest_score_all());
                            futureMatches.get(i).getHost().setScore_all(webSocketMatchBean.getData().getData().getHost_score_all());
                            futureMatches.get(i).setResult(webSocketMatchBean.getData().getData().getResult());
                            matchNoticeAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        requestLeagueData();
        // The casts and indexes rely on the page order set by initFragments; e.g. with tab 1
        // selected only StandingsFragment reloads, while the header lists always reload.
        if (fragments != null && fragments.size() >0){
            if (tabLayout_leagueFragment.getSelectedTabPosition() ==0){
                ((LeagueResourceFragment) fragments.get(0)).loadData();
            }else if (tabLayout_leagueFragment.getSelectedTabPosition() ==1){
                StandingsFragment standingsFragment= (StandingsFragment) fragments.get(1);
                standingsFragment.loadData();
            }
        }
    }


    @Override
    public void onInvisible() {
        super.onInvisible();
        Analytics.trackPageEnd(getClass().getSimpleName()+"-"+leagueName);
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Start and end use the same name, the class name plus "-" and the league name, so each
        // league's visit is tracked as its own page.
        Analytics.trackPageStart(getClass().getSimpleName()+"-"+leagueName);
    }

    /**
     * Pages come straight from fragments. getItem returns the page at an index and getCount the
     * count, so the list must be filled before setAdapter.
     */
    private class LeagueFragmentPagerAdapter extends FragmentPagerAdapter {

        public LeagueFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // Reads the live list size; nothing notifies the adapter of changes, so fragments must
            // stay as initFragments filled it once setAdapter has run.
            return fragments.size();
        }
    }
}
