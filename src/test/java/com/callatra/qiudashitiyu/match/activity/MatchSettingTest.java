/*
 * Robolectric tests drive the basketball and football settings screens against a local backend.
 * When a user is logged in, they check that a switch or list-dialog change reaches both that
 * user's match_configs row in the backend store and the cached config in UserManager. When no one
 * is logged in, the change stays in the cache and the store stays empty. A last test checks that
 * following a match shows the NotificationDialog push prompt once and not again on a re-follow.
 * setUp gives every test a fresh backend, and config, choose and openBasketballSettings are the
 * shared steps the tests build on.
 */
package com.callatra.qiudashitiyu.match.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.bean.MatchTipConfig;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.base.EventMessage;
import backend.LocalBackend;
import support.Backend;
import support.Session;
import ui.dialog.NotificationDialog;

import static com.callatra.qiudashitiyu.match.fragment.MatchFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match notification settings (opened from the Competition tab's settings icon) and the push prompt after a follow. */
@RunWith(RobolectricTestRunner.class)
public class MatchSettingTest {
    /**
     * Started anew before each test; its store holds the rows the assertions read as the server's
     * side of each change.
     */
    private LocalBackend b;

    @Before
    public void setUp() {
        b = Backend.start();
    }

    /**
     * Runs the tasks queued on the main looper, so posted UI work and delivered replies have
     * happened before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks up the first row for this user and match type, or null when there is none; the tests
     * pass type 1 with the football screen and type 2 with the basketball screen.
     */
    private JsonObject config(int userId, int type) {
        List<JsonObject> rows = b.store.where("match_configs", c -> c.get("user_id").getAsInt() == userId && c.get("match_type").getAsInt() == type);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Taps an entry of the list dialog on screen. */
    private static void choose(String entry) {
        idle();
        // The dialog is found as the latest one ShadowDialog recorded, and the entry is matched by
        // the prefix search in MatchFragmentTest.find; the click goes to the entry's parent, not
        // to the text view itself.
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) find(list, entry).getParent()).performClick();
        idle();
    }

    /** The stored basketball ranking setting when a screen posts 10015 (the match list redraws on it). */
    public static class RankAtRedraw {
        /**
         * Stays null unless a 10015 event is delivered while this object is registered.
         */
        Integer showRanking;

        @Subscribe
        public void on(EventMessage<?> e) {
            // EventBus delivers a plain @Subscribe method on the posting thread, so this reads the
            // cached value at the moment the event is posted.
            if (e.getCode() == 10015) showRanking = UserManager.getInstence().getBasketballConfigInfo().getShow_ranking();
        }
    }

    /** The basketball settings of a logged-in user, once the screen has loaded them. */
    private BasketballSettingActivity openBasketballSettings() {
        // Logged in as 10002, whose basketball row the tests then read with config(10002, 2).
        Session.login(b, 10002);
        BasketballSettingActivity a = Robolectric.buildActivity(BasketballSettingActivity.class).setup().get();
        TextView push = a.findViewById(R.id.textView_basketball_setting_follow_match_push);
        // the screen's own load (the stored config shows 0/0 before it)
        Backend.waitFor(() -> "2/2".equals(push.getText().toString()));
        // Lets the rest of the load's traffic land before a test starts clicking.
        Backend.quiet();
        return a;
    }

    @Test
    public void basketballSettingsGoToTheServerWhenLoggedIn() {
        BasketballSettingActivity a = openBasketballSettings();
        SwitchCompat voice = a.findViewById(R.id.switch_basketball_setting_voice);
        // The voice switch starts checked, so one click must turn goal_is_voice to 0 both on the
        // server row and in the cached config.
        assertTrue(voice.isChecked());
        voice.performClick();
        Backend.waitFor(() -> config(10002, 2).getAsJsonObject("goal_notice").get("goal_is_voice").getAsInt() == 0);
        Backend.waitFor(() -> UserManager.getInstence().getBasketballConfigInfo().getGoal_notice().getGoal_is_voice() == 0);
        Backend.quiet();
        assertFalse(voice.isChecked());

        // For a logged-in user, tipLimit opens a list dialog; picking that entry must store
        // notice_type 1, and goal_is_shock is 1 afterwards.
        a.findViewById(R.id.tipLimit).performClick();
        choose("多次强提醒");
        Backend.waitFor(() -> config(10002, 2).get("notice_type").getAsInt() == 1);
        Backend.quiet(); // the change's reply reloads the config into the screen
        TextView limit = a.findViewById(R.id.textView_basketball_setting_tipLimit);
        Backend.waitFor(() -> "多次强提醒".equals(limit.getText().toString()));
        assertEquals(1, config(10002, 2).getAsJsonObject("goal_notice").get("goal_is_shock").getAsInt());
    }

    @Test
    public void theMatchListRedrawsWithTheNewRanking() {
        BasketballSettingActivity a = openBasketballSettings();
        // the match list redraws on 10015: the stored config holds the new setting by then
        SwitchCompat rank = a.findViewById(R.id.switch_basketball_setting_show_rank);
        // The opposite of the switch's current state: 0 when checked, 1 when not.
        int wanted = rank.isChecked() ? 0 : 1;
        RankAtRedraw seen = new RankAtRedraw();
        // Registered only around the click, so the recorded value comes from a 10015 posted while
        // the click runs; a later post would leave showRanking null and fail the assertion.
        EventBus.getDefault().register(seen);
        rank.performClick();
        EventBus.getDefault().unregister(seen);
        assertEquals(Integer.valueOf(wanted), seen.showRanking);
        // The server row must reach the same value, checked only after the cached one.
        Backend.waitFor(() -> config(10002, 2).get("show_ranking").getAsInt() == wanted);
    }

    @Test
    public void loggedOutBasketballChangesStayOnThePhone() {
        // No login here, so the switch click must change only the cached config.
        BasketballSettingActivity a = Robolectric.buildActivity(BasketballSettingActivity.class).setup().get();
        SwitchCompat rank = a.findViewById(R.id.switch_basketball_setting_show_rank);
        boolean before = rank.isChecked();
        rank.performClick();
        idle();
        assertEquals(before ? 0 : 1, UserManager.getInstence().getBasketballConfigInfo().getShow_ranking());
        // An empty match_configs table proves that nothing was sent to the backend.
        assertTrue(b.store.where("match_configs", c -> true).isEmpty());
        // Logged out, the tipLimit row starts LoginActivity instead of opening its dialog.
        a.findViewById(R.id.tipLimit).performClick();
        idle();
        assertEquals("com.callatra.qiudashitiyu.LoginActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void footballSettingsGoToTheServerWhenLoggedIn() {
        Session.login(b, 10001);
        FootballSettingActivity a = Robolectric.buildActivity(FootballSettingActivity.class).setup().get();
        TextView push = a.findViewById(R.id.textView_football_setting_follow_match_push);
        // "7/7" is the football screen's own load, the counterpart of "2/2" on the basketball
        // screen.
        Backend.waitFor(() -> "7/7".equals(push.getText().toString()));
        Backend.quiet();
        SwitchCompat redVoice = a.findViewById(R.id.switch_football_setting_redCard_voice);
        // The red card voice switch starts checked; one click must write 0 to red_is_voice on the
        // server row and in the cache.
        assertTrue(redVoice.isChecked());
        redVoice.performClick();
        Backend.waitFor(() -> config(10001, 1).getAsJsonObject("red_notice").get("red_is_voice").getAsInt() == 0);
        Backend.waitFor(() -> UserManager.getInstence().getFootballConfigInfo().getRed_notice().getRed_is_voice() == 0);
        Backend.quiet();
        SwitchCompat cards = a.findViewById(R.id.switch_football_setting_show_red_yellow_card);
        cards.performClick();
        Backend.waitFor(() -> config(10001, 1).get("show_card").getAsInt() == 0);
        Backend.waitFor(() -> UserManager.getInstence().getFootballConfigInfo().getShow_card() == 0);
        Backend.quiet();
        assertFalse(cards.isChecked());

        // The follow-push row starts the notification settings activity, checked by the class name
        // of the started intent.
        a.findViewById(R.id.linearLayout_football_setting_follow_push).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.callatra.qiudashitiyu.mine.activity.FootballNotificationSettingActivity", next.getComponent().getClassName());
    }

    @Test
    public void aFollowAsksForPushPermissionAtMostOnceAWeek() {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are switched off for the app, so a follow has a reason to prompt.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Session.login(b, 10001);
        com.callatra.qiudashitiyu.bean.TabListResultBean config = new com.callatra.qiudashitiyu.bean.TabListResultBean();
        config.setDisplay(1);
        UserManager.getInstence().updateTabList(config);
        FootballDetailActivity a = Robolectric.buildActivity(FootballDetailActivity.class,
                new Intent().putExtra("match_num", "1022")).setup().get();
        // Waits for the detail screen to show match 1022's team, so the follow button acts on a
        // loaded match.
        Backend.waitFor(() -> "热刺".equals(((TextView) a.findViewById(R.id.textView_resourceDetails_match_team_1)).getText().toString()));
        Backend.quiet();
        // Cleared so that a non-null dialog afterwards can only come from this follow.
        NotificationDialog.dialog = null;
        a.findViewById(R.id.imageView_right_collected).performClick();
        Backend.waitFor(() -> b.store.where("match_follows", f -> true).size() == 1);
        Backend.waitFor(() -> NotificationDialog.dialog != null && NotificationDialog.dialog.isShowing());
        View prompt = NotificationDialog.dialog.getWindow().getDecorView();
        prompt.findViewById(R.id.textView_open_expert_notification).performClick();
        // The prompt's button opens the system notification settings; the intent is read from the
        // application's shadow, not the activity's.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertFalse(NotificationDialog.dialog.isShowing());

        // unfollow and follow again the same week: no second prompt
        android.app.Dialog first = NotificationDialog.dialog;
        a.findViewById(R.id.imageView_right_collected).performClick();
        Backend.waitFor(() -> b.store.where("match_follows", f -> true).isEmpty());
        Backend.quiet(); // the unfollow's reply lands before the second follow
        a.findViewById(R.id.imageView_right_collected).performClick();
        Backend.waitFor(() -> b.store.where("match_follows", f -> true).size() == 1);
        Backend.quiet(); // the second follow's reply, which would show a prompt
        assertSame(first, NotificationDialog.dialog);
        assertFalse(first.isShowing());
    }
}

