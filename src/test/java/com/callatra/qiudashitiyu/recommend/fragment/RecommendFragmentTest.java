/*
 * Robolectric tests that drive the Recommend tab of the main screen and its inner pages against a
 * local backend, then compare what the screens show with what the same backend answers to direct
 * HTTP calls. Each test edits the backend's store to pick which tabs are enabled, goes through the
 * splash screen into the main activity via open, and finds the RecommendFragment that activity
 * created. Helpers read texts, rows and adapter data out of RecyclerViews, lay rows out so they
 * can be clicked, and query follow and friend records in the store. Every test gets a restarted
 * backend, so store edits never carry over.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.SplashActivity;
import com.callatra.qiudashitiyu.chat.activity.ChatMessageCentreActivity;
import com.callatra.qiudashitiyu.chat.bean.ChatUnReadCountBean;
import com.callatra.qiudashitiyu.live.activity.VideoLivingActivity;
import com.callatra.qiudashitiyu.live.bean.LiveHeatBean;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.recommend.activity.AIOrderActivity;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.RedManRankActivity;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.AllExpertResult;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.HotExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecommendExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.base.EventMessage;
import backend.LocalBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import support.Backend;
import support.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's Recommend tab and its inner pages (the config's tablist1 keys). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RecommendFragmentTest {
    /**
     * Backend of the current test, replaced in every setUp; its store is edited directly to shape
     * server answers and read back to check what the app sent.
     */
    private LocalBackend b;
    /**
     * Main activity built by open from the splash screen's launch intent; nextStarted and the
     * tests read the activities it starts.
     */
    private NewMainActivity main;
    /**
     * Null until open runs, and open fails the test if no RecommendFragment is found.
     */
    private RecommendFragment host;

    @Before
    public void setUp() {
        Backend.start();
        // Each test keeps the backend returned by restart, and all store edits and checks below go
        // through this reference.
        b = Backend.restart();
    }

    /** The requests of a test's last taps land in it, not in the next test (its event bus, its backend). */
    @After
    public void tearDown() {
        Backend.quiet();
    }

    /** The launcher's way in: the server's config names only the Recommend tab, with these inner keys. */
    private RecommendFragment open(int... keys) {
        // Every main tab row gets a flag of 1 or 0, so a tab enabled earlier in the store is
        // switched off too.
        for (JsonElement e : b.store.list("main_tabs")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("enabled", "Recommend".equals(t.get("name").getAsString()) ? 1 : 0);
        }
        // A recommend tab is on when its key matches any given key, and the pager then counts only
        // enabled tabs: open(5) puts the expert page at position 0, open(1, 5) puts it at position
        // 1.
        for (JsonElement e : b.store.list("recommend_tabs")) {
            JsonObject t = e.getAsJsonObject();
            boolean on = false;
            // The |= runs over all keys; an empty keys array leaves every inner tab disabled.
            for (int k : keys) on |= k == t.get("key").getAsInt();
            t.addProperty("enabled", on ? 1 : 0);
        }
        // Stored before the splash is built, so the value is in place when the splash starts; the
        // tests rely on the splash then starting another activity.
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the main screen later rather than during setup, so the test waits for
        // a started intent before taking it.
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent; it is passed on so the main screen is built
        // with the extras the splash gave it.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        main = Robolectric.buildActivity(NewMainActivity.class, intent).setup().get();
        Backend.quiet(); // the screen's start-up traffic has landed before a test taps
        // host stays null if no RecommendFragment is present, which the assertion below reports.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment) host = (RecommendFragment) f;
        }
        assertNotNull("no Recommend tab", host);
        return host;
    }

    /**
     * The cast to F is unchecked, so a wrong page type fails with ClassCastException at the
     * caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(ViewPager pager, int i) {
        return (F) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /**
     * Runs the main looper's queued tasks, letting posted clicks and dialogs take effect before a
     * test checks which activity started.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the text of every visible TextView under v in depth-first order; a view that is not
     * VISIBLE hides its whole subtree, and null gives an empty list. A GONE label therefore shifts
     * later indexes, such as the get(5) used in freePlansListAndSubscribeToggle.
     */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) return out;
        // Buttons and other TextView subclasses count as text too.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * No adapter counts as 0, so waitFor conditions on count stay false until a list's adapter is
     * set.
     */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Assumes a BaseQuickAdapter; the element type is unchecked, so a mismatched T fails only when
     * an element is used.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /** The row at the adapter position, laid out as on a phone screen (so no load-more footer comes into view). */
    public static View row(RecyclerView list, int position) {
        // Scroll, measure and layout run synchronously here, so the view holder for the position
        // exists when it is looked up right after.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        // Null when the position does not fit in the 1920-pixel layout, and a caller that clicks
        // it then throws NullPointerException.
        return h == null ? null : h.itemView;
    }

    /** The data of a route as the server answers the logged-in user (or a guest). */
    static JsonElement api(String route, String query) {
        // Sends the token the app keeps in its user prefs, so calling after Session.login gives
        // the logged-in user's answer.
        String token = SPUtils.getInstance("sp_user_info").getString("head_token");
        // Every route is called as a POST with an empty JSON body and the query in the URL, e.g.
        // app/resource/recommendListV2?is_free=1&pagesize=15&offset=0.
        Request req = new Request.Builder().url(Backend.start().baseUrl() + "/" + route + "?" + query).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // A synchronous call on the test thread; try-with-resources closes the response.
        try (Response res = new OkHttpClient().newCall(req).execute()) {
            // Only the data member of the JSON envelope is returned; some routes nest another data
            // array in it, which callers unwrap with getAsJsonArray("data").
            return JsonParser.parseString(res.body().string()).getAsJsonObject().get("data");
        } catch (java.io.IOException e) {
            // I/O failures become unchecked so api can be used inside assertions and lambdas.
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when the store has at least one matching expert_follows row; duplicates still count
     * once.
     */
    private boolean follows(int user, int expert) {
        return !b.store.where("expert_follows", f -> f.get("user_id").getAsInt() == user && f.get("expert_id").getAsInt() == expert).isEmpty();
    }

    /**
     * Checks the friends table, which the tests read to see the chat side of a follow next to the
     * follow itself.
     */
    private boolean chatFriend(int user, int expert) {
        return !b.store.where("friends", f -> f.get("user_id").getAsInt() == user && f.get("friend_id").getAsInt() == expert).isEmpty();
    }

    /**
     * Consumes the next started intent of main, so two calls in a row see two different starts;
     * null when nothing was started since the last call.
     */
    private Class<?> nextStarted() {
        Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : shadowOf(i).getIntentClass();
    }

    /** Clicks the button of the latest confirm dialog (CommonDialogManager type 2). */
    private static void confirm() {
        // Uses the latest dialog only; if another dialog came up after the confirm dialog, the
        // lookup returns null and the click throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_type2_confirm).performClick();
    }

    /**
     * Assumes index i exists and holds an expert_name string.
     */
    private static String name(JsonArray experts, int i) {
        return experts.get(i).getAsJsonObject().get("expert_name").getAsString();
    }

    @Test
    public void hostBuildsTabsFromConfigShowsUnreadBadgeAndOpensMessages() {
        // With all six keys the tab titles come out in key order, and pages 0 and 5 are Discover
        // and Follow.
        open(1, 2, 3, 4, 5, 6);
        TabLayout tabs = host.tabLayout_recommentFragment;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.join("", texts(tabs.getTabAt(i).getCustomView())));
        // the expert tab carries the rank tag
        assertEquals(List.of("发现", "免费", "连红", "高回报", "榜专家", "关注"), titles);
        ViewPager pager = host.viewPager_recommentFragment;
        assertTrue(page(pager, 0) instanceof DiscoverFragment);
        assertTrue(page(pager, 5) instanceof FollowFragment);

        // Event 10010 with a count of 3 shows the badge with that count; the same bean with 0
        // hides it, so the badge is GONE rather than showing zero.
        ChatUnReadCountBean unread = new ChatUnReadCountBean();
        unread.setMsgCount(3);
        EventBus.getDefault().post(new EventMessage<>(10010, unread));
        assertEquals(View.VISIBLE, host.tipNumberView_messageCount.getVisibility());
        assertEquals("3", host.tipNumberView_messageCount.getText().toString());
        unread.setMsgCount(0);
        EventBus.getDefault().post(new EventMessage<>(10010, unread));
        assertEquals(View.GONE, host.tipNumberView_messageCount.getVisibility());

        // the message icon needs a login; logged in it opens the message centre
        host.relativeLayout_recommentMessage.performClick();
        // The guest click's result is posted, so the looper runs before the started activity is
        // read.
        idle();
        assertEquals(LoginActivity.class, nextStarted());
        // Logged in, the second click starts the message centre within the click itself, with no
        // idle needed.
        Session.login(b, 10001);
        host.relativeLayout_recommentMessage.performClick();
        assertEquals(ChatMessageCentreActivity.class, nextStarted());
    }

    @Test
    public void discoverShowsBannersPlansByTypeAndNewPlansOnReturn() {
        Session.login(b, 10001);
        // Setting this flag to 1 up front keeps the first-run popular-experts dialog away;
        // discoverFirstRunOffersPopularExpertsOnceAndFollowsThem shows that dialog setting the
        // same flag to 1.
        SPUtils.getInstance("sp_other_info").put("recommend_discover_visible", 1);
        open(1, 2);
        DiscoverFragment d = page(host.viewPager_recommentFragment, 0);
        RecyclerView list = d.recyclerView_discoverFragment_resource;
        // The plan list and the banner load by separate requests, so the test waits for both.
        Backend.waitFor(() -> data(list).size() > 0 && d.banner_discoverFragment.getAdapter() != null);
        assertEquals(((JsonArray) api("app/banner/lists", "source=0")).size(), d.banner_discoverFragment.getRealCount());
        // The same query the page sends for its first page (is_free=0, pagesize 20, offset 0), so
        // sizes match one to one.
        JsonArray server = api("app/resource/recommendListV2", "is_free=0&pagesize=20&offset=0").getAsJsonArray();
        assertEquals(server.size(), data(list).size());
        assertTrue(texts(row(list, 0)).contains(server.get(0).getAsJsonObject().get("title").getAsString()));

        // basketball only; a row opens the tip
        d.tabLayout_discoverFragment_resource.selectTab(d.tabLayout_discoverFragment_resource.getTabAt(2));
        // The wait ends once every row's first schedule entry has match type 2; allMatch is also
        // true for an empty list, and row(list, 0) would then be null.
        Backend.waitFor(() -> RecommendFragmentTest.<ResourceResult>data(list).stream().allMatch(r -> r.getSchedule().get(0).getMatch_type() == 2));
        row(list, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        // The detail intent carries the plan's id under resource_id; 0 is only the fallback for a
        // missing extra.
        assertEquals(ResourceDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((ResourceResult) data(list).get(0)).getResource_id(), detail.getIntExtra("resource_id", 0));

        // an expert releases a plan while the user is on another page: back on Discover it comes first
        Backend.quiet(); // the list's requests (a load-more the rows' layout sent too) set lastRefreshTime first
        // release_time is stored in seconds (currentTimeMillis divided by 1000), so waiting just
        // over a second puts the new plan's release second after the list's last refresh.
        long settled = System.currentTimeMillis() + 1100;
        Backend.waitFor(() -> System.currentTimeMillis() > settled);
        // deepCopy leaves the original row untouched; the copy gets id 900 and the current second,
        // so it must come first after the reload.
        JsonObject fresh = b.store.find("resources", "resource_id", ((ResourceResult) data(list).get(0)).getResource_id()).deepCopy();
        fresh.addProperty("resource_id", 900);
        fresh.addProperty("release_time", System.currentTimeMillis() / 1000);
        b.store.list("resources").add(fresh);
        // Leaving to page 1 and coming back to page 0 is what triggers the reload; idle lets the
        // leave take effect before returning.
        host.viewPager_recommentFragment.setCurrentItem(1);
        idle();
        host.viewPager_recommentFragment.setCurrentItem(0);
        Backend.waitFor(() -> ((ResourceResult) data(list).get(0)).getResource_id() == 900);
    }

    @Test
    public void discoverPlanRowFollowsAndUnfollowsItsExpert() {
        Session.login(b, 10001);
        SPUtils.getInstance("sp_other_info").put("recommend_discover_visible", 1);
        open(1);
        DiscoverFragment d = page(host.viewPager_recommentFragment, 0);
        RecyclerView list = d.recyclerView_discoverFragment_resource;
        Backend.waitFor(() -> data(list).size() > 0);
        // Picks the first row whose expert the user does not follow yet; if every row's expert is
        // followed the index runs past the list and get throws.
        int i = 0;
        while (follows(10001, RecommendFragmentTest.<ResourceResult>data(list).get(i).getExpert().getExpert_id())) i++;
        // Copied into effectively final locals so the lambdas below can use them.
        int row = i;
        int expert = RecommendFragmentTest.<ResourceResult>data(list).get(row).getExpert().getExpert_id();
        row(list, row).findViewById(R.id.textView_resourceFollow).performClick();
        // A follow must create both the follow and the chat friend row; the label check lays the
        // row out again on each try, since the adapter rebinds after the reload.
        Backend.waitFor(() -> follows(10001, expert) && chatFriend(10001, expert));
        Backend.waitFor(() -> "已关注".equals(((TextView) row(list, row).findViewById(R.id.textView_resourceFollow)).getText().toString()));

        // unfollowing asks first
        Backend.quiet(); // the reloads the follow sent (event 10014) have landed
        row(list, row).findViewById(R.id.textView_resourceFollow).performClick();
        // The tap only opens the confirm dialog; the records go away after confirm.
        confirm();
        Backend.waitFor(() -> !follows(10001, expert) && !chatFriend(10001, expert));
    }

    @Test
    public void discoverFirstRunOffersPopularExpertsOnceAndFollowsThem() {
        Session.login(b, 10001);
        open(1);
        // the main screen's notification prompt and the loading view may come up before or after it
        Backend.waitFor(() -> popularExpertsDialog() != null);
        // The dialog's list must hold every expert from recommendExpert, whose answer nests a data
        // array inside data.
        Dialog dialog = popularExpertsDialog();
        JsonArray popular = api("app/expert/recommendExpert", "").getAsJsonObject().getAsJsonArray("data");
        assertEquals(popular.size(), count(dialog.findViewById(R.id.recyclerView_popular_expert)));
        // One tap follows all of them at once and closes the dialog.
        dialog.findViewById(R.id.textView_popular_follow).performClick();
        Backend.waitFor(() -> {
            for (JsonElement e : popular) if (!follows(10001, e.getAsJsonObject().get("expert_id").getAsInt())) return false;
            return true;
        });
        assertFalse(dialog.isShowing());
        // The dialog leaves 1 under recommend_discover_visible, the value the other Discover tests
        // set up front to skip it.
        assertEquals(1, SPUtils.getInstance("sp_other_info").getInt("recommend_discover_visible"));
    }

    /**
     * Finds the dialog by a view only it contains, since other dialogs may be shown at the same
     * time; null until it is up, which keeps the wait going.
     */
    private static Dialog popularExpertsDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.recyclerView_popular_expert) != null) return d;
        }
        return null;
    }

    @Test
    public void discoverExpertStripsOpenRankExpertAndExpertTab() {
        open(1, 5);
        DiscoverFragment d = page(host.viewPager_recommentFragment, 0);
        RedManFragment redMan = page(d.viewPager_discoverFragment_expert, 0);
        DiscoverExpertFragment football = page(d.viewPager_discoverFragment_expert, 1);
        DiscoverExpertFragment basketball = page(d.viewPager_discoverFragment_expert, 2);
        // More than one cell means experts have arrived besides the more cell.
        Backend.waitFor(() -> count(redMan.recyclerView_expert) > 1);
        JsonArray red = api("app/expert/soccerBasketRecommend", "expert_type=0&is_red=1").getAsJsonArray();
        // up to 7 experts and the "more" cell
        assertEquals(Math.min(7, red.size()) + 1, count(redMan.recyclerView_expert));
        assertTrue(texts(row(redMan.recyclerView_expert, 0)).contains(name(red, 0)));
        // With 10 red experts on the server the grid holds 8 cells, 7 experts and then the more
        // cell at the last position, which this click opens.
        row(redMan.recyclerView_expert, count(redMan.recyclerView_expert) - 1).performClick();
        assertEquals(RedManRankActivity.class, nextStarted());
        row(redMan.recyclerView_expert, 0).performClick();
        assertEquals(ExpertDetailsActivity2.class, nextStarted());

        // The basketball grid loads once shown, and each listed expert must be stored with
        // expert_type 2.
        d.viewPager_discoverFragment_expert.setCurrentItem(2);
        Backend.waitFor(() -> count(basketball.recyclerView_expert) > 1);
        for (RecommendExpertResultBean.RecommendExpert e : RecommendFragmentTest.<RecommendExpertResultBean.RecommendExpert>data(basketball.recyclerView_expert)) {
            assertEquals(2, b.store.find("experts", "expert_id", e.getExpert_id()).get("expert_type").getAsInt());
        }
        // the football grid's "more" cell goes to the expert tab's league page
        d.viewPager_discoverFragment_expert.setCurrentItem(1);
        Backend.waitFor(() -> count(football.recyclerView_expert) > 1);
        row(football.recyclerView_expert, count(football.recyclerView_expert) - 1).performClick();
        idle();
        // The football more cell switches the host pager to position 1, the expert tab when keys 1
        // and 5 are enabled, and the expert pager to page 3, the league page.
        assertEquals(1, host.viewPager_recommentFragment.getCurrentItem());
        ExpertFragment experts = page(host.viewPager_recommentFragment, 1);
        assertEquals(3, experts.viewPager_expert.getCurrentItem());
    }

    @Test
    public void discoverHotLiveRowOnRefreshOpensRoomsTakesHeatAndKeepsBlacklistedOut() {
        Session.login(b, 10001);
        SPUtils.getInstance("sp_other_info").put("recommend_discover_visible", 1);
        // A blacklist row for room 1 and user 10001, so the busiest room at the top is the one
        // this user may not enter.
        JsonObject black = new JsonObject();
        black.addProperty("room_id", 1);
        black.addProperty("user_id", 10001);
        b.store.list("live_blacklist").add(black);
        open(1);
        DiscoverFragment d = page(host.viewPager_recommentFragment, 0);
        // The hot live block stays hidden until a refresh loads it.
        assertEquals(View.GONE, d.ll_hot_living.getVisibility());
        // pulling the page down loads the rooms, the busiest live one first
        d.onRefresh();
        Backend.waitFor(() -> count(d.rv_hot_living) > 0);
        assertEquals(View.VISIBLE, d.ll_hot_living.getVisibility());
        JsonArray rooms = api("app/live/getLiveList", "page=1").getAsJsonArray();
        assertEquals(rooms.size(), count(d.rv_hot_living));
        List<VideoLivingListResultBean.Data> lives = data(d.rv_hot_living);
        // Room id 1 comes first, which is also the blacklisted room.
        assertEquals(1, lives.get(0).getId());

        row(d.rv_hot_living, 0).performClick();
        // A blacklisted tap shows a toast and starts nothing, so nextStarted is null.
        assertEquals("您已被加入黑名单,无法查看当前直播", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
        row(d.rv_hot_living, 1).performClick();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoLivingActivity.class.getName(), room.getComponent().getClassName());
        // The room gets the whole Data bean as the serializable extra IntentBean.
        assertEquals(lives.get(1).getId(), ((VideoLivingListResultBean.Data) room.getSerializableExtra("IntentBean")).getId());

        // Event 10031 with a heat of 4321 for the second room updates that bean in place, so the
        // list element read earlier shows the new heat.
        EventBus.getDefault().post(new EventMessage<>(10031, new Gson().fromJson("{\"data\":{\"room_id\":" + lives.get(1).getId() + ",\"heat\":4321}}", LiveHeatBean.class)));
        assertEquals(4321, lives.get(1).getHeat());
    }

    @Test
    public void freePlansListAndSubscribeToggle() {
        open(2);
        FreeFragment free = page(host.viewPager_recommentFragment, 0);
        // Waits for more than one adapter item, while the size check below compares the data list
        // itself.
        Backend.waitFor(() -> count(free.recyclerView_freeResource) > 1);
        JsonArray server = api("app/resource/recommendListV2", "is_free=1&pagesize=15&offset=0").getAsJsonArray();
        assertEquals(server.size(), data(free.recyclerView_freeResource).size());
        // the title carries its play tag after it
        assertTrue(texts(row(free.recyclerView_freeResource, 0)).get(5).startsWith(server.get(0).getAsJsonObject().get("title").getAsString()));
        // a guest is sent to log in
        free.textView_subsribe.performClick();
        idle();
        assertEquals(LoginActivity.class, nextStarted());

        Session.login(b, 10001);
        // After login the label reads the subscribe text; the first tap adds a free_subscriptions
        // row and flips the label, the second asks for confirmation and removes it.
        assertEquals("订阅", free.textView_subsribe.getText().toString());
        free.textView_subsribe.performClick();
        Backend.waitFor(() -> b.store.list("free_subscriptions").size() == 1 && "取消订阅".equals(free.textView_subsribe.getText().toString()));
        // unsubscribing asks first
        free.textView_subsribe.performClick();
        confirm();
        Backend.waitFor(() -> b.store.list("free_subscriptions").size() == 0 && "订阅".equals(free.textView_subsribe.getText().toString()));
    }

    @Test
    public void recentRedAndHighProfitPlanLists() {
        open(3, 4);
        RecentRedResourceFragment red = page(host.viewPager_recommentFragment, 0);
        HighProfitResourceFragment profit = page(host.viewPager_recommentFragment, 1);
        Backend.waitFor(() -> count(red.recyclerView_recentRedResource) > 1);
        // is_recent_red=1 and is_profit_all=1 select the two lists; both are read in pages of 20.
        JsonArray redServer = api("app/resource/recommendListV2", "is_free=0&is_recent_red=1&pagesize=20&offset=0").getAsJsonArray();
        assertEquals(redServer.size(), data(red.recyclerView_recentRedResource).size());
        assertTrue(texts(row(red.recyclerView_recentRedResource, 0)).contains(redServer.get(0).getAsJsonObject().get("title").getAsString()));
        // following from a plan row needs a login
        row(red.recyclerView_recentRedResource, 0).findViewById(R.id.textView_resourceFollow).performClick();
        // The guest's tap is posted, so idle runs it before checking for the login screen.
        idle();
        assertEquals(LoginActivity.class, nextStarted());

        host.viewPager_recommentFragment.setCurrentItem(1);
        Backend.waitFor(() -> count(profit.recyclerView_highProfitResource) > 1);
        JsonArray profitServer = api("app/resource/recommendListV2", "is_free=0&is_profit_all=1&pagesize=20&offset=0").getAsJsonArray();
        assertEquals(profitServer.size(), data(profit.recyclerView_highProfitResource).size());
        assertTrue(texts(row(profit.recyclerView_highProfitResource, 0)).contains(profitServer.get(0).getAsJsonObject().get("title").getAsString()));
    }

    @Test
    public void expertPagesListRankingsAndFollowWithAutoReply() {
        Session.login(b, 10001);
        open(5);
        // Key 5 alone makes the expert page position 0; its own pager holds recent red, high
        // profit, hit rate, league and A-Z pages at positions 0 to 4.
        ViewPager sub = RecommendFragmentTest.<ExpertFragment>page(host.viewPager_recommentFragment, 0).viewPager_expert;
        RecentRedExpertFragment recent = page(sub, 0);
        Backend.waitFor(() -> count(recent.recyclerView_expertList) > 0);
        // redRecord nests the list as data inside data.
        JsonArray red = api("app/expert/redRecord", "page=1").getAsJsonObject().getAsJsonArray("data");
        assertTrue(texts(row(recent.recyclerView_expertList, 0)).contains(name(red, 0)));
        // follow from the recent-red list: the follow and the chat auto-reply
        int first = red.get(0).getAsJsonObject().get("expert_id").getAsInt();
        assertFalse(follows(10001, first));
        row(recent.recyclerView_expertList, 0).findViewById(R.id.follow_image_view).performClick();
        Backend.waitFor(() -> follows(10001, first) && chatFriend(10001, first));
        // Letting the follow's reload requests finish first means the hit-rate rows captured below
        // come from that reload.
        Backend.quiet();
        // the follow makes every expert page reload (event 10014); the hit-rate page, not shown yet, has rows only from that
        HitRateFragment hit = page(sub, 2);
        Backend.waitFor(() -> count(hit.recyclerView_expertList) > 0);
        // Keeps the first row's object reference, so the later load is detected by identity even
        // when its content is the same.
        Object reloaded = data(hit.recyclerView_expertList).get(0);

        sub.setCurrentItem(1);
        HighProfitFragment profit = page(sub, 1);
        Backend.waitFor(() -> count(profit.recyclerView_expertList) > 0);
        assertTrue(texts(row(profit.recyclerView_expertList, 0)).contains(name(api("app/expert/highProfit", "page=1").getAsJsonObject().getAsJsonArray("data"), 0)));

        sub.setCurrentItem(2);
        // shown, it loads again (new rows); the user taps a tab once that load is in
        Backend.waitFor(() -> data(hit.recyclerView_expertList).get(0) != reloaded);
        assertTrue(texts(row(hit.recyclerView_expertList, 0)).contains(name(api("app/expert/hitRate", "page=1&tab_type=5").getAsJsonObject().getAsJsonArray("data"), 0)));
        Backend.quiet(); // no late tab-5 reply undoes the tab tap
        // Tab 2 of the hit-rate tabs asks with tab_type=30; the wait compares names, since the
        // first row's object changes either way.
        hit.tabLayout_expertList.selectTab(hit.tabLayout_expertList.getTabAt(2));
        String best30 = name(api("app/expert/hitRate", "page=1&tab_type=30").getAsJsonObject().getAsJsonArray("data"), 0);
        Backend.waitFor(() -> RecommendFragmentTest.<HitRateExpertResultBean.HitRateExpert>data(hit.recyclerView_expertList).get(0).getExpert_name().equals(best30));
        assertTrue(texts(row(hit.recyclerView_expertList, 0)).contains(best30));

        sub.setCurrentItem(3);
        LeagueExpertFragment league = page(sub, 3);
        // The league page has two lists, the leagues and the experts of a league, and both must
        // fill.
        Backend.waitFor(() -> count(league.recyclerView_league) > 0 && count(league.recyclerView_league_expert) > 0);

        // unfollow from the A-Z list asks first, then drops the follow and the auto-reply
        sub.setCurrentItem(4);
        AllExpertFragment all = page(sub, 4);
        Backend.waitFor(() -> count(all.recyclerView_expertList) > 1);
        Backend.quiet();
        // Row 1 is used, and the test asserts the user follows its expert before unfollowing.
        View followed = row(all.recyclerView_expertList, 1);
        int id = RecommendFragmentTest.<AllExpertResult>data(all.recyclerView_expertList).get(1).t.getExpert_id();
        assertTrue(follows(10001, id));
        // A friends row is added by hand so the unfollow's removal of the chat friend can be seen
        // whatever the store held before.
        b.store.list("friends").add(JsonParser.parseString("{\"user_id\":10001,\"friend_id\":" + id + "}"));
        followed.findViewById(R.id.iv_expert_follow).performClick();
        confirm();
        Backend.waitFor(() -> !follows(10001, id) && !chatFriend(10001, id));
    }

    @Test
    public void followPagesShowFollowedExpertsTheirPlansOrHotExperts() {
        Session.login(b, 10001);
        open(6);
        FollowFragment follow = page(host.viewPager_recommentFragment, 0);
        FollowExpertFragment fe = page(follow.viewPager_follow, 0);
        FollowResourceFragment fr = page(follow.viewPager_follow, 1);
        JsonArray mine = api("app/expert/myExpertList", "page=1&pagesize=10").getAsJsonArray();
        // User 10001 follows exactly three experts in the store; the follow list must show the
        // same three, the first one by name.
        assertEquals(3, mine.size());
        Backend.waitFor(() -> data(fe.recyclerView_followExpert).size() == 3);
        assertTrue(texts(row(fe.recyclerView_followExpert, 0)).contains(name(mine, 0)));
        follow.viewPager_follow.setCurrentItem(1);
        Backend.waitFor(() -> count(fr.recyclerView_followExpertResource) > 1);
        // Every plan in the followed-plans list must belong to an expert the user follows.
        for (ResourceResult r : RecommendFragmentTest.<ResourceResult>data(fr.recyclerView_followExpertResource)) {
            assertTrue(follows(10001, r.getExpert().getExpert_id()));
        }
        // this list takes no follow tap, so its rows show no follow button
        assertEquals(View.GONE, row(fr.recyclerView_followExpertResource, 0).findViewById(R.id.textView_resourceFollow).getVisibility());
    }

    @Test
    public void followPageOffersHotExpertsWhenNoneFollowed() {
        Session.login(b, 10003);
        // find returns one row and remove drops only that one, so the test relies on user 10003
        // having at most one follow.
        b.store.list("expert_follows").remove(b.store.find("expert_follows", "user_id", 10003));
        open(6);
        FollowExpertFragment fe = page(RecommendFragmentTest.<FollowFragment>page(host.viewPager_recommentFragment, 0).viewPager_follow, 0);
        Backend.waitFor(() -> count(fe.recyclerView_hotExpert) > 0);
        // With no follows the empty block with hot experts shows; following one fills the follow
        // list with one row and shows the follow block.
        assertEquals(View.VISIBLE, fe.linearLayout_no_follow_expert.getVisibility());
        int hot = RecommendFragmentTest.<HotExpertResultBean.HotExpert>data(fe.recyclerView_hotExpert).get(0).getExpert_id();
        row(fe.recyclerView_hotExpert, 0).findViewById(R.id.attention_icon).performClick();
        Backend.waitFor(() -> follows(10003, hot) && data(fe.recyclerView_followExpert).size() == 1);
        assertEquals(View.VISIBLE, fe.linearLayout_follow_expert.getVisibility());
    }

    @Test
    public void aiExpertPageShowsProfilePicksRulesFollowsAndActivates() {
        open(7);
        AIFragment ai = page(host.viewPager_recommentFragment, 0);
        // Waits for history, today's picks and the fit text, which arrive by separate requests.
        Backend.waitFor(() -> data(ai.recyclerView_history_calculate).size() > 0 && data(ai.recyclerView_today_calculate).size() > 0
                && ai.textView_item_fit.getText().length() > 0);
        // the page shows its AI expert block over the whole height, not the AI tab's model blocks
        View block = (View) ai.refreshLayout_ai.getParent();
        // The AI expert block must fill its parent's height while the model blocks' refreshLayout
        // is GONE.
        assertEquals(View.GONE, ai.getView().findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(((View) block.getParent()).getHeight(), block.getHeight());
        JsonObject expert = api("app/expert/getAiExpert", "").getAsJsonObject();
        assertEquals(expert.get("expert_name").getAsString(), ai.textView_aiExpert_name.getText().toString());
        assertEquals(expert.get("price").getAsInt() + "元/周", ai.textView_ai_price.getText().toString());
        // The same expert_id 9 comes back later in the follow check and in the order intent.
        JsonObject stat = api("app/resource/getAiExpertStat", "expert_id=9").getAsJsonObject();
        assertEquals(stat.get("yesterHit").getAsString(), ai.textView_item_profit.getText().toString());
        assertEquals(api("app/resource/getAiResource", "expert_id=9").getAsJsonObject().getAsJsonArray("list").size(), data(ai.recyclerView_today_calculate).size());
        // The history list shows at most 15 rows, the page size: 20 history items on the server
        // give 15 rows, 4 give 4.
        assertEquals(Math.min(15, api("app/resource/getAiHistoryResource", "page=1&pagesize=15").getAsJsonArray().size()), data(ai.recyclerView_history_calculate).size());
        // the rules come with their own reply (fetchResourceRule)
        Backend.waitFor(() -> {
            // ruleText is private, so reflection reads it; the lambda throws checked reflective
            // exceptions, which waitFor's condition type must allow for this to compile.
            java.lang.reflect.Field rules = AIFragment.class.getDeclaredField("ruleText");
            rules.setAccessible(true);
            return rules.get(ai) != null && !rules.get(ai).toString().isEmpty();
        });
        ai.getView().findViewById(R.id.textView_ai_rule).performClick();
        // The rule dialog numbers its lines, so the first stored rule appears after the prefix 1、.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("1、" + b.store.list("ai_rules").get(0).getAsString()));

        // activating needs a login; logged in it opens the order with the expert and price
        idle();
        ai.linearLayout_activate_ai.performClick();
        idle();
        assertEquals(LoginActivity.class, nextStarted());
        Session.login(b, 10001);
        idle();
        ai.textView_follow.performClick();
        // Following the AI expert must create both records for expert 9.
        Backend.waitFor(() -> follows(10001, 9) && chatFriend(10001, 9));
        idle();
        ai.linearLayout_activate_ai.performClick();
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(AIOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order gets the expert id under resource_id and the weekly price under
        // resource_price.
        assertEquals(9, order.getIntExtra("resource_id", 0));
        assertEquals(expert.get("price").getAsInt(), order.getIntExtra("resource_price", 0));
    }
}
