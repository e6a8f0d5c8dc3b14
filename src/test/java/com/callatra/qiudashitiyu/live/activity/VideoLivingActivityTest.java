package com.callatra.qiudashitiyu.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.TabListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.special.MainTabs;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.LocalBackend;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import support.Backend;
import support.Session;

import static com.callatra.qiudashitiyu.special.MainTabs.row;
import static com.callatra.qiudashitiyu.special.MainTabs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room, its chat, and the anchor's user tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class VideoLivingActivityTest {
    private LocalBackend b;
    private ServiceController<WebSocketClientService> service;
    private ActivityController<VideoLivingActivity> room;
    private ActivityController<NewMainActivity> main;

    @Before
    public void setUp() throws Exception {
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Backend.start();
        b = Backend.restart();
        // the stored config the launcher leaves (display 1: every match tab)
        UserManager.getInstence().updateTabList(GsonUtils.fromJson(b.store.object("app_config").toString(), TabListResultBean.class));
    }

    @After
    public void tearDown() {
        Backend.quiet(); // this test's late replies land now, not in the next test's start
        if (room != null && !room.get().isDestroyed()) room.pause().stop().destroy();
        if (service != null) service.destroy();
        if (main != null) main.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The user logs in and is on the main screen (where the live list is), which starts the socket
     * service; the service connects and the main screen binds the user to it.
     */
    private void login(int userId) {
        if (userId != 0) Session.login(b, userId);
        TabListResultBean config = GsonUtils.fromJson(b.store.object("app_config").toString(), TabListResultBean.class);
        config.setTablist(Collections.singletonList("Information"));
        UserManager.getInstence().updateTabList(config);
        main = Robolectric.buildActivity(NewMainActivity.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        service = Robolectric.buildService(WebSocketClientService.class, started).create().startCommand(0, 1);
        Backend.waitFor(() -> userId == 0 ? WebSocketClientService.chatInit != null : b.socket().bound.containsValue(userId));
        Backend.quiet(); // the main screen's start-up traffic (its user reload among it) has landed
    }

    /** A room's anchor: a user whose id is the room's expert id and who may go live (test data). */
    private void anchorAccount(int expertId, String name) {
        JsonObject u = b.store.find("users", "id", 10003).deepCopy();
        u.addProperty("is_live", 1);
        u.addProperty("id", expertId);
        u.addProperty("user_id", expertId);
        u.addProperty("nick_name", name);
        u.addProperty("phone", 13500135000L + expertId);
        u.addProperty("mobile", String.valueOf(13500135000L + expertId));
        b.store.list("users").add(u);
    }

    /** A route called as another user (another phone). */
    private JsonObject as(int userId, String route, String query) {
        Request req = new Request.Builder().url(b.baseUrl() + "/" + route + "?" + query).header("token", b.store.newToken(userId))
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response res = new OkHttpClient().newCall(req).execute()) {
            return GsonUtils.fromJson(res.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The room as the live list (Recommend's Discover tab) hands it over: extra IntentBean. */
    private VideoLivingActivity open(int roomId) {
        JsonElement row = null;
        for (JsonElement e : MainTabs.api("app/live/getLiveList", "page=1&pagesize=20").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == roomId) row = e;
        }
        VideoLivingListResultBean.Data bean = GsonUtils.fromJson(row.toString(), VideoLivingListResultBean.Data.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoLivingActivity.class).putExtra("IntentBean", bean);
        room = Robolectric.buildActivity(VideoLivingActivity.class, i).setup();
        Backend.quiet(); // the room's start-up traffic: detail, join, match, anchor, the chat's plans
        return room.get();
    }

    private static Fragment chat(VideoLivingActivity a) {
        return ((FragmentPagerAdapter) a.viewBinding.viewPager.getAdapter()).getItem(0);
    }

    private static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** A row of a paged list once the list's load-more request (laying it out asks for the next page) came back. */
    private static View settled(RecyclerView rv, int position) {
        row(rv, position);
        Backend.waitFor(() -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).isLoading());
        return row(rv, position);
    }

    private static String last(RecyclerView rv) {
        return texts(row(rv, data(rv).size() - 1)).toString();
    }

    private static void say(View chat, String text) {
        EditText input = chat.findViewById(R.id.input_edit);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The "OK" button of the app's latest confirm dialog. */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tv_dialog_ok).performClick();
    }

    private boolean inRoom(int roomId, int userId) {
        return !b.store.where("live_room_users", o -> o.get("room_id").getAsInt() == roomId && o.get("user_id").getAsInt() == userId).isEmpty();
    }

    // ---------------------------------------------------------------- the live room

    @Test
    public void liveRoomShowsTheMatchAndStreamJoinsFollowsAndReactsToTheRoom() {
        login(10002);
        VideoLivingActivity a = open(1);
        Backend.waitFor(() -> inRoom(1, 10002));
        TabLayout tabs = a.viewBinding.tabLayout;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals("[聊天, 实况, 情报, 分析, 阵容, 方案]", titles.toString());
        assertEquals("皇家马德里", a.viewBinding.hostName.getText().toString());
        assertEquals("巴塞罗那", a.viewBinding.guestName.getText().toString());
        assertEquals("1  :  1", a.viewBinding.score.getText().toString());
        assertEquals("公告: 本场比赛全程解说，欢迎大家文明交流", a.viewBinding.noticeText.getText().toString());
        assertEquals("1", a.viewBinding.resourceCount.getText().toString());
        // the stream (live_status 1) starts on the room's pull URL
        assertEquals("rtmp://pull.static.example/live/room1", a.viewBinding.videoPlayer.getUrl());
        assertTrue(a.viewBinding.videoPlayer.getCurrentPlayState() != 0);

        // follow the anchor (expert 5)
        Backend.waitFor(() -> "红单小王子".equals(a.viewBinding.expertName.getText().toString()));
        assertEquals("关注", a.viewBinding.followButton.getText().toString());
        a.viewBinding.followButton.performClick();
        Backend.waitFor(() -> "已关注".equals(a.viewBinding.followButton.getText().toString()));
        assertEquals(a.getString(R.string.follow_success), ShadowToast.getTextOfLatestToast());
        assertFalse(b.store.where("expert_follows", f -> f.get("user_id").getAsInt() == 10002 && f.get("expert_id").getAsInt() == 5).isEmpty());

        // share a screenshot: the room heats up and every viewer hears the new heat
        int heat = b.store.find("live_rooms", "id", 1).get("heat").getAsInt();
        a.videoController.getTitleView().getIv_share().performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Backend.waitFor(() -> String.valueOf(heat + 5).equals(a.viewBinding.heatText.getText().toString()));

        // the anchor closes the live (on the anchor's phone): the room says so and closes
        anchorAccount(5, "红单小王子");
        assertEquals(200, as(5, "app/live/closeLive", "room_id=1").get("code").getAsInt());
        Backend.waitFor(a::isFinishing);
        assertEquals("直播已关闭", ShadowToast.getTextOfLatestToast());
        room.pause().stop().destroy();
        Backend.waitFor(() -> !inRoom(1, 10002));
    }

    @Test
    public void blacklistedViewersAreShownOutOfTheRoom() {
        // blacklisted in room 3 before coming in
        login(10002);
        VideoLivingActivity a = open(3);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("您已被加入黑名单,无法查看当前直播", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc_dialog)).getText().toString());
        assertFalse(inRoom(3, 10002));
        confirm();
        assertTrue(a.isFinishing());

        // blacklisted by the anchor while watching room 2
        VideoLivingActivity b2 = open(2);
        Backend.waitFor(() -> inRoom(2, 10002));
        ShadowDialog.reset();
        assertEquals(200, as(1, "app/groupChat/addBlacklist", "room_id=2&user_id=10002&status=1").get("code").getAsInt());
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm();
        assertTrue(b2.isFinishing());
    }

    // ---------------------------------------------------------------- the live chat

    @Test
    public void chatShowsTheRoomsMessagesSendsAndLikes() {
        login(10002);
        VideoLivingActivity a = open(1);
        Backend.waitFor(() -> inRoom(1, 10002));
        View chat = chat(a).getView();
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        assertTrue(last(list).contains("欢迎您来到直播间"));
        // a viewer has the like button, not the manager menu
        assertEquals(View.GONE, chat.findViewById(R.id.img_view).getVisibility());
        // the room's plans: the badge counts them and a header tap shows them
        Backend.waitFor(() -> "1".equals(((TextView) chat.findViewById(R.id.badge_view)).getText().toString()));
        chat.findViewById(R.id.layout_header).performClick();
        Backend.quiet(); // the popup of the tap's reply, not the one the start-up refresh opened
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow plans = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView planList = plans.getContentView().findViewById(R.id.rv_plan);
        assertEquals(1, data(planList).size());
        plans.dismiss();

        // what the viewer says reaches the room over the socket, and comes back into the chat
        say(chat, "皇马加油");
        Backend.waitFor(() -> data(list).size() == 2);
        assertEquals("[篮球老李:皇马加油]", last(list));
        assertNotNull(b.store.find("live_messages", "content", "皇马加油"));
        say(chat, "再来一球");
        assertEquals("发言需间隔3s以上", ShadowToast.getTextOfLatestToast());
        // others' messages and the plans pushed to the room arrive the same way
        as(10001, "app/groupChat/onMessage", "room_id=1&content=" + "%E5%A5%BD%E7%90%83");
        Backend.waitFor(() -> data(list).size() == 3);
        assertEquals("[球迷小王:好球]", last(list));
        anchorAccount(5, "红单小王子");
        as(5, "app/groupChat/pushResource", "room_id=1&resource_id=24&recommend_type=1");
        Backend.waitFor(() -> data(list).size() == 4);
        assertTrue(last(list), last(list).contains("主播"));

        // likes (tap the like button)
        tap(chat.findViewById(R.id.like_view));
        Backend.waitFor(() -> b.store.find("live_rooms", "id", 1).has("likes"));
        assertEquals(1, b.store.find("live_rooms", "id", 1).get("likes").getAsInt());
    }

    @Test
    public void chatRefusesWhoMayNotSpeak() {
        // logged out: typing and liking ask for a login first
        login(0);
        VideoLivingActivity a = open(1);
        View chat = chat(a).getView();
        tap(chat.findViewById(R.id.input_edit));
        tap(chat.findViewById(R.id.like_view));
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        room.pause().stop().destroy();

        // muted in room 2: the server refuses and says until when
        Session.login(b, 10002);
        View muted = chat(open(2)).getView();
        say(muted, "我还能说话吗");
        Backend.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("您已被禁言，解除时间："));
        assertNull(b.store.find("live_messages", "content", "我还能说话吗"));
        room.pause().stop().destroy();

        // before the live starts (room 4) a viewer can't type
        VideoLivingActivity waiting = open(4);
        View early = chat(waiting).getView();
        tap(early.findViewById(R.id.input_edit));
        assertEquals("还未开播,暂时不能发言", ShadowToast.getTextOfLatestToast());
        assertEquals(0, waiting.viewBinding.videoPlayer.getCurrentPlayState());
        // idle, the title bar (volume, share) stays over the prepare view
        View title = waiting.videoController.getTitleView(), prepare = waiting.videoController.getPrepareView();
        ViewGroup panel = (ViewGroup) title.getParent();
        assertTrue(panel.indexOfChild(title) > panel.indexOfChild(prepare));
        // the anchor starts it: the room hears start_live, fetches itself again and plays
        assertEquals(200, as(1, "app/live/liveStart", "room_id=4").get("code").getAsInt());
        Backend.waitFor(() -> waiting.viewBinding.videoPlayer.getCurrentPlayState() != 0);
        say(early, "开播了");
        Backend.waitFor(() -> b.store.find("live_messages", "content", "开播了") != null);
    }

    /** The manager menu over the chat (anchor or assistant) and one of its items. */
    private static void menu(View chat, int item) {
        chat.findViewById(R.id.img_view).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(item).performClick();
    }

    @Test
    public void anchorMutesSetsTheRoomPushesAPlanAndClosesTheLive() {
        login(1); // 老K看球, the anchor of room 2
        VideoLivingActivity a = open(2);
        Backend.waitFor(() -> inRoom(2, 1));
        View chat = chat(a).getView();
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.img_view).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.like_view).getVisibility());

        // a viewer's message: the anchor taps it and mutes that viewer
        as(10001, "app/groupChat/onMessage", "room_id=2&content=" + "%E6%B1%82%E6%96%B9%E6%A1%88");
        Backend.waitFor(() -> data(list).size() == 2);
        row(list, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.container_mute).performClick();
        Dialog mute = ShadowDialog.getLatestDialog();
        assertEquals("您要将 球迷小王 禁言多久？", ((TextView) mute.findViewById(R.id.tv_notice)).getText().toString());
        mute.findViewById(R.id.mute_radio_button4).performClick();
        mute.findViewById(R.id.btn_confirm).performClick();
        Backend.waitFor(() -> b.store.find("live_forbidden", "user_id", 10001) != null);
        assertEquals(4, b.store.find("live_forbidden", "user_id", 10001).get("forbidden_option").getAsInt());
        Backend.waitFor(() -> "已禁言".equals(ShadowToast.getTextOfLatestToast()));
        // the muted viewer can no longer speak
        assertEquals(400, as(10001, "app/groupChat/onMessage", "room_id=2&content=a").get("code").getAsInt());

        // settings: a new title and notice, then the push and play addresses
        menu(chat, R.id.menu_setting);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_title)).setText("切尔西vs曼联 下半场");
        ((EditText) edit.findViewById(R.id.et_notice)).setText("下半场开始");
        edit.findViewById(R.id.dialog_btn_ensure).performClick();
        Backend.waitFor(() -> "切尔西vs曼联 下半场".equals(b.store.find("live_rooms", "id", 2).get("title").getAsString()));
        assertEquals("下半场开始", b.store.find("live_rooms", "id", 2).get("notice").getAsString());
        assertEquals("rtmp://push.static.example/live/room2",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_p_url)).getText().toString());
        Backend.waitFor(() -> "公告: 下半场开始".equals(a.viewBinding.noticeText.getText().toString()));

        // plans: the anchor's open plans; one is pushed into the room's chat
        menu(chat, R.id.menu_plan);
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        Backend.waitFor(() -> data(plans).size() > 0);
        Object plan = data(plans).get(0);
        row(plans, 0).performClick();
        confirm();
        int pushed = ((com.callatra.qiudashitiyu.recommend.bean.ResourceResult) plan).getResource_id();
        Backend.waitFor(() -> !b.store.where("live_resources", r -> r.get("room_id").getAsInt() == 2 && r.get("resource_id").getAsInt() == pushed).isEmpty());
        Backend.waitFor(() -> data(list).size() == 3);
        assertTrue(last(list), last(list).contains("老K看球"));

        // close the live: the room hears it and closes
        menu(chat, R.id.menu_room_status);
        confirm();
        Backend.waitFor(() -> b.store.find("live_rooms", "id", 2).get("live_status").getAsInt() == 2);
        Backend.waitFor(a::isFinishing);
    }

    // ---------------------------------------------------------------- online, muted and blacklisted users

    @Test
    public void aSeededAssistantGetsTheManagerMenu() {
        login(10003); // 看球的阿杰, an assistant of room 2
        VideoLivingActivity a = open(2);
        Backend.waitFor(() -> inRoom(2, 10003));
        View chat = chat(a).getView();
        assertEquals(View.GONE, chat.findViewById(R.id.like_view).getVisibility());
        menu(chat, R.id.menu_user_manager);
        idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("userManager"));
        // the open dialog comes back when the room is recreated
        room.recreate();
        assertNotNull(room.get().getSupportFragmentManager().findFragmentByTag("userManager"));
    }

    /** The app keeps an assistant's is_live 2 in every room; the backend lets the menu's actions through there. */
    @Test
    public void anAssistantManagesARoomThatDoesNotListThem() {
        login(10003);
        VideoLivingActivity a = open(1);
        Backend.waitFor(() -> inRoom(1, 10003));
        assertEquals(403, as(10001, "app/live/closeLive", "room_id=1").get("code").getAsInt());
        menu(chat(a).getView(), R.id.menu_room_status);
        confirm();
        Backend.waitFor(() -> b.store.find("live_rooms", "id", 1).get("live_status").getAsInt() == 2);
        Backend.waitFor(a::isFinishing);
    }

    @Test
    public void userManagerTabsMuteUnmuteAndBlacklist() {
        login(1);
        VideoLivingActivity a = open(2);
        Backend.waitFor(() -> inRoom(2, 1));
        View chat = chat(a).getView();
        menu(chat, R.id.menu_user_manager);
        idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("userManager");
        ViewPager pages = dialog.getView().findViewById(R.id.vp);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pages.getAdapter();
        assertEquals("在线观众", tabs.getPageTitle(0));
        RecyclerView online = tabs.getItem(0).getView().findViewById(R.id.recyclerView);
        RecyclerView muted = tabs.getItem(1).getView().findViewById(R.id.recyclerView);
        RecyclerView black = tabs.getItem(2).getView().findViewById(R.id.list_recycler);
        TextView mutedCount = tabs.getItem(1).getView().findViewById(R.id.tv_no_speaking_count);
        // newest first: the anchor, then 篮球老李, then 球迷小王
        Backend.waitFor(() -> data(online).size() == 3 && data(muted).size() == 1);
        Backend.quiet(); // the blacklist tab's load too, before the taps
        assertEquals("球迷小王", ((TextView) row(online, 2).findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("当前禁言中的人数：1人", mutedCount.getText().toString());

        // mute 球迷小王 for 24 hours: gone from the online tab, counted on the muted tab
        settled(online, 2).findViewById(R.id.tv_mute).performClick();
        Dialog mute = ShadowDialog.getLatestDialog();
        mute.findViewById(R.id.rb_24).performClick();
        mute.findViewById(R.id.tv_confirm).performClick();
        Backend.waitFor(() -> data(muted).size() == 2);
        assertEquals(4, b.store.find("live_forbidden", "user_id", 10001).get("forbidden_option").getAsInt());
        assertEquals(2, data(online).size());
        assertEquals("当前禁言中的人数：2人", mutedCount.getText().toString());
        // take 篮球老李's mute back
        int laoLi = data(muted).indexOf(data(muted).stream().filter(u -> ((com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean.Data.User) u).getUser_id() == 10002).findFirst().get());
        settled(muted, laoLi).findViewById(R.id.btn_remove).performClick();
        confirm();
        Backend.waitFor(() -> data(muted).size() == 1);
        Backend.quiet(); // the unmute also reloads the online tab: let that land before tapping it
        assertNull(b.store.find("live_forbidden", "user_id", 10002));
        assertEquals("当前禁言中的人数：1人", mutedCount.getText().toString());

        // blacklist 篮球老李 from the online tab, then take him off the blacklist tab
        settled(online, 1).findViewById(R.id.tv_blacklist).performClick();
        confirm();
        Backend.waitFor(() -> data(black).size() == 1);
        assertEquals("篮球老李", ((TextView) row(black, 0).findViewById(R.id.tv_user_name)).getText().toString());
        assertFalse(inRoom(2, 10002));
        settled(black, 0).findViewById(R.id.btn_remove).performClick();
        confirm();
        Backend.waitFor(() -> data(black).isEmpty());
        assertTrue(b.store.where("live_blacklist", r -> r.get("room_id").getAsInt() == 2).isEmpty());
    }
}
