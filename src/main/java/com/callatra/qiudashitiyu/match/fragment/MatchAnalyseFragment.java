/*
 * Shows a pre-match analysis screen with four sections: standings rank, head-to-head history, each
 * team's recent results and each team's upcoming schedule. Each section is a RecyclerView with an
 * inflated header row. initListeners builds every list and adapter, and the only calls to
 * presenter.analyzeMatch here come from applyFilter, which runs from setTeams and from the four
 * filter toggles. The presenter answers through showAnalyse, which refills the backing lists in
 * place and hides sections with nothing to show. Following a scheduled match goes out through
 * presenter.followMatch and comes back through onAttentionChanged.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeResult;

import app.formation.DividerDecoration;
import app.formation.FollowHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.chart.DateUtils;
import app.chart.ToastUtil;
import app.chart.Logger2;

import app.base.BaseMvpFragment;
import app.base.EventMessage;

import app.match.adapter.MatchHistoryAdapter;
import app.match.adapter.RankTeamAdapter;
import app.match.adapter.MatchAttentionAdapter;

import app.match.MatchAnalyzePresenter;

import app.match.view.MatchAnalyseView;

import ui.dialog.LoginPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;

/**
 * Implements MatchAnalyseView so the presenter made in createPresenter can push analysis results
 * and follow changes back through showAnalyse and onAttentionChanged.
 */
public class MatchAnalyseFragment extends BaseMvpFragment<MatchAnalyzePresenter> implements MatchAnalyseView {

    @BindView(R.id.recyclerView_analyse_integral_rank)
    public RecyclerView recyclerView_analyse_integral_rank;

    @BindView(R.id.recyclerView_history_battle)
    public RecyclerView recyclerView_history_battle;

    @BindView(R.id.recyclerView_recent_result_team_1)
    public RecyclerView recyclerView_recent_result_team_1;

    @BindView(R.id.recyclerView_recent_result_team_2)
    public RecyclerView recyclerView_recent_result_team_2;

    @BindView(R.id.recyclerView_analyse_schedule_team_1)
    public RecyclerView recyclerView_analyse_schedule_team_1;

    @BindView(R.id.recyclerView_analyse_schedule_team_2)
    public RecyclerView recyclerView_analyse_schedule_team_2;

    @BindView(R.id.linearLayout_analyse_integral_rank)
    public LinearLayout linearLayout_analyse_integral_rank;

    @BindView(R.id.linearLayout_analyse_history)
    public LinearLayout linearLayout_analyse_history;

    @BindView(R.id.linearLayout_analyse_recent_result)
    public LinearLayout linearLayout_analyse_recent_result;

    @BindView(R.id.linearLayout_analyse_schedule)
    public LinearLayout linearLayout_analyse_schedule;

    /**
     * Placeholder shown from initListeners until some section reports data.
     */
    @BindView(R.id.lly_empty)
    public View lly_empty;

    /**
     * Both are read from the arguments in initViews. matchNum goes into every analyzeMatch
     * request. matchType picks column titles, row order and adapter flags throughout, with 1
     * giving one layout and any other value the mirrored one.
     */
    private String matchNum;
    private int matchType;

    /**
     * Built once in the init methods, and each gets a header view, so adapter position 0 is the
     * header and data rows start at 1.
     */
    private RankTeamAdapter rankAdapter;
    private MatchHistoryAdapter historyAdapter;
    private MatchHistoryAdapter recentAdapterTeam1;
    private MatchHistoryAdapter recentAdapterTeam2;
    private MatchAttentionAdapter scheduleAdapterTeam1;
    private MatchAttentionAdapter scheduleAdapterTeam2;

    @BindView(R.id.textView_history_match)
    public TextView textView_history_match;
    @BindView(R.id.textView_history_host_guest)
    public TextView textView_history_host_guest;

    @BindView(R.id.textView_recent_result_match)
    public TextView textView_recent_result_match;
    @BindView(R.id.textView_recent_result_host_guest)
    public TextView textView_recent_result_host_guest;

    /**
     * Set only by setTeams. The bind methods label host data with team1 when matchType is 1 and
     * guest data with team1 otherwise, so the caller's argument order decides which name sits over
     * which rows.
     */
    private String team1Name;
    private String team2Name;
    private String team1Logo;
    private String team2Logo;

