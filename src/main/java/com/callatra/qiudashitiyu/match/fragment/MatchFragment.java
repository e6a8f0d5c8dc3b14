/*
 * Shows a paged list of football or basketball matches, grouped by date, under four tabs: results,
 * live, schedule and followed. It keeps the list up to date as filters change, matches are
 * followed, bus events arrive and scores are pushed. Both adapters are built on the same
 * matchSections list. Every handler edits that list first and then notifies whichever adapter the
 * sport selects. Each list request is built from matchType, tabType, page, the in-memory filter
 * fields and filter values stored under "sp_other_info". Results return through showMatchList, or
 * through showFollowMatchList for the followed tab, and both insert a header row whenever the date
 * changes. Page analytics are paired end and start calls, named by sport and tab.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.BasketballSettingActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballSettingActivity;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.NewMatchListRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatchListResult;
import com.callatra.qiudashitiyu.match.bean.NewMatchListSection;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;

import app.formation.FollowHelper;
import app.formation.DividerDecoration;

import presenter.MatchPresenter;
import app.match.adapter.MatchListAdapter;

import app.chart.ActivityNavigator;
import app.chart.Logger2;
import app.chart.ResourceIds;
import app.chart.ToastUtil;

import app.base.BaseMvpFragment;
import app.base.EventMessage;

import analytics.Analytics;

import contract.MatchView;

import ui.dialog.LeagueFilterDialog;
import ui.dialog.LoginPresenter;
import ui.dialog.ScreenFilterDialog;
import ui.dialog.SortPopup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛列表
 */
public class MatchFragment extends BaseMvpFragment<MatchPresenter> implements MatchView, SwipeRefreshLayout.OnRefreshListener {
    //赛事类型 1足球赛事 2蓝球赛事
    private int matchType = 1;
    //tab类型 1赛果 2即时 3赛程 4关注
    private int tabType;
    //盘口筛选类型 0无 1亚指 3大小
    private int screenSubType = 0;
    //筛选类型 0不限 1有情报 2有案例
    private int screenFilterType;

    //联赛类型
    private int leagueType = 1;
    /**
     * Page number sent with each list request. Load-more increments it. Every new query (tab
     * change, refresh, sport switch, filter choice, event 10016) resets it to 1, so showMatchList
     * clears the list instead of appending to it.
     */
    private int page = 1;

    /**
     * Single list view shared by both sports; only the adapter attached to it changes.
     */
    @BindView(R.id.recyclerView_matchList)
    public RecyclerView recyclerView_matchList;
    @BindView(R.id.refreshLayout_matchList)
    public SwipeRefreshLayout refreshLayout_matchList;

    /**
     * Tab 比赛结果 即时比分 比赛赛程 我的关注
     */
    @BindView(R.id.tabLayout_match)
    public TabLayout tabLayout_match;
    /**
     * 筛选按钮
     */
    @BindView(R.id.imageView_match_rightScreen)
    public ImageView imageView_match_rightScreen;

    //关注比赛个数
    private TextView matchCountView;

    /**
     * Sport selector labels; the selected sport's label gets font_20 and the other font_18.
     */
    @BindView(R.id.textView_matchSelect_football)
    public TextView textView_matchSelect_football;
    @BindView(R.id.textView_matchSelect_basketball)
    public TextView textView_matchSelect_basketball;

    //足球比赛列表数据适配器
    private MatchListAdapter footballAdapter;
    //蓝球赛事适配器
    private MatchListAdapter basketballAdapter;

    /**
     * Flattened rows: date header sections and match sections in display order. The positions that
     * the click, child-click and attention callbacks receive index straight into this list.
     */
    private List<NewMatchListSection> matchSections;

    public MatchFragment() {
        // Created here so that both adapters in initAdapters can be built on this same list
        // instance.
        matchSections = new ArrayList<>();
    }

