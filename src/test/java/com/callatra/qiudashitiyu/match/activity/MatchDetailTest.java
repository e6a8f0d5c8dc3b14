/*
 * Robolectric tests for the football and basketball detail screens. Each opens a screen with only
 * the match_num extra, waits for LocalBackend replies to fill its header and pages, and reads each
 * pager fragment's texts after idling the main looper. Live updates are fed in the way the socket
 * delivers them, as EventBus EventMessages carrying codes 10017, 10018, 10020, 10021 and 10022.
 * Then the header and pages are checked to see that the pushed data replaced what was shown.
 * UserManager's display flag decides which tabs exist: 1 in setUp, and 0 in the last test.
 */
package com.callatra.qiudashitiyu.match.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.TabListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.FootballEvents;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.Phrases;
import com.callatra.qiudashitiyu.match.bean.TeamStat;
import com.callatra.qiudashitiyu.match.bean.WebSocketFootballEventBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketTeamStatBean;
import com.callatra.qiudashitiyu.match.bean.WebSocketTextLiveBean;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.base.EventMessage;
import backend.LocalBackend;
import support.Backend;
import support.Session;

import static com.callatra.qiudashitiyu.match.fragment.MatchFragmentTest.post10022;
import static com.callatra.qiudashitiyu.match.fragment.MatchFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match detail screens, opened by the Intent their callers send (extra match_num). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MatchDetailTest {
    /**
     * The backend for the current test; its store is where follows are checked.
     */
    private LocalBackend b;

    @Before
    public void setUp() {
        b = Backend.start();
        TabListResultBean config = new TabListResultBean();
        // display 1 shows every tab; the last test sets 0 and gets only 实况 and 阵容.
        config.setDisplay(1);
        UserManager.getInstence().updateTabList(config);
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, String matchNum) {
        // The Intent has no component; buildActivity sets it for the given screen class.
        Intent intent = new Intent().putExtra("match_num", matchNum);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of a page of the detail pager. */
    private static List<String> page(androidx.fragment.app.Fragment f) {
        // Idles first so queued updates are bound before the texts are read.
        idle();
        return texts(f.getView());
    }

    private static List<String> tabs(TabLayout t) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < t.getTabCount(); i++) out.add(String.valueOf(t.getTabAt(i).getText()));
        return out;
    }

    @Test
    public void footballDetailShowsHeaderAndLiveTabAndTakesSocketEvents() {
        FootballDetailActivity a = open(FootballDetailActivity.class, "1002");
        // The score is filled from the detail reply, so waiting for it means the header has
        // loaded.
        Backend.waitFor(() -> "1-1".equals(text(a, R.id.textView_football_detail_score)));
        assertEquals("皇家马德里", text(a, R.id.textView_resourceDetails_match_team_1));
        assertEquals("巴塞罗那", text(a, R.id.textView_resourceDetails_match_team_2));
        assertEquals("下半场67", text(a, R.id.textView_football_detail_pace));
        assertEquals("0-1", text(a, R.id.textView_football_detail_half_score));
        assertEquals("西甲", text(a, R.id.textView_left_league));
        TabLayout tabs = a.findViewById(R.id.tabLayout_football_detail);
        assertEquals(List.of("实况", "情报", "分析", "阵容", "方案"), tabs(tabs));
        assertEquals(4, tabs.getSelectedTabPosition()); // a tip exists for this match

        // The live page loads separately; its team-stats list contains 控球率.
        Backend.waitFor(() -> page(a.actualFragment).contains("控球率"));
        // Quiet before tapping, so no late start-up reply overwrites what the taps and socket
        // events set.
        Backend.quiet(); // the screen's start-up traffic, before taps and socket events
        List<String> live = page(a.actualFragment);
        assertTrue(live.toString(), live.containsAll(List.of("皇家马德里", "巴塞罗那", "47", "53", "67'", "皇马连续角球进攻，巴萨门前解围。")));
        // Switches the live page from the stats list to the events list.
        a.findViewById(R.id.textView_football_actual_live_event).performClick();
        live = page(a.actualFragment);
        assertTrue(live.toString(), live.contains("莱万多夫斯基") && live.contains("比赛开始"));

        // socket: a new phrase (10021), new team stats (10020), new events (10018), the header (10022)
        Phrases p = new Phrases();
        p.setTime("70'");
        p.setCn_text("维尼修斯单刀破门！");
        p.setScore("2-1");
        WebSocketTextLiveBean.Data text = new WebSocketTextLiveBean.Data();
        text.setMatch_num("1002");
        text.setMatch_type(1);
        text.setData(new java.util.ArrayList<>(List.of(p)));
        WebSocketTextLiveBean textBean = new WebSocketTextLiveBean();
        textBean.setData(text);
        // Code 10021 carries text-live phrases for match 1002, football (match_type 1).
        EventBus.getDefault().post(new EventMessage<>(10021, textBean));
        TeamStat shots = new TeamStat();
        shots.setName("射门");
        shots.setHost("12");
        shots.setGuest("10");
        WebSocketTeamStatBean.Data stat = new WebSocketTeamStatBean.Data();
        stat.setMatch_num("1002");
        stat.setMatch_type(1);
        stat.setData(new java.util.ArrayList<>(List.of(shots)));
        WebSocketTeamStatBean statBean = new WebSocketTeamStatBean();
        statBean.setData(stat);
        EventBus.getDefault().post(new EventMessage<>(10020, statBean));
        FootballEvents goal = new FootballEvents();
        goal.setEvent_type(9);
        goal.setEvent_name("进球");
        goal.setTime("70");
        goal.setEvent_team(1);
        goal.setPlayer_name("维尼修斯");
        goal.setScores_all("2-1");
        WebSocketFootballEventBean.Data ev = new WebSocketFootballEventBean.Data();
        ev.setMatch_num("1002");
        ev.setMatch_type(1);
        ev.setData(new java.util.ArrayList<>(List.of(goal)));
        WebSocketFootballEventBean evBean = new WebSocketFootballEventBean();
        evBean.setData(ev);
        EventBus.getDefault().post(new EventMessage<>(10018, evBean));
        NewMatch push = new NewMatch();
        push.setMatch_num("1002");
        push.setScore_all("2-1");
        push.setHalf("0-1");
        push.setResult(3);
        push.setStatus("下半场");
        push.setTime_running("70");
        // The header update, sent through MatchFragmentTest's helper with match type 1.
        post10022(1, push);
        // Runs the handlers the posted events queued before anything is read.
        idle();
        assertEquals("2-1", text(a, R.id.textView_football_detail_score));
        assertEquals("下半场70", text(a, R.id.textView_football_detail_pace));
        live = page(a.actualFragment);
        // 12 is present and 控球率 is gone, so the pushed stats replaced the list rather than being
        // added to it.
        assertTrue(live.toString(), live.contains("12") && !live.contains("控球率"));
        // In the same way, the pushed goal replaced the earlier events.
        assertTrue(live.toString(), live.contains("维尼修斯") && !live.contains("莱万多夫斯基"));
        a.findViewById(R.id.textView_football_actual_live_text).performClick();
        live = page(a.actualFragment);
        // The phrase text directly follows its time in the page's text order.
        assertEquals("维尼修斯单刀破门！", live.get(live.indexOf("70'") + 1));
    }

    private static int rows(android.app.Activity a, int recycler) {
        // Row count of a BaseQuickAdapter list on the activity.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(recycler)).getAdapter()).getData().size();
    }

    @Test
    public void footballInjuriesAndAnalysisWithFixtureFollow() {
        // Logged in because following a fixture needs a session; the lineup test shows the
        // logged-out path.
        Session.login(b, 10001);
        FootballDetailActivity a = open(FootballDetailActivity.class, "1002");
        Backend.waitFor(() -> page(a.informationFragment).contains("阿拉巴"));
        List<String> injuries = page(a.informationFragment);
        assertTrue(injuries.toString(), injuries.containsAll(List.of(
                "皇马阿拉巴长期伤缺，后防由吕迪格与米利唐搭档；巴萨阿劳霍赛前带伤，加维伤愈复出，首发中场完整。",
                "皇家马德里", "十字韧带断裂", "赛季报销", "巴塞罗那", "阿劳霍", "出战成疑")));

        // Two history meetings are loaded before the filter is applied.
        Backend.waitFor(() -> rows(a, R.id.recyclerView_history_battle) == 2);
        Backend.quiet();
        List<String> analysis = page(a.analyseFragment);
        assertTrue(analysis.toString(), analysis.containsAll(List.of("皇家马德里", "巴塞罗那", "比利亚雷亚尔", "塞维利亚")));
        // The filter keeps only meetings with today's host and guest, so 2 rows become 1.
        a.findViewById(R.id.textView_history_host_guest).performClick(); // same host and guest as today
        Backend.waitFor(() -> rows(a, R.id.recyclerView_history_battle) == 1);

        // follow the host's next fixture (1030 比利亚雷亚尔 - 皇家马德里)
        RecyclerView fixtures = a.findViewById(R.id.recyclerView_analyse_schedule_team_1);
        idle();
        // Position 1 of the host's fixtures is match 1030.
        fixtures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_attention).performClick();
        // The follow is checked in the store by match_num.
        Backend.waitFor(() -> b.store.where("match_follows", f -> "1030".equals(f.get("match_num").getAsString())).size() == 1);
        Backend.waitFor(() -> a.getString(R.string.concern_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void footballLineupTipsAndFollow() {
        FootballDetailActivity a = open(FootballDetailActivity.class, "1002");
        Backend.waitFor(() -> page(a.lineupFragment).contains("库尔图瓦"));
        List<String> lineup = page(a.lineupFragment);
        assertTrue(lineup.toString(), lineup.containsAll(List.of("4-3-3", "4-2-3-1", "维尼修斯", "7", "莱万多夫斯基", "特尔施特根", "卢宁", "佩尼亚")));

        // One tip for the match; its row opens the tip's detail screen.
        Backend.waitFor(() -> rows(a, R.id.recyclerView_football_resource) == 1);
        Backend.quiet();
        RecyclerView tips = a.findViewById(R.id.recyclerView_football_resource);
        idle();
        tips.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity", detail.getComponent().getClassName());
        assertTrue(detail.getIntExtra("resource_id", 0) > 0);

        // Logged out: the tap opens LoginActivity and stores no follow.
        a.findViewById(R.id.imageView_right_collected).performClick(); // logged out: login first
        idle();
        assertEquals("com.callatra.qiudashitiyu.LoginActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Session.login(b, 10001);
        a.findViewById(R.id.imageView_right_collected).performClick();
        Backend.waitFor(() -> b.store.where("match_follows", f -> "1002".equals(f.get("match_num").getAsString())).size() == 1);
        // Without waiting, the second tap could be read as another follow instead of an unfollow.
        Backend.quiet(); // the follow's reply flips the screen's flag before the unfollow
        a.findViewById(R.id.imageView_right_collected).performClick();
        // A predicate that is always true, so the wait is for the whole match_follows table to be
        // empty.
        Backend.waitFor(() -> b.store.where("match_follows", f -> true).isEmpty());
        Backend.waitFor(() -> "取关成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void basketballDetailShowsGuestFirstQuartersStatsAndLineup() {
        BasketballDetailActivity a = open(BasketballDetailActivity.class, "2042");
        Backend.waitFor(() -> "60-64".equals(text(a, R.id.textView_basketball_detail_score)));
        // Basketball lists the guest first, in team_1, with a 客 prefix.
        assertEquals("客掘金", text(a, R.id.textView_resourceDetails_match_team_1));
        assertEquals("凯尔特人", text(a, R.id.textView_resourceDetails_match_team_2));
        assertEquals("第三节05:12", text(a, R.id.textView_basketball_detail_pace));
        TabLayout tabs = a.findViewById(R.id.tabLayout_basketball_detail);
        assertEquals(List.of("实况", "统计", "分析", "阵容", "方案"), tabs(tabs));
        assertEquals(3, tabs.getSelectedTabPosition()); // no tip, but a lineup

        // 28 is a quarter score in the live page's quarter table.
        Backend.waitFor(() -> page(a.actualFragment).contains("28"));
        List<String> live = page(a.actualFragment);
        assertTrue(live.toString(), live.containsAll(List.of("凯尔特人", "28", "20", "16", "64", "掘金", "25", "21", "14", "60")));
        Backend.waitFor(() -> page(a.statisticsFragment).contains("约基奇"));
        List<String> stats = page(a.statisticsFragment);
        assertTrue(stats.toString(), stats.containsAll(List.of("得分", "塔图姆", "20", "约基奇", "15", "中锋")));
        Backend.waitFor(() -> page(a.lineupFragment).contains("波尔津吉斯"));
        assertTrue(page(a.lineupFragment).containsAll(List.of("约基奇", "霍福德", "沃森")));
        Backend.waitFor(() -> page(a.analyseFragment).contains("凯尔特人"));
        Backend.quiet();

        // socket: new quarter table (10017) and header (10022)
        com.callatra.qiudashitiyu.match.bean.LiveScore host = new com.callatra.qiudashitiyu.match.bean.LiveScore();
        host.setTeam_name("凯尔特人");
        host.setPeriod1("28");
        host.setPeriod2("20");
        host.setPeriod3("22");
        host.setTotal("70");
        com.callatra.qiudashitiyu.match.bean.WebSocketLiveScoreBean.Data scores = new com.callatra.qiudashitiyu.match.bean.WebSocketLiveScoreBean.Data();
        scores.setMatch_num("2042");
        scores.setMatch_type(2);
        scores.setData(new java.util.ArrayList<>(List.of(host)));
        com.callatra.qiudashitiyu.match.bean.WebSocketLiveScoreBean scoreBean = new com.callatra.qiudashitiyu.match.bean.WebSocketLiveScoreBean();
        scoreBean.setData(scores);
        EventBus.getDefault().post(new EventMessage<>(10017, scoreBean));
        NewMatch push = new NewMatch();
        push.setMatch_num("2042");
        push.setScore_all("60-70");
        push.setHalf("46-48");
        push.setResult(5);
        push.setStatus("第三节");
        push.setTime_running("02:00");
        push.setHost_overtime("8");
        push.setGuest_overtime("6");
        post10022(2, push);
        idle();
        assertEquals("60-70", text(a, R.id.textView_basketball_detail_score));
        assertEquals("第三节02:00", text(a, R.id.textView_basketball_detail_pace));
        // The overtime label is built from the host and guest overtime values, 8 and 6, and keeps
        // its trailing space.
        assertEquals("加[8-6] ", text(a, R.id.textView_basketball_detail_overtime));
        live = page(a.actualFragment);
        // Only the pushed host row remains, so the table was replaced and 掘金's row is gone.
        assertTrue(live.toString(), live.contains("70") && !live.contains("掘金"));
    }

    @Test
    public void withDisplayOffFootballHasOnlyLiveAndLineup() {
        TabListResultBean config = new TabListResultBean();
        // display 0 removes every tab except 实况 and 阵容.
        config.setDisplay(0);
        UserManager.getInstence().updateTabList(config);
        FootballDetailActivity a = open(FootballDetailActivity.class, "1001");
        Backend.waitFor(() -> "2-1".equals(text(a, R.id.textView_football_detail_score)));
        // Match 1001 is finished, so the pace shows 完 instead of a period and time.
        assertEquals("完", text(a, R.id.textView_football_detail_pace));
        TabLayout tabs = a.findViewById(R.id.tabLayout_football_detail);
        assertEquals(List.of("实况", "阵容"), tabs(tabs));
        // With only two tabs and no tip, the first tab is selected.
        assertEquals(0, tabs.getSelectedTabPosition());
        Backend.waitFor(() -> page(a.actualFragment).contains("全场比赛结束，曼城主场2比1战胜阿森纳。"));
        Backend.waitFor(() -> page(a.lineupFragment).contains("哈兰德"));
    }
}