    /**
     * Captured from the inflated header layouts at init. historyHeader2, recentHeader2 and
     * recentHeader4 receive the team name, and historyHeader1, recentHeader1 and recentHeader3
     * receive the win/draw/loss line from setStatText. scheduleHeader1 and scheduleHeader2 only
     * ever get a name.
     */
    private TextView historyHeader1;
    private TextView historyHeader2;

    private TextView recentHeader1;
    private TextView recentHeader2;
    private TextView recentHeader3;
    private TextView recentHeader4;

    private TextView scheduleHeader1;
    private TextView scheduleHeader2;

    /**
     * Two-bit codes derived in applyFilter: 1 for the match toggle, 2 for the host/guest toggle, 3
     * for both and 0 for neither. bindHistory also reads historyFilter to decide how an empty
     * history is shown.
     */
    int historyFilter = 0, recentFilter = 0;

    /**
     * Handed to the adapters when they are built. The bind methods refill these lists with clear
     * and addAll and then notify the matching adapter, and onAttentionChanged edits schedule
     * entries directly.
     */
    private List<MatchAnalyzeResult.RankTeam> rankTeams = new ArrayList<>();
    private List<MatchAnalyzeResult.Matches> historyMatches = new ArrayList<>();
    private List<MatchAnalyzeResult.Matches> recentMatchesTeam1 = new ArrayList<>();
    private List<MatchAnalyzeResult.Matches> recentMatchesTeam2 = new ArrayList<>();
    private List<MatchAnalyzeResult.Matches> scheduleMatchesTeam1 = new ArrayList<>();
    private List<MatchAnalyzeResult.Matches> scheduleMatchesTeam2 = new ArrayList<>();

    /**
     * Packs the match id and type under the keys initViews reads back, so the key strings here and
     * there must stay identical.
     */
    public static MatchAnalyseFragment newInstance(String mId, int matchType) {
        Bundle bundle = new Bundle();
        bundle.putString("match_num", mId);
        bundle.putInt("match_type", matchType);
        MatchAnalyseFragment fragment = new MatchAnalyseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_analyse;
    }

