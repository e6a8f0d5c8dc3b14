/*
 * Drives the main screen end to end under Robolectric against a local backend. Each test edits the
 * backend's store, launches through the splash screen as a user would, then waits for the
 * asynchronous replies and checks the screen, the stored preferences and the rows the server
 * recorded. Every activity is started through start so that tearDown can destroy it. Backend.quiet
 * is called wherever replies still in flight could otherwise land in a later step or test. Helpers
 * read the pager's pages, a tab view's first text, an ImageView's resource id and the store under
 * its lock.
 */
package com.callatra.qiudashitiyu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.activity.BasketballDetailActivity;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.match.fragment.MatchFragment;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.fragment.RecommendFragment;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;
import com.callatra.qiudashitiyu.worldcup.bean.ChangMainTabBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import app.base.EventMessage;
import app.device.PushUtils;
import backend.LocalBackend;
import support.Backend;
import support.Session;
import ui.dialog.CouponDialog2;
import ui.dialog.PrivacyDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as the launcher opens it, its start-up sync, the login event, tab jumps and push links. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {
    /**
     * The backend for the current test; setUp and tearDown both replace it through
     * Backend.restart, so store edits never outlive one test.
     */
    private LocalBackend b;
    /**
     * Every controller that start built, in order, so tearDown can pause, stop and destroy each
     * one; pushLinksOpenTheDetailScreens adds two per link.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
        b = Backend.restart();
    }

    @After
    public void tearDown() {
        Backend.quiet(); // this test's late replies land now, not in the next test's start
        // Each controller is torn down in its own try, so one activity that is already finished
        // cannot leave the others alive into the next test.
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        // The coupon dialog is held in a static field of CouponDialog2, so it is dismissed here or
        // it would still be showing when the next test looks for one.
        if (CouponDialog2.dialog != null) CouponDialog2.dialog.dismiss();
        // Restarted last, after the activities are destroyed, so the next test begins from an
        // unedited store.
        Backend.restart();
    }

    private <A extends Activity> A start(Class<A> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its start-up requests
        // are already sent when this returns.
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** A tab name this app version doesn't know, sent by the server between 比赛 and 资讯. */
    private void serverSendsAnUnknownTab() {
        JsonObject t = new JsonObject();
        t.addProperty("name", "Lottery");
        t.addProperty("title", "彩票");
        t.addProperty("sort", 2);
        t.addProperty("enabled", 1);
        b.store.list("main_tabs").add(t);
    }

    /** The launcher (agreeing in its consent dialog when it asks) with the server's config naming only these tabs (none = all). */
    private NewMainActivity launch(Bundle extras, String... tabs) {
        // With names given, a tab row is enabled only if it is named. For example, ("Recommend",
        // "Competition", "My") sets 1 on those three rows and 0 on the rest. With no names the
        // rows are left as stored.
        if (tabs.length > 0) {
            for (JsonElement e : b.store.list("main_tabs")) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("enabled", Arrays.asList(tabs).contains(t.get("name").getAsString()) ? 1 : 0);
            }
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (extras != null) intent.putExtras(extras);
        SplashActivity splash = start(SplashActivity.class, intent);
        // Consent is clicked only while UserManager reports it missing, so a later launch in the
        // same test passes straight through.
        if (!UserManager.getInstence().isAgreedPrivacyPolicy()) {
            PrivacyDialog.dialog.findViewById(R.id.textView_service_privacy_confirm).performClick();
        }
        // The splash starts the main screen only after its config requests answer, so the test
        // polls instead of idling once.
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The main screen is built from the very intent the splash sent, so extras it forwarded,
        // such as type and oid, reach it as in a real start.
        NewMainActivity main = start(NewMainActivity.class, shadowOf(splash).getNextStartedActivity());
        Backend.quiet(); // its start-up traffic has landed (a guest's user reload would log out a later login)
        return main;
    }

    private static Fragment page(NewMainActivity main, int i) {
        return ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(i);
    }

    private static String firstText(View v) {
        // Depth-first: a TextView answers with its text, a ViewGroup with the first non-null
        // answer among its children in order, and any other view with null.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = firstText(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    private static int drawableOf(ImageView v) {
        // Robolectric's shadow records the resource id the drawable was created from, which the
        // tests compare with R.drawable ids.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Reads the server's state while no request changes it. */
    private <T> T stored(Supplier<T> read) {
        synchronized (b.store) {
            return read.get();
        }
    }

    private List<JsonObject> receipts() {
        // The predicate accepts every row, so this returns the whole receipt table, read under the
        // store's lock.
        return stored(() -> b.store.where("online_package_receipts", r -> true));
    }

    // ---------------------------------------------------------------- tabs and overlays

    @Test
    public void onePagePerKnownTabWithItsTabViewAndOverlays() {
        // Added before launch, so the test can show that a tab name without a page of its own
        // yields neither a page nor a tab.
        serverSendsAnUnknownTab();
        NewMainActivity main = launch(null);

        List<String> pages = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < main.viewPager.getAdapter().getCount(); i++) {
            pages.add(page(main, i).getClass().getSimpleName());
            labels.add(firstText(main.tabLayout.getTabAt(i).getCustomView()));
        }
        // Ten pages for the ten known tabs, in server order, with Lottery dropped; pages and
        // labels are compared position by position.
        assertEquals(Arrays.asList("RecommendFragment", "MatchFragment", "NewsFragment", "VideoFragment", "ExpertTabFragment",
                "SpecialFragment", "IxlaRenFragment", "WorldCupFragment", "AiRecordFragment", "MineFragment"), pages);
        assertEquals(Arrays.asList("推荐", "比赛", "资讯", "视频", "专家", "专题", "达人", "世界杯", "AI", "我的"), labels);
        assertEquals(10, main.tabLayout.getTabCount());

        // the raised 世界杯 and AI icons, centred over their tabs' slots
        int slot = ScreenUtils.getScreenWidth() / 10;
        // Each tab gets a tenth of the screen width and the icons are 40 dp wide, so an icon's
        // left margin is its slot's centre minus half its width. For example, a 1080 px screen at
        // density 3 gives slot 108 and half 60, so the cup icon at index 7 sits at 756 + 54 − 60 =
        // 750.
        int half = ConvertUtils.dp2px(40) / 2;
        // The icons are children of the layout rl, not of the tab strip, which is why their
        // positions are set through margins.
        assertSame(main.findViewById(R.id.rl), main.cupIcon.getParent());
        assertEquals(7 * slot + slot / 2 - half, ((RelativeLayout.LayoutParams) main.cupIcon.getLayoutParams()).leftMargin);
        assertEquals(8 * slot + slot / 2 - half, ((RelativeLayout.LayoutParams) main.aiIcon.getLayoutParams()).leftMargin);
        // Selecting a tab swaps both icons: only the selected one shows its _select drawable, and
        // the other falls back to _normal.
        main.viewPager.setCurrentItem(7);
        assertEquals(R.drawable.icon_tab_cup_select, drawableOf(main.cupIcon));
        assertEquals(R.drawable.icon_tab_ai_normal, drawableOf(main.aiIcon));
        main.viewPager.setCurrentItem(8);
        assertEquals(R.drawable.icon_tab_cup_normal, drawableOf(main.cupIcon));
        assertEquals(R.drawable.icon_tab_ai_select, drawableOf(main.aiIcon));

        // back twice within 2 s leaves the app
        Backend.quiet(); // the pages shown above load on first view: their replies land now, not between the two presses
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Idling runs the posted toast so that ShadowToast can read it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("再按一次退出~", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes at once, well inside 2 s, so the activity finishes instead of
        // showing the toast again.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutATabListTheMainScreenCloses() {
        // Every tab-list request now fails with HTTP 500, so the activity has no tabs to build.
        b.route("app/config/showList", req -> {
            throw new LocalBackend.ApiError(500, "系统维护中");
        });
        NewMainActivity main = launch(null);
        // Idling lets the error path post its toast and its finish call before they are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertEquals("数据有误，请重新进入", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- start-up sync

    @Test
    public void startupSyncReportsTheDeviceLoadsTheUserAndClaimsTheGiftPackage() {
        // Logged in before launch, so the start-up sync runs as user 10001.
        Session.login(b, 10001);
        // Renamed only on the server, so seeing the new nick name in UserManager proves the user
        // was reloaded and not just read back from local storage.
        b.store.find("users", "id", 10001).addProperty("nick_name", "球迷小王改名");
        // Only the My tab is enabled, which keeps the other pages' start-up traffic out of this
        // test.
        NewMainActivity main = launch(null, "My");
        String regId = PushUtils.getRegistrationId(main);
        assertFalse(regId.isEmpty());
        // Each wait covers one reply of the sync, because the replies land in no fixed order: a
        // stored value, the reloaded user, the push config, the device report, the device's
        // registration and finally the gift-package dialog.
        Backend.waitFor(() -> !SPUtils.getInstance("sp_other_info").getString("autograph_v").isEmpty());
        Backend.waitFor(() -> "球迷小王改名".equals(UserManager.getInstence().getUserInfo().getNick_name()));
        Backend.waitFor(() -> !SPUtils.getInstance("sp_user_info").getString("push_config").isEmpty());
        Backend.waitFor(() -> stored(() -> b.store.list("device_infos").size() == 1));
        Backend.waitFor(() -> stored(() -> b.store.find("devices", "registration_id", regId) != null));
        Backend.waitFor(() -> CouponDialog2.getDialog() != null && CouponDialog2.getDialog().isShowing());
        // The device row carries the logged-in user's id, tying the push registration to 10001.
        assertEquals(10001, b.store.find("devices", "registration_id", regId).get("user_id").getAsInt());
        assertEquals("android", b.store.list("device_infos").get(0).getAsJsonObject().get("platform").getAsString());

        // logged in: tapping the picture claims the package
        CouponDialog2.getDialog().findViewById(R.id.imageView_onlinePackage_dialog).performClick();
        // Exactly one receipt, for this user, after which the dialog is closed.
        Backend.waitFor(() -> receipts().size() == 1);
        assertEquals(10001, receipts().get(0).get("user_id").getAsInt());
        assertFalse(CouponDialog2.getDialog().isShowing());
    }

    @Test
    public void giftPackagesShowOneAfterAnotherAndAGuestClaimsAfterLogin() {
        // A second package is cloned from package 1 with a new id and name, so two packages are
        // queued for the dialog.
        JsonObject second = b.store.find("online_packages", "id", 1).deepCopy();
        second.addProperty("id", 2);
        second.addProperty("name", "回归礼包");
        b.store.list("online_packages").add(second);
        NewMainActivity main = launch(null, "My");
        Backend.waitFor(() -> CouponDialog2.getDialog() != null && CouponDialog2.getDialog().isShowing());

        Dialog first = CouponDialog2.getDialog();
        // Closing one package brings up the next one as a new dialog instance, hence
        // assertNotSame.
        first.findViewById(R.id.imageView_onlinePackage_close_dialog).performClick();
        assertFalse(first.isShowing());
        Dialog next = CouponDialog2.getDialog();
        assertNotSame(first, next);
        assertTrue(next.isShowing());

        // a guest is asked to log in first; the package stays queued
        next.findViewById(R.id.imageView_onlinePackage_dialog).performClick();
        // Idling lets the click's startActivity run before the started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // No receipt exists while the user is a guest; the package stays queued.
        assertTrue(receipts().isEmpty());

        Session.login(b, 10001);
        // A login on the server alone changes nothing in the app; the test expects the queued
        // package to be claimed only after this event is posted.
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        Backend.waitFor(() -> receipts().size() == 1);
        // The receipt is for package 2, the one left showing, not for the closed package 1.
        assertEquals(2, receipts().get(0).get("package_id").getAsInt());
        assertEquals(10001, receipts().get(0).get("user_id").getAsInt());
        assertFalse(next.isShowing());
    }

    // ---------------------------------------------------------------- after login

    @Test
    public void afterLoginTheUsersSettingsLoadAndTheChatSocketIsBound() {
        // A followed match with match_type 1 for user 10001, stored before launch and expected
        // later among the football follows.
        JsonObject follow = new JsonObject();
        follow.addProperty("user_id", 10001);
        follow.addProperty("match_num", "1001");
        follow.addProperty("match_type", 1);
        b.store.list("match_follows").add(follow);
        NewMainActivity main = launch(null, "My");
        Intent socket;
        // Started services queue up in order; the loop skips the others until it reaches the chat
        // socket service.
        do {
            socket = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!socket.getComponent().getClassName().equals(WebSocketClientService.class.getName()));
        // Robolectric records started services but never runs them, so the test creates and starts
        // this one itself.
        Robolectric.buildService(WebSocketClientService.class, socket).create().startCommand(0, 1);
        // A client is connected but the bound map is empty: a guest's socket stays unbound.
        Backend.waitFor(() -> !b.socket().clients.isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(b.socket().bound.isEmpty());

        Session.login(b, 10001);
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        // what the login reloads has landed: the configs below read defaults until then, the user has no
        // registration_id before its bind, and the stored config asserted last is made by the config read
        Backend.quiet();
        String regId = PushUtils.getRegistrationId(main);
        // Each part of this wait is a separate reply of the login reload: the football follow,
        // both match configs, the user's registration id matching this device's, and the socket
        // bound to 10001.
        Backend.waitFor(() -> UserManager.getInstence().getFootballFollowMatch().contains("1001")
                && UserManager.getInstence().getFootballConfigInfo() != null
                && UserManager.getInstence().getBasketballConfigInfo() != null
                && stored(() -> regId.equals(b.store.find("users", "id", 10001).get("registration_id").getAsString()))
                && b.socket().bound.containsValue(10001));
        // Exactly one football config row exists for the user, so the config read creates it once.
        assertEquals(1, b.store.where("match_configs", c -> c.get("user_id").getAsInt() == 10001 && c.get("match_type").getAsInt() == 1).size());
    }

    // ---------------------------------------------------------------- tab jumps and push links

    @Test
    public void eventsSwitchTabs() {
        serverSendsAnUnknownTab();
        // Lottery is enabled but has no page, so the pages are Recommend at 0, Competition at 1
        // and My at 2.
        NewMainActivity main = launch(null, "Recommend", "Lottery", "Competition", "My");
        MatchFragment match = (MatchFragment) page(main, 1);
        RecommendFragment recommend = (RecommendFragment) page(main, 0);

        // Puts the match page on basketball and the pager elsewhere, so event 10005 must both
        // return the pager to 1 and reselect football, which shows as the larger text.
        match.matchSelectBasketball();
        main.viewPager.setCurrentItem(2);
        EventBus.getDefault().post(new EventMessage<>(10005, null));
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(match.textView_matchSelect_football.getTextSize() > match.textView_matchSelect_basketball.getTextSize());

        // Likewise a sub-tab other than the first, so event 10006 must reset the recommend page to
        // its first sub-tab as well as the pager to 0.
        recommend.tabLayout_recommentFragment.selectTab(recommend.tabLayout_recommentFragment.getTabAt(2));
        EventBus.getDefault().post(new EventMessage<>(10006, null));
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(0, recommend.tabLayout_recommentFragment.getSelectedTabPosition());

        // A jump by tab name: My is at 2 here because only three known tabs are enabled.
        EventBus.getDefault().post(new EventMessage<>(10034, new ChangMainTabBean("My")));
        assertEquals(2, main.viewPager.getCurrentItem());
    }

    @Test
    public void pushLinksOpenTheDetailScreens() {
        // Each row holds the push type, the oid, the expected screen, the extra key and its
        // expected value. Expert, resource and news ids are expected as ints parsed from oid,
        // while match numbers stay strings.
        Object[][] links = {
                {1, "12", ExpertDetailsActivity2.class, "expert_id", 12},
                {2, "5", ResourceDetailsActivity.class, "resource_id", 5},
                {3, "3", NewsDetailsActivity.class, "nid", 3},
                {4, "1001", FootballDetailActivity.class, "match_num", "1001"},
                {5, "2001", BasketballDetailActivity.class, "match_num", "2001"},
        };
        for (Object[] link : links) {
            Bundle extras = new Bundle();
            extras.putBoolean("skipDetail", true);
            extras.putInt("type", (Integer) link[0]);
            extras.putString("oid", (String) link[1]);
            // Each link launches a new splash and a new main screen; started keeps them all for
            // tearDown.
            NewMainActivity main = launch(extras, "My");
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) link[2]).getName(), detail.getComponent().getClassName());
            assertEquals(link[4], detail.getExtras().get((String) link[3]));
            // A news screen opened from a push also gets showComment set to 1.
            if (NewsDetailsActivity.class == link[2]) assertEquals(1, detail.getIntExtra("showComment", 0));
        }
    }
}
