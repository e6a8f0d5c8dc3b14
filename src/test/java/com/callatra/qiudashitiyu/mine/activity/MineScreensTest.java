/*
 * Robolectric tests drive the screens of the "My" tab against a local backend and check both what
 * each screen shows and what ends up in the backend's store. Each test logs a user in through
 * Session, starts an activity with Robolectric, clicks its views, runs the main looper, and then
 * reads the store through the shared field b. The helpers do the repeated work: tap returns the
 * Intent that a click started, row lays a RecyclerView out so its rows are bound, texts collects
 * the visible labels, and fragmentView finds a pager page. The picture picker and payment flows
 * are driven by calling the stored library callbacks or PayTask's paid flag directly. setUp and
 * tearDown restart the backend so that each test reads a fresh store.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.fragment.CouponUnusedFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.LocalBackend;
import support.Backend;
import support.Session;
import support.Wechat;

import static com.callatra.qiudashitiyu.mine.fragment.MineFragmentTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the "My" tab opens, each started by the Intent its caller builds. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * The user every test logs in as and the key of the store lookups; the store holds a row for
     * it whose nickname starts as 球迷小王, and 10002 serves as the second user in the invite test.
     */
    private static final int USER = 10001;
    /**
     * The backend that Backend.restart returns in setUp; the assertions read its store directly,
     * so it is replaced before every test.
     */
    private LocalBackend b;

    /**
     * start comes first and restart then returns the instance kept in b, so the assertions read
     * the store of the backend started for this test.
     */
    @Before
    public void setUp() {
        Backend.start();
        b = Backend.restart();
    }

    /**
     * quiet runs before the restart so replies still in flight are settled first; the restart then
     * leaves the next setUp a fresh store.
     */
    @After
    public void tearDown() {
        Backend.quiet(); // no reply of this test lands in the next one
        Backend.restart();
    }

    /**
     * Finds the logged-in user's row in the store on every call, so each read sees the latest
     * writes; after the account is cancelled it returns null, which the cancellation test asserts.
     */
    private JsonObject user() {
        return b.store.find("users", "user_id", USER);
    }

    /**
     * Starts a screen with a bare explicit Intent, for screens that read no extras.
     */
    private static <A extends Activity> A start(Class<A> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * setup takes the activity through create, start and resume, so its views exist and its
     * start-up requests have been sent before the test touches it.
     */
    private static <A extends Activity> A start(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the tasks already due on the paused main looper without moving its clock; delayed posts
     * such as countdown ticks stay queued until idleFor advances time.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the view and returns the screen (with its extras) that the tap started, or null. */
    private static Intent tap(Activity a, View v) {
        // performClick runs the listener at once, idle then flushes what it posted, and
        // getNextStartedActivity removes and returns the oldest recorded start; each tap therefore
        // consumes one start, and it returns null only when no earlier start is left unread.
        v.performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Looks the id up in the activity's own hierarchy; views inside dialogs or fragments need tap
     * with the View instead.
     */
    private static Intent tap(Activity a, int id) {
        return tap(a, a.findViewById(id));
    }

    /**
     * Reduces an Intent to its target class name and passes null through, so a tap that started
     * nothing compares equal to null.
     */
    private static String screen(Intent i) {
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Lays the list out tall enough to bind its rows and returns the row at the adapter position. */
    private static View row(RecyclerView list, int position) {
        // Measures at exactly 1080 by 20000 pixels: the large height lets RecyclerView bind every
        // row of these short lists, so a position that a real screen would show only after
        // scrolling still has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // A position that is not bound, such as one past the adapter's count, gives a null holder,
        // and the caller then gets null.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    private static int count(RecyclerView list) {
        // The adapter's item count, which for these adapters can include extra views such as an
        // empty view; rows below counts only the data items.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The data rows of a list (without its empty, header and load-more views). */
    private static int rows(RecyclerView list) {
        // The cast assumes a BaseQuickAdapter, and any other adapter throws ClassCastException;
        // getData holds only the bound items, so an empty view shown for a list with no data gives
        // 0.
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String toast() {
        // Text of the most recent toast from Robolectric's shadow, or null when no toast has been
        // shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of all visible TextViews under the view, depth first. */
    private static List<String> texts(View v) {
        // Recursion stops at any view that is not VISIBLE, so the texts of gone or invisible
        // views, and of everything under them, are left out; for row 0 of the sign-in list it
        // yields [5金币, 1天].
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) return out;
        // Button and other TextView subclasses are counted too, because the check is instanceof.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * The picture library ignores an open within 600 ms of the last one (by the device's uptime):
     * as in a new process, no earlier open, and the uptime past that window.
     */
    private static void pickerReady() throws Exception {
        // Clears the library's lastClickTime by reflection so the guard compares against zero,
        // then advances the paused looper's clock by one second so the uptime is past the 600 ms
        // window.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Picks the item of the ListDialog on screen. */
    private static void pickListItem(int position) {
        // The latest dialog must be the list dialog opened by the click just before, so this runs
        // right after that click and before any other dialog shows.
        Dialog d = ShadowDialog.getLatestDialog();
        // row lays out the dialog's list so the item has a holder; the index follows the dialog's
        // own order, for example 0 opens the default avatars and 1 the album in the avatar dialog.
        row(d.findViewById(R.id.recyclerView_dialog_list_items), position).performClick();
        idle();
    }

    // ---------------------------------------------------------------- settings

    @Test
    public void settingsRowsOpenTheirScreensAndLogoutEndsTheSession() {
        // Logging in first makes the logout button visible; the test without a login expects it
        // GONE.
        Session.login(b, USER);
        SettingActivity s = start(SettingActivity.class);
        assertEquals(View.VISIBLE, s.findViewById(R.id.button_exitAccount).getVisibility());
        // Each tap pops exactly the start that its row made, so the rows are checked one at a time
        // and in order.
        assertEquals(PersonalSettingActivity.class.getName(), screen(tap(s, R.id.toPersonalSetting)));
        assertEquals(NotificationSettingActivity.class.getName(), screen(tap(s, R.id.toNotificationSetting)));
        assertEquals(AccountAndSecurityActivity.class.getName(), screen(tap(s, R.id.toAccountAndSecurity)));
        assertEquals(AboutUsActivity.class.getName(), screen(tap(s, R.id.toAboutUs)));
        // The four legal rows all open WebViewActivity and differ only in the type extra: the
        // privacy policy row sends 1, the user agreement 2, the data list 4 and the third-party
        // row 5; getIntExtra defaults to 0, so a missing extra fails the check.
        int[] rows = {R.id.toPrivacyPolicy, R.id.toUserAgreement, R.id.toPrivacyDataList, R.id.toThirdParty};
        int[] types = {1, 2, 4, 5};
        for (int i = 0; i < rows.length; i++) {
            Intent web = tap(s, rows[i]);
            assertEquals(WebViewActivity.class.getName(), screen(web));
            assertEquals(types[i], web.getIntExtra("type", 0));
        }

        // Logout asks through an AlertDialog whose positive button confirms; waitFor polls until
        // the screen finishes, and after that UserManager must report no login.
        s.findViewById(R.id.button_exitAccount).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(s::isFinishing);
        assertFalse(UserManager.getInstence().userIsLogin());
    }

    @Test
    public void settingsWithoutLoginHideLogout() {
        // Without Session.login the same screen hides the logout button.
        SettingActivity s = start(SettingActivity.class);
        assertEquals(View.GONE, s.findViewById(R.id.button_exitAccount).getVisibility());
    }

    // ---------------------------------------------------------------- personal info, avatar

    @Test
    public void personalInfoSavesNicknameAndSexOnBack() {
        // PersonalSettingActivity asks for an upload token when it starts; quiet lets that reply
        // settle so it cannot land during the checks.
        Session.login(b, USER);
        PersonalSettingActivity p = start(PersonalSettingActivity.class);
        Backend.quiet(); // its upload-token request
        assertEquals("球迷小王", p.edit_nickname.getText().toString());
        // Leading and trailing spaces are trimmed before saving: "  新昵称 " is stored as 新昵称.
        p.edit_nickname.setText("  新昵称 ");
        // Tapping the 女 choice makes the saved sex 2.
        p.textView_sex_woman.performClick();
        // The save is sent on back rather than on each edit; the screen finishes only after it, so
        // waiting on isFinishing puts the store checks after the save.
        p.onBackPressed();
        Backend.waitFor(p::isFinishing);
        assertEquals("新昵称", user().get("nick_name").getAsString());
        assertEquals(2, user().get("sex").getAsInt());
        // Besides the store row, UserManager's cached user info also carries the new nickname.
        assertEquals("新昵称", UserManager.getInstence().getUserInfo().getNick_name());
    }

    @Test
    public void anEmptyNicknameKeepsTheScreenAndSendsNothing() {
        Session.login(b, USER);
        PersonalSettingActivity p = start(PersonalSettingActivity.class);
        // A nickname of only spaces trims to empty and is refused: the screen stays open, the
        // toast reads 昵称不能为空, and the stored nickname keeps 球迷小王.
        p.edit_nickname.setText("  ");
        p.onBackPressed();
        Backend.quiet(); // nothing sent: no request in flight that could change the nickname
        assertFalse(p.isFinishing());
        assertEquals("昵称不能为空", toast());
        assertEquals("球迷小王", user().get("nick_name").getAsString());
    }

    @Test
    public void avatarFromTheAlbumIsCompressedUploadedAndSaved() throws Exception {
        Session.login(b, USER);
        // READ_MEDIA_IMAGES is granted before the screen starts so that the picker opens without
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PersonalSettingActivity p = start(PersonalSettingActivity.class);
        // Waits for the token row in the store and then lets its reply reach the screen, because
        // the upload started later sends that token.
        Backend.waitFor(() -> b.store.list("uploadTokens").size() > 0);
        Backend.quiet(); // the token's reply has reached the screen (the upload sends it)
        // Resets the picker's double-click guard; otherwise the open that follows could be
        // ignored.
        pickerReady();
        p.imageView_personal_setting_head.performClick();
        idle();
        // Item 1 of the avatar dialog opens the album picker, whose screen is
        // PictureSelectorSupporterActivity.
        pickListItem(1);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), screen(shadowOf(p).getNextStartedActivity()));

        // the user picks one picture in the library's album: the library runs the screen's
        // compress engine on it and hands the result to the screen's listener
        File picture = File.createTempFile("avatar", ".jpg");
        // 150 KB of random bytes from seed 1; the upload's recorded size must equal bytes.length,
        // so the bytes sent match the file's length.
        byte[] bytes = new byte[150 * 1024];
        new java.util.Random(1).nextBytes(bytes);
        Files.write(picture.toPath(), bytes);
        // The selector config holds what the screen set: at most one picture, its compress engine
        // and its result listener.
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(1, config.maxSelectNum);
        String[] compressed = new String[1];
        // Calls the screen's compress engine as the library would; the callback stores the output
        // path, and waitFor holds until it arrives because compression can finish off the test
        // thread.
        config.compressFileEngine.onStartCompress(p, new ArrayList<>(Collections.singletonList(Uri.fromFile(picture))),
                (source, path) -> compressed[0] = path);
        Backend.waitFor(() -> compressed[0] != null);
        // Builds the library's media entry for the file, marks it compressed with that path, and
        // passes it to the screen's result listener, which starts the upload.
        LocalMedia media = LocalMedia.generateLocalMedia(p, picture.getPath());
        media.setCompressPath(compressed[0]);
        media.setCompressed(true);
        config.onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));

        // The saved headimgurl is the static prefix followed by the upload's hash; waiting on the
        // prefix alone lets the wait succeed whatever the hash is.
        Backend.waitFor(() -> user().get("headimgurl").getAsString().startsWith("https://static.example/"));
        Backend.quiet(); // the save's reply and the user info reload it starts (the screen stays open)
        JsonObject upload = b.store.list("uploads").get(0).getAsJsonObject();
        assertEquals("https://static.example/" + upload.get("hash").getAsString(), user().get("headimgurl").getAsString());
        assertEquals(bytes.length, upload.get("size").getAsInt());
        // Unlike the nickname save, saving the avatar leaves the screen open.
        assertFalse(p.isFinishing());
    }

    @Test
    public void defaultAvatarPickerSavesTheTappedAvatar() {
        Session.login(b, USER);
        PersonalSettingActivity p = start(PersonalSettingActivity.class);
        Backend.quiet(); // its upload-token request
        p.imageView_personal_setting_head.performClick();
        idle();
        pickListItem(0);
        // pickListItem has already idled, so the next started Intent is the HeadSettingActivity
        // start; it is reused to launch that screen with the same extras.
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(HeadSettingActivity.class.getName(), screen(next));

        HeadSettingActivity h = start(HeadSettingActivity.class, next);
        RecyclerView grid = h.recyclerView_headImageSetting;
        // The grid has 14 items, including category labels: position 0 shows only 足球 and position
        // 5 only 篮球, so position 6 is the first avatar after the basketball label and saves
        // basketball_1.png.
        Backend.waitFor(() -> count(grid) == 14);
        assertEquals(Collections.singletonList("足球"), texts(row(grid, 0)));
        assertEquals(Collections.singletonList("篮球"), texts(row(grid, 5)));
        row(grid, 6).performClick();
        // Picking an avatar finishes the screen; after that, both the store row and UserManager
        // hold the new address.
        Backend.waitFor(h::isFinishing);
        assertEquals("https://static.example/avatar/basketball_1.png", user().get("headimgurl").getAsString());
        assertEquals("https://static.example/avatar/basketball_1.png", UserManager.getInstence().getUserInfo().getHeadimgurl());
    }

    // ---------------------------------------------------------------- account and security

    @Test
    public void accountShowsPhoneAndCancellationCountsDownThenRemovesTheAccount() {
        Session.login(b, USER);
        AccountAndSecurityActivity a = start(AccountAndSecurityActivity.class);
        assertEquals(user().get("phone").getAsString(), a.textView_account_phone.getText().toString());

        // Opening cancellation shows a dialog whose confirm button starts disabled and counts down
        // from 5 seconds.
        a.relativeLayout_mine_remove_account.performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView confirm = d.findViewById(R.id.button_confirm);
        assertEquals("注销（5s）", confirm.getText().toString());
        assertFalse(confirm.isEnabled());
        // Moving the paused clock 2 s turns the label from 5s to 3s; 3 s more bring it to zero and
        // enable the button.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("注销（3s）", confirm.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        Backend.waitFor(a::isFinishing);
        // After confirming, the user's row is gone from the store, so user() returns null, and the
        // session has ended.
        assertNull(user());
        assertFalse(UserManager.getInstence().userIsLogin());
    }

    /** A process start after the privacy consent: the WeChat api is set up then. */
    public static class ConsentedApp extends support.TestApp {
        /**
         * Writes the privacy_policy flag into sp_other_info during attachBaseContext, which runs
         * before the application's onCreate; commit writes synchronously, so the flag is stored
         * before attachBaseContext returns.
         */
        @Override
        protected void attachBaseContext(android.content.Context base) {
            super.attachBaseContext(base);
            base.getSharedPreferences("sp_other_info", android.content.Context.MODE_PRIVATE).edit()
                    .putBoolean("privacy_policy", true).commit();
        }
    }

    @Test
    @Config(application = ConsentedApp.class)
    public void wechatRowBindsOnlyAnUnboundAccount() {
        Session.login(b, USER);
        // With consent already stored, start-up creates wxApi; the test waits for it so the row's
        // click has an api to use.
        Backend.waitFor(() -> BaseApplication.wxApi != null);
        AccountAndSecurityActivity a = start(AccountAndSecurityActivity.class);
        // An unbound account gets a click listener on the WeChat row.
        assertTrue(a.textView_account_wechat.hasOnClickListeners());
        a.textView_account_wechat.performClick(); // the auth request goes to WeChat, which isn't installed here

        // WeChat's answer reaches WXEntryActivity, which sends its code for the logged-in user:
        // the identity is bound to this user and the row shows it
        Activity entry = start(com.callatra.qiudashitiyu.wxapi.WXEntryActivity.class, Wechat.authAnswer("auth-9"));
        Backend.waitFor(entry::isFinishing);
        // The stored wx value is wx_ followed by the auth code, so code auth-9 binds as wx_auth-9;
        // the open row then shows that id and is no longer clickable.
        assertEquals("wx_auth-9", user().get("wx").getAsString());
        Backend.waitFor(() -> "wx_auth-9".equals(a.textView_account_wechat.getText().toString()));
        assertFalse(a.textView_account_wechat.isClickable());
        // The binding leaves the same user logged in.
        assertEquals(USER, UserManager.getInstence().getUserInfo().getUser_id());

        // opened again, the bound account shows its WeChat id and offers no binding
        AccountAndSecurityActivity bound = start(AccountAndSecurityActivity.class);
        assertEquals("wx_auth-9", bound.textView_account_wechat.getText().toString());
        assertFalse(bound.textView_account_wechat.isClickable());

        // an answer for another WeChat reaching the bound user binds nothing
        Activity other = start(com.callatra.qiudashitiyu.wxapi.WXEntryActivity.class, Wechat.authAnswer("auth-10"));
        Backend.waitFor(other::isFinishing);
        Backend.waitFor(() -> "该账号已绑定其他微信".equals(ShadowToast.getTextOfLatestToast()));
        // The refused answer leaves the stored id at wx_auth-9.
        assertEquals("wx_auth-9", user().get("wx").getAsString());
    }

    // ---------------------------------------------------------------- notifications

    @Test
    public void notificationSwitchesChangeTheStoredPushConfig() throws Exception {
        Session.login(b, USER);
        // the main screen keeps the user's push config (AccountPresenter.loadPushConfig)
        UserManager.getInstence().updatePushConfigInfo(com.blankj.utilcode.util.GsonUtils.fromJson(
                call(b, "app/user/pushConfigInfo", "{}").getString("data"),
                com.callatra.qiudashitiyu.bean.PushConfigInfo.class));
        NotificationSettingActivity n = start(NotificationSettingActivity.class);
        // The focus counts are drawn from the config as shown/total; waiting for 7/7 on football
        // marks the config as drawn, and basketball shows 2/2.
        Backend.waitFor(() -> "7/7".equals(n.textView_focusFootball.getText().toString()));
        assertEquals("2/2", n.textView_focusBasketball.getText().toString());
        assertTrue(n.switch_newProgramme.isChecked());
        // drawing the switches from the config re-sends it; let those requests land first
        Backend.quiet();
        // Turning do-not-disturb on writes night_switch 1 to the stored config and leaves
        // new_resource_switch at 1.
        n.switch_notDisturb.setChecked(true);
        Backend.waitFor(() -> pushConfig().get("night_switch").getAsInt() == 1);
        assertEquals(1, pushConfig().get("new_resource_switch").getAsInt());
        Backend.quiet(); // the switch's reply reloads the config that the next screens read

        // football: goal alerts off
        FootballNotificationSettingActivity f = start(FootballNotificationSettingActivity.class,
                tap(n, R.id.LinearLayout_setting_footballFocus));
        assertTrue(f.switch_notifacation_goal.isChecked());
        // Turning goals off changes only goal_switch inside soccer_config; corner_switch and
        // main_soccer_switch stay 1.
        f.switch_notifacation_goal.setChecked(false);
        Backend.waitFor(() -> pushConfig().getAsJsonObject("soccer_config").get("goal_switch").getAsInt() == 0);
        assertEquals(1, pushConfig().getAsJsonObject("soccer_config").get("corner_switch").getAsInt());
        assertEquals(1, pushConfig().get("main_soccer_switch").getAsInt());
        Backend.quiet(); // the switch's reply reloads the config that the next screen reads

        // basketball: all basketball alerts off hides the details
        BasketballNotificationSettingActivity k = start(BasketballNotificationSettingActivity.class,
                tap(n, R.id.LinearLayout_setting_basketballFocus));
        // Turning the main basketball switch off stores main_basketball_switch 0 and hides the
        // detail list, but keeps the per-item switches, for example match_begin_switch stays 1.
        k.switch_notifacation_receive_basketball.setChecked(false);
        Backend.waitFor(() -> pushConfig().get("main_basketball_switch").getAsInt() == 0);
        Backend.waitFor(() -> k.linearLayout_notification_basketball.getVisibility() == View.GONE);
        assertEquals(1, pushConfig().getAsJsonObject("basketball_config").get("match_begin_switch").getAsInt());

        // A fresh screen reads the updated config: one football alert off gives 6/7, and
        // do-not-disturb stays checked.
        NotificationSettingActivity again = start(NotificationSettingActivity.class);
        Backend.waitFor(() -> "6/7".equals(again.textView_focusFootball.getText().toString()));
        assertTrue(again.switch_notDisturb.isChecked());
    }

    /**
     * The test user's push config row, read fresh on each call so that waitFor sees every write.
     */
    private JsonObject pushConfig() {
        return b.store.find("pushConfigs", "user_id", USER);
    }

    // ---------------------------------------------------------------- web pages, about

    @Test
    public void webPagesLoadTheirAddressAndTheLocalAgreementsExist() throws Exception {
        // Expected addresses for types 1 to 5 in order; urls[type - 1] pairs each type with its
        // address, and types 2 and 3 load local assets.
        String[] urls = {"https://privacy.policy.example/", "file:///android_asset/agreement.html",
                "file:///android_asset/purchase_agreement.html", "http://privacy.lists.example/list/collect.html",
                "http://privacy.lists.example/list/share.html"};
        for (int type = 1; type <= 5; type++) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("type", type);
            WebViewActivity w = start(WebViewActivity.class, i);
            // The WebView is the first child added to linearLayout_webView, and its shadow records
            // the last URL it was asked to load; every type must also set a non-empty title.
            android.webkit.WebView web = (android.webkit.WebView) w.linearLayout_webView.getChildAt(0);
            assertEquals(urls[type - 1], shadowOf(web).getLastLoadedUrl());
            assertFalse(w.titleView.getText().toString().isEmpty());
        }
        // Both local agreements must exist in the assets and contain a closing html tag.
        for (String asset : new String[]{"agreement.html", "purchase_agreement.html"}) {
            try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
                assertTrue(new String(in.readAllBytes(), "UTF-8").contains("</html>"));
            }
        }
        AboutUsActivity about = start(AboutUsActivity.class);
        assertEquals("当前版本：V1.0", about.textView_about_us_version.getText().toString());
    }

    // ---------------------------------------------------------------- coupons

    @Test
    public void couponTabsListUnusedUsedAndExpiredAndUseLeadsToTheTips() {
        Session.login(b, USER);
        CouponActivity c = start(CouponActivity.class);
        // Three tabs; each page's list is awaited at its own count (3 unused, 1 used, 1 expired),
        // and the texts of its first row are joined with | to check the coupon's name.
        assertEquals(Arrays.asList("未使用", "已使用", "已失效"), tabTexts(c.tabLayout_coupon));
        List<String> shown = new ArrayList<>();
        int[] expected = {3, 1, 1};
        for (int tab = 0; tab < 3; tab++) {
            c.viewPager_coupon.setCurrentItem(tab);
            idle();
            RecyclerView list = fragmentView(c, tab).findViewById(R.id.recyclerView_coupon);
            int want = expected[tab];
            // Copies expected[tab] into an effectively final local so the lambda can capture it.
            Backend.waitFor(() -> count(list) == want);
            shown.add(String.join("|", texts(row(list, 0))));
        }
        assertTrue(shown.get(0), shown.get(0).contains("满38减8优惠券"));
        assertTrue(shown.get(1), shown.get(1).contains("满28减5优惠券"));
        assertTrue(shown.get(2), shown.get(2).contains("满18减3优惠券"));

        c.viewPager_coupon.setCurrentItem(0);
        idle();
        Events events = new Events();
        // Subscribe without a thread mode delivers on the posting thread, so the event arrives
        // during performClick; registering only around the click means only that click's events
        // are counted, and code 10006 must be among them.
        org.greenrobot.eventbus.EventBus.getDefault().register(events);
        row(fragmentView(c, 0).findViewById(R.id.recyclerView_coupon), 0).findViewById(R.id.tv_unUsed).performClick();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(events);
        assertTrue(events.codes.contains(10006));
        // Using a coupon also finishes the coupon screen.
        assertTrue(c.isFinishing());
    }

    @Test
    public void unusedCouponsRefreshToNoneOnceAllAreUsed() {
        Session.login(b, USER);
        CouponActivity c = start(CouponActivity.class);
        RecyclerView list = fragmentView(c, 0).findViewById(R.id.recyclerView_coupon);
        Backend.waitFor(() -> count(list) == 3);
        // Sets every coupon in the store to status 1, while unused() counts only status 0; calling
        // onRefresh directly then reloads the page, and its list must empty.
        for (JsonObject coupon : b.store.where("coupons", x -> true)) coupon.addProperty("status", 1);
        for (androidx.fragment.app.Fragment f : c.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponUnusedFragment) ((CouponUnusedFragment) f).onRefresh();
        }
        Backend.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    /** The app's events, as the main screen receives them. */
    public static class Events {
        /**
         * Event codes in the order they arrived.
         */
        final List<Integer> codes = new ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(app.base.EventMessage e) {
            codes.add(e.getCode());
        }
    }

    /**
     * Finds the attached fragment whose tag ends in ':' and the page index, and returns its view;
     * it fails the test with AssertionError when no such page is attached.
     */
    private static View fragmentView(androidx.fragment.app.FragmentActivity a, int page) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getTag() != null && f.getTag().endsWith(":" + page)) return f.getView();
        }
        throw new AssertionError("no page " + page);
    }

    private static List<String> tabTexts(com.google.android.material.tabs.TabLayout tabs) {
        List<String> out = new ArrayList<>();
        // String.valueOf turns a tab without text into "null" instead of throwing.
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    // ---------------------------------------------------------------- exchange centre

    @Test
    public void goldBuysACouponAndTwoCouponsComposeAHigherOne() {
        Session.login(b, USER);
        ExchangeActivity e = start(ExchangeActivity.class);
        assertEquals(Arrays.asList("金币兑换", "优惠券合成"), tabTexts(e.tabLayout_exchange_center));
        View exchange = fragmentView(e, 0);
        RecyclerView gold = exchange.findViewById(R.id.recyclerView_exchange);
        // Four gold offers against a starting balance of 120, so the 120-gold offer at position 3
        // is enabled; buying the 30-gold offer leaves 90, which disables it and adds a third
        // unused 满18减3.
        Backend.waitFor(() -> count(gold) == 4);
        assertEquals("120", ((TextView) exchange.findViewById(R.id.textView_exchange_jinbi)).getText().toString());
        assertTrue(row(gold, 3).findViewById(R.id.buy).isEnabled()); // 120 gold of 120
        row(gold, 0).findViewById(R.id.buy).performClick();          // 30 gold -> 满18减3
        Backend.waitFor(() -> "90".equals(((TextView) exchange.findViewById(R.id.textView_exchange_jinbi)).getText().toString()));
        assertEquals(90, user().get("gold_balance").getAsInt());
        assertFalse(row(gold, 3).findViewById(R.id.buy).isEnabled());
        assertEquals(3, unused(18).size());

        // Switching to page 1 creates the compose page; its rules list and explanation text load
        // on their own.
        e.viewPager_exchange_center.setCurrentItem(1);
        idle();
        View compose = fragmentView(e, 1);
        RecyclerView rules = compose.findViewById(R.id.recyclerView_compose);
        // Waits for the three rules and the explanation, then for the first rule's count to show
        // 3, the 满18减3 coupons held after the purchase.
        Backend.waitFor(() -> count(rules) == 3 && ((TextView) compose.findViewById(R.id.textView_compose_textContent)).length() > 0);
        Backend.waitFor(() -> "3".equals(((TextView) row(rules, 0).findViewById(R.id.tv_num)).getText().toString()));
        Backend.quiet(); // the list loads of the page's start and of the purchase (event 10004): none lands after the compose's reload
        assertFalse(row(rules, 2).findViewById(R.id.compose).isEnabled()); // one 满38减8 of two
        // Composing takes two 满18减3 and gives one 满28减5, so the unused count for 18 drops from 3
        // to 1 and the first rule shows 1.
        row(rules, 0).findViewById(R.id.compose).performClick();           // two 满18减3 -> one 满28减5
        Backend.waitFor(() -> unused(18).size() == 1);
        assertEquals(1, unused(28).size());
        Backend.waitFor(() -> "1".equals(((TextView) row(rules, 0).findViewById(R.id.tv_num)).getText().toString()));
    }

    private List<JsonObject> unused(int full) {
        // Counts the user's coupons at the given threshold with status 0 and an end_at, in
        // seconds, still after now; for example, full 18 selects the 满18减3 ones.
        long now = System.currentTimeMillis() / 1000;
        return b.store.where("coupons", c -> c.get("user_id").getAsInt() == USER && c.get("full").getAsInt() == full
                && c.get("status").getAsInt() == 0 && c.get("end_at").getAsLong() > now);
    }

    // ---------------------------------------------------------------- task centre

    @Test
    public void taskCentreSignsInOnceADayPaysTasksAndSharesTheInviteCode() {
        Session.login(b, USER);
        TaskCenterActivity t = start(TaskCenterActivity.class);
        // opening the centre signs the day in: 5 gold, the dialog tells tomorrow's reward
        Backend.waitFor(() -> "125".equals(t.textView_taskcenter_top_jinbi.getText().toString()));
        Backend.quiet(); // the rest of the start-up traffic (the sign list reload after signing in)
        assertEquals(1, b.store.list("signs").size());
        TextView next = null;
        // Looks through every dialog shown so far for the one still showing the sign-in text,
        // since other dialogs may have come first; if several match, the last one wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.textView_signsuccess_content) != null) next = d.findViewById(R.id.textView_signsuccess_content);
        }
        assertEquals("明日连续签到您将获得5金币", next.getText().toString());
        RecyclerView signs = t.recyclerView_taskcenter_sign;
        // The sign-in list has seven days; row 0 reads 5金币 and 1天.
        Backend.waitFor(() -> count(signs) == 7);
        assertEquals(Arrays.asList("5金币", "1天"), texts(row(signs, 0)));
        // a second sign-in the same day is refused
        row(signs, 1).performClick();
        // The refused second sign-in adds no row, so the store still holds one sign.
        Backend.waitFor(() -> "今天已经签到过了".equals(toast()));
        assertEquals(1, b.store.list("signs").size());

        // newcomer gift: completed, so "去领取" pays 50 gold
        RecyclerView welfare = t.recyclerView_taskcenter_welfare;
        Backend.waitFor(() -> count(welfare) == 3);
        View gift = row(welfare, 0);
        assertEquals("去领取", ((TextView) gift.findViewById(R.id.textView_go)).getText().toString());
        gift.findViewById(R.id.textView_go).performClick();
        Backend.waitFor(() -> "175".equals(t.textView_taskcenter_top_jinbi.getText().toString()));
        assertEquals(175, user().get("gold_balance").getAsInt());
        Backend.waitFor(() -> "已领取".equals(((TextView) row(welfare, 0).findViewById(R.id.textView_go)).getText().toString()));

        // invite: the code is made and copied
        row(welfare, 1).findViewById(R.id.textView_go).performClick();
        Backend.waitFor(() -> "邀请码复制成功".equals(toast()));
        String code = b.store.find("inviteCodes", "user_id", USER).get("invite_code").getAsString();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) t.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // daily task not done: "去完成" opens the red-man rank
        RecyclerView daily = t.recyclerView_taskcenter_task;
        // Four daily tasks; an unfinished one shows 去完成 and opens RedManRankActivity.
        Backend.waitFor(() -> count(daily) == 4);
        assertEquals("去完成", ((TextView) row(daily, 0).findViewById(R.id.textView_go)).getText().toString());
        assertEquals("com.callatra.qiudashitiyu.recommend.activity.RedManRankActivity",
                screen(tap(t, row(daily, 0).findViewById(R.id.textView_go))));

        // gold to the exchange centre
        assertEquals(ExchangeActivity.class.getName(), screen(tap(t, R.id.tv_exchange)));
    }

    @Test
    public void helpingAFriendNeedsAValidCodeOfSomeoneElse() throws Exception {
        // Logs in as 10002 to create that user's invite code through the API, then switches to the
        // test user, so the code belongs to someone else.
        Session.login(b, 10002);
        String code = call(b, "app/task/getInviteCode", "{\"task_id\":6}")
                .getJSONObject("data").getString("invite_code");
        Session.login(b, USER);
        TaskCenterActivity t = start(TaskCenterActivity.class);
        Backend.waitFor(() -> t.relativeLayout_helpFridend.getVisibility() == View.VISIBLE);
        Backend.quiet(); // the rest of the start-up traffic (the day's sign-in)
        // Three tries in order: an empty field gets 请输入邀请码, the unknown code ZZZZZZ gets 邀请码不存在,
        // and the other user's code hides the section and stores a help row naming 10002 as the
        // inviter.
        t.findViewById(R.id.textView_taskcenter_helpFriend).performClick();
        idle();
        assertEquals("请输入邀请码", toast());
        t.edit_taskcenter_inputInvitation.setText("ZZZZZZ");
        t.findViewById(R.id.textView_taskcenter_helpFriend).performClick();
        Backend.waitFor(() -> "邀请码不存在".equals(toast()));
        idle();
        t.edit_taskcenter_inputInvitation.setText(code);
        t.findViewById(R.id.textView_taskcenter_helpFriend).performClick();
        Backend.waitFor(() -> t.relativeLayout_helpFridend.getVisibility() == View.GONE);
        assertEquals(10002, b.store.find("helps", "helper_id", USER).get("inviter_id").getAsInt());
    }

    // ---------------------------------------------------------------- recharge, cost history

    @After
    public void unpaid() {
        // Sets PayTask's paid flag back to false after every test, so a recharge test that set it
        // true does not carry over into the next test.
        PayTask.setPaid(false);
    }

    /**
     * Common start of the recharge tests: the balance reads 190, the second package (18 yuan, 180
     * plus 10 coins) is chosen and Alipay is selected; the caller then taps toPay.
     */
    private RechargeCenterActivity openRecharge() {
        Session.login(b, USER);
        RechargeCenterActivity r = start(RechargeCenterActivity.class);
        Backend.waitFor(() -> count(r.recyclerView_recharge) == 6);
        assertEquals("190料豆", r.textView_account_balance.getText().toString());
        row(r.recyclerView_recharge, 1).performClick(); // 18 yuan: 180 + 10 coins
        r.radioButton_pay_ali.setChecked(true);
        return r;
    }

    private JsonObject rechargeOrder() {
        // The first open recharge order (order_type 1, status 0), or null before one has been
        // created.
        List<JsonObject> o = b.store.where("orders", x -> x.get("order_type").getAsInt() == 1 && x.get("status").getAsInt() == 0);
        return o.isEmpty() ? null : o.get(0);
    }

    /** Runs the main looper with its clock until the condition holds (the order polls wait 1 s each). */
    private static void waitWithClock(java.util.concurrent.Callable<Boolean> condition) {
        Backend.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return condition.call();
        });
    }

    @Test
    public void rechargeThatAlipayLeavesUnpaidKeepsTheCoins() {
        // With PayTask unpaid, Alipay's answer shows 支付取消: an order for package 2 paid by method 2
        // exists, but the balance stays 190 and the screen stays open.
        RechargeCenterActivity r = openRecharge();
        r.findViewById(R.id.toPay).performClick();
        Backend.waitFor(() -> "支付取消".equals(toast()));
        JsonObject order = rechargeOrder();
        assertEquals(2, order.get("vcbc_id").getAsInt());
        assertEquals(2, order.get("payment_method").getAsInt());
        assertEquals(190, user().get("vc_balance").getAsInt());
        assertFalse(r.isFinishing());

        // WeChat Pay needs the WeChat app
        r.radioButton_pay_wechat.setChecked(true);
        r.findViewById(R.id.toPay).performClick();
        // Tapping pay with WeChat selected shows the temp_delete_account_ts_5 text and adds no
        // order, so the open count stays 1.
        assertEquals(r.getString(R.string.temp_delete_account_ts_5), toast());
        assertEquals(1, b.store.where("orders", x -> x.get("order_type").getAsInt() == 1 && x.get("user_id").getAsInt() == USER && x.get("status").getAsInt() == 0).size());

        // without the agreement nothing is ordered
        r.checkbox_vouchercenter_agreement.setChecked(false);
        r.radioButton_pay_ali.setChecked(true);
        r.findViewById(R.id.toPay).performClick();
        Backend.quiet(); // no order request in flight
        assertEquals(1, b.store.where("orders", x -> x.get("order_type").getAsInt() == 1 && x.get("user_id").getAsInt() == USER && x.get("status").getAsInt() == 0).size());
    }

    @Test
    public void anAlipayAnswerTheServerDoesNotConfirmStopsPollingAfterThreeChecks() {
        // PayTask reports paid, but the store's order stays unpaid; the screen stops polling and
        // finishes without crediting, and the order keeps status 0.
        PayTask.setPaid(true);
        RechargeCenterActivity r = openRecharge();
        r.findViewById(R.id.toPay).performClick();
        waitWithClock(r::isFinishing);
        assertEquals(190, user().get("vc_balance").getAsInt());
        assertEquals(0, rechargeOrder().get("status").getAsInt());
    }

    @Test
    public void anOrderTheTestMarksPaidIsCreditedAndShowsInTheCostHistory() {
        PayTask.setPaid(true);
        RechargeCenterActivity r = openRecharge();
        r.findViewById(R.id.toPay).performClick();
        Backend.waitFor(() -> rechargeOrder() != null);
        // markPaid sets the order paid in the store while the screen is polling; the next check
        // credits the package's 190, so 190 + 190 = 380 in both the store and UserManager.
        backend.routes.MineRoutes.markPaid(b.store, rechargeOrder().get("order_num").getAsString());
        waitWithClock(r::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(380, user().get("vc_balance").getAsInt());
        assertEquals(380, UserManager.getInstence().getUserInfo().getVc_balance());

        // The title's right text opens the cost history; its first row is the recharge, 充 with
        // +190, and the first four rows include 充, 还 and 消 entries.
        CostHistoryActivity h = start(CostHistoryActivity.class, tap(r, r.rightTextView));
        Backend.waitFor(() -> count(h.rvCostHistory) >= 4);
        assertEquals("380", h.tvAccount.getText().toString());
        List<String> first = texts(row(h.rvCostHistory, 0));
        assertTrue(first.toString(), first.contains("充") && first.contains("+190"));
        List<String> all = new ArrayList<>();
        for (int i = 0; i < 4; i++) all.add(texts(row(h.rvCostHistory, i)).get(0));
        assertTrue(all.toString(), all.containsAll(Arrays.asList("充", "还", "消")));
    }

    // ---------------------------------------------------------------- purchases, collections

    @Test
    public void purchasesListTheBoughtTipsAndOpenThem() {
        Session.login(b, USER);
        PurchasedActivity p = start(PurchasedActivity.class);
        assertEquals(Arrays.asList("专家方案", "AI模型"), tabTexts(p.binding.tabLayout));
        RecyclerView list = fragmentView(p, 0).findViewById(R.id.my_buy_recycler);
        // rows counts only data items, so an empty view cannot meet the wait; one bought tip is
        // listed and its title is filled.
        Backend.waitFor(() -> rows(list) == 1);
        View tip = row(list, 0);
        assertFalse(texts(tip).toString(), ((TextView) tip.findViewById(R.id.tv_title)).getText().toString().isEmpty());
        Intent open = tap(p, tip);
        assertEquals("com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity", screen(open));
        // Tapping the row opens the tip with resource_id 1, and tapping the author's name opens
        // the expert's screen.
        assertEquals(1, open.getIntExtra("resource_id", 0));
        Intent expert = tap(p, tip.findViewById(R.id.user_name));
        assertEquals("com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2", screen(expert));
    }

    @Test
    public void collectionsListTheCollectedTipsAndOpenThem() {
        Session.login(b, USER);
        CollectedActivity c = start(CollectedActivity.class);
        // Two collected tips; the first opens resource 2, and its expert area opens the expert's
        // screen.
        Backend.waitFor(() -> rows(c.recyclerView_collected) == 2);
        View first = row(c.recyclerView_collected, 0);
        Intent open = tap(c, first);
        assertEquals("com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity", screen(open));
        assertEquals(2, open.getIntExtra("resource_id", 0));
        assertEquals("com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2",
                screen(tap(c, first.findViewById(R.id.ll_expert))));
    }

    // ---------------------------------------------------------------- message centre

    @Test
    public void messagesOpenTheScreenTheirAfterOpenNames() {
        Session.login(b, USER);
        MessageCentreActivity m = start(MessageCentreActivity.class);
        RecyclerView list = m.recyclerView_messageCenter;
        // Five messages: the first four open the expert, resource, news and match screens,
        // carrying expert_id 1, resource_id 1, nid 1 and match_num 1001; the fifth opens nothing
        // and shows 消息已过期.
        Backend.waitFor(() -> rows(list) == 5);
        assertTrue(texts(row(list, 0)).contains("您关注的专家发布了新方案，快去看看吧"));
        String[] screens = {"com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2",
                "com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity",
                "com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity",
                "com.callatra.qiudashitiyu.match.activity.FootballDetailActivity"};
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Intent o = tap(m, row(list, i).findViewById(R.id.rl_msg_center));
            assertEquals(screens[i], screen(o));
            opened.add(o);
        }
        assertEquals(1, opened.get(0).getIntExtra("expert_id", 0));
        assertEquals(1, opened.get(1).getIntExtra("resource_id", 0));
        assertEquals(1, opened.get(2).getIntExtra("nid", 0));
        assertEquals("1001", opened.get(3).getStringExtra("match_num"));
        // Every earlier start has already been taken, so null means the expired message started no
        // screen.
        assertNull(tap(m, row(list, 4).findViewById(R.id.rl_msg_center)));
        assertEquals("消息已过期", toast());
    }

    // ---------------------------------------------------------------- feedback

    @Test
    public void feedbackWithAPickedImageIsSubmittedAndTooShortTextIsRefused() throws Exception {
        Session.login(b, USER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FeedbackActivity f = start(FeedbackActivity.class);
        Backend.waitFor(() -> b.store.list("uploadTokens").size() > 0);
        Backend.quiet(); // the token's reply has reached the screen (the upload sends it)
        // 卡顿 is shorter than the five-character minimum, so submitting is refused with a toast and
        // no feedback row is stored.
        f.editText_feedback_text.setText("卡顿");
        f.findViewById(R.id.btn_submit).performClick();
        assertEquals("反馈内容不得少于5个字", toast());
        assertEquals(0, b.store.list("feedbacks").size());

        pickerReady();
        // Row 0 of the picture grid opens the list dialog, where item 0 here opens the album with
        // up to two pictures.
        row(f.recyclerView_feedBack, 0).performClick();
        idle();
        pickListItem(0);
        assertEquals(PictureSelectorSupporterActivity.class.getName(), screen(shadowOf(f).getNextStartedActivity()));
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        assertEquals(2, config.maxSelectNum);
        File picture = File.createTempFile("shot", ".jpg");
        Files.write(picture.toPath(), "picture bytes".getBytes("UTF-8"));
        LocalMedia media = LocalMedia.generateLocalMedia(f, picture.getPath());
        // The media is passed to the listener without compression; the screen uploads it and the
        // picture count turns to 1/4.
        config.onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        Backend.waitFor(() -> "1/4".equals(f.textView_feedback_picture_num.getText().toString()));

        // The predict-feedback choice is stored as type 3, and the image list holds images.example
        // followed by the upload's hash.
        f.radioGroup_feedback_type.check(R.id.radioButton_predict_feedback);
        f.editText_feedback_text.setText("比分页面刷新太慢了");
        f.edit_lianxifangshi.setText("13800138000");
        f.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(f::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject sent = b.store.list("feedbacks").get(0).getAsJsonObject();
        assertEquals(3, sent.get("type").getAsInt());
        assertEquals("比分页面刷新太慢了", sent.get("content").getAsString());
        String hash = b.store.list("uploads").get(0).getAsJsonObject().get("hash").getAsString();
        assertEquals("https://images.example/" + hash, sent.getAsJsonArray("image").get(0).getAsString());
    }
}