    /**
     * Left empty: no request is made from here, and data first arrives after setTeams or a toggle
     * calls applyFilter.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected MatchAnalyzePresenter createPresenter() {
        return new MatchAnalyzePresenter(this);
    }

    @Override
    protected void initViews() {
        // Assumes the fragment was made through newInstance; without arguments getArguments
        // returns null and this throws. Every init method run from initListeners branches on
        // matchType, so it must already be set when they run.
        matchNum = getArguments().getString("match_num");
        matchType = getArguments().getInt("match_type");
    }

    @Override
    protected void initListeners() {
        statisticsEnabled = false;
        // Only showAnalyse hides this placeholder, and nothing in this class makes it visible
        // again.
        lly_empty.setVisibility(View.VISIBLE);

        // These must all run before any applyFilter, because the bind methods use the adapters,
        // lists and header views they create.
        initRankView();
        initHistoryView();
        initRecentTeam1View();
        initRecentTeam2View();
        initScheduleTeam1View();
        initScheduleTeam2View();

        // Each toggle keeps its on/off state only as the view's selected flag. applyFilter reads
        // all four flags and requests every section, so any toggle click refreshes history and
        // recent results together.
        textView_history_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView_history_match.isSelected()) {
                    textView_history_match.setSelected(false);
                } else {
                    textView_history_match.setSelected(true);
                }
                applyFilter();
            }
        });

        textView_history_host_guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView_history_host_guest.isSelected()) {
                    textView_history_host_guest.setSelected(false);
                } else {
                    textView_history_host_guest.setSelected(true);
                }
                applyFilter();
            }
        });

        textView_recent_result_host_guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView_recent_result_host_guest.isSelected()) {
                    textView_recent_result_host_guest.setSelected(false);
                } else {
                    textView_recent_result_host_guest.setSelected(true);
                }
                applyFilter();
            }
        });

        textView_recent_result_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView_recent_result_match.isSelected()) {
                    textView_recent_result_match.setSelected(false);
                } else {
                    textView_recent_result_match.setSelected(true);
                }
                applyFilter();
            }
        });

    }

    private void initHistoryView() {
        // The header is inflated without a parent and handed to the adapter as its header row. Its
        // two match-type text views are kept for bindHistory to fill.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_match_history_header_layout, null);

        TextView title1 = header.findViewById(R.id.textView_headerTitle_1);
        TextView title2 = header.findViewById(R.id.textView_headerTitle_2);

        historyHeader1 = header.findViewById(R.id.textView_headerMatchType);
        historyHeader2 = header.findViewById(R.id.textView_headerMatchType_2);

        TextView title3 = header.findViewById(R.id.textView_headerTitle_3);
        TextView title4 = header.findViewById(R.id.textView_headerTitle_4);

        // When matchType is 1 the columns read home then away and the first title stays visible.
        // Otherwise they read away then home and the first title is hidden, the same swap the
        // recent-result headers use.
        if (matchType == 1) {
            title2.setText(getResources().getString(R.string.go_data));
            title3.setText(getResources().getString(R.string.host_team));
            title4.setText(getResources().getString(R.string.away_team));
        } else {
            title2.setText(getResources().getString(R.string.title_turn_result));
            title3.setText(getResources().getString(R.string.away_team));
            title4.setText(getResources().getString(R.string.host_team));
            title1.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity()).setDividerSize(R.dimen.dp_0_7).setColorResource(R.color.color_F3F3F3).build();
        recyclerView_history_battle.addItemDecoration(divider);
        recyclerView_history_battle.setLayoutManager(linearLayoutManager);
        // The adapter flag is simply matchType == 1, matching the column order set above.
        if (matchType == 1) {
            historyAdapter = new MatchHistoryAdapter(R.layout.recycler_match_history_item_layout, historyMatches, true);
        } else {
            historyAdapter = new MatchHistoryAdapter(R.layout.recycler_match_history_item_layout, historyMatches, false);
        }
        historyAdapter.addHeaderView(header);
        recyclerView_history_battle.setAdapter(historyAdapter);
    }

    private void initRankView() {
        // Only the titles differ between the two match types. The adapter gets matchType itself,
        // and bindRank orders its two rows to match these titles.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_match_rank_header_layout, null);
        TextView title1 = header.findViewById(R.id.textView_rankHeaderTitle_1);
        TextView title2 = header.findViewById(R.id.textView_rankHeaderTitle_2);
        TextView title3 = header.findViewById(R.id.textView_rankHeaderTitle_3);

        if (matchType == 1) {
            title1.setText(getResources().getString(R.string.host_team_rank));
            title2.setText(getResources().getString(R.string.go_score));
            title3.setText(getResources().getString(R.string.title_turn_result));
        } else {
            title1.setText(getResources().getString(R.string.away_team_rank));
            title2.setText(getResources().getString(R.string.rank_score_concede));
            title3.setText(getResources().getString(R.string.rank_recent_record));
        }
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity()).setDividerSize(R.dimen.dp_0_7).setColorResource(R.color.color_F3F3F3).build();
        recyclerView_analyse_integral_rank.addItemDecoration(divider);
        recyclerView_analyse_integral_rank.setLayoutManager(linearLayoutManager);
        rankAdapter = new RankTeamAdapter(R.layout.recycler_analyse_integral_rank_item_layout, rankTeams, matchType);
        rankAdapter.addHeaderView(header);
        recyclerView_analyse_integral_rank.setAdapter(rankAdapter);
    }

    /**
     * Same layout and title swap as the history header. Its match-type views become recentHeader1
     * and recentHeader2 for bindRecentResult.
     */
    private void initRecentTeam1View() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_match_history_header_layout, null);
        TextView title1 = header.findViewById(R.id.textView_headerTitle_1);
        TextView title2 = header.findViewById(R.id.textView_headerTitle_2);

        recentHeader1 = header.findViewById(R.id.textView_headerMatchType);
        recentHeader2 = header.findViewById(R.id.textView_headerMatchType_2);

        TextView title3 = header.findViewById(R.id.textView_headerTitle_3);
        TextView title4 = header.findViewById(R.id.textView_headerTitle_4);


        if (matchType == 1) {
            title2.setText(getResources().getString(R.string.go_data));
            title3.setText(getResources().getString(R.string.host_team));
            title4.setText(getResources().getString(R.string.away_team));
        } else {
            title2.setText(getResources().getString(R.string.title_turn_result));
            title3.setText(getResources().getString(R.string.away_team));
            title4.setText(getResources().getString(R.string.host_team));

            title1.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity()).setDividerSize(R.dimen.dp_0_7).setColorResource(R.color.color_F3F3F3).build();
        recyclerView_recent_result_team_1.addItemDecoration(divider);
        recyclerView_recent_result_team_1.setLayoutManager(linearLayoutManager);
        if (matchType == 1) {
            recentAdapterTeam1 = new MatchHistoryAdapter(R.layout.recycler_match_history_item_layout, recentMatchesTeam1, true);
        } else {
            recentAdapterTeam1 = new MatchHistoryAdapter(R.layout.recycler_match_history_item_layout, recentMatchesTeam1, false);
        }
        recentAdapterTeam1.addHeaderView(header);
        recyclerView_recent_result_team_1.setAdapter(recentAdapterTeam1);
    }

    /**
     * Mirror of initRecentTeam1View for the second team, storing its match-type views as
     * recentHeader3 and recentHeader4.
     */
    private void initRecentTeam2View() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_match_history_header_layout, null);
        TextView title1 = header.findViewById(R.id.textView_headerTitle_1);
        TextView title2 = header.findViewById(R.id.textView_headerTitle_2);

        recentHeader3 = header.findViewById(R.id.textView_headerMatchType);
        recentHeader4 = header.findViewById(R.id.textView_headerMatchType_2);

        TextView title3 = header.findViewById(R.id.textView_headerTitle_3);
        TextView title4 = header.findViewById(R.id.textView_headerTitle_4);

        if (matchType == 1) {
            title2.setText(getResources().getString(R.string.go_data));
            title3.setText(getResources().getString(R.string.host_team));
            title4.setText(getResources().getString(R.string.away_team));
        } else {
            title2.setText(getResources().getString(R.string.title_turn_result));
            title3.setText(getResources().getString(R.string.away_team));
            title4.setText(getResources().getString(R.string.host_team));
            title1.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity()).setDividerSize(R.dimen.dp_0_7).setColorResource(R.color.color_F3F3F3).build();
        recyclerView_recent_result_team_2.addItemDecoration(divider);
        recyclerView_recent_result_team_2.setLayoutManager(linearLayoutManager);
        if (matchType == 1) {
            recentAdapterTeam2 = new MatchHistoryAdapter(R.layout.recycler_match_history_item_layout, recentMatchesTeam2, true);
        } else {
            recentAdapterTeam2 = new MatchHistoryAdapter(R.layout.recycler_match_history_item_layout, recentMatchesTeam2, false);
        }
        recentAdapterTeam2.addHeaderView(header);
        recyclerView_recent_result_team_2.setAdapter(recentAdapterTeam2);
    }

    /**
     * Schedule rows use MatchAttentionAdapter. A click on the img_attention child of a row starts
     * a follow or unfollow of that match.
     */
    private void initScheduleTeam1View() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_match_analyse_schedule_header_layout, null);
        scheduleHeader1 = header.findViewById(R.id.textView_scheduleHeaderTeam);

        TextView title1 = header.findViewById(R.id.textView_scheduleHeaderTitle_1);
        TextView title2 = header.findViewById(R.id.textView_scheduleHeaderTitle_2);
        if (matchType == 1) {
            title1.setText(getResources().getString(R.string.host_team));
            title2.setText(getResources().getString(R.string.away_team));
        } else {
            title1.setText(getResources().getString(R.string.away_team));
            title2.setText(getResources().getString(R.string.host_team));
        }
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity()).setDividerSize(R.dimen.dp_0_7).setColorResource(R.color.color_F3F3F3).build();
        recyclerView_analyse_schedule_team_1.addItemDecoration(divider);
        recyclerView_analyse_schedule_team_1.setLayoutManager(linearLayoutManager);
        if (matchType == 1) {
            scheduleAdapterTeam1 = new MatchAttentionAdapter(R.layout.recycler_match_analyse_schedule_item_layout, scheduleMatchesTeam1, true);
        } else {
            scheduleAdapterTeam1 = new MatchAttentionAdapter(R.layout.recycler_match_analyse_schedule_item_layout, scheduleMatchesTeam1, false);
        }
        scheduleAdapterTeam1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("TESTITEMCLICK=" + position);
            }
        });

        scheduleAdapterTeam1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemChildClick=" + position);
                // Only the img_attention child triggers a request. A logged-out user is sent to
                // login instead, and no follow call is made.
                if (view.getId() == R.id.img_attention) {
                    if (UserManager.getInstence().userIsLogin()) {
                        // The size check skips positions past the current list. The match time is
                        // parsed and reformatted before sending, and the 1 before position marks
                        // the first schedule list, which onAttentionChanged treats as 1.
                        if (scheduleMatchesTeam1 != null && scheduleMatchesTeam1.size() > position) {
                            presenter.followMatch(matchType, scheduleMatchesTeam1.get(position).getMatch_id(), DateUtils.formatDateTimeMinuteMillis(DateUtils.parseDateTime(scheduleMatchesTeam1.get(position).getMatch_time())), 1, position);
                        }
                    } else {
                        LoginPresenter.getInstance().startLogin(getActivity());
                    }
                }
            }
        });
        scheduleAdapterTeam1.addHeaderView(header);
        recyclerView_analyse_schedule_team_1.setAdapter(scheduleAdapterTeam1);

    }

    /**
     * Mirror of initScheduleTeam1View for the second team, without the item-click logger, and its
     * follow calls pass 2 instead of 1.
     */
    private void initScheduleTeam2View() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_match_analyse_schedule_header_layout, null);
        scheduleHeader2 = header.findViewById(R.id.textView_scheduleHeaderTeam);

        TextView title1 = header.findViewById(R.id.textView_scheduleHeaderTitle_1);
        TextView title2 = header.findViewById(R.id.textView_scheduleHeaderTitle_2);
        if (matchType == 1) {
            title1.setText(getResources().getString(R.string.host_team));
            title2.setText(getResources().getString(R.string.away_team));
        } else {
            title1.setText(getResources().getString(R.string.away_team));
            title2.setText(getResources().getString(R.string.host_team));
        }
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerDecoration divider = new DividerDecoration.DividerBuilder(getActivity()).setDividerSize(R.dimen.dp_0_7).setColorResource(R.color.color_F3F3F3).build();
        recyclerView_analyse_schedule_team_2.addItemDecoration(divider);
        recyclerView_analyse_schedule_team_2.setLayoutManager(linearLayoutManager);
        if (matchType == 1) {
            scheduleAdapterTeam2 = new MatchAttentionAdapter(R.layout.recycler_match_analyse_schedule_item_layout, scheduleMatchesTeam2, true);
        } else {
            scheduleAdapterTeam2 = new MatchAttentionAdapter(R.layout.recycler_match_analyse_schedule_item_layout, scheduleMatchesTeam2, false);
        }

        scheduleAdapterTeam2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_attention) {
                    if (UserManager.getInstence().userIsLogin()) {
                        if (scheduleMatchesTeam2 != null && scheduleMatchesTeam2.size() > position) {
                            presenter.followMatch(matchType, scheduleMatchesTeam2.get(position).getMatch_id(), DateUtils.formatDateTimeMinuteMillis(DateUtils.parseDateTime(scheduleMatchesTeam2.get(position).getMatch_time())), 2, position);
                        }
                    } else {
                        LoginPresenter.getInstance().startLogin(getActivity());
                    }
                }
            }
        });

        scheduleAdapterTeam2.addHeaderView(header);
        recyclerView_analyse_schedule_team_2.setAdapter(scheduleAdapterTeam2);
    }

    /**
     * Must run after the views are bound, since applyFilter reads the toggle views and uses the
     * presenter. Every call re-requests the analysis with the current filter codes.
     */
    public void setTeams(String team1Logo, String team1Name, String team2Logo, String team2Name) {
        this.team1Name = team1Name;
        this.team2Name = team2Name;
        this.team1Logo = team1Logo;
        this.team2Logo = team2Logo;
        applyFilter();
    }

    /**
     * Turns the selected flags into codes. For example, host/guest selected and match not selected
     * gives 2, and both selected gives 3.
     */
    private void applyFilter() {
        if (textView_history_host_guest.isSelected() && textView_history_match.isSelected()) {
            historyFilter = 3;
        } else if (textView_history_host_guest.isSelected() && !textView_history_match.isSelected()) {
            historyFilter = 2;
        } else if (!textView_history_host_guest.isSelected() && textView_history_match.isSelected()) {
            historyFilter = 1;
        } else {
            historyFilter = 0;
        }

        if (textView_recent_result_host_guest.isSelected() && textView_recent_result_match.isSelected()) {
            recentFilter = 3;
        } else if (textView_recent_result_host_guest.isSelected() && !textView_recent_result_match.isSelected()) {
            recentFilter = 2;
        } else if (!textView_recent_result_host_guest.isSelected() && textView_recent_result_match.isSelected()) {
            recentFilter = 1;
        } else {
            recentFilter = 0;
        }

        // recentFilter precedes historyFilter in this call.
        presenter.analyzeMatch(matchNum, matchType, recentFilter, historyFilter);
    }

    @Override
    public void showAnalyse(MatchAnalyzeResult result) {
        boolean isBinDateHead;

        isBinDateHead = bindRank(result);
        if (isBinDateHead) {
            lly_empty.setVisibility(View.GONE);
        }
        isBinDateHead = bindHistory(result);
        if (isBinDateHead) {
            lly_empty.setVisibility(View.GONE);
        }
        // getRecent and getLater are passed on as they are; their null cases are handled inside
        // the bind methods.
        isBinDateHead = bindRecentResult(result.getRecent());
        if (isBinDateHead) {
            lly_empty.setVisibility(View.GONE);
        }
        isBinDateHead = bindSchedule(result.getLater());
        if (isBinDateHead) {
            lly_empty.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the history section ends up visible. With matches, the header gets the
     * name and stats and the list is replaced. With none, a zero historyFilter hides the section.
     * Any other filter keeps it visible with an empty view, so a filter that matches nothing shows
     * an empty list instead of a vanished section.
     */
    private boolean bindHistory(MatchAnalyzeResult result) {
        MatchAnalyzeResult.RecentResult recentResult = result.getMeeting();
        if (recentResult != null && recentResult.getMatches() != null && recentResult.getMatches().size() > 0) {
            linearLayout_analyse_history.setVisibility(View.VISIBLE);
            // When matchType is 1 the history is labelled with team1 and team1's logo goes to
            // setTeamId; otherwise team2 is used for both.
            if (matchType == 1) {
                this.setStatText(historyHeader2, historyHeader1, team1Name, result.getMeeting().getStat());
                historyAdapter.setTeamId(team1Logo);
            } else {
                this.setStatText(historyHeader2, historyHeader1, team2Name, result.getMeeting().getStat());
                historyAdapter.setTeamId(team2Logo);
            }
            historyMatches.clear();
            historyMatches.addAll(recentResult.getMatches());
            historyAdapter.notifyDataSetChanged();
            return true;
        } else {
            if (historyFilter == 0) {
                linearLayout_analyse_history.setVisibility(View.GONE);
                return false;
            } else {
                linearLayout_analyse_history.setVisibility(View.VISIBLE);
                historyMatches.clear();
                // A new empty view is inflated on each such call and replaces whatever the adapter
                // held before.
                View emptyView = getLayoutInflater().inflate(R.layout.layout_analyse_empty, null);
                historyAdapter.setEmptyView(emptyView);
                historyAdapter.notifyDataSetChanged();
                return true;
            }
        }
    }

    /**
     * Writes teamName to header and a stat line to subHeader. The text grows through four buffers
     * so each buffer's length marks where the next number starts. With count 10, win "5", draw "3"
     * and loss "2" the text is " 共10场 胜5平3负2", and the win, draw and loss spans cover 7–8, 9–10
     * and 11–12.
     */
    private void setStatText(TextView header, TextView subHeader, String teamName, MatchAnalyzeResult.Stat stat) {
        header.setText(teamName);
        StringBuffer headerBuffer = new StringBuffer();
        headerBuffer.append(" 共" + stat.getMatch_count() + "场 胜");
        StringBuffer headerBuffer2 = new StringBuffer();
        headerBuffer2.append(headerBuffer + stat.getWin() + "平");
        StringBuffer headerBuffer3 = new StringBuffer();
        headerBuffer3.append(headerBuffer2 + stat.getDraw() + "负");
        StringBuffer headerBuffer4 = new StringBuffer();
        headerBuffer4.append(headerBuffer3 + stat.getLoss());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(headerBuffer4);
        // The win figure is coloured colorTextGray, draw colorTheme and loss colorGreen. Because
        // span ends add getWin, getDraw and getLoss lengths, all three must be non-null strings.
        ForegroundColorSpan headerBackgroundColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorTextGray));
        ForegroundColorSpan backgroundColorSpan2 = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorTextGray));
        ForegroundColorSpan backgroundColorSpan3 = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorTextGray));
        ForegroundColorSpan backgroundColorSpan4 = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorTextGray));
        ForegroundColorSpan backgroundColorSpan5 = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorTheme));
        ForegroundColorSpan backgroundColorSpan6 = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorGreen));

        spannableStringBuilder.setSpan(headerBackgroundColorSpan, headerBuffer.length(), headerBuffer.length() + stat.getWin().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(backgroundColorSpan5, headerBuffer2.length(), headerBuffer2.length() + stat.getDraw().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(backgroundColorSpan6, headerBuffer3.length(), headerBuffer3.length() + stat.getLoss().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        subHeader.setText(spannableStringBuilder);

    }

    /**
     * Converts the Rank to JSON and checks that both its host and guest entries parse as JSON
     * objects before turning each back into a RankTeam. Anything else, such as an array, a plain
     * string or JSON null, hides the section. Returns true only when both rows were bound.
     */
    private boolean bindRank(MatchAnalyzeResult result) {
        MatchAnalyzeResult.Rank rank = result.getRank();
        if (rank != null) {
            String gsonMsg = GsonUtils.toJson(rank);
            Logger2.logInfo("sendAnalyzeData=" + gsonMsg);
            JSONObject object;
            Object homeRank;
            Object guestRank;
            try {
                object = new JSONObject(gsonMsg);
                // getString returns a nested object as its JSON text, and JSONTokener.nextValue
                // parses that text to learn its kind. A missing host or guest key throws
                // JSONException, and the catch path returns false without changing the section's
                // visibility.
                String home = object.getString("host");
                homeRank = new JSONTokener(home).nextValue();
                String guest = object.getString("guest");
                guestRank = new JSONTokener(guest).nextValue();
                if (homeRank instanceof JSONObject && guestRank instanceof JSONObject) {
                    linearLayout_analyse_integral_rank.setVisibility(View.VISIBLE);
                    rankTeams.clear();
                    MatchAnalyzeResult.RankTeam homeTeamRank = GsonUtils.fromJson(String.valueOf(homeRank), MatchAnalyzeResult.RankTeam.class);
                    MatchAnalyzeResult.RankTeam guestTeamRank = GsonUtils.fromJson(String.valueOf(guestRank), MatchAnalyzeResult.RankTeam.class);
                    // Row order follows the titles set in initRankView: host first when matchType
                    // is 1, guest first otherwise.
                    if (matchType == 1) {
                        rankTeams.add(homeTeamRank);
                        rankTeams.add(guestTeamRank);
                    } else {
                        rankTeams.add(guestTeamRank);
                        rankTeams.add(homeTeamRank);
                    }
                    rankAdapter.notifyDataSetChanged();
                    return true;
                } else {
                    linearLayout_analyse_integral_rank.setVisibility(View.GONE);
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            linearLayout_analyse_integral_rank.setVisibility(View.GONE);
            return false;
        }
        return false;
    }

    /**
     * Returns true if at least one team's recent list is shown. A team with no matches only hides
     * its own RecyclerView, and its list keeps the previous rows. Unlike bindHistory, recentFilter
     * is not consulted, so an empty filtered result hides the section.
     */
    private boolean bindRecentResult(MatchAnalyzeResult.MatchResult recent) {

        if (recent != null) {
            linearLayout_analyse_recent_result.setVisibility(View.VISIBLE);
            MatchAnalyzeResult.RecentResult data1, data2;
            // data1 fills team1's list and data2 team2's. Host comes first when matchType is 1 and
            // guest first otherwise, matching the header column order.
            if (matchType == 1) {
                data1 = recent.getHost();
                data2 = recent.getGuest();
            } else {
                data1 = recent.getGuest();
                data2 = recent.getHost();
            }
            if (data1 != null && data1.getMatches() != null && data1.getMatches().size() > 0) {
                recyclerView_recent_result_team_1.setVisibility(View.VISIBLE);
                this.setStatText(recentHeader2, recentHeader1, team1Name, data1.getStat());
                recentMatchesTeam1.clear();
                recentMatchesTeam1.addAll(data1.getMatches());
                recentAdapterTeam1.setTeamId(team1Logo);
                recentAdapterTeam1.notifyDataSetChanged();
            } else {
                recyclerView_recent_result_team_1.setVisibility(View.GONE);
            }
            if (data2 != null && data2.getMatches() != null && data2.getMatches().size() > 0) {
                recyclerView_recent_result_team_2.setVisibility(View.VISIBLE);
                this.setStatText(recentHeader4, recentHeader3, team2Name, data2.getStat());
                recentMatchesTeam2.clear();
                recentMatchesTeam2.addAll(data2.getMatches());
                recentAdapterTeam2.setTeamId(team2Logo);
                recentAdapterTeam2.notifyDataSetChanged();
            } else {
                recyclerView_recent_result_team_2.setVisibility(View.GONE);
            }
            // The two RecyclerView visibilities set just above record which teams had data, and
            // they decide whether the container stays.
            if (recyclerView_recent_result_team_1.getVisibility() == View.GONE && recyclerView_recent_result_team_2.getVisibility() == View.GONE) {
                linearLayout_analyse_recent_result.setVisibility(View.GONE);
                return false;
            } else {
                return true;
            }
        } else {
            linearLayout_analyse_recent_result.setVisibility(View.GONE);
            return false;
        }

    }

    /**
     * Same pattern as bindRecentResult for upcoming matches. These lists carry no stats, so only
     * the team name goes into each header, and the result decides whether the schedule container
     * stays visible.
     */
    private boolean bindSchedule(MatchAnalyzeResult.Later later) {
        if (later != null) {
            linearLayout_analyse_schedule.setVisibility(View.VISIBLE);
            List<MatchAnalyzeResult.Matches> data1, data2;
            if (matchType == 1) {
                data1 = later.getHost();
                data2 = later.getGuest();
            } else {
                data1 = later.getGuest();
                data2 = later.getHost();
            }
            if (data1 != null && data1.size() > 0) {
                recyclerView_analyse_schedule_team_1.setVisibility(View.VISIBLE);
                scheduleHeader1.setText(team1Name);
                scheduleMatchesTeam1.clear();
                scheduleMatchesTeam1.addAll(data1);
                scheduleAdapterTeam1.notifyDataSetChanged();
            } else {
                recyclerView_analyse_schedule_team_1.setVisibility(View.GONE);
            }

            if (data2 != null && data2.size() > 0) {
                recyclerView_analyse_schedule_team_2.setVisibility(View.VISIBLE);
                scheduleHeader2.setText(team2Name);
                scheduleMatchesTeam2.clear();
                scheduleMatchesTeam2.addAll(data2);
                scheduleAdapterTeam2.notifyDataSetChanged();
            } else {
                recyclerView_analyse_schedule_team_2.setVisibility(View.GONE);
            }
            if (recyclerView_analyse_schedule_team_1.getVisibility() == View.GONE && recyclerView_analyse_schedule_team_2.getVisibility() == View.GONE) {
                linearLayout_analyse_schedule.setVisibility(View.GONE);
                return false;
            } else {
                return true;
            }

        } else {
            linearLayout_analyse_schedule.setVisibility(View.GONE);
            return false;
        }

    }

    /**
     * The parameter named matchType shadows the field and selects the list. 1 means the first
     * schedule list and any other value the second, matching the 1 and 2 the two click handlers
     * pass to followMatch.
     */
    @Override
    public void onAttentionChanged(int matchType, int position) {
        if (matchType == 1) {
            // is_attention is flipped locally between 1 and 0 without refetching. Only turning a
            // follow on is reported to Analytics.
            if (scheduleMatchesTeam1.get(position).getIs_attention() == 1) {
                scheduleMatchesTeam1.get(position).setIs_attention(0);
                ToastUtil.show(getActivity(), context.getResources().getString(R.string.cancel_concern_success));
            } else {
                scheduleMatchesTeam1.get(position).setIs_attention(1);
                ToastUtil.show(getActivity(), context.getResources().getString(R.string.concern_success));
                Analytics.onEvent(getActivity(), "subscribe_match", null);
            }
            // the adapter's header occupies position 0
            scheduleAdapterTeam1.notifyItemChanged(position + 1);
        } else {
            if (scheduleMatchesTeam2.get(position).getIs_attention() == 1) {
                scheduleMatchesTeam2.get(position).setIs_attention(0);
                ToastUtil.show(getActivity(), context.getResources().getString(R.string.cancel_concern_success));
            } else {
                scheduleMatchesTeam2.get(position).setIs_attention(1);
                ToastUtil.show(getActivity(), context.getResources().getString(R.string.concern_success));
                Analytics.onEvent(getActivity(), "subscribe_match", null);
            }
            scheduleAdapterTeam2.notifyItemChanged(position + 1);
        }
        // Runs for both follow and unfollow: an EventMessage with code 10016 is posted on the
        // default EventBus, then FollowHelper.showMatchNotification is called.
        EventBus.getDefault().post(new EventMessage<>(10016, null));
        FollowHelper.showMatchNotification(getActivity());
    }

}
