/*
 * Robolectric tests that open one main-screen tab at a time through MainTabs.open and compare what
 * its lists show with what the same backend routes return when read directly through MainTabs.api.
 * Each test waits with Backend.waitFor until the adapters hold the expected rows, then reads rows
 * through MainTabs.row. Inner pages are looked up by their FragmentPagerAdapter tag, and only
 * after the pager has been moved to them and the looper idled. The follows and friends helpers
 * count rows in the backend store, so tests that check following must first log in user 10001 with
 * Session.login.
 */
package com.callatra.qiudashitiyu.special;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.TabListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.expert.activity.ExpertAllMonthStatisticActivity;
import com.callatra.qiudashitiyu.expert.activity.ExpertLeagueMatchStatisticActivity;
import com.callatra.qiudashitiyu.expert.activity.ExpertMonthStatisticActivity;
import com.callatra.qiudashitiyu.expert.activity.SearchExpertActivity;
import com.callatra.qiudashitiyu.ixlaren.activity.LevelExplainActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;
import com.callatra.qiudashitiyu.special.activity.ExpertRankActivity;
import com.callatra.qiudashitiyu.worldcup.activity.MyTeamCardActivity;
import com.callatra.qiudashitiyu.worldcup.activity.TeamPointRecordActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.base.EventMessage;
import backend.LocalBackend;
import support.Backend;
import support.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Special, Expert, IxlaRen and World Cup tabs and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class LeagueAreaTest {
    /**
     * The running local backend; follows and friends query its store directly rather than going
     * through a route.
     */
    private LocalBackend b;

    @Before
    public void setUp() {
        // Assigned before every test, so the store queries below read the backend instance that
        // the app's requests reach.
        b = Backend.start();
    }

    /** Rows of the list's data (an adapter's empty view is no row). */
    static int count(RecyclerView list) {
        // Returns -1 while the list or its adapter is missing, so a condition such as count(list)
        // == 0 stays false until the adapter is attached. getData().size() counts only data items:
        // an adapter with one header and three items gives 3. An adapter that is not a
        // BaseQuickAdapter throws ClassCastException.
        return list == null || list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static String text(View root, int id) {
        // Throws NullPointerException if root has no view with this id, and ClassCastException if
        // that view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tip row names its match (league, time and both teams, in the views given). */
    private static void assertShowsItsMatch(View tipRow, int... views) {
        // Each listed view must be non-blank and must not contain "null". A field built by
        // concatenating a missing value would show "null", and the failure message is the shown
        // text itself.
        for (int id : views) {
            String shown = text(tipRow, id);
            assertTrue(shown, !shown.trim().isEmpty() && !shown.contains("null"));
        }
    }

    /** The page a FragmentPagerAdapter made for index i of the pager. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F page(FragmentManager fm, View pager, int i) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<item id>", where the
        // item id defaults to the position. The result is null for a page that was never created,
        // which is why tests call setCurrentItem and idle before looking a page up.
        return (F) fm.findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
    }

    static <A extends Activity> A started(Activity from, Class<A> type) {
        // Waits because the activity may be started only after an asynchronous reply. peek leaves
        // the intent queued, and getNext then consumes it, so the next call sees the following
        // intent.
        Backend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds and sets up the started activity with the very intent the app sent, so it reads
        // the same extras it would get at run time.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    int follows(int expertId) {
        // 10001 is the user these tests log in. One follow leaves exactly one row, and a repeated
        // follow would make the count 2.
        return b.store.where("expert_follows", f -> f.get("user_id").getAsInt() == 10001 && f.get("expert_id").getAsInt() == expertId).size();
    }

    int friends(int expertId) {
        // Counts the friend rows that link user 10001 to this expert; following an expert is
        // expected to add exactly one.
        return b.store.where("friends", f -> f.get("user_id").getAsInt() == 10001 && f.get("friend_id").getAsInt() == expertId).size();
    }

    static Activity caller() {
        // A bare activity used as the launcher for static start methods, so started(from, ...)
        // reads its queue rather than the main screen's.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void idle() {
        // Runs the main-looper tasks that are due now without moving the clock forward; delayed
        // posts stay queued, which is why the draw test uses idleFor.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // One page per stored league; its banner, matches with live scores, top experts, tips and table.
    @Test
    public void specialTabShowsEachLeague() {
        // Opens the main screen with only the Special tab enabled and returns that tab's fragment.
        Fragment special = MainTabs.open("Special");
        // The pager is expected to hold one page per cover row returned here, and cover 0 is the
        // league checked below.
        JsonArray covers = MainTabs.api("app/special/getAllCoverList", "").getAsJsonArray();
        JsonObject league = covers.get(0).getAsJsonObject();
        String name = league.get("league_name").getAsString();
        ViewPager pager = special.getView().findViewById(R.id.viewPager_specialFragment);
        assertEquals(covers.size(), pager.getAdapter().getCount());
        // Some adapters return no page title; in that case the tab's title view is read instead.
        assertEquals(name, pager.getAdapter().getPageTitle(0) == null
                ? text(special.getView(), R.id.textView_leagueTab_title) : pager.getAdapter().getPageTitle(0));

        // Page 0 exists as soon as the tab opens, because it is the pager's current item.
        Fragment page = page(special.getChildFragmentManager(), pager, 0);
        View v = page.getView();
        RecyclerView matches = v.findViewById(R.id.recyclerView_league_match_notice);
        RecyclerView experts = v.findViewById(R.id.recyclerView_league_expert_rank);
        // The match strip must hold exactly the future matches that this route returns for the
        // league number.
        JsonArray future = MainTabs.api("app/match/futureMatchs", "league_num=" + league.get("league_num").getAsString()).getAsJsonArray();
        // Both lists fill from separate requests, so the test waits for both conditions together.
        Backend.waitFor(() -> count(matches) == future.size() && count(experts) > 0);
        Backend.quiet(); // the main screen's and the page's other start-up requests
        // The page shows at most three ranked experts: a route returning 5 rows gives 3, and one
        // returning 2 rows gives 2.
        assertEquals(Math.min(3, MainTabs.api("app/expert/getEuroByExpertRank", "league_id=" + league.get("league_num").getAsString()).getAsJsonArray().size()), count(experts));
        assertEquals(name + "专家排行榜", text(v, R.id.view_league_header_title));
        JsonObject first = future.get(0).getAsJsonObject();
        // Row 0 of the strip must be the route's first match, identified by its host team name.
        assertEquals(first.getAsJsonObject("host").get("name").getAsString(), text(MainTabs.row(matches, 0), R.id.textView_item_match_notice_team_1));

        // a live score (event 10022, as the socket service posts it) reaches the strip
        WebSocketMatchBean score = GsonUtils.fromJson("{\"data\":{\"data\":{\"match_num\":\"" + first.get("match_num").getAsString()
                + "\",\"host_score_all\":\"3\",\"guest_score_all\":\"1\",\"result\":2}}}", WebSocketMatchBean.class);
        // The bean's match_num is the first match's, so only row 0 should change. idle runs
        // whatever main-thread work the post queued before the score is read.
        EventBus.getDefault().post(new EventMessage<>(10022, score));
        idle();
        assertEquals("3", text(MainTabs.row(matches, 0), R.id.textView_item_match_notice_team_1_score));

        // the banner of a type-4 league opens the match its oid names
        v.findViewById(R.id.imageView_leagueImage).performClick();
        // Read without waitFor, so the banner click must start the activity synchronously.
        Intent banner = shadowOf(MainTabs.main).getNextStartedActivity();
        assertEquals(FootballDetailActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(league.get("oid").getAsString(), banner.getStringExtra("match_num"));

        // The page's inner pager: index 0 holds the tips, and index 1 holds the table.
        ViewPager tabs = v.findViewById(R.id.viewPager_leagueFragment_resource);
        assertEquals(name + "方案", String.valueOf(((com.google.android.material.tabs.TabLayout) v.findViewById(R.id.tabLayout_leagueFragment)).getTabAt(0).getText()));
        // The inner pages belong to the league page's child fragment manager, not the Special
        // tab's.
        RecyclerView tips = page(page.getChildFragmentManager(), tabs, 0).getView().findViewById(R.id.recyclerView_leagueFragment_resource);
        Backend.waitFor(() -> count(tips) > 0);
        assertShowsItsMatch(MainTabs.row(tips, 0), R.id.tv_league, R.id.tv_time, R.id.tv_host_team, R.id.tv_guest_team);
        // Moving to index 1 and idling lets the pager create the table fragment before page()
        // looks for it.
        tabs.setCurrentItem(1);
        idle();
        RecyclerView table = page(page.getChildFragmentManager(), tabs, 1).getView().findViewById(R.id.recyclerView_league_standings);
        // The table adapter holds a single row that wraps a nested list of teams.
        Backend.waitFor(() -> count(table) == 1);
        JsonArray standings = MainTabs.api("app/match/standings", "league_num=" + league.get("league_num").getAsString()).getAsJsonArray();
        RecyclerView rows = MainTabs.row(table, 0).findViewById(R.id.recyclerView_litem_league_standings);
        // The nested list must hold one row per entry in the data array of the first standings
        // group.
        assertEquals(standings.get(0).getAsJsonObject().getAsJsonArray("data").size(), count(rows));
    }

    // Branch: a basketball league's table shows win rates.
    @Test
    public void basketballLeagueShowsWinRates() {
        Fragment special = MainTabs.open("Special");
        JsonArray covers = MainTabs.api("app/special/getAllCoverList", "").getAsJsonArray();
        // Scans for the first cover whose match_type is 2; if none exists, get throws
        // IndexOutOfBoundsException.
        int nba = 0;
        while (covers.get(nba).getAsJsonObject().get("match_type").getAsInt() != 2) nba++;
        ViewPager pager = special.getView().findViewById(R.id.viewPager_specialFragment);
        // The basketball page may not yet exist, so the pager is moved to it and the looper idled
        // first.
        pager.setCurrentItem(nba);
        idle();
        Fragment page = page(special.getChildFragmentManager(), pager, nba);
        ViewPager tabs = page.getView().findViewById(R.id.viewPager_leagueFragment_resource);
        tabs.setCurrentItem(1);
        idle();
        RecyclerView table = page(page.getChildFragmentManager(), tabs, 1).getView().findViewById(R.id.recyclerView_league_standings);
        Backend.waitFor(() -> count(table) == 1);
        RecyclerView teams = MainTabs.row(table, 0).findViewById(R.id.recyclerView_litem_league_standings);
        // Skips the nested adapter's headers: with one header, the first team sits at position 1.
        View row = MainTabs.row(teams, ((BaseQuickAdapter<?, ?>) teams.getAdapter()).getHeaderLayoutCount());
        // Accepts digits with an optional decimal part followed by a percent sign, for example
        // "62.5%", but not "62.5".
        assertTrue(text(row, R.id.textView_item_standings_team_winningProbabilit).matches("\\d+(\\.\\d+)?%"));
    }

    // The league's expert ranking from the page's "more" link, and following an expert.
    @Test
    public void leagueExpertRankingFollows() {
        // Logs in user 10001, whose follow and friend rows the store checks count.
        Session.login(b, 10001);
        Fragment special = MainTabs.open("Special");
        ViewPager pager = special.getView().findViewById(R.id.viewPager_specialFragment);
        View v = page(special.getChildFragmentManager(), pager, 0).getView();
        RecyclerView experts = v.findViewById(R.id.recyclerView_league_expert_rank);
        Backend.waitFor(() -> count(experts) > 0);
        // The "more" link opens the full ranking for this league.
        v.findViewById(R.id.view_league_header_more).performClick();
        ExpertRankActivity rank = started(MainTabs.main, ExpertRankActivity.class);
        RecyclerView list = rank.findViewById(R.id.recyclerView_expert_rank);
        // Queries the route with the league_id extra the activity actually received, so both sides
        // describe the same league.
        JsonArray ranked = MainTabs.api("app/expert/getEuroByExpertRank", "league_id=" + rank.getIntent().getStringExtra("league_id")).getAsJsonArray();
        // The ranking must list every row the route returns, not just the three shown on the page.
        Backend.waitFor(() -> count(list) == ranked.size());
        Backend.quiet();
        int row = 0;
        while (ranked.get(row).getAsJsonObject().get("isFollowExpert").getAsInt() == 1) row++;
        int expertId = ranked.get(row).getAsJsonObject().get("expert_id").getAsInt();
        MainTabs.row(list, row).findViewById(R.id.imageView_item_league_expert_follow).performClick();
        // the follow and the expert's chat (auto-reply) subscription
        Backend.waitFor(() -> follows(expertId) == 1 && friends(expertId) == 1);
        // unfollowing asks first
        Backend.quiet();
        // The same icon now belongs to a followed expert, so the click is expected to open a
        // confirmation dialog instead of unfollowing at once.
        MainTabs.row(list, row).findViewById(R.id.imageView_item_league_expert_follow).performClick();
        idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Rules: logged out, following an expert and the card album lead to login; no team values, no draw.
    @Test
    public void loggedOutFollowAndAlbumLeadToLogin() {
        // No Session.login here, so the app runs as a guest.
        Fragment levels = MainTabs.open("IxlaRen");
        RecyclerView list = levels.getView().findViewById(R.id.recyclerView);
        Backend.waitFor(() -> count(list) > 0);
        // The follow icon in the first row must send a guest to the login screen.
        MainTabs.row(list, 0).findViewById(R.id.iv_follow).performClick();
        started(MainTabs.main, com.callatra.qiudashitiyu.LoginActivity.class);

        // open builds a fresh splash and main screen and replaces MainTabs.main, so started()
        // below reads the new screen.
        Fragment cup = MainTabs.open("Cup");
        RecyclerView cards = cup.getView().findViewById(R.id.rv_card);
        // the draw button is shut once the team points reply is in (a guest has none); it comes apart from the cards and the cost
        Backend.waitFor(() -> count(cards) == 8 && text(cup.getView(), R.id.tv_draw_cost).length() > 0
                && !cup.getView().findViewById(R.id.bt_draw_card).isEnabled());
        // Row 7, the last of the eight cards, is the album entry; for a logged-in user it opens
        // MyTeamCardActivity instead.
        MainTabs.row(cards, 7).performClick();
        started(MainTabs.main, com.callatra.qiudashitiyu.LoginActivity.class);
    }

    // The Expert tab's ranking and followed lists, and the expert search it opens.
    @Test
    public void expertTabRanksFollowsAndSearches() {
        Session.login(b, 10001);
        Fragment tab = MainTabs.open("Expert");
        ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        // The Expert tab opens on index 1, the ranking; index 0 is the followed list.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView red = page(tab.getChildFragmentManager(), pager, 1).getView().findViewById(R.id.recyclerView);
        Backend.waitFor(() -> count(red) > 0);
        // The first ranking row is used both for the row check and as the search term below.
        JsonObject top = MainTabs.api("app/expert/redRecord", "page=1&pagesize=20").getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(top.get("expert_name").getAsString(), text(MainTabs.row(red, 0), R.id.tv_expert_name));

        pager.setCurrentItem(0);
        idle();
        RecyclerView followed = page(tab.getChildFragmentManager(), pager, 0).getView().findViewById(R.id.rv);
        // The followed list is expected to hold exactly this many rows before the new follow.
        int mine = MainTabs.api("app/expert/myExpertList", "user_id=10001&expert_platform=1&page=1&pagesize=10").getAsJsonArray().size();
        Backend.waitFor(() -> count(followed) == mine);
        Backend.quiet();

        // following from the ranking list subscribes to the expert and refreshes the followed page
        JsonArray redRows = MainTabs.api("app/expert/redRecord", "page=1&pagesize=20").getAsJsonObject().getAsJsonArray("data");
        int row = 0;
        while (redRows.get(row).getAsJsonObject().get("isFollowExpert").getAsInt() == 1) row++;
        int expertId = redRows.get(row).getAsJsonObject().get("expert_id").getAsInt();
        MainTabs.row(red, row).findViewById(R.id.layout_follow).performClick();
        // The followed page growing to mine + 1 shows that the follow refreshed index 0 as well as
        // writing the store.
        Backend.waitFor(() -> follows(expertId) == 1 && friends(expertId) == 1 && count(followed) == mine + 1);

        // The tab's container view opens the expert search.
        tab.getView().findViewById(R.id.tabContainer).performClick();
        SearchExpertActivity search = started(MainTabs.main, SearchExpertActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText(top.get("expert_name").getAsString());
        // Searches for the top expert's name, which the first result must match.
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView found = search.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> count(found) > 0);
        assertEquals(top.get("expert_name").getAsString(), text(MainTabs.row(found, 0), R.id.tv_expert_name));
        // Read from the window's decor view because the label must change after a search has run.
        assertEquals("取消", text(search.getWindow().getDecorView(), R.id.tv_search));
    }

    // An expert's statistics by month and by league, and the month/league detail they open.
    @Test
    public void expertStatisticsByMonthAndLeague() {
        // the stored config the launcher leaves (display 1: tip rows show their match)
        UserManager.getInstence().updateTabList(GsonUtils.fromJson(b.store.object("app_config").toString(), TabListResultBean.class));
        // The top expert from the ranking route supplies the id and name passed to both statistics
        // screens.
        JsonObject top = MainTabs.api("app/expert/redRecord", "page=1&pagesize=20").getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        int id = top.get("expert_id").getAsInt();
        String name = top.get("expert_name").getAsString();
        Activity from = caller();
        // The static starter launches from the bare caller; started then builds the activity from
        // the intent it queued.
        ExpertAllMonthStatisticActivity.start(from, id, name);
        ExpertAllMonthStatisticActivity months = started(from, ExpertAllMonthStatisticActivity.class);
        assertEquals(name + "每月战绩统计", months.titleView.getText().toString());
        RecyclerView monthRows = months.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> count(monthRows) > 0);
        // Tapping a month row opens the month detail, which receives the month as a string extra.
        MainTabs.row(monthRows, 0).performClick();
        ExpertMonthStatisticActivity month = started(months, ExpertMonthStatisticActivity.class);
        // The same total route, queried with that month extra, is the expected source of the
        // summary.
        JsonObject total = MainTabs.api("app/expert/getExpertRecordTotal", "type=my&expert_id=" + id + "&month="
                + month.getIntent().getStringExtra("month")).getAsJsonObject();
        // The summary is filled from a reply, so the test waits until it is non-empty.
        Backend.waitFor(() -> text(month.getWindow().getDecorView(), R.id.tv_summary).length() > 0);
        // Built from the route's counts: total 10 and red 6 give "发10场中6场".
        assertEquals("发" + total.get("total").getAsInt() + "场中" + total.get("red").getAsInt() + "场", text(month.getWindow().getDecorView(), R.id.tv_summary));
        assertTrue(month.titleView.getText().toString().startsWith(name));

        // This starter takes the name before the id, the reverse of the month screen's starter.
        ExpertLeagueMatchStatisticActivity.start(from, name, id);
        ExpertLeagueMatchStatisticActivity leagues = started(from, ExpertLeagueMatchStatisticActivity.class);
        RecyclerView leagueRows = leagues.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> count(leagueRows) > 0);
        MainTabs.row(leagueRows, 0).performClick();
        // A league row opens the same detail activity as a month row, but with a different title.
        ExpertMonthStatisticActivity inLeague = started(leagues, ExpertMonthStatisticActivity.class);
        assertEquals(name + "联赛战绩统计", inLeague.titleView.getText().toString());
        RecyclerView tips = inLeague.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> count(tips) > 0);
        // Tip rows show their match only under the display setting loaded into UserManager at the
        // start of this test.
        assertShowsItsMatch(MainTabs.row(tips, 0), R.id.tv_schedule_match, R.id.tv_schedule_start_time, R.id.tv_match_home_team, R.id.tv_match_away_team);
    }

    // The level ranking with its season line, LevelView, and the level explanation.
    @Test
    public void ixlaRenTabRanksLevels() {
        Fragment tab = MainTabs.open("IxlaRen");
        View v = tab.getView();
        RecyclerView list = v.findViewById(R.id.recyclerView);
        // The screen requests one page of 20, so at most 20 rows are expected even when the
        // route's list is longer.
        int experts = Math.min(20, MainTabs.api("app/expert/ixlaRenList", "page=1&pagesize=20").getAsJsonObject().getAsJsonArray("list").size());
        // The list and the season line come from separate replies, so both are waited for.
        Backend.waitFor(() -> count(list) == experts && text(v, R.id.titleView).startsWith("段位说明:"));
        assertEquals("s3专家战绩段位", text(v, R.id.tv_main_title));
        assertEquals("段位说明:2024.09.01-2024.11.30", text(v, R.id.titleView));
        JsonObject top = MainTabs.api("app/expert/ixlaRenList", "page=1&pagesize=20").getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        View row = MainTabs.row(list, 0);
        assertEquals(top.get("expert_name").getAsString(), text(row, R.id.item_expert_text));
        // Each ranking row carries a LevelView in place of a text level.
        assertNotNull(row.findViewById(R.id.level_view));

        // The tab's image opens the level explanation, whose content arrives asynchronously.
        v.findViewById(R.id.imageView).performClick();
        LevelExplainActivity explain = started(MainTabs.main, LevelExplainActivity.class);
        Backend.waitFor(() -> text(explain.getWindow().getDecorView(), R.id.tv_content).length() > 0);
        assertTrue(text(explain.getWindow().getDecorView(), R.id.tv_content).contains("19星及以上为巫师"));
    }

    // The World Cup tab: rules, values, cards and tasks; a draw; my cards; the value record.
    @Test
    public void worldCupDrawsCardsAndOpensRecords() {
        Session.login(b, 10001);
        Fragment tab = MainTabs.open("Cup");
        View v = tab.getView();
        RecyclerView cards = v.findViewById(R.id.rv_card);
        RecyclerView tasks = v.findViewById(R.id.rv_task);
        // Expects 8 cards and 5 tasks, and a draw cost that is already shown.
        Backend.waitFor(() -> count(cards) == 8 && count(tasks) == 5 && text(v, R.id.tv_draw_cost).length() > 0);
        Backend.quiet(); // the team points too: they enable the draw and the dialog's label counts on them
        assertEquals("【活动日期】2026.06.11-2026.07.19", text(v, R.id.tv_activity_time));
        assertEquals("50/次", text(v, R.id.tv_draw_cost));
        // Shows owned cards over the 32 in the set for user 10001 before any draw.
        assertEquals("(2/32)", text(v, R.id.tv_card_count));
        assertEquals("观看直播", text(MainTabs.row(tasks, 1), R.id.tv_title));
        assertEquals("看直播", text(MainTabs.row(tasks, 1), R.id.bt_go));
        // The rules link opens a dialog; it is dismissed below so that the latest dialog
        // afterwards is the draw's result.
        v.findViewById(R.id.tv_rules).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textView).contains("每次抽卡消耗相应球队值"));
        ShadowDialog.getLatestDialog().dismiss();
        // The balance before the draw is read straight from the route so its decrease can be
        // checked.
        int before = MainTabs.api("app/card/teamValues", "").getAsJsonObject().get("team_values").getAsInt();

        // Enabled only once the team points reply has arrived, which the quiet call above waits
        // for.
        assertTrue(v.findViewById(R.id.bt_draw_card).isEnabled());

        v.findViewById(R.id.bt_draw_card).performClick();
        // One draw costs 50, so a balance of 200 must fall to 150 on the server.
        Backend.waitFor(() -> MainTabs.api("app/card/teamValues", "").getAsJsonObject().get("team_values").getAsInt() == before - 50);
        Backend.quiet(); // the draw's reply, which starts the 2 s result delay
        // Advances the looper clock 3 s, past the 2 s result delay, so the result dialog shows its
        // button.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("再次抽取", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_draw));

        // Logged in, the same card row opens the album instead of the login screen.
        MainTabs.row(cards, 7).performClick();
        MyTeamCardActivity mine = started(MainTabs.main, MyTeamCardActivity.class);
        RecyclerView all = mine.findViewById(R.id.recyclerView);
        // The album lists every card in the set, owned or not.
        Backend.waitFor(() -> count(all) == 32);
        int owned = 0;
        // Counts cards with my_card above 0 after the draw: a new card moves the count from 2 to
        // 3, while a duplicate leaves it unchanged.
        for (JsonElement c : MainTabs.api("app/card/myCardList", "").getAsJsonArray()) {
            if (c.getAsJsonObject().get("my_card").getAsInt() > 0) owned++;
        }
        assertEquals("(" + owned + "/32)", text(mine.getWindow().getDecorView(), R.id.tv_card_count));

        // v still belongs to the Cup tab, so its record link starts the activity from
        // MainTabs.main.
        v.findViewById(R.id.tv_point_record).performClick();
        TeamPointRecordActivity record = started(MainTabs.main, TeamPointRecordActivity.class);
        RecyclerView records = record.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> count(records) > 0);
        // Row 1 must be the draw that was just made, shown with its source and its -50 change.
        assertEquals("幸运抽卡", text(MainTabs.row(records, 1), R.id.tv_source));
        assertEquals("-50球队值", text(MainTabs.row(records, 1), R.id.tv_change_value));
    }
}