    /**
     * 根据赛事类型和tab类型生成统计页面名称
     */
    private String getUmengEventName(int matchTypeLocal, int type) {
        // Builds the analytics page name from the sport prefix and a tab suffix. For example,
        // matchTypeLocal 2 and type 3 give "Basketballschedule". Any sport value other than 1
        // counts as basketball, and an unknown tab leaves only the prefix.
        String l2;
        if (matchTypeLocal == 1) {
            l2 = "Football";
        } else {
            l2 = "Basketball";
        }
        switch (type) {
            case 1:
                //赛果
                l2 += "result";
                break;
            case 2:
                //即时
                l2 += "immediate";
                break;
            case 3:
                //赛程
                l2 += "schedule";
                break;
            case 4:
                //关注
                l2 += "follow";
                break;
            default:
                break;
        }
        return l2;
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {
        // Makes the first list request and fetches the followed matches, which feed the count
        // badge on the followed tab.
        requestMatchList();
        requestMatchCount();
    }

    @Override
    protected MatchPresenter createPresenter() {
        return new MatchPresenter(this);
    }

    @Override
    protected void initListeners() {
        // The flag is turned off before setup; this fragment sends its own page start and end
        // events, named by sport and tab.
        this.statisticsEnabled = false;
        headerView.setVisibility(View.GONE);

        // Adapters and the refresh listener must exist before any tab is added, because list
        // callbacks write into them.
        initAdapters();
        tabLayout_match.setTabMode(TabLayout.MODE_FIXED);
        //赛果——即时——赛程——关注
        tabLayout_match.addTab(tabLayout_match.newTab().setText(ResourceIds.getStringResId("match_result", context)));
        tabLayout_match.addTab(tabLayout_match.newTab().setText(ResourceIds.getStringResId("immediate", context)));
        tabLayout_match.addTab(tabLayout_match.newTab().setText(ResourceIds.getStringResId("schedule", context)));
        // The followed tab uses a custom view, so its badge TextView can be kept and updated from
        // showFollowMatchList.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_match_follow_view, null);
        matchCountView = view.findViewById(R.id.textView_tabFollow_count);
        tabLayout_match.addTab(tabLayout_match.newTab().setCustomView(view));

        // tabType is 1-based while tab positions are 0-based, so tabType 2 is position 1, the live
        // tab.
        tabType = 2;
        // The default tab is selected before the listener is attached, so this selection fires no
        // request; loadData makes the first one.
        tabLayout_match.selectTab(tabLayout_match.getTabAt(tabType - 1));

        tabLayout_match.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the tab that already matches tabType does nothing. For example, when
                // the login check reselects the previous tab, tabType is still that tab's number,
                // so the callback returns here without a second request.
                if (tabType == tab.getPosition() + 1) {
                    return;
                }
                // Each case ends the old tab's analytics page before changing tabType and then
                // starts the new one, so every start has a matching end.
                switch (tab.getPosition()) {
                    case 0:
                        reportPageInvisible(matchType, tabType);
                        tabType = 1;
                        reportPageVisible(matchType, tabType);
                        imageView_match_rightScreen.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        reportPageInvisible(matchType, tabType);
                        tabType = 2;
                        reportPageVisible(matchType, tabType);
                        imageView_match_rightScreen.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        reportPageInvisible(matchType, tabType);
                        tabType = 3;
                        reportPageVisible(matchType, tabType);
                        imageView_match_rightScreen.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // The followed tab requires login. Without it, the login flow starts and
                        // the previous tab is reselected. The return skips the page reset and the
                        // request below.
                        if (!UserManager.getInstence().userIsLogin()) {
                            LoginPresenter.getInstance().startLogin(getActivity());
                            tabLayout_match.selectTab(tabLayout_match.getTabAt(tabType - 1));
                            return;
                        }
                        // The filter button is hidden only on the followed tab; the other three
                        // cases show it again.
                        imageView_match_rightScreen.setVisibility(View.GONE);
                        reportPageInvisible(matchType, tabType);
                        tabType = 4;
                        reportPageVisible(matchType, tabType);
                        break;
                    default:
                        break;
                }
                // Any real tab change restarts paging, so showMatchList will replace the rows
                // instead of appending them.
                page = 1;
                requestMatchList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 初始化足球和蓝球赛事列表的适配器
     */
    private void initAdapters() {
        // Vertical list with a divider drawn between rows.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        RecyclerView.ItemDecoration divider = new DividerDecoration.DividerBuilder(getActivity()).setDividerSize(R.dimen.divider_height)
                .setColorResource(R.color.line).build();
        recyclerView_matchList.addItemDecoration(divider);
        recyclerView_matchList.setLayoutManager(linearLayoutManager);

        //初始化足球赛事适配器
        footballAdapter = new MatchListAdapter(R.layout.item_match_football, R.layout.item_match_section, matchSections);
        footballAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows are not clickable. Match rows pass their match_num to the football
                // detail screen.
                if (!matchSections.get(position).isHeader) {
                    Bundle bundle = new Bundle();
                    bundle.putString("match_num", matchSections.get(position).t.getMatch_num());
                    ActivityNavigator.startActivityWithBundle(MatchFragment.this.getActivity(), FootballDetailActivity.class, bundle, false);
                }
            }
        });

        footballAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The follow button sends sport code 1, the match number, the date and
                    // schedule hour joined by one space, and the row position. onAttentionClick
                    // later uses that position to flip the row's state.
                    case R.id.match_btn_attention://关注点击事件
                        if (UserManager.getInstence().userIsLogin()) {
                            presenter.requestAttention(1, matchSections.get(position).t.getMatch_num(), matchSections.get(position).t.getDate() + " " + matchSections.get(position).t.getSchedule_hour(), position);
                        } else {
                            // Logged-out users are sent to login and no request is made.
                            LoginPresenter.getInstance().startLogin(getActivity());
                        }

