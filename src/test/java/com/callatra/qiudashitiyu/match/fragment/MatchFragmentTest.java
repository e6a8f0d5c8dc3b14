/*
 * Robolectric tests of the Competition tab on NewMainActivity, run on a very tall screen qualifier
 * so that more of the match list is laid out at once. startMain stores a tab config and builds the
 * main screen, and open also waits for the first match rows. The tests then read the list through
 * its adapter (rows, matches, positionOf) and through its views (row, texts, find). Clicks on
 * rows, tabs, the filter popup and its dialogs are checked against the listed match numbers, the
 * backend's match_follows table and the activities started. post10022 feeds a score push through
 * EventBus, and find and texts are public static so MatchSettingTest can reuse them.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.TabListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.activity.BasketballSettingActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballSettingActivity;
import com.callatra.qiudashitiyu.match.bean.NewLeagueResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.match.bean.NewMatchListSection;
import com.callatra.qiudashitiyu.match.bean.WebSocketMatchBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.base.EventMessage;
import backend.LocalBackend;
import support.Backend;
import support.Session;
import ui.dialog.LeagueFilterDialog;
import ui.dialog.ScreenFilterDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's "Competition" tab (MatchFragment): lists, follows and filters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MatchFragmentTest {
    /**
     * Each test's own backend; the login and follow checks read its store.
     */
    private LocalBackend b;
    /**
     * Set by open() or by the test itself; rows(), matches() and row() need list set first.
     */
    private NewMainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Each test starts from a fresh backend, so follows and logins do not carry over between
        // tests.
        b = Backend.start();
    }

    /** The main screen as the launcher leaves it, with the stored tab config naming the Competition tab. */
    public static NewMainActivity startMain(int display) {
        // Starts a backend itself, since static callers from other classes have no setUp; the
        // returned backend is not kept here.
        Backend.start();
        TabListResultBean config = new TabListResultBean();
        // display is passed through as given; with 0 the right-screen icon opens the league filter
        // directly and rows show no "个方案" text.
        config.setDisplay(display);
        config.setShow(1);
        config.setTablist(Collections.singletonList("Competition"));
        UserManager.getInstence().updateTabList(config);
        // setup() carries the activity through create, start and resume, so the tab's first load
        // is already under way on return.
        return Robolectric.buildActivity(NewMainActivity.class).setup().get();
    }

    private void open() {
        main = startMain(1);
        list = main.findViewById(R.id.recyclerView_matchList);
        // At least one match row means the first list reply has been applied to the adapter.
        Backend.waitFor(() -> matches().size() > 0);
        Backend.quiet(); // the rest of the start-up traffic (a late logged-out userInfo reply would undo a login)
    }

    @SuppressWarnings("unchecked")
    private List<NewMatchListSection> rows() {
        // The adapter's own data list, header rows included, so its indices are adapter positions.
        return ((BaseQuickAdapter<NewMatchListSection, ?>) list.getAdapter()).getData();
    }

    /** match_num of the match rows, in list order. */
    private List<String> matches() {
        List<String> out = new ArrayList<>();
        // Header rows are skipped, so an index into this list is not an adapter position;
        // positionOf gives the position.
        for (NewMatchListSection s : rows()) if (!s.isHeader) out.add(s.t.getMatch_num());
        return out;
    }

    private View row(int position) {
        // Idles before scrolling so pending adapter updates are applied, and again after so the
        // row is laid out; findViewHolderForAdapterPosition returns null for a row that is not
        // laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int positionOf(String matchNum) {
        // Walks adapter positions, headers included, and fails with the current match list when
        // the number is absent.
        for (int i = 0; i < rows().size(); i++) if (!rows().get(i).isHeader && matchNum.equals(rows().get(i).t.getMatch_num())) return i;
        throw new AssertionError(matchNum + " not listed: " + matches());
    }

    /** The texts shown under a view, depth first. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Hidden or gone views add nothing, and neither do their children.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The first visible TextView under root whose text starts with the given text. */
    public static TextView find(View root, String text) {
        // Depth first, matching on a prefix, so "平手(4)" finds a longer entry label that starts
        // with it; hidden subtrees are skipped.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Wraps the match in a WebSocketMatchBean and posts it under code 10022; the tests send type 1
     * with a football match and type 2 with the same number as a basketball push.
     */
    public static void post10022(int type, NewMatch m) {
        WebSocketMatchBean bean = new WebSocketMatchBean();
        WebSocketMatchBean.Data data = new WebSocketMatchBean.Data();
        data.setMatch_type(type);
        data.setData(m);
        bean.setData(data);
        EventBus.getDefault().post(new EventMessage<>(10022, bean));
    }

    private static View popup() {
        // The content view of the latest popup window the application opened, which is the sort
        // and filter popup in these tests.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void selectTab(int index) {
        TabLayout tabs = main.findViewById(R.id.tabLayout_match);
        tabs.selectTab(tabs.getTabAt(index));
    }

    /**
     * The live tab lists today's matches under a date header and takes socket score pushes for its
     * own football matches.
     */
    @Test
    public void liveTabListsTodayUnderDateHeadersAndTakesSocketScores() {
        open();
        // live first, then today's matches to come, then today's results
        assertEquals(List.of("1021", "1019", "1020", "1002", "1026", "1025", "1023", "1022", "1024", "1001", "1018"), matches());
        assertTrue(rows().get(0).isHeader);
        // Position 0 is a header showing today's date in LocalDate's year-month-day form.
        assertEquals(LocalDate.now().toString(), texts(row(0)).get(0));
        List<String> first = texts(row(1));
        // The status and running time show together: "下半场" with "80" appears as "下半场80".
        assertTrue(first.toString(), first.containsAll(List.of("中超", "山东泰山", "北京国安", "2-0", "下半场80")));

        NewMatch push = new NewMatch();
        push.setMatch_num("1021");
        push.setScore_all("3-0");
        push.setHalf("1-0");
        push.setResult(3);
        push.setStatus("下半场");
        push.setTime_running("84");
        // A type 2 push with the same match number must leave the football row at 2-0.
        post10022(2, push); // a basketball push with the same number is not this row's
        assertTrue(texts(row(1)).contains("2-0"));
        post10022(1, push);
        // The type 1 push sets score_all "3-0", and status "下半场" with time_running "84" shows as
        // "下半场84".
        assertTrue(texts(row(1)).toString(), texts(row(1)).containsAll(List.of("3-0", "下半场84")));

        // A row click starts the football detail screen with the row's match_num as an extra; the
        // left setting icon starts the football settings screen.
        row(1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FootballDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1021", started.getStringExtra("match_num"));
        main.findViewById(R.id.imageView_match_leftSetting).performClick();
        assertEquals(FootballSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultsPageByFifteenAndBasketballSwitchesTheList() {
        open();
        // Tab 0 holds results, and its first page is 15 rows starting at 1001.
        selectTab(0);
        Backend.waitFor(() -> matches().size() == 15 && matches().get(0).equals("1001"));
        // Scrolling to the last item loads the next page, 17 rows in all; the HashSet size proves
        // the second page added no duplicates.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Backend.waitFor(() -> matches().size() == 17);
        assertEquals(17, new java.util.HashSet<>(matches()).size());

        main.findViewById(R.id.textView_matchSelect_basketball).performClick();
        // After the basketball switch the list holds only numbers starting with "20", led by 2041.
        Backend.waitFor(() -> !matches().isEmpty() && matches().get(0).startsWith("20"));
        assertEquals("2041", matches().get(0));
        List<String> shown = texts(row(1)); // guest above host, with the quarters
        // The row shows league, both teams, the totals 118 and 112 and quarter scores such as 34
        // and 26.
        assertTrue(shown.toString(), shown.containsAll(List.of("NBA", "勇士", "湖人", "118", "112", "34", "26")));
        selectTab(2); // schedule: matches to come, soonest first
        // Tab 2 is the schedule: 8 matches to come, with 2052 first.
        Backend.waitFor(() -> matches().size() == 8 && matches().get(0).equals("2052"));
        // With basketball selected, the left setting icon starts the basketball settings screen.
        main.findViewById(R.id.imageView_match_leftSetting).performClick();
        assertEquals(BasketballSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withDisplayOffRowsShowNoTipsAndTheFilterIsTheLeagueList() {
        // Built with display 0 instead of through open(), so list must be set here.
        main = startMain(0);
        list = main.findViewById(R.id.recyclerView_matchList);
        Backend.waitFor(() -> matches().size() == 11);
        Backend.quiet();
        assertTrue(texts(row(1)).contains("山东泰山"));
        assertFalse(texts(row(1)).toString(), texts(row(1)).toString().contains("个方案"));
        // Cleared so isShowing can only refer to a dialog opened by this click.
        LeagueFilterDialog.dialog = null;
        main.findViewById(R.id.imageView_match_rightScreen).performClick();
        assertTrue(LeagueFilterDialog.dialog.isShowing());
    }

    @Test
    public void followedTabNeedsLogin() {
        open();
        // Tab 3 holds followed matches; when logged out, selecting it starts LoginActivity.
        selectTab(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The selection falls back to tab 1 and the list keeps its 11 live-tab matches.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tabLayout_match)).getSelectedTabPosition());
        assertEquals(11, matches().size());
    }

    @Test
    public void followFromARowNeedsLoginAndShowsInTheFollowedTab() {
        open();
        // Found before login; it is reused after the reload, which expects the same 11 rows in the
        // same order.
        int pos = positionOf("1022");
        row(pos).findViewById(R.id.match_btn_attention).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Session.login(b, 10001);
        // Posting 10001 tells the screen about the login; per the note below, it reloads the list,
        // the follow count and the user data.
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        Backend.waitFor(() -> matches().size() == 11);
        Backend.quiet(); // 10001 reloads the list, the count and the main screen's user data
        row(pos).findViewById(R.id.match_btn_attention).performClick();
        Backend.waitFor(() -> !b.store.where("match_follows", f -> true).isEmpty());
        Backend.quiet(); // the follow's reply (the dialog)
        JsonObject follow = b.store.where("match_follows", f -> true).get(0);
        // The stored follow carries the row's match number and the logged-in user.
        assertEquals("1022", follow.get("match_num").getAsString());
        assertEquals(10001, follow.get("user_id").getAsInt());
        assertNotNull(ShadowDialog.getLatestDialog());
        // The followed-tab badge shows the follow count: "1" after one follow, and GONE once none
        // are left.
        TextView badge = main.findViewById(R.id.textView_tabFollow_count);
        Backend.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());

        selectTab(3);
        Backend.waitFor(() -> matches().equals(List.of("1022")));
        // Position 1, because position 0 in the followed list is a header.
        row(1).findViewById(R.id.match_btn_attention).performClick();
        Backend.waitFor(() -> matches().isEmpty());
        assertTrue(b.store.where("match_follows", f -> true).isEmpty());
        assertEquals(View.GONE, badge.getVisibility());
        // The empty-list hint leads back to the live tab with its 11 matches.
        main.findViewById(R.id.textView_emptyMatchList).performClick(); // the hint leads to the live tab
        Backend.waitFor(() -> matches().size() == 11);
    }

    @Test
    public void unfollowOnTheLiveTabSaysSo() {
        // Logged in before open(), so the follow clicks go straight to the backend.
        Session.login(b, 10001);
        open();
        int pos = positionOf("1002");
        row(pos).findViewById(R.id.match_btn_attention).performClick();
        Backend.waitFor(() -> b.store.where("match_follows", f -> true).size() == 1);
        row(pos).findViewById(R.id.match_btn_attention).performClick();
        Backend.waitFor(() -> b.store.where("match_follows", f -> true).isEmpty());
        // An unfollow shows the cancel_follow toast and sets is_attention to 0 in the adapter data
        // at that position.
        Backend.waitFor(() -> main.getString(R.string.cancel_follow).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows().get(pos).t.getIs_attention());
    }

    /**
     * Opens the right-screen popup and clicks the given option; it returns the latest recorded
     * dialog's decor view, or null when no dialog has been shown.
     */
    private View sortOption(int id) {
        main.findViewById(R.id.imageView_match_rightScreen).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        popup().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void leagueThenHandicapFilterEachNarrowTheList() {
        open();
        View leagues = sortOption(R.id.linearLayout_popup_sort_start);
        assertTrue(LeagueFilterDialog.dialog.isShowing());
        TextView summary = leagues.findViewById(R.id.textView_select_league_length);
        // All 11 listed matches start out selected; the "opposite" button inverts this to none,
        // and choosing 中超 selects its 2.
        Backend.waitFor(() -> "选中11场(共11场）".equals(summary.getText().toString()));
        leagues.findViewById(R.id.textView_select_league_opposite).performClick(); // none chosen
        ((View) find(leagues, "中超").getParent()).performClick();
        assertEquals("选中2场(共11场）", summary.getText().toString());
        leagues.findViewById(R.id.textView_select_league_confirm).performClick();
        // Confirming leaves only the 中超 matches, 1021 and 1026.
        Backend.waitFor(() -> matches().equals(List.of("1021", "1026")));

        // a handicap choice replaces the league choice
        View lines = sortOption(R.id.linearLayout_popup_sort_sportType);
        assertTrue(ScreenFilterDialog.dialog.isShowing());
        // The handicap entry shows its match count in brackets; the choice gives four matches,
        // including ones outside 中超, so it does not combine with the league choice.
        Backend.waitFor(() -> find(lines, "平手(4)") != null);
        ((View) find(lines, "平手(4)").getParent()).performClick();
        lines.findViewById(R.id.tv_confirm).performClick();
        Backend.waitFor(() -> matches().equals(List.of("1026", "1023", "1022", "1024")));
    }

    /** The leagues the league filter lists (its rows' data). */
    private static List<String> filterLeagues(View dialog) {
        List<String> names = new ArrayList<>();
        RecyclerView rows = dialog.findViewById(R.id.recyclerView_select_league);
        // Header rows in the league list are skipped; only the leagues' short names are collected.
        for (Object o : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            NewLeagueResult.NewLeague league = (NewLeagueResult.NewLeague) o;
            if (!league.isHeader) names.add(league.t.getLeague_short_name());
        }
        return names;
    }

    @Test
    public void leagueFilterTabsListTheirLeagues() {
        open();
        sortOption(R.id.linearLayout_popup_sort_start);
        View leagues = LeagueFilterDialog.dialog.getWindow().getDecorView();
        TextView summary = leagues.findViewById(R.id.textView_select_league_length);
        Backend.waitFor(() -> "选中11场(共11场）".equals(summary.getText().toString()));
        assertTrue(filterLeagues(leagues).contains("中超"));
        // 中超 is no top league, but its matches here are on the lottery
        leagues.findViewById(R.id.textView_select_league_type1).performClick();
        Backend.waitFor(() -> !filterLeagues(leagues).contains("中超") && filterLeagues(leagues).contains("英超"));
        leagues.findViewById(R.id.textView_select_league_type2).performClick();
        Backend.waitFor(() -> filterLeagues(leagues).contains("中超"));
    }

    @Test
    public void informationAndCaseFiltersNarrowTheList() {
        open();
        // The z_to_a option narrows the list to 1002 and 1001.
        sortOption(R.id.linearLayout_popup_sort_z_to_a);
        Backend.waitFor(() -> matches().equals(List.of("1002", "1001")));
        // The refresh option narrows the list to 10 matches and drops 1018.
        sortOption(R.id.linearLayout_popup_sort_refresh);
        Backend.waitFor(() -> matches().size() == 10 && !matches().contains("1018"));
    }
}

