/*
 * Robolectric tests of the socket service, checking how each incoming frame is turned into an
 * EventBus code, when the goal popup appears, and the message centre and chat screens. setUp
 * resets the click debounce, restarts the backend with its seeded chats and registers Events
 * before anything can post. startMain stores a config limited to the Recommend tab, builds the
 * main screen, starts the service from the intent that screen queued, and waits for code 10009.
 * send pushes frames through the backend's socket. tearDown waits for late replies, then
 * unregisters and destroys the service, the screen and any popup, so nothing carries into the next
 * test.
 */
package com.callatra.qiudashitiyu.websocket;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.TabListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.chat.activity.ChatActivity;
import com.callatra.qiudashitiyu.chat.activity.ChatMessageCentreActivity;
import com.callatra.qiudashitiyu.match.bean.MatchTipConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.base.EventMessage;
import butterknife.internal.DebouncingOnClickListener;
import backend.LocalBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import support.Backend;
import support.Session;
import ui.dialog.MatchEventPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The socket service, the goal popup, the message centre and the chat. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketClientServiceTest {

    /** Records the codes of the app's EventBus messages. */
    public static class Events {
        /**
         * Codes are added by whichever thread posts while waitFor conditions read them; a
         * copy-on-write list lets contains iterate while adds happen.
         */
        public final List<Integer> codes = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(EventMessage<?> e) {
            // Every code is kept, duplicates included, so tests can count how many times 10022
            // arrived.
            codes.add(e.getCode());
        }
    }

    private LocalBackend backend;
    private final Events events = new Events();
    private ActivityController<NewMainActivity> main;
    private ServiceController<WebSocketClientService> service;

    @Before
    public void setUp() throws Exception {
        // a new process starts with ButterKnife's click debounce open (a static the last test may have left shut)
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, so reflection is needed to reset it.
        debounce.setAccessible(true);
        debounce.set(null, true);
        Backend.start();
        // The returned instance is the backend this test sends frames through and whose store it
        // checks.
        backend = Backend.restart(); // the seeded chats, unchanged by earlier tests
        // Registered before startMain, so the 10009 posted during start-up is recorded.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        Backend.quiet(); // this test's late replies land now, not in the next test's start
        EventBus.getDefault().unregister(events);
        // The service is destroyed before the activity, then the activity goes through pause, stop
        // and destroy in lifecycle order.
        if (service != null) service.destroy();
        if (main != null) main.pause().stop().destroy();
        // The popup is held in a static field and would outlive this test if left showing.
        if (MatchEventPopup.popupDialog != null) MatchEventPopup.popupDialog.dismiss();
    }

    /**
     * The main screen with the Recommend tab of the server's config, as the launcher stores it; its
     * onResume starts the socket service, which connects and gets its init.
     */
    private NewMainActivity startMain() throws Exception {
        Request req = new Request.Builder().url(backend.baseUrl() + "/app/config/showList")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response res = new OkHttpClient().newCall(req).execute()) {
            // The reply's data field is a JSON string, which is parsed into the tab config bean.
            TabListResultBean tabs = GsonUtils.fromJson(new JSONObject(res.body().string()).getString("data"), TabListResultBean.class);
            // Keeps only Recommend, so the main screen builds that tab alone.
            tabs.getTablist().retainAll(Collections.singletonList("Recommend"));
            UserManager.getInstence().updateTabList(tabs);
        }
        main = Robolectric.buildActivity(NewMainActivity.class).setup();
        // Robolectric only records the start request, so the service is built and started by hand
        // with start id 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WebSocketClientService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(WebSocketClientService.class, started).create().startCommand(0, 1);
        // 10009 marks the service's init, the point after which frames are handled.
        Backend.waitFor(() -> events.codes.contains(10009));
        Backend.quiet(); // the main screen's start-up traffic (and the chat binding it sends) has landed
        return main.get();
    }

    private void send(String json) {
        // Sends the frame to every socket client connected to the backend.
        backend.socket().broadcastFrame(JsonParser.parseString(json).getAsJsonObject());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Throws NullPointerException for a position that is not bound within the 1920 px layout.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent nextStarted(Activity a, Class<?> expected) {
        // Consumes the intent without waiting, so the click must start the activity synchronously.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void initBindsTheLoggedInUserAndPingIsAnswered() throws Exception {
        Session.login(backend, 10001);
        startMain();
        // The backend's bound map gains 10001 once the service sends its binding for the logged-in
        // user.
        Backend.waitFor(() -> backend.socket().bound.containsValue(10001));
        // once bound, the server sends the friend list and unread count
        Backend.waitFor(() -> events.codes.contains(10011) && events.codes.contains(10010));
        // The seeded friend list for user 10001 has two entries.
        assertEquals(2, UserManager.getInstence().getFriendList().getData().size());

        send("{\"type\":\"ping\"}");
        Backend.waitFor(() -> {
            // Locked because the socket's server side appends to received while this check reads
            // it.
            synchronized (backend.socket().received) {
                return backend.socket().received.contains("pong");
            }
        });
    }

    @Test
    public void framesAreDispatchedToTheirEventsAndChatFramesNeedALogin() throws Exception {
        startMain();
        // Each type is sent with the same generic payload; only the dispatch to an event code is
        // checked.
        String[] types = {"livescores", "event", "playerstat", "teamstat", "phase", "resource", "group_say",
                "start_live", "close_live", "heat", "addblack", "forbidden", "friendsList", "unreadCount"};
        for (String type : types) {
            send("{\"type\":\"" + type + "\",\"data\":{\"room_id\":1,\"match_num\":\"m1\",\"match_type\":1,\"data\":[]}}");
        }
        // The match frame goes last, and waitFor watches its code 10022, so the frames sent before
        // it are expected to have been handled by then.
        send("{\"type\":\"match\",\"data\":{\"match_type\":1,\"data\":{\"match_type\":1,\"match_num\":\"m1\"}}}");
        Backend.waitFor(() -> events.codes.contains(10022));
        for (int code : new int[]{10017, 10018, 10019, 10020, 10021, 10024, 10025, 10029, 10030, 10031, 10032, 10033}) {
            assertTrue("event " + code, events.codes.contains(code));
        }
        // logged out: the chat frames are dropped
        assertFalse(events.codes.contains(10011));
        assertFalse(events.codes.contains(10010));
    }

    @Test
    public void goalPopupFollowsTheMatchTipConfig() throws Exception {
        // Goal tips on, red-card tips off, and notice_type 0, so a goal in any match pops up.
        UserManager.getInstence().updateFootballMatchTipConfig(GsonUtils.fromJson(
                "{\"notice_type\":0,\"goal_notice\":{\"goal_is_tips\":1},\"red_notice\":{\"red_is_tips\":0}}", MatchTipConfig.class));
        startMain();
        String goal = "{\"type\":\"match\",\"data\":{\"match_type\":1,\"data\":{\"match_type\":1,\"match_num\":\"%s\","
                + "\"host_team_name\":\"曼城\",\"guest_team_name\":\"阿森纳\",\"host_score_all\":\"2\",\"guest_score_all\":\"1\","
                + "\"%s\":1,\"time_running\":\"67\"}}}";
        // Sets host_score_add to 1 on match m1, the goal case.
        send(String.format(goal, "m1", "host_score_add"));
        Backend.waitFor(() -> MatchEventPopup.popupDialog != null && MatchEventPopup.popupDialog.isShowing());
        View first = row(MatchEventPopup.popupDialog.findViewById(R.id.recyclerview), 0);
        assertEquals("曼城", text(first, R.id.tv_host_name));
        assertEquals("2", text(first, R.id.tv_host_score));
        // The running time is shown with a trailing apostrophe: "67" becomes "67'".
        assertEquals("67'", text(first, R.id.tv_matchTime_line));
        MatchEventPopup.popupDialog.dismiss();

        // red cards are switched off; with notice_type 1 only followed matches pop up
        send(String.format(goal, "m1", "host_red_add"));
        UserManager.getInstence().updateFootballMatchTipConfig(GsonUtils.fromJson(
                "{\"notice_type\":1,\"goal_notice\":{\"goal_is_tips\":1},\"red_notice\":{}}", MatchTipConfig.class));
        // m2 is not followed, so under notice_type 1 this goal must not pop up either.
        send(String.format(goal, "m2", "host_score_add"));
        // Three 10022 events (the goal, the red card and the second goal) show that every frame
        // arrived, even though no second popup appeared.
        Backend.waitFor(() -> Collections.frequency(events.codes, 10022) == 3);
        assertNull(MatchEventPopup.popupDialog);
    }

    @Test
    public void messageCentreFromTheRecommendTabListsTheConversations() throws Exception {
        Session.login(backend, 10001);
        NewMainActivity m = startMain();
        // unread count (10010) on the Recommend tab's message icon
        Backend.waitFor(() -> "2".equals(text(m.getWindow().getDecorView(), R.id.tipNumberView_messageCount)));
        m.findViewById(R.id.relativeLayout_recommentMessage).performClick();

        // The message icon must open the message centre; its intent is then used to build that
        // screen.
        Intent intent = nextStarted(m, ChatMessageCentreActivity.class);
        ChatMessageCentreActivity c = Robolectric.buildActivity(ChatMessageCentreActivity.class, intent).setup().get();
        View head = c.findViewById(R.id.relativeLayout_messageCentre_head);
        // The head shows one conversation's expert, last message and unread count, separately from
        // the list below.
        assertEquals("老K看球", text(head, R.id.textView_messageCentre_expertName));
        assertEquals("有的，晚上八点前发布，记得查看。", text(head, R.id.textView_messageCentre_content));
        assertEquals("1", text(head, R.id.tipNumberView_messageCentre));
        View other = row(c.findViewById(R.id.recyclerView_chatMessageCentre), 0);
        assertEquals("篮坛老炮", text(other, R.id.tv_name));
        assertEquals("欢迎关注，篮球方案每天更新。", text(other, R.id.tv_message));

        // Tapping the head opens that conversation, passing the expert's name and user id 1.
        head.performClick();
        Intent chat = nextStarted(c, ChatActivity.class);
        assertEquals("老K看球", chat.getStringExtra("name"));
        assertEquals(1, chat.getIntExtra("user_id", 0));
    }

    @Test
    public void chatShowsTheConversationAndSends() {
        Session.login(backend, 10001);
        // Built directly with the extras the message centre passes, so no main screen or socket
        // service is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("name", "老K看球").putExtra("user_id", 1);
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView_chat);
        // The seeded conversation with user 1 holds three messages.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        Backend.quiet(); // openChat, which marks the conversation read, is a request of its own
        assertEquals("老K看球", a.titleView.getText().toString());
        // Position 0 holds the newest message: the incoming reply before sending, and the sent
        // text afterwards.
        assertEquals("有的，晚上八点前发布，记得查看。", text(row(rv, 0), R.id.tv_msg_left));
        // opening the conversation marked it read
        assertEquals(1, backend.store.find("chat_messages", "id", 3).get("read").getAsInt());

        ((EditText) a.findViewById(R.id.edit_chat_message)).setText("周末有推荐吗？");
        a.findViewById(R.id.imageView_chat_send).performClick();
        // Sending adds a fourth row once the reply arrives.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("周末有推荐吗？", text(row(rv, 0), R.id.tv_msg_right));
        JsonObject saved = backend.store.find("chat_messages", "text", "周末有推荐吗？");
        assertNotNull(saved);
        // The saved message is addressed to user 1, the conversation's partner.
        assertEquals(1, saved.get("to_uid").getAsInt());
    }
}
