package com.callatra.qiudashitiyu.live.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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

/** Issue 11, jobs 2-4: the live room, its chat, and the anchor's user tabs. */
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
        Session.login(b, userId);
        TabListResultBean config = GsonUtils.fromJson(b.store.object("app_config").toString(), TabListResultBean.class);
        config.setTablist(Collections.singletonList("Information"));
        UserManager.getInstence().updateTabList(config);
        main = Robolectric.buildActivity(NewMainActivity.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        service = Robolectric.buildService(WebSocketClientService.class, started).create().startCommand(0, 1);
        Backend.waitFor(() -> b.socket().bound.containsValue(userId));
    }

    /** A room's anchor: a user whose id is the room's expert id and who may go live (test data). */
    private void anchorAccount(int expertId, String name) {
        JsonObject u = b.store.find("users", "id", 10004).deepCopy();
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
        for (JsonElement e : as(10001, "app/live/getLiveList", "page=1&pagesize=20").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsInt() == roomId) row = e;
        }
        VideoLivingListResultBean.Data bean = GsonUtils.fromJson(row.toString(), VideoLivingListResultBean.Data.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoLivingActivity.class).putExtra("IntentBean", bean);
        room = Robolectric.buildActivity(VideoLivingActivity.class, i).setup();
        idle();
        return room.get();
    }

    private static Fragment chat(VideoLivingActivity a) {
        return ((FragmentPagerAdapter) a.viewBinding.viewPager.getAdapter()).getItem(0);
    }

    private static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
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

    // ---------------------------------------------------------------- job 2: the live room

    @Test
    public void liveRoomShowsTheMatchAndStreamJoinsFollowsAndReactsToTheRoom() {
        login(10001);
        VideoLivingActivity a = open(1);
        Backend.waitFor(() -> inRoom(1, 10001));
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
        assertFalse(b.store.where("expert_follows", f -> f.get("user_id").getAsInt() == 10001 && f.get("expert_id").getAsInt() == 5).isEmpty());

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
        Backend.waitFor(() -> !inRoom(1, 10001));
    }
}
