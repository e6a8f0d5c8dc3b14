/*
 * Shows one match's team statistics table and the two teams' player lists. The data comes first
 * from showStatistics and then from live EventMessage pushes. showStatistics stores matchNum,
 * which is the key that later pushes must match. initListeners builds three adapters over the
 * fragment's own lists. setTeamStats and setPlayerStats refill those same lists in place, notify
 * the adapters and switch the data and empty views. initListeners must have run before either
 * entry point, because both use the adapters and title views it sets up.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.PlayerStat;
import com.callatra.qiudashitiyu.match.bean.TeamStat;
import com.callatra.qiudashitiyu.match.bean.WebSocketPlayerStatBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketTeamStatBean;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;
import app.base.EventMessage;
import app.chart.Logger2;
import app.match.adapter.PlayerStatAdapter;
import app.match.adapter.TeamStatAdapter;

import java.util.ArrayList;
import java.util.List;

public class BasketballStatisticsFragment extends BaseMvpFragment {
    @BindView(R.id.linearLayout_basketball_statistics_data)
    public LinearLayout linearLayout_basketball_statistics_data;
    /**
     * Replaces the whole data container when showStatistics receives neither player nor team
     * stats.
     */
    @BindView(R.id.layout_football_statistics_empty)
    public RelativeLayout layout_football_statistics_empty;
    /**
     * Receives the host team name, while textView_statistics_actual_team_1 receives the guest
     * name.
     */
    @BindView(R.id.textView_statistics_actual_team_2)
    public TextView textView_statistics_actual_team_2;
    @BindView(R.id.textView_statistics_actual_team_1)
    public TextView textView_statistics_actual_team_1;
    @BindView(R.id.recyclerView_basketball_team_stat)
    public RecyclerView recyclerView_basketball_team_stat;
    @BindView(R.id.recyclerView_basketball_statistics_hostPlayer)
    public RecyclerView recyclerView_basketball_statistics_hostPlayer;
    @BindView(R.id.recyclerView_basketball_statistics_guestPlayer)
    public RecyclerView recyclerView_basketball_statistics_guestPlayer;
    @BindView(R.id.linearLayout_basketball_statistics_hostTeamPalyer)
    public LinearLayout linearLayout_basketball_statistics_hostTeamPalyer;
    @BindView(R.id.linearLayout_basketball_statistics_guestTeamPalyer)
    public LinearLayout linearLayout_basketball_statistics_guestTeamPalyer;
    /**
     * Each title container holds a child with id textView_player_statistics_teamName, which
     * initListeners looks up inside it.
     */
    @BindView(R.id.layout_basketball_player_statistics_guestTeam_title)
    public LinearLayout layout_basketball_player_statistics_guestTeam_title;
    @BindView(R.id.layout_basketball_player_statistics_hostTeam_title)
    public LinearLayout layout_basketball_player_statistics_hostTeam_title;
    /**
     * Shown instead of both player sections whenever setPlayerStats rejects its input.
     */
    @BindView(R.id.layout_basketball_player_statistics_empty)
    public RelativeLayout layout_basketball_player_statistics_empty;
    private PlayerStatAdapter guestPlayerAdapter, hostPlayerAdapter;
    private TeamStatAdapter teamStatAdapter;
    /**
     * Set in initListeners from the guest title container and filled by showStatistics.
     */
    TextView guestTeamTitle;
    TextView hostTeamTitle;
    private String hostTeamName;
    private String guestTeamName;
    /**
     * Null until showStatistics runs. A live push is applied only when its match_num equals this
     * value.
     */
    private String matchNum;

    /**
     * The setters clear and refill these same list instances before notifying, so each adapter is
     * built once over them and never rebuilt.
     */
    private List<PlayerStat> guestPlayers = new ArrayList<>();
    private List<PlayerStat> hostPlayers = new ArrayList<>();
    private List<TeamStat> teamStats = new ArrayList<>();


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all data arrives through showStatistics and onEventReceived.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_statistics;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // Clears the statisticsEnabled flag inherited from BaseMvpFragment.
        statisticsEnabled = false;
        // Both title containers use the same child id, so each lookup is scoped to its own
        // container to get two distinct TextViews.
        guestTeamTitle = layout_basketball_player_statistics_guestTeam_title.findViewById(R.id.textView_player_statistics_teamName);
        hostTeamTitle = layout_basketball_player_statistics_hostTeam_title.findViewById(R.id.textView_player_statistics_teamName);

        LinearLayoutManager teamStatManager = new CustomLinearLayoutManager(getActivity());
        teamStatManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_basketball_team_stat.setLayoutManager(teamStatManager);
        // The team table adapter gets 2 as its first argument, where the football fragment passes
        // 1.
        teamStatAdapter = new TeamStatAdapter(2, R.layout.item_statistical_team, teamStats);
        recyclerView_basketball_team_stat.setAdapter(teamStatAdapter);

        LinearLayoutManager layout_player_statistics_guestTeam = new CustomLinearLayoutManager(getActivity());
        layout_player_statistics_guestTeam.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_basketball_statistics_guestPlayer.setLayoutManager(layout_player_statistics_guestTeam);
        guestPlayerAdapter = new PlayerStatAdapter(R.layout.item_statistical_player, guestPlayers);
        recyclerView_basketball_statistics_guestPlayer.setAdapter(guestPlayerAdapter);

        LinearLayoutManager layout_player_statistics_hostTeam = new CustomLinearLayoutManager(getActivity());
        layout_player_statistics_hostTeam.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_basketball_statistics_hostPlayer.setLayoutManager(layout_player_statistics_hostTeam);
        hostPlayerAdapter = new PlayerStatAdapter(R.layout.item_statistical_player, hostPlayers);
        recyclerView_basketball_statistics_hostPlayer.setAdapter(hostPlayerAdapter);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onEventReceived(EventMessage msg) {
        super.onEventReceived(msg);
        // Code 10020 carries team stats. The push is applied only for match_type 2 and this
        // matchNum, and only when its list is non-empty, so an empty push leaves the table as it
        // was.
        if (msg.getCode() == 10020) {
            WebSocketTeamStatBean webSocketTeamStatBean = (WebSocketTeamStatBean) msg.getData();
            if (webSocketTeamStatBean.getData() != null &&
                    webSocketTeamStatBean.getData().getMatch_type() == 2 &&
                    webSocketTeamStatBean.getData().getMatch_num().equals(matchNum)) {
                if (webSocketTeamStatBean.getData().getData() != null && webSocketTeamStatBean.getData().getData().size() > 0) {
                    setTeamStats(webSocketTeamStatBean.getData().getData());
                }
            }
        } else if (msg.getCode() == 10019) {
            // Code 10019 carries player stats with no match_type or emptiness check here.
            // setPlayerStats decides, so an empty push switches to the player empty view.
            WebSocketPlayerStatBean webSocketPlayerStatBean = (WebSocketPlayerStatBean) msg.getData();
            if (webSocketPlayerStatBean.getData() != null && webSocketPlayerStatBean.getData().getMatch_num().equals(matchNum)) {
                setPlayerStats(webSocketPlayerStatBean.getData().getData());
            }
        }
    }

    /**
     * Must be called before live pushes can match, since it sets matchNum.
     */
    public void showStatistics(String matchNum, BasketballStatResultBean basketballStatResultBean, String guestTeamName, String hostTeamName) {
        this.matchNum = matchNum;
        this.hostTeamName = hostTeamName;
        this.guestTeamName = guestTeamName;
        // The whole data area is hidden only when both lists are null or empty. If just one is
        // empty, the data area stays visible and the matching setter hides its own section.
        if ((basketballStatResultBean.getPlayer_stat() == null || basketballStatResultBean.getPlayer_stat().size() == 0)
                && (basketballStatResultBean.getTeam_stat() == null || basketballStatResultBean.getTeam_stat().size() == 0)) {
            linearLayout_basketball_statistics_data.setVisibility(View.GONE);
            layout_football_statistics_empty.setVisibility(View.VISIBLE);
        } else {
            // The team_2 header shows the host and team_1 shows the guest.
            textView_statistics_actual_team_2.setText(hostTeamName);
            textView_statistics_actual_team_1.setText(guestTeamName);
            // Team stats are set before the titles and player lists, but each part is independent
            // of the others.
            setTeamStats(basketballStatResultBean.getTeam_stat());
            guestTeamTitle.setText(guestTeamName);
            hostTeamTitle.setText(hostTeamName);
            setPlayerStats(basketballStatResultBean.getPlayer_stat());
        }
    }

    private void setTeamStats(List<TeamStat> teamStat) {
        // Logs whether the incoming list equals the current rows, along with both lists.
        Logger2.logInfo("setTeamStat=" + teamStats.equals(teamStat) + "\nteamStats=" + teamStat + "\nsrcTeamStats=" + teamStats.toString());
        // An empty or missing list only hides the table. teamStats keeps its previous rows.
        if (teamStat != null && teamStat.size() > 0) {
            recyclerView_basketball_team_stat.setVisibility(View.VISIBLE);
            // Replaced in place: clear, then addAll, then notify, so the adapter's backing list is
            // never swapped out.
            teamStats.clear();
            teamStats.addAll(teamStat);
            teamStatAdapter.notifyDataSetChanged();
        } else {
            // The recycler is hidden but teamStats is not cleared.
            recyclerView_basketball_team_stat.setVisibility(View.GONE);
        }
    }

    private void setPlayerStats(List<List<PlayerStat>> playerStat) {
        // Needs at least two inner lists and both must be non-empty. For example, [[a, b], []]
        // fails the check and shows the empty view, even though one team has players.
        if (playerStat == null || playerStat.size() <= 1 || playerStat.get(0) == null ||
                playerStat.get(0).size() <= 0 || playerStat.get(1) == null ||
                playerStat.get(1).size() <= 0) {
            layout_basketball_player_statistics_empty.setVisibility(View.VISIBLE);
            linearLayout_basketball_statistics_guestTeamPalyer.setVisibility(View.GONE);
            linearLayout_basketball_statistics_hostTeamPalyer.setVisibility(View.GONE);
            return;
        }
        // Restores both player sections and hides the empty view, undoing an earlier rejection.
        layout_basketball_player_statistics_empty.setVisibility(View.GONE);
        linearLayout_basketball_statistics_guestTeamPalyer.setVisibility(View.VISIBLE);
        linearLayout_basketball_statistics_hostTeamPalyer.setVisibility(View.VISIBLE);
        // index 1 holds the guest team's players, index 0 the host team's
        guestPlayers.clear();
        guestPlayers.addAll(playerStat.get(1));
        // Each adapter is notified right after its own list is refilled.
        guestPlayerAdapter.notifyDataSetChanged();
        hostPlayers.clear();
        hostPlayers.addAll(playerStat.get(0));
        hostPlayerAdapter.notifyDataSetChanged();
    }


}