                        break;
                    default:
                        break;
                }
            }
        });

        // Load-more advances page before requesting. The response is then appended, and an empty
        // response ends paging.
        footballAdapter.setEnableLoadMore(true);
        footballAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                page++;
                requestMatchList();
            }
        }, recyclerView_matchList);

        // The basketball adapter mirrors the football one. It differs in the item layout, the
        // detail activity, the follow button id and sport code 2.
        basketballAdapter = new MatchListAdapter(R.layout.item_match_basketball, R.layout.item_match_section, matchSections);
        basketballAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!matchSections.get(position).isHeader) {
                    Bundle bundle = new Bundle();
                    bundle.putString("match_num", matchSections.get(position).t.getMatch_num());
                    ActivityNavigator.startActivityWithBundle(MatchFragment.this.getActivity(), BasketballDetailActivity.class, bundle, false);
                }
            }
        });


        basketballAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.match_btn_attention_basketball://关注点击事件
                        if (UserManager.getInstence().userIsLogin()) {
                            presenter.requestAttention(2, matchSections.get(position).t.getMatch_num(), matchSections.get(position).t.getDate() + " " + matchSections.get(position).t.getSchedule_hour(), position);
                        } else {
                            LoginPresenter.getInstance().startLogin(getActivity());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        basketballAdapter.setEnableLoadMore(true);
        basketballAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                page++;
                requestMatchList();
            }
        }, recyclerView_matchList);

        //默认用足球的适配器
        recyclerView_matchList.setAdapter(footballAdapter);

        // Pull-to-refresh calls onRefresh, which reloads from page 1.
        refreshLayout_matchList.setOnRefreshListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match;
    }

    /**
     * 请求赛事列表，关注tab下请求关注的比赛
     */
    private void requestMatchList() {
        // Chooses between the followed list and a filtered, paged list, based on tabType.
        Logger2.logInfo("requestMatchList=" + tabType);
        // The followed tab is not paged. Load-more is turned off on both adapters, and the
        // followed matches come from requestMatchCount.
        if (tabType == 4) {
            //我的关注
            basketballAdapter.setEnableLoadMore(false);
            footballAdapter.setEnableLoadMore(false);
            // a page of another tab still on its way would replace the followed matches
            presenter.cancelMatchList();
            requestMatchCount();
        } else {
            // Builds the paged query from the current sport, tab, league type and filter fields.
            NewMatchListRequestBean bean = new NewMatchListRequestBean();
            bean.setMatch_type(matchType);
            bean.setTab_type(tabType);
            bean.setLeague_type(leagueType);
            // screenFilterType 1 asks only for matches with information and 2 only for matches
            // with cases. Any other value, such as 0 after a reset, sends 0 for both, so both
            // flags are never 1 at once.
            if (screenFilterType == 1) {
                bean.setHas_information(1);
                bean.setHas_cases(0);
            } else if (screenFilterType == 2) {
                bean.setHas_information(0);
                bean.setHas_cases(1);
            } else {
                bean.setHas_information(0);
                bean.setHas_cases(0);
            }
            bean.setPage(page);
            // Fixed page size of 15 matches per request.
            bean.setPage_num(15);
            if (matchType == 1) {//足球

                // Football tabs 1 to 3 each read their own stored index type. Index 1 sends the
                // stored handicap values and 3 the stored size values, both with an empty league.
                // Any other value, including the -1 written by resetFilterSettings, forces index
                // type 0 and sends the league selection. So the index filter and the league filter
                // are never sent together.
                if (tabType == 1) {//赛果
                    // The key names here, including the "schedle" spelling, must match those
                    // written by showScreen and resetFilterSettings exactly, or the filter will
                    // read as unset.
                    int index = SPUtils.getInstance("sp_other_info").getInt("index_result");
                    bean.setIndex_type(index);
                    if (index == 1) {
                        bean.setIndexs(SPUtils.getInstance("sp_other_info").getString("football_yazhi_result"));
                        bean.setLeague_num("");
                    } else if (index == 3) {
                        bean.setIndexs(SPUtils.getInstance("sp_other_info").getString("football_size_result"));
                        bean.setLeague_num("");
                    } else {
                        bean.setIndex_type(0);
                        bean.setIndexs("");
                        bean.setLeague_num(SPUtils.getInstance("sp_other_info").getString("football_league_result"));
                    }
                } else if (tabType == 2) {//即时
                    // Example: if index_immediate is 3, the request carries index_type 3, the
                    // value of football_size_immediate and an empty league_num.
                    int index = SPUtils.getInstance("sp_other_info").getInt("index_immediate");
                    bean.setIndex_type(index);
                    if (index == 1) {
                        bean.setIndexs(SPUtils.getInstance("sp_other_info").getString("football_yazhi_immediate"));
                        bean.setLeague_num("");
                    } else if (index == 3) {
                        bean.setIndexs(SPUtils.getInstance("sp_other_info").getString("football_size_immediate"));
                        bean.setLeague_num("");
                    } else {
                        bean.setIndex_type(0);
                        bean.setIndexs("");
                        bean.setLeague_num(SPUtils.getInstance("sp_other_info").getString("football_league_immediate"));
                    }
                } else if (tabType == 3) {//赛程
                    int index = SPUtils.getInstance("sp_other_info").getInt("index_schedle");
                    bean.setIndex_type(index);
                    if (index == 1) {
                        bean.setIndexs(SPUtils.getInstance("sp_other_info").getString("football_yazhi_schedle"));
                        bean.setLeague_num("");
                    } else if (index == 3) {
                        bean.setIndexs(SPUtils.getInstance("sp_other_info").getString("football_size_schedle"));
                        bean.setLeague_num("");
                    } else {
                        bean.setIndex_type(0);
                        bean.setIndexs("");
                        bean.setLeague_num(SPUtils.getInstance("sp_other_info").getString("football_league_schedle"));
                    }
                } else {
                    bean.setLeague_num("");
                    bean.setIndexs("");
                }
            } else {//蓝球
                if (tabType == 1) {//赛果
                    bean.setLeague_num(SPUtils.getInstance("sp_other_info").getString("basketball_league_result"));
                } else if (tabType == 2) {//即时
                    bean.setLeague_num(SPUtils.getInstance("sp_other_info").getString("basketball_league_immediate"));
                } else if (tabType == 3) {//赛程
                    bean.setLeague_num(SPUtils.getInstance("sp_other_info").getString("basketball_league_schedle"));
                } else {
                    bean.setLeague_num("");
                }
                bean.setIndexs("");
            }
            // The response arrives in showMatchList.
            presenter.requestMatchList(bean);
        }

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1. On the followed tab the page value is not used.
        page = 1;
        requestMatchList();
    }

    @Override
    public void showMatchList(NewMatchListResult response) {
        // The refresh spinner is stopped for every response, including an empty one.
        refreshLayout_matchList.setRefreshing(false);
        // Both sport branches do the same work; they differ only in which adapter is notified.
        if (matchType == 1) {
            // A null, data-less or empty response on page 1 clears the rows and shows the empty
            // view. On a later page it only marks load-more as ended, so the rows already loaded
            // stay.
            if (response == null || response.getData() == null || response.getData().size() == 0) {
                //没有数据
                if (page == 1) {
                    matchSections.clear();
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_foot_empty_text, null);
                    footballAdapter.setEmptyView(view);
                    footballAdapter.notifyDataSetChanged();
                } else {
                    footballAdapter.loadMoreEnd();
                }
            } else {
                // Page 1 replaces the rows and later pages append to them.
                if (page == 1) {
                    matchSections.clear();
                }
                // A header is added only when a match's date differs from the last row's date.
                // Example: last row dated D and a new page dated D, D, E gives match, match, E
                // header, match, with no duplicate D header at the page boundary.
                for (int i = 0; i < response.getData().size(); i++) {
                    if (matchSections.size() > 0) {
                        // The last row is always a match row when this runs, because each
                        // iteration ends by adding one, so reading its t is valid.
                        if (!matchSections.get(matchSections.size() - 1).t.getDate().equals(response.getData().get(i).getDate())) {
                            matchSections.add(new NewMatchListSection(true, response.getData().get(i).getDate()));
                        }
                    } else {
                        matchSections.add(new NewMatchListSection(true, response.getData().get(i).getDate()));
                    }

                    matchSections.add(new NewMatchListSection(response.getData().get(i)));
                }

                // Load-more is re-enabled because the followed tab turns it off.
                footballAdapter.setEnableLoadMore(true);
                footballAdapter.notifyDataSetChanged();
                footballAdapter.loadMoreComplete();
            }
        } else {
            if (response == null || response.getData() == null || response.getData().size() == 0) {
                //没有数据
                if (page == 1) {
                    matchSections.clear();
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_foot_empty_text, null);
                    basketballAdapter.setEmptyView(view);
                    basketballAdapter.notifyDataSetChanged();
                } else {
                    basketballAdapter.loadMoreEnd();
                }
            } else {
                if (page == 1) {
                    matchSections.clear();
                }
                for (int i = 0; i < response.getData().size(); i++) {
                    if (matchSections.size() > 0) {
                        if (!matchSections.get(matchSections.size() - 1).t.getDate().equals(response.getData().get(i).getDate())) {
                            matchSections.add(new NewMatchListSection(true, response.getData().get(i).getDate()));
                        }
                    } else {
                        matchSections.add(new NewMatchListSection(true, response.getData().get(i).getDate()));
                    }

                    matchSections.add(new NewMatchListSection(response.getData().get(i)));
                }

                basketballAdapter.setEnableLoadMore(true);
                basketballAdapter.notifyDataSetChanged();
                basketballAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showFollowMatchList(List<NewMatch> response) {
        // Runs on every tab, so the badge stays current. It shows the count only when logged in
        // and the list is not empty, and hides it otherwise.
        refreshLayout_matchList.setRefreshing(false);

        if (UserManager.getInstence().userIsLogin() && response != null && response.size() != 0) {
            matchCountView.setVisibility(View.VISIBLE);
            matchCountView.setText(response.size() + "");
        } else {
            matchCountView.setVisibility(View.GONE);
        }
        // Rows change only while the followed tab is showing; on other tabs only the badge is
        // updated.
        if (tabType != 4) {
            return;
        }

        if (matchType == 1) {
            // No followed matches: the rows are cleared and the empty view is shown with its text
            // visible. Tapping the text selects position 1, and the tab listener then switches to
            // the live tab and requests it.
            if (response == null || response.size() == 0) {
                matchSections.clear();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_foot_empty_text, null);
                TextView textView = view.findViewById(R.id.textView_emptyMatchList);
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tabLayout_match.selectTab(tabLayout_match.getTabAt(1));
                    }
                });
                footballAdapter.setEmptyView(view);
                footballAdapter.notifyDataSetChanged();
            } else {
                // The followed list is always replaced whole, never appended, using the same
                // date-header grouping as showMatchList.
                matchSections.clear();
                for (int i = 0; i < response.size(); i++) {
                    if (matchSections.size() > 0) {
                        if (!matchSections.get(matchSections.size() - 1).t.getDate().equals(response.get(i).getDate())) {
                            matchSections.add(new NewMatchListSection(true, response.get(i).getDate()));
                        }
                    } else {
                        matchSections.add(new NewMatchListSection(true, response.get(i).getDate()));
                    }

                    matchSections.add(new NewMatchListSection(response.get(i)));
                }
                footballAdapter.notifyDataSetChanged();
                // Closes any load-more state left over from a paged tab.
                footballAdapter.loadMoreComplete();
            }

        } else {
            if (response == null || response.size() == 0) {
                matchSections.clear();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.recyclerview_foot_empty_text, null);
                TextView textView = view.findViewById(R.id.textView_emptyMatchList);
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tabLayout_match.selectTab(tabLayout_match.getTabAt(1));
                    }
                });
                basketballAdapter.setEmptyView(view);
                basketballAdapter.notifyDataSetChanged();
            } else {
                matchSections.clear();
                for (int i = 0; i < response.size(); i++) {
                    if (matchSections.size() > 0) {
                        if (!matchSections.get(matchSections.size() - 1).t.getDate().equals(response.get(i).getDate())) {
                            matchSections.add(new NewMatchListSection(true, response.get(i).getDate()));
                        }
                    } else {
                        matchSections.add(new NewMatchListSection(true, response.get(i).getDate()));
                    }

                    matchSections.add(new NewMatchListSection(response.get(i)));
                }
                basketballAdapter.notifyDataSetChanged();
                basketballAdapter.loadMoreComplete();
            }

        }

    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Ends the current sport and tab page so it pairs with the start sent in onVisibleStart.
        reportPageInvisible(matchType, tabType);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        int code = event.getCode();
        // Code 10001 refreshes the badge. On the followed tab it selects the live tab, and the tab
        // listener makes that request. Otherwise it reloads page 1 of the current tab.
        if (code == 10001) {//刷新数据
            requestMatchCount();
            if (tabType == 4) {
                tabLayout_match.selectTab(tabLayout_match.getTabAt(1));
            } else {
                page = 1;
                requestMatchList();
            }
        } else if (10015 == code) {
            // Code 10015 only redraws the active adapter from the rows already held.
            if (matchType == 1) {
                footballAdapter.notifyDataSetChanged();
            } else {
                basketballAdapter.notifyDataSetChanged();
            }
        } else if (10016 == code) {//刷新赛事列表
            // Code 10016 reloads page 1. The count is requested separately only off the followed
            // tab, because requestMatchList already calls requestMatchCount there.
            page = 1;
            requestMatchList();
            if (tabType != 4) {
                requestMatchCount();
            }
        } else if (code == 10022) {//WebSocket推送的比赛状态

            // Pushed match state is ignored when it is null, has no data, or belongs to the other
            // sport.
            WebSocketMatchBean webSocketMatchBean = (WebSocketMatchBean) event.getData();
            if (webSocketMatchBean == null || webSocketMatchBean.getData() == null ||
                    webSocketMatchBean.getData().getMatch_type() != matchType) {
                return;
            }
            // Every non-header row with the same match_num is updated in place and redrawn alone.
            // The loop does not stop at the first hit, so a match listed twice is updated in both
            // rows.
            for (int i = 0; i < matchSections.size(); i++) {
                if (!matchSections.get(i).isHeader && matchSections.get(i).t.getMatch_num().equals(webSocketMatchBean.getData().getData().getMatch_num())) {
                    // Football takes score, half, corner, card counts, running time, result and
                    // status from the push.
                    if (matchType == 1) {
                        matchSections.get(i).t.setScore_all(webSocketMatchBean.getData().getData().getScore_all());
                        matchSections.get(i).t.setHalf(webSocketMatchBean.getData().getData().getHalf());
                        matchSections.get(i).t.setCorner(webSocketMatchBean.getData().getData().getCorner());
                        matchSections.get(i).t.setHost_red(webSocketMatchBean.getData().getData().getHost_red());
                        matchSections.get(i).t.setHost_yellow(webSocketMatchBean.getData().getData().getHost_yellow());
                        matchSections.get(i).t.setGuest_red(webSocketMatchBean.getData().getData().getGuest_red());
                        matchSections.get(i).t.setGuest_yellow(webSocketMatchBean.getData().getData().getGuest_yellow());
                        matchSections.get(i).t.setTime_running(webSocketMatchBean.getData().getData().getTime_running());
                        matchSections.get(i).t.setResult(webSocketMatchBean.getData().getData().getResult());
                        matchSections.get(i).t.setStatus(webSocketMatchBean.getData().getData().getStatus());
                        footballAdapter.notifyItemChanged(i);
                    } else {
                        //蓝球
                        matchSections.get(i).t.setGuest_score_all(webSocketMatchBean.getData().getData().getGuest_score_all());
                        matchSections.get(i).t.setHost_score_all(webSocketMatchBean.getData().getData().getHost_score_all());
                        matchSections.get(i).t.setHost_score_add(webSocketMatchBean.getData().getData().getHost_score_add());
                        matchSections.get(i).t.setGuest_score_add(webSocketMatchBean.getData().getData().getGuest_score_add());

                        ((NewMatch) matchSections.get(i).t).setAscore(webSocketMatchBean.getData().getData().getAscore());
                        ((NewMatch) matchSections.get(i).t).setBscore(webSocketMatchBean.getData().getData().getBscore());
                        matchSections.get(i).t.setTime_running(webSocketMatchBean.getData().getData().getTime_running());
                        matchSections.get(i).t.setResult(webSocketMatchBean.getData().getData().getResult());
                        matchSections.get(i).t.setStatus(webSocketMatchBean.getData().getData().getStatus());
                        basketballAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * 请求关注的比赛
     */
    private void requestMatchCount() {
        // Fetches the followed matches for the current sport only. The reply is used for both the
        // badge and the followed tab's rows.
        presenter.requestMatchCount(matchType);
    }


    /**
     * 关注或取消关注比赛后的回调
     *
     * @param position 位置
     */
    @Override
    public void onAttentionClick(int position) {
        // On the followed tab the list is reloaded, which also refreshes the badge. On other tabs
        // the badge is refreshed and the row's is_attention is flipped locally: 1 becomes 0 with a
        // toast, and anything else becomes 1 with an event and a dialog.
        if (tabType == 4) { //如果当前选择的是关注，点击后需要刷新列表
            requestMatchList();
        } else {
            requestMatchCount();
            if (matchSections.get(position).t.getIs_attention() == 1) {
                matchSections.get(position).t.setIs_attention(0);
                ToastUtil.showToast(getActivity(), context.getResources().getString(R.string.cancel_follow));
            } else {
                matchSections.get(position).t.setIs_attention(1);
                Analytics.onEvent(getActivity(), "subscribe_match", null);
                showFollowMatchDialog();
            }
            // Only the changed row is redrawn, on the adapter for the current sport.
            if (matchType == 1) {
                footballAdapter.notifyItemChanged(position);
            } else {
                basketballAdapter.notifyItemChanged(position);
            }
            FollowHelper.showMatchNotification(getActivity());
        }

    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // The status bar colour is reapplied each time the fragment becomes visible, before the
        // list event for the current sport is logged.
        ImmersionBar.with(getActivity()).statusBarColor(R.color.theme_color).statusBarDarkFont(false).fitsSystemWindows(true).init();
        if (matchType == 1) {
            Analytics.onEvent(getActivity(), "SoccerList", null);
        } else {
            Analytics.onEvent(getActivity(), "BasketballList", null);
        }
        // Starts the page for the current sport and tab, paired with the end in onInvisible.
        reportPageVisible(matchType, tabType);
    }

    private void reportPageVisible(int matchTypeLocal, int tabTypeLocal) {
        // Sends the page start for this sport and tab, and logs the same name for debugging.
        Analytics.onPageStart(getUmengEventName(matchTypeLocal, tabTypeLocal));
        Logger2.logInfo("UMText fragment onVisible=" + getUmengEventName(matchTypeLocal, tabTypeLocal) + ";" + matchTypeLocal + ";" + tabTypeLocal + ";");
    }

    private void reportPageInvisible(int matchTypeLocal, int tabTypeLocal) {
        // Sends the page end under the same name that reportPageVisible built, so the two calls
        // match.
        Analytics.onPageEnd(getUmengEventName(matchTypeLocal, tabTypeLocal));
        Logger2.logInfo("UMText fragment onInvisible=" + getUmengEventName(matchTypeLocal, tabTypeLocal) + ";" + matchTypeLocal + ";" + tabTypeLocal + ";");
    }

    @OnClick(R.id.textView_matchSelect_basketball)
    public void matchSelectBasketball() {
        // Switching sport clears the shared rows before swapping adapters, so the old sport's rows
        // never appear under the new layout. matchType is set before the filters are reset and the
        // request is sent, so the query uses the new sport. Analytics end the football page and
        // start the basketball page for the same tab.
        if (matchType != 2) {
            matchSections.clear();
            recyclerView_matchList.setAdapter(basketballAdapter);
            matchType = 2;
            textView_matchSelect_football.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_18));
            textView_matchSelect_basketball.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_20));
            page = 1;
            resetFilterSettings();
            requestMatchList();
            requestMatchCount();
            Logger2.logInfo("type2=" + matchType);
            reportPageInvisible(1, tabType);
            reportPageVisible(2, tabType);

        }
    }

    @OnClick(R.id.textView_matchSelect_football)
    public void matchSelectFootball() {
        // Mirror of the basketball switch. It restores the football adapter and font sizes and
        // moves the analytics page from basketball to football.
        if (matchType != 1) {
            matchSections.clear();
            recyclerView_matchList.setAdapter(footballAdapter);
            matchType = 1;
            textView_matchSelect_football.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_20));
            textView_matchSelect_basketball.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_18));
            page = 1;
            resetFilterSettings();
            requestMatchList();
            requestMatchCount();
            Logger2.logInfo("type1=" + matchType);
            reportPageInvisible(2, tabType);
            reportPageVisible(1, tabType);
        }
    }

    @OnClick(R.id.imageView_match_leftSetting)
    public void toMatchSetting() {
        // Opens the settings screen for the sport currently shown.
        if (matchType == 1) {
            ActivityNavigator.startActivityByClass(getActivity(), FootballSettingActivity.class, false);
        } else {
            ActivityNavigator.startActivityByClass(getActivity(), BasketballSettingActivity.class, false);
        }
    }

    @Override
    public void onDestroy() {
        // Stored filters are cleared on destroy, so the next instance starts unfiltered.
        resetFilterSettings();
        super.onDestroy();
    }

    /**
     * Resets the in-memory filters and writes -1 index types and empty selections. In
     * requestMatchList a stored -1 falls into the league branch, giving index type 0 and an empty
     * league.
     */
    private void resetFilterSettings() {
        leagueType = 1;
        screenSubType = 0;
        screenFilterType = 0;
        //赔率切换
        SPUtils.getInstance("sp_other_info").put("index_result", -1);
        SPUtils.getInstance("sp_other_info").put("index_immediate", -1);
        SPUtils.getInstance("sp_other_info").put("index_schedle", -1);
        //联赛选项
        SPUtils.getInstance("sp_other_info").put("football_league_result", "");
        SPUtils.getInstance("sp_other_info").put("football_league_immediate", "");
        SPUtils.getInstance("sp_other_info").put("football_league_schedle", "");
        //让球
        SPUtils.getInstance("sp_other_info").put("football_yazhi_result", "");
        SPUtils.getInstance("sp_other_info").put("football_yazhi_immediate", "");
        SPUtils.getInstance("sp_other_info").put("football_yazhi_schedle", "");
        //大小
        SPUtils.getInstance("sp_other_info").put("football_size_result", "");
        SPUtils.getInstance("sp_other_info").put("football_size_immediate", "");
        SPUtils.getInstance("sp_other_info").put("football_size_schedle", "");
        //蓝球联赛选项
        SPUtils.getInstance("sp_other_info").put("basketball_league_result", "");
        SPUtils.getInstance("sp_other_info").put("basketball_league_immediate", "");
        SPUtils.getInstance("sp_other_info").put("basketball_league_schedle", "");
        //足球联赛类型
        SPUtils.getInstance("sp_other_info").put("football_league_result_type", -1);
        SPUtils.getInstance("sp_other_info").put("football_league_immediate_type", -1);
        SPUtils.getInstance("sp_other_info").put("football_league_schedle_type", -1);
        //蓝球联赛类型
        SPUtils.getInstance("sp_other_info").put("basketball_league_result_type", -1);
        SPUtils.getInstance("sp_other_info").put("basketball_league_immediate_type", -1);
        SPUtils.getInstance("sp_other_info").put("basketball_league_schedle_type", -1);

    }

    @OnClick(R.id.imageView_match_rightScreen)
    public void showScreen() {
        // A display config of 0 goes straight to the league filter. Any other value shows the sort
        // popup, whose options choose a filter dialog.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 0) {
            LeagueFilterDialog.getInstance().show(getActivity(), matchType, tabType, new LeagueFilterDialog.SelectionListener() {
                @Override
                public void onSelected(int filterType, String info) {
                    // A league choice resets paging, stores the league type, clears screenSubType,
                    // and sets the current tab's index type to 0. That makes the next request send
                    // the league selection instead of handicap or size values. No index key is
                    // written on the followed tab.
                    page = 1;
                    leagueType = filterType;
                    screenSubType = 0;
                    if (tabType == 1) {
                        SPUtils.getInstance("sp_other_info").put("index_result", 0);
                    } else if (tabType == 2) {
                        SPUtils.getInstance("sp_other_info").put("index_immediate", 0);
                    } else if (tabType == 3) {
                        SPUtils.getInstance("sp_other_info").put("index_schedle", 0);
                    }
                    requestMatchList();
                }
            });
        } else {
            SortPopup.showPopup(getActivity(), imageView_match_rightScreen, matchType, screenFilterType, new SortPopup.OptionListener() {
                @Override
                public void onOptionSelected(int type, int childType) {
                    Logger2.logInfo("selectType=" + type + "；" + childType);
                    switch (type) {
                        case 1://联赛筛选
                            LeagueFilterDialog.getInstance().show(getActivity(), matchType, tabType, new LeagueFilterDialog.SelectionListener() {
                                @Override
                                public void onSelected(int filterType, String info) {
                                    page = 1;
                                    leagueType = filterType;
                                    screenSubType = 0;
                                    if (tabType == 1) {
                                        SPUtils.getInstance("sp_other_info").put("index_result", 0);
                                    } else if (tabType == 2) {
                                        SPUtils.getInstance("sp_other_info").put("index_immediate", 0);
                                    } else if (tabType == 3) {
                                        SPUtils.getInstance("sp_other_info").put("index_schedle", 0);
                                    }
                                    requestMatchList();
                                }
                            });
                            break;
                        case 2://亚指筛选
                            // Handicap filter. An empty result stores index type 0, so the league
                            // path is used. Otherwise it stores 1, so requestMatchList reads the
                            // football_yazhi key for this tab. In both cases leagueType resets to
                            // 1.
                            ScreenFilterDialog.getInstance().show(getActivity(), matchType, 1, screenSubType, tabType,
                                    new ScreenFilterDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm(String info) {
                                            page = 1;
                                            screenSubType = 1;
                                            leagueType = 1;
                                            if (TextUtils.isEmpty(info)) {
                                                if (tabType == 1) {
                                                    SPUtils.getInstance("sp_other_info").put("index_result", 0);
                                                } else if (tabType == 2) {
                                                    SPUtils.getInstance("sp_other_info").put("index_immediate", 0);
                                                } else if (tabType == 3) {
                                                    SPUtils.getInstance("sp_other_info").put("index_schedle", 0);
                                                }
                                            } else {
                                                if (tabType == 1) {
                                                    SPUtils.getInstance("sp_other_info").put("index_result", 1);
                                                } else if (tabType == 2) {
                                                    SPUtils.getInstance("sp_other_info").put("index_immediate", 1);
                                                } else if (tabType == 3) {
                                                    SPUtils.getInstance("sp_other_info").put("index_schedle", 1);
                                                }
                                            }

                                            requestMatchList();
                                        }
                                    });
                            break;
                        case 3://大小球筛选
                            // Size filter, like the handicap one but storing 3, so
                            // requestMatchList reads the football_size key for this tab.
                            ScreenFilterDialog.getInstance().show(getActivity(), matchType, 3, screenSubType, tabType, new ScreenFilterDialog.ConfirmListener() {
                                @Override
                                public void onConfirm(String info) {
                                    page = 1;
                                    screenSubType = 3;
                                    leagueType = 1;
                                    if (TextUtils.isEmpty(info)) {
                                        if (tabType == 1) {
                                            SPUtils.getInstance("sp_other_info").put("index_result", 0);
                                        } else if (tabType == 2) {
                                            SPUtils.getInstance("sp_other_info").put("index_immediate", 0);
                                        } else if (tabType == 3) {
                                            SPUtils.getInstance("sp_other_info").put("index_schedle", 0);
                                        }
                                    } else {
                                        if (tabType == 1) {
                                            SPUtils.getInstance("sp_other_info").put("index_result", 3);
                                        } else if (tabType == 2) {
                                            SPUtils.getInstance("sp_other_info").put("index_immediate", 3);
                                        } else if (tabType == 3) {
                                            SPUtils.getInstance("sp_other_info").put("index_schedle", 3);
                                        }
                                    }
                                    requestMatchList();
                                }
                            });
                            break;
                        // Options 4 and 5 both store childType in screenFilterType.
                        // requestMatchList maps 1 to information, 2 to cases, and any other value
                        // to neither.
                        case 4://情报、案例筛选
                        case 5:
                            screenFilterType = childType;
                            page = 1;
                            requestMatchList();
                            break;
                        default:
                            break;
                    }
                }
            });
        }


    }


}
