/*
 * Shows one match's team statistics table and two switchable lists: text commentary and key
 * events. showLiveInfo stores matchNum, matchType and scoresAll and then fills all three views.
 * Live EventMessages with codes 10021, 10020 and 10018, filtered on match_type 1 and matchNum,
 * then prepend commentary, replace the stats or rebuild the events. setEvents maps each event_type
 * to a football_event_type. It adds a start entry when none came in and, for certain matchType
 * values, an end entry carrying scoresAll. initListeners creates the adapters and must run before
 * the other methods.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.bean.FootballEvents;
import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.Phrases;
import com.callatra.qiudashitiyu.match.bean.TeamStat;
import com.callatra.qiudashitiyu.match.bean.WebSocketFootballEventBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketTeamStatBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketTextLiveBean;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;
import app.base.EventMessage;
import app.chart.Logger2;
import app.formation.DividerItemDecoration;
import app.match.adapter.FootballEventAdapter;
import app.match.adapter.LiveTextAdapter;
import app.match.adapter.TeamStatAdapter;

import java.util.ArrayList;
import java.util.List;

public class FootballActualFragment extends BaseMvpFragment {


    /**
     * Receives the guest team name, while textView_football_actual_team_1 receives the host name.
     */
    @BindView(R.id.textView_football_actual_team_2)
    public TextView textView_football_actual_team_2;
    @BindView(R.id.textView_football_actual_team_1)
    public TextView textView_football_actual_team_1;
    @BindView(R.id.recyclerView_football_team_stat)
    public RecyclerView recyclerView_football_team_stat;
    /**
     * The two tab labels. Their selected state marks which of the two lists is visible.
     */
    @BindView(R.id.textView_football_actual_live_text)
    public TextView textView_football_actual_live_text;
    @BindView(R.id.textView_football_actual_live_event)
    public TextView textView_football_actual_live_event;
    @BindView(R.id.recyclerView_football_actual_live_text)
    public RecyclerView recyclerView_football_actual_live_text;
    @BindView(R.id.recyclerView_football_actual_live_event)
    public RecyclerView recyclerView_football_actual_live_event;

    private TeamStatAdapter teamStatAdapter;
    private LiveTextAdapter liveTextAdapter;
    private FootballEventAdapter eventAdapter;
    /**
     * Set only by showLiveInfo. Live pushes are compared against it.
     */
    private String matchNum;
    /**
     * Read by setEvents to decide whether an end entry is added.
     */
    private int matchType;
    /**
     * Copied onto the end entry that setEvents adds.
     */
    private String scoresAll;



    /**
     * These lists are mutated in place and their adapters notified, never replaced.
     */
    private List<TeamStat> teamStats = new ArrayList<>();
    private List<Phrases> phrases = new ArrayList<>();
    private List<FootballEvents> events = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_actual;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        statisticsEnabled = false;
        // The commentary tab starts selected with the event list hidden, matching the state its
        // click handler sets.
        textView_football_actual_live_text.setSelected(true);
        recyclerView_football_actual_live_event.setVisibility(View.GONE);
        recyclerView_football_actual_live_text.setVisibility(View.VISIBLE);
        // Each tab handler flips both labels' selected state and both lists' visibility, so
        // exactly one list shows at a time.
        textView_football_actual_live_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView_football_actual_live_text.setSelected(true);
                textView_football_actual_live_event.setSelected(false);
                recyclerView_football_actual_live_event.setVisibility(View.GONE);
                recyclerView_football_actual_live_text.setVisibility(View.VISIBLE);
            }
        });
        textView_football_actual_live_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView_football_actual_live_text.setSelected(false);
                textView_football_actual_live_event.setSelected(true);
                recyclerView_football_actual_live_event.setVisibility(View.VISIBLE);
                recyclerView_football_actual_live_text.setVisibility(View.GONE);
            }
        });
        LinearLayoutManager teamStatManager = new CustomLinearLayoutManager(getActivity());
        teamStatManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_football_team_stat.setLayoutManager(teamStatManager);
        // The team table adapter gets 1 as its first argument, where the basketball fragment
        // passes 2.
        teamStatAdapter = new TeamStatAdapter(1,R.layout.item_statistical_team,teamStats);
        recyclerView_football_team_stat.setAdapter(teamStatAdapter);


        LinearLayoutManager layout_text_live = new CustomLinearLayoutManager(getActivity());
        layout_text_live.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_football_actual_live_text.setLayoutManager(layout_text_live);
        liveTextAdapter = new LiveTextAdapter(R.layout.item_basketball_live, phrases);
        recyclerView_football_actual_live_text.setAdapter(liveTextAdapter);

        LinearLayoutManager layout_event_live = new CustomLinearLayoutManager(getActivity());
        // The divider is added only to the event list, using the inherited context field.
        Drawable divider = context.getDrawable(R.drawable.bg_item_devider);
        recyclerView_football_actual_live_event.addItemDecoration(new DividerItemDecoration(divider));
        layout_event_live.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_football_actual_live_event.setLayoutManager(layout_event_live);
        eventAdapter = new FootballEventAdapter( events);
        recyclerView_football_actual_live_event.setAdapter(eventAdapter);

    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void onEventReceived(EventMessage msg) {
        super.onEventReceived(msg);
        // Code 10021: new phrases are inserted at index 0, so the newest lines appear above the
        // ones already shown.
        if (msg.getCode() == 10021) {
            WebSocketTextLiveBean textLive = (WebSocketTextLiveBean) msg.getData();
            if (textLive.getData() != null && textLive.getData().getMatch_type() == 1 &&
                    textLive.getData().getMatch_num().equals(matchNum)) {
                if (textLive.getData().getData() != null && textLive.getData().getData().size() > 0) {
                    phrases.addAll(0, textLive.getData().getData());
                    liveTextAdapter.notifyDataSetChanged();
                }
            }
        } else if (msg.getCode() == 10020) {
            // Code 10020: only a non-empty list for match_type 1 and this matchNum replaces the
            // stats.
            WebSocketTeamStatBean webSocketTeamStatBean = (WebSocketTeamStatBean) msg.getData();
            if (webSocketTeamStatBean.getData() != null && webSocketTeamStatBean.getData().getMatch_type() == 1 &&
                    webSocketTeamStatBean.getData().getMatch_num().equals(matchNum)) {

                if (webSocketTeamStatBean.getData().getData() != null && webSocketTeamStatBean.getData().getData().size() > 0) {
                    setTeamStats(webSocketTeamStatBean.getData().getData());
                }
            }
        } else if (msg.getCode() == 10018) {
            // Code 10018: a non-empty event list rebuilds the whole event list through setEvents
            // rather than appending to it.
            WebSocketFootballEventBean webSocketFootballEventBean = (WebSocketFootballEventBean) msg.getData();
            if (webSocketFootballEventBean.getData() != null && webSocketFootballEventBean.getData().getMatch_type() == 1 &&
                    webSocketFootballEventBean.getData().getMatch_num().equals(matchNum)) {
                if (webSocketFootballEventBean.getData().getData() != null && webSocketFootballEventBean.getData().getData().size() > 0) {
                    setEvents(webSocketFootballEventBean.getData().getData());
                }
            }
        }
    }

    /**
     * Replaces the events with the given ones, maps their display types and adds the synthetic
     * entries, then notifies once.
     */
    private void setEvents(List<FootballEvents> events1) {

        events.clear();
        for (int i = 0; i < events1.size(); i++) {
            FootballEvents footballEvents = events1.get(i);
            // Mapping: event_type 1 and 3 give 1, 9 gives 3, 18, 21 and 22 give 4, and 23 gives 2.
            // Any other value keeps the football_event_type it arrived with. For example, an event
            // with event_type 22 is shown with type 4.
            switch (footballEvents.getEvent_type()) {

                case 1:
                case 3:
                    footballEvents.setFootball_event_type(1);
                    break;
                case 9:
                    footballEvents.setFootball_event_type(3);
                    break;
                case 21:
                case 22:
                case 18:
                    footballEvents.setFootball_event_type(4);
                    break;
                case 23:
                    footballEvents.setFootball_event_type(2);
                    break;
            }
            // The incoming objects themselves are stored, so the mapping above also changes the
            // items in the caller's list.
            events.add(footballEvents);
        }



        // This scan reads the original event_type, not the mapped type, after all incoming events
        // are in the list.
        boolean isEvent_type_1 = false;
        boolean isEvent_type_3 = false;
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).getEvent_type() == 1) {
                isEvent_type_1 = true;
            }
            if (events.get(i).getEvent_type() == 3) {
                isEvent_type_3 = true;
            }
        }
        // With no event_type 1 received, a start entry of type 1 is appended at the bottom. This
        // runs on every rebuild, since the list was cleared first.
        if (!isEvent_type_1) {
            FootballEvents event1 = new FootballEvents();
            event1.setEvent_type(1);
            event1.setEvent_name("比赛开始");
            event1.setFootball_event_type(1);
            events.add(event1);
        }


        // for these match states, put a closing event on top if none was received
        switch (matchType) {
            case 4:
            case 5:
            case 6:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
                // The end entry takes the current scoresAll and goes to index 0, above all other
                // events.
                if (!isEvent_type_3) {
                    FootballEvents event3 = new FootballEvents();
                    event3.setEvent_type(3);
                    event3.setEvent_name("比赛结束");
                    event3.setScores_all(scoresAll);
                    event3.setFootball_event_type(1);
                    events.add(0, event3);
                }
                eventAdapter.notifyDataSetChanged();
                break;
            default:
                eventAdapter.notifyDataSetChanged();
                break;
        }

    }


    /**
     * Replaces the rows with whatever list is given. The live handler passes only non-empty lists,
     * but showLiveInfo passes its list straight through.
     */
    private void setTeamStats(List<TeamStat> teamStat) {
        teamStats.clear();
        teamStats.addAll(teamStat);
        teamStatAdapter.notifyDataSetChanged();
    }


    /**
     * Stores the match keys first, so the live pushes that follow are filtered against this match.
     */
    public void showLiveInfo(String matchNum, FootballLiveInfoResultBean.FootballLiveInfo footballLiveInfoResultBean, int matchType, String scoresAll, String hostTeamName, String guestTeamName) {

        this.matchNum = matchNum;
        this.matchType = matchType;
        this.scoresAll = scoresAll;
        // Logs the team stat count, reading getTeam_stat before it is set.
        Logger2.logInfo("footballLiveinfosize=" + footballLiveInfoResultBean.getTeam_stat().size());
        textView_football_actual_team_1.setText(hostTeamName);
        textView_football_actual_team_2.setText(guestTeamName);
        setTeamStats(footballLiveInfoResultBean.getTeam_stat());
        // With no commentary, the text adapter gets an empty view and the event tab is selected
        // through its click handler. The existing phrases are not cleared on this path.
        if (footballLiveInfoResultBean.getPhrases() == null || footballLiveInfoResultBean.getPhrases().size() <= 0) {
            View noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_no_data, null);
            liveTextAdapter.setEmptyView(noDataView);
            // performClick runs the event tab's listener, which switches the selection and
            // visibility.
            textView_football_actual_live_event.performClick();
        } else {
            phrases.clear();
            phrases.addAll(footballLiveInfoResultBean.getPhrases());
            liveTextAdapter.notifyDataSetChanged();
        }
        // With no events, the event adapter gets an empty view and the events list is left as it
        // was.
        if (footballLiveInfoResultBean.getEvents() == null || footballLiveInfoResultBean.getEvents().size() == 0) {
            View noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.view_list_no_data, null);
            eventAdapter.setEmptyView(noDataView);
        } else {
            setEvents(footballLiveInfoResultBean.getEvents());
        }

    }

}
