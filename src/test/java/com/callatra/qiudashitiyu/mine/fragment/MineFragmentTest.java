/*
 * Robolectric tests of the main screen's My tab against a local backend that is restarted around
 * every test. Each test can first shape the backend's state by logging in, calling a route
 * directly or clearing sessions. It then reaches the tab the way the app does: the splash fetches
 * the tab config, starts the main screen, and the pager is moved to the My page. The assertions
 * read the header's views and the class of the activity each entry starts. The field main is set
 * by open(), so tap() can only be used after open() has run.
 */
package com.callatra.qiudashitiyu.mine.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.SplashActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.activity.CollectedActivity;
import com.callatra.qiudashitiyu.mine.activity.CouponActivity;
import com.callatra.qiudashitiyu.mine.activity.FeedbackActivity;
import com.callatra.qiudashitiyu.mine.activity.MessageCentreActivity;
import com.callatra.qiudashitiyu.mine.activity.PersonalSettingActivity;
import com.callatra.qiudashitiyu.mine.activity.PurchasedActivity;
import com.callatra.qiudashitiyu.mine.activity.RechargeCenterActivity;
import com.callatra.qiudashitiyu.mine.activity.SettingActivity;
import com.callatra.qiudashitiyu.mine.activity.TaskCenterActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.LocalBackend;
import support.Backend;
import support.Session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's "My" tab (MineFragment): its header and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * The backend instance returned by restart; tests change its store before the screen is
     * opened, and both helpers take it to reach its URL and data.
     */
    private LocalBackend b;
    /**
     * Host activity of the opened tab; tap() pops started intents from it, so it must be set by
     * open() before any tap.
     */
    private NewMainActivity main;

    @Before
    public void setUp() {
        Backend.start();
        b = Backend.restart();
    }

    @After
    public void tearDown() {
        Backend.quiet(); // no reply of this test lands in the next one
        Backend.restart();
    }

    /** The launcher stores the server's tab config (here naming only "My") and opens the main screen on it. */
    static MineFragment openMyTab(LocalBackend b, NewMainActivity[] host) {
        // Sets enabled to 1 only for the stored tab named My and to 0 for all others; this must
        // happen before the splash is built, because the splash is what requests the tab config.
        for (JsonElement e : b.store.list("main_tabs")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("enabled", "My".equals(t.get("name").getAsString()) ? 1 : 0);
        }
        // The accepted-privacy flag is stored before the splash starts; the wait below then
        // expects the splash alone to start the next activity.
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls until the splash has queued a start; peek leaves the intent in the queue so the
        // next line can take it.
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // Building the main screen from the splash's own intent keeps whatever extras the splash
        // put on it.
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, intent).setup().get();
        host[0] = main;
        // The page index is looked up by name in the tab list UserManager now holds rather than
        // assumed; indexOf gives -1 if My is missing.
        int index = UserManager.getInstence().getTabListConfig().getTablist().indexOf("My");
        main.viewPager.setCurrentItem(index);
        Backend.quiet(); // the main screen's and the tab's start-up requests have landed
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; the lookup
        // gives null if that page was never created.
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + main.viewPager.getId() + ":" + index);
    }

    /** A request of the logged-in user straight to the backend (state a test sets up). */
    public static org.json.JSONObject call(LocalBackend b, String route, String json) throws Exception {
        // Sends the stored head_token as the token header, as the app's own requests would for the
        // logged-in user; a reply body that is not a JSON object makes the JSONObject constructor
        // throw.
        okhttp3.Request req = new okhttp3.Request.Builder().url(b.baseUrl() + "/" + route)
                .header("token", SPUtils.getInstance("sp_user_info").getString("head_token"))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        // try-with-resources closes the response, and with it the body, once it has been read.
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(req).execute()) {
            return new org.json.JSONObject(res.body().string());
        }
    }

    private MineFragment open() {
        // One-element array used as an out parameter, because openMyTab returns the fragment and
        // must also hand back its host activity.
        NewMainActivity[] host = new NewMainActivity[1];
        MineFragment mine = openMyTab(b, host);
        main = host[0];
        return mine;
    }

    private String tap(MineFragment mine, int id) {
        // Idling the main looper runs work the click posted, so any start it causes is queued
        // before the intent is taken. getNextStartedActivity removes the intent it returns, so an
        // earlier start left unread would be returned here first.
        mine.getView().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutHeaderAndEntriesLeadToLogin() {
        MineFragment mine = open();
        // With no stored session the login block is hidden and both balances show the placeholder
        // dash.
        assertEquals(View.VISIBLE, mine.linearLayout_mine_top_unlogin.getVisibility());
        assertEquals(View.GONE, mine.linearLayout_mine_top_login.getVisibility());
        assertEquals("-", mine.textView_jinbi_value.getText().toString());
        assertEquals("-", mine.textView_liaodou_value.getText().toString());
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.linearLayout_mine_top_unlogin));
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.toCoupon));
        assertEquals(LoginActivity.class.getName(), tap(mine, R.id.tv_code_center));
        // settings need no login
        assertEquals(SettingActivity.class.getName(), tap(mine, R.id.tv_setting));
    }

    @Test
    public void loggedInHeaderShowsBalancesSignAndCouponsAndEveryEntryOpensItsScreen() throws Exception {
        // Logging in before open() makes the tab start as logged in, so its start-up requests
        // carry the token.
        Session.login(b, 10001);
        // signed in today already (the sign-in of day 1 gives 5 gold)
        call(b, "app/task/sign", "{}");
        MineFragment mine = open();
        // The three values come from separate replies, so the test waits until all of them are
        // shown before asserting any.
        Backend.waitFor(() -> "3张未使用".equals(mine.tvCouponCount.getText().toString())
                && "已签到".equals(mine.textView_mine_sign.getText().toString())
                && "125".equals(mine.textView_jinbi_value.getText().toString()));
        assertEquals(View.VISIBLE, mine.linearLayout_mine_top_login.getVisibility());
        assertEquals("球迷小王", mine.textView_uname.getText().toString());
        assertEquals("125", mine.textView_jinbi_value.getText().toString());
        assertEquals("190", mine.textView_liaodou_value.getText().toString());

        // a nickname saved in the personal info screen redraws the header (event 10001)
        mine.getView().findViewById(R.id.imageView_my_head).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PersonalSettingActivity info = Robolectric.buildActivity(PersonalSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Backend.quiet(); // its upload-token request
        info.edit_nickname.setText("老王看球");
        // Going back is what saves the edited nickname; the header changes later through the
        // event, hence the wait.
        info.onBackPressed();
        Backend.waitFor(() -> "老王看球".equals(mine.textView_uname.getText().toString()));

        // The intent from the earlier avatar click was already taken while building the info
        // screen, so this tap sees only its own start.
        assertEquals(PersonalSettingActivity.class.getName(), tap(mine, R.id.imageView_my_head));
        assertEquals(PersonalSettingActivity.class.getName(), tap(mine, R.id.linearLayout_mine_top_login));
        assertEquals(TaskCenterActivity.class.getName(), tap(mine, R.id.relativeLayout_toTaskCenter));
        assertEquals(TaskCenterActivity.class.getName(), tap(mine, R.id.buttonGivenBtn));
        assertEquals(MessageCentreActivity.class.getName(), tap(mine, R.id.relativeLayout_mine_message_centre));
        assertEquals(RechargeCenterActivity.class.getName(), tap(mine, R.id.tv_code_center));
        assertEquals(SettingActivity.class.getName(), tap(mine, R.id.tv_setting));
        assertEquals(CollectedActivity.class.getName(), tap(mine, R.id.toCollected));
        assertEquals(CouponActivity.class.getName(), tap(mine, R.id.toCoupon));
        assertEquals(FeedbackActivity.class.getName(), tap(mine, R.id.toFeedback));
        assertEquals(PurchasedActivity.class.getName(), tap(mine, R.id.toPurchased));

        // customer service: the contact of the system config the tab loaded
        mine.getView().findViewById(R.id.tv_online_customer_service).performClick();
        // getLatestDialog returns the dialog most recently created, here the one the
        // customer-service click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("qiudashi_kefu", ((TextView) dialog.findViewById(R.id.tv_wechat)).getText().toString());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsLoggedOut() {
        Session.login(b, 10001);
        // With the server's sessions gone, the stored token no longer matches one, while the phone
        // still holds it.
        b.store.sessions.clear(); // e.g. logged in on another phone
        MineFragment mine = open();
        Backend.waitFor(() -> mine.linearLayout_mine_top_unlogin.getVisibility() == View.VISIBLE);
        assertEquals("-", mine.textView_jinbi_value.getText().toString());
        // The tab must both show the logged-out header and clear the stored token and
        // UserManager's login state.
        assertEquals("", SPUtils.getInstance("sp_user_info").getString("head_token"));
        assertEquals(false, UserManager.getInstence().userIsLogin());
    }
}
