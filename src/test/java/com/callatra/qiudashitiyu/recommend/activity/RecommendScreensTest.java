/*
 * Drives the recommend screens under Robolectric against a local backend. Each test logs a user
 * in, starts a screen from an intent and waits until the backend's replies have filled the views.
 * It then checks what is shown against what the same backend returns to direct calls, and against
 * the rows its store holds. setUp restarts the backend and loads the server's config into
 * UserManager before any screen starts, and tearDown lets late requests settle. The tip() and
 * order() helpers open the tip detail and then its order screen, and order() keeps the sent intent
 * in orderIntent so a test can hand the order's result back to the tip. Payments complete either
 * through the order check, once the store marks the order paid, or through the WeChat pay callback
 * activity.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.TabListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.LocalBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import support.Backend;
import support.Session;

import static com.callatra.qiudashitiyu.recommend.fragment.RecommendFragmentTest.count;
import static com.callatra.qiudashitiyu.recommend.fragment.RecommendFragmentTest.data;
import static com.callatra.qiudashitiyu.recommend.fragment.RecommendFragmentTest.row;
import static com.callatra.qiudashitiyu.recommend.fragment.RecommendFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The expert and tip details, the red-man rank, buying a tip or the AI expert, reporting a tip, the WeChat pay callback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RecommendScreensTest {
    /**
     * The backend returned by Backend.restart(); tests read its store for the follows, orders,
     * coupons and other rows that the screens' requests wrote.
     */
    private LocalBackend b;
    /**
     * A bare resumed activity that serves as the context and starter for intents, so a test can
     * read what a screen's static start method launched via shadowOf(caller).
     */
    private Activity caller;

    @Before
    public void setUp() {
        // The backend must be running before the config call below, since api() builds its URL
        // from Backend.start().baseUrl().
        Backend.start();
        b = Backend.restart();
        // the switches the launcher stores from the server's config
        UserManager.getInstence().updateTabList(GsonUtils.fromJson(api("app/config/showList", "").toString(), TabListResultBean.class));
        // Built after the switches are stored, so every screen opened from it starts with the
        // config already in UserManager.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The requests of a test's last taps land in it, not in the next test (its event bus, its backend). */
    @After
    public void tearDown() {
        Backend.quiet();
    }

    /**
     * Posts an empty JSON body to the route with the query appended and sends the head_token from
     * the sp_user_info preferences as the token header. It returns only the reply's data member,
     * giving a test the same answer a screen got; an empty query still leaves a trailing '?'.
     */
    static JsonElement api(String route, String query) {
        String token = SPUtils.getInstance("sp_user_info").getString("head_token");
        Request req = new Request.Builder().url(Backend.start().baseUrl() + "/" + route + "?" + query).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // The call runs synchronously on the test thread, and try-with-resources closes the
        // response after its body is read; an IOException is rethrown unchecked so tests need not
        // declare it.
        try (Response res = new OkHttpClient().newCall(req).execute()) {
            return JsonParser.parseString(res.body().string()).getAsJsonObject().get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs every task already due on the paused main looper, so posted work such as handlers and
     * click follow-ups takes effect before the next tap or check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its start-up
     * requests have already been sent when this returns.
     */
    private <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if the view is absent.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private JsonObject user(int id) {
        return b.store.find("users", "user_id", id);
    }

    /**
     * True when any expert_follows row links this user to this expert; several matching rows count
     * the same as one.
     */
    private boolean follows(int user, int expert) {
        return !b.store.where("expert_follows", f -> f.get("user_id").getAsInt() == user && f.get("expert_id").getAsInt() == expert).isEmpty();
    }

    /**
     * The follow tap also makes the expert a chat friend, so tests check this table with the
     * expert as friend_id.
     */
    private boolean chatFriend(int user, int expert) {
        return !b.store.where("friends", f -> f.get("user_id").getAsInt() == user && f.get("friend_id").getAsInt() == expert).isEmpty();
    }

    /** The orders of the user, oldest first. */
    private List<JsonObject> orders(int user) {
        // Callers that want the newest order take the last element, as the AI test does with
        // reduce.
        return b.store.where("orders", o -> o.get("user_id").getAsInt() == user);
    }

    /** The tip detail as the lists open it (extra resource_id). */
    private ResourceDetailsActivity tip(int resourceId) {
        // Opened the way the lists open it, with only resource_id as an extra.
        Intent i = new Intent(caller, ResourceDetailsActivity.class);
        i.putExtra("resource_id", resourceId);
        ResourceDetailsActivity a = start(ResourceDetailsActivity.class, i);
        // The title is set from the tip's reply, so a non-empty title marks the detail as loaded.
        Backend.waitFor(() -> a.textView_resourceDetails_title.getText().length() > 0);
        Backend.quiet(); // the coupons (the price the buy button passes on) and the other start-up replies have landed too
        return a;
    }

    /**
     * Set by order(); receiveResult needs this exact intent to match the order's result to the
     * request the tip made.
     */
    private Intent orderIntent;

    /** The order screen as the tip detail starts it from its buy button. */
    private OrderActivity order(ResourceDetailsActivity tip) {
        // Waits until the pay text holds a price, so the buy tap carries the price after the
        // coupon.
        Backend.waitFor(() -> tip.textView_resourceDetails_pay.getText().length() > 0);
        idle();
        tip.findViewById(R.id.textView_resourceDetails_toPay).performClick();
        // The intent was started for a result, and the assertion pins its request code at 4097; a
        // result delivered later is matched to it through orderIntent.
        ShadowActivity.IntentForResult sent = shadowOf(tip).getNextStartedActivityForResult();
        assertEquals(4097, sent.requestCode);
        orderIntent = sent.intent;
        // The order screen is built from the very intent the tip sent, so it gets the same price
        // and extras.
        return start(OrderActivity.class, sent.intent);
    }

    @Test
    public void expertDetailShowsRecordPlansChartAndFollows() {
        Session.login(b, 10001);
        // The static start only fires an intent from caller; the screen is then built from that
        // intent, so expert 3 reaches it through the extras the start method set.
        ExpertDetailsActivity2.start(caller, 3, 0);
        ExpertDetailsActivity2 a = start(ExpertDetailsActivity2.class, shadowOf(caller).getNextStartedActivity());
        View root = a.getWindow().getDecorView();
        // Fetched directly so the screen's name, fans and record can be compared with the reply it
        // rendered.
        JsonObject info = api("app/expert/expertInfo", "expert_id=3").getAsJsonObject();
        // the screen's parts come with six replies: the profile, the latest and the finished plans, leagues, near ten, chart
        Backend.waitFor(() -> text(root, R.id.tv_expert_name).length() > 0 && count(a.findViewById(R.id.recyclerView)) > 1
                && text(root, R.id.tv_latest_plan_title).startsWith("最新方案(") && text(root, R.id.tv_league_names).length() > 0
                && count(a.findViewById(R.id.rv_near_ten)) > 0 && text(root, R.id.tv_total_win).length() > 0);
        // Quieting here keeps later start-up replies from landing during the follow tap and racing
        // its requests.
        Backend.quiet(); // and whatever else the screen's start-up sent, before the follow tap
        assertEquals(info.get("expert_name").getAsString(), text(root, R.id.tv_expert_name));
        assertEquals("专家粉丝数：" + info.get("fans").getAsInt(), text(root, R.id.tv_fans));
        assertEquals(info.get("recent_record").getAsString(), text(root, R.id.tv_recent_record));
        List<String> shown = texts(root);
        JsonArray open = api("app/resource/getExpertResourceListV2", "expert_id=3&finished=0&page=1&pagesize=99").getAsJsonArray();
        // The open plans are fetched with pagesize 99 so the whole list comes back; only their
        // count is checked, inside the heading's parentheses.
        assertTrue(shown.contains("最新方案(" + open.size() + ")"));
        // the near-ten strip, up to three leagues, the month chart
        JsonArray leagues = api("app/expert/getExpertLeagueRecord", "expert_id=3").getAsJsonArray();
        // The league text joins the names with "、": with leagues A, B and C it reads A、B、C, and
        // with two it reads A、B. Fewer than two would throw here, so expert 3 must have at least
        // two.
        assertTrue(shown.toString(), shown.contains(leagues.get(0).getAsJsonObject().get("league_name").getAsString() + "、" + leagues.get(1).getAsJsonObject().get("league_name").getAsString()
                + (leagues.size() > 2 ? "、" + leagues.get(2).getAsJsonObject().get("league_name").getAsString() : "")));
        assertEquals(10, count(a.findViewById(R.id.rv_near_ten)));
        assertTrue(shown.contains("近十场战绩"));
        assertTrue(shown.stream().anyMatch(t -> t.startsWith("(截止目前，累计净胜")));
        // finished plans, 20 a page
        JsonArray done = api("app/resource/getExpertResourceListV2", "expert_id=3&finished=1&page=1&pagesize=20").getAsJsonArray();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The adapter's data must match page 1 of the finished plans at 20 a page.
        assertEquals(done.size(), data(list).size());

        // follow: the follow and the chat auto-reply; a plan opens the tip
        assertFalse(follows(10001, 3));
        a.findViewById(R.id.textView_follow).performClick();
        // The follow and the chat friend are written by separate requests, so the wait covers
        // both.
        Backend.waitFor(() -> follows(10001, 3) && chatFriend(10001, 3));
        // Row 1 holds the first plan, so it is compared with done.get(0); this is also why the
        // wait above wants more than one item in the list.
        row(list, 1).performClick();
        Intent plan = shadowOf(a).getNextStartedActivity();
        assertEquals(ResourceDetailsActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(done.get(0).getAsJsonObject().get("resource_id").getAsInt(), plan.getIntExtra("resource_id", 0));
    }

    @Test
    public void redManRankListsExpertsAndPlansFollowsAndShares() {
        Session.login(b, 10001);
        RedManRankActivity a = start(RedManRankActivity.class, new Intent(caller, RedManRankActivity.class));
        // The update time is filled by a separate reply, so it is part of the wait as well.
        Backend.waitFor(() -> count(a.recyclerView_redManRank_expert) > 0 && count(a.recyclerView_redManRank_resource) > 1
                && a.textView_redManRank_update.getText().length() > 0);
        Backend.quiet();
        JsonArray rank = api("app/expert/redMan", "").getAsJsonArray();
        assertEquals(rank.size(), data(a.recyclerView_redManRank_expert).size());
        assertTrue(texts(row(a.recyclerView_redManRank_expert, 0)).contains(rank.get(0).getAsJsonObject().get("expert_name").getAsString()));
        JsonObject plans = api("app/expert/redManResource", "page=1").getAsJsonObject();
        // The plans reply wraps its rows in a data array of its own, unlike the rank reply.
        assertEquals(plans.getAsJsonArray("data").size(), data(a.recyclerView_redManRank_resource).size());
        assertTrue(a.textView_redManRank_update.getText().toString().startsWith("更新于"));

        // The first expert in the rank is the one whose row gets the follow tap below.
        int first = rank.get(0).getAsJsonObject().get("expert_id").getAsInt();
        assertFalse(follows(10001, first));
        row(a.recyclerView_redManRank_expert, 0).findViewById(R.id.follow_image_view).performClick();
        Backend.waitFor(() -> follows(10001, first) && chatFriend(10001, first));

        // sharing the screenshot to WeChat completes the share task
        a.findViewById(R.id.iv_right).performClick();
        // The latest dialog is the share sheet opened by the tap above, and its session option
        // sends the screenshot to a WeChat chat.
        ShadowDialog.getLatestDialog().findViewById(R.id.linearLayout_share_expert_session).performClick();
        // The wait ends when the store holds a taskEvents row with task_type 6 for user 10001.
        Backend.waitFor(() -> !b.store.where("taskEvents", e -> e.get("task_type").getAsInt() == 6 && e.get("user_id").getAsInt() == 10001).isEmpty());
    }

    @Test
    public void tipDetailShowsLockedTipWithBestCouponCollectsAndReports() {
        Session.login(b, 10001);
        // Tip 14 belongs to expert 3 and is not bought by user 10001, so it opens locked.
        ResourceDetailsActivity a = tip(14);
        JsonObject r = b.store.find("resources", "resource_id", 14);
        assertEquals(r.get("title").getAsString(), a.textView_resourceDetails_title.getText().toString());
        assertEquals("欧陆观察家", a.textView_expert_name.getText().toString());
        // locked until bought, with the countdown to kick-off and the buy bar
        assertEquals(View.VISIBLE, a.findViewById(R.id.relativeLayout_resourceDetails_recommendUnShow).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.relativeLayout_resourceDetails_recommendShow).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llyCountdown).getVisibility());
        JsonObject locked = api("app/resource/resourceInfo", "resource_id=14").getAsJsonObject();
        // For a locked tip, the reply's first detail has an empty new_content, so the hidden
        // content is never sent to the screen.
        assertEquals(0, locked.getAsJsonObject("resource").getAsJsonArray("detail").get(0).getAsJsonObject().getAsJsonArray("new_content").size());
        // the match's odds row is high enough for both lines of its text (sizes, as the test graphics have no real font metrics)
        View odds = ((ViewGroup) a.findViewById(R.id.ll_detail)).getChildAt(0);
        TextView lottery = odds.findViewById(R.id.tv_lottery_name), value = odds.findViewById(R.id.tv_recommend_odds);
        assertTrue(odds.getLayoutParams().height >= lottery.getTextSize() + value.getTextSize());
        // the best usable coupon (8 off 38) is chosen
        Backend.waitFor(() -> "30料豆".equals(a.textView_resourceDetails_pay.getText().toString()));
        assertEquals("已减免8料豆", text(a.getWindow().getDecorView(), R.id.textView_resourceDetails_pay_discount));

        // collect, then uncollect
        a.findViewById(R.id.iv_right).performClick();
        // The wait also needs the button clickable again, so the second tap is not lost while the
        // first request is still running.
        Backend.waitFor(() -> b.store.find("collections", "resource_id", 14) != null && a.findViewById(R.id.iv_right).isClickable());
        a.findViewById(R.id.iv_right).performClick();
        // The uncollect removes the row, so find returns null once it has landed.
        Backend.waitFor(() -> b.store.find("collections", "resource_id", 14) == null && a.findViewById(R.id.iv_right).isClickable());

        // the expert, the report form
        a.findViewById(R.id.linearLayout_resource_details_expert).performClick();
        Intent expert = shadowOf(a).getNextStartedActivity();
        assertEquals(ExpertDetailsActivity2.class.getName(), expert.getComponent().getClassName());
        assertEquals(3, expert.getIntExtra("expert_id", 0));
        // Lets the expert tap's posted work finish before the report button is tapped.
        idle();
        a.findViewById(R.id.textView_resourceDetails_report).performClick();
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(ResourceFeedbackActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(14, report.getIntExtra("resource_id", 0));
    }

    @Test
    public void buyingWithCoinsAndCouponDeductsAndUnlocksTheTip() {
        Session.login(b, 10001);
        ResourceDetailsActivity tip = tip(14);
        // tip() settles the coupons first, so the order opens with the discounted price.
        OrderActivity order = order(tip);
        assertEquals("30料豆", order.textView_total_price.getText().toString());
        assertEquals("-8料豆", order.textView_order_discount.getText().toString());
        // Worked through: user 10001 has 190 coins and the tip costs 38 minus 8, which is 30.
        assertEquals("190料豆", order.textView_account_balance.getText().toString());
        assertEquals(View.GONE, order.linearLayout_balance_insufficient.getVisibility());
        order.findViewById(R.id.textView_confirm_order).performClick();
        Backend.waitFor(order::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 190 - 30 = 160, so only the discounted price was taken from the balance.
        assertEquals(160, user(10001).get("vc_balance").getAsInt());
        // Coupon 3, the one the tip chose, now has status 1 after the purchase.
        assertEquals(1, b.store.find("coupons", "id", 3).get("status").getAsInt());
        // 8193 is the result code the order screen sets on a successful payment.
        assertEquals(8193, shadowOf(order).getResultCode());

        // back on the tip: the content shows, and its expert is followed
        shadowOf(tip).receiveResult(orderIntent, 8193, shadowOf(order).getResultIntent());
        // After the result the tip reloads unlocked, and the purchase also adds a follow of expert
        // 3.
        Backend.waitFor(() -> tip.findViewById(R.id.relativeLayout_resourceDetails_recommendShow).getVisibility() == View.VISIBLE && follows(10001, 3));
        String content = b.store.find("resources", "resource_id", 14).getAsJsonArray("content").get(0).getAsString();
        assertTrue(text(tip.getWindow().getDecorView(), R.id.textView_resourceDetails_recommendContent).startsWith(content));
        // The pay bar is hidden once the tip is bought.
        assertEquals(View.GONE, tip.findViewById(R.id.relativeLayout_resourceDetails_pay).getVisibility());
    }

    @Test
    public void tooFewCoinsTopUpThroughAlipayOrWeChatStaysUnpaid() {
        // User 10002's balance is 0, as asserted below, which is too little for the 30-coin tip.
        Session.login(b, 10002);
        OrderActivity order = order(tip(14));
        assertEquals(View.VISIBLE, order.linearLayout_balance_insufficient.getVisibility());
        // The recharge options come in a separate reply, so the list is awaited before any option
        // is tapped.
        Backend.waitFor(() -> count(order.recyclerView_recharge) > 0);
        // WeChat needs its app
        order.radioButton_pay_wechat.setChecked(true);
        // WeChat's package is not installed here, so the tap only shows a toast and creates no
        // order.
        order.findViewById(R.id.textView_confirm_order).performClick();
        assertEquals(order.getString(R.string.not_install_wechat), ShadowToast.getTextOfLatestToast());
        assertTrue(orders(10002).isEmpty());

        // Alipay's stand-in answers unpaid: the order stays unpaid, the screen says so and stays
        idle();
        order.findViewById(R.id.relativeLayout_ali_pay).performClick();
        idle();
        // The first recharge option sets the amount of the top-up order.
        row(order.recyclerView_recharge, 0).performClick();
        order.findViewById(R.id.textView_confirm_order).performClick();
        Backend.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one order was created, it is still unpaid with status 0, and no coins were
        // credited.
        assertEquals(1, orders(10002).size());
        assertEquals(0, orders(10002).get(0).get("status").getAsInt());
        assertEquals(0, user(10002).get("vc_balance").getAsInt());
        assertFalse(order.isFinishing());
        // The tip stays unbought on the server.
        assertEquals(0, api("app/resource/resourceInfo", "resource_id=14").getAsJsonObject().get("is_buy").getAsInt());
    }

    /** A process started after the privacy consent: the app sets up the WeChat api then. */
    public static class ConsentedApp extends support.TestApp {
        @Override
        protected void attachBaseContext(android.content.Context base) {
            super.attachBaseContext(base);
            base.getSharedPreferences("sp_other_info", android.content.Context.MODE_PRIVATE).edit().putBoolean("privacy_policy", true).commit();
        }
    }

    @Test
    @Config(application = ConsentedApp.class)
    public void wechatPayCallbackStartsTheOrderCheck() {
        Session.login(b, 10002);
        // The WeChat api is created asynchronously after start-up, so the test waits for it before
        // the pay tap needs it.
        Backend.waitFor(() -> com.callatra.qiudashitiyu.base.BaseApplication.wxApi != null);
        OrderActivity order = order(tip(14));
        Backend.waitFor(() -> count(order.recyclerView_recharge) > 0);
        // Registers WeChat's package so the installed-app check passes this time.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat());
        order.radioButton_pay_wechat.setChecked(true);
        order.findViewById(R.id.textView_confirm_order).performClick();
        // the order's pay data has reached the screen (its loading spinner is gone)
        Backend.waitFor(() -> orders(10002).size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        Backend.quiet(); // its reply (the order number the check uses) has landed
        String orderNum = orders(10002).get(0).get("order_num").getAsString();
        // the user pays in WeChat (a test's own call), then WeChat hands the result to the app
        backend.routes.MineRoutes.markPaid(b.store, orderNum);
        // A PayResp with errCode 0 is packed into the bundle and sent through MMessageActV2 to the
        // app's wxapi.WXPayEntryActivity. Robolectric records the launch instead of running it,
        // and it is read back below.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = caller.getPackageName();
        args.targetClassName = caller.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = new android.os.Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent fromWechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // This extra is added to the recorded intent before the entry activity is built from it.
        fromWechat.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertEquals(WXPayEntryActivity.class.getName(), fromWechat.getComponent().getClassName());
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, fromWechat);
        // The entry activity finishes right after passing on the pay response.
        assertTrue(entry.isFinishing());
        // The order screen closes only after its order check confirms the payment.
        Backend.waitFor(order::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(8193, shadowOf(order).getResultCode());
        assertEquals(1, api("app/resource/resourceInfo", "resource_id=14").getAsJsonObject().get("is_buy").getAsInt());
    }

    /**
     * A minimal package record for the installed-app check; only the package name and one
     * signature are set.
     */
    private static android.content.pm.PackageInfo wechat() {
        android.content.pm.PackageInfo p = new android.content.pm.PackageInfo();
        p.packageName = "com.tencent.mm";
        p.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        return p;
    }

    @Test
    public void aiExpertOrderThroughAlipayStaysUnpaidUntilPaid() {
        Session.login(b, 10001);
        Intent i = new Intent(caller, AIOrderActivity.class);
        i.putExtra("resource_id", 9);
        i.putExtra("resource_title", "AI智能预测");
        // The price extra is shown as is, in yuan, with no coupon, so 68 becomes "68元".
        i.putExtra("resource_price", 68);
        AIOrderActivity a = start(AIOrderActivity.class, i);
        assertEquals("68元", a.textView_ai_total_price.getText().toString());
        // Selects Alipay as the pay method; idle lets the selection settle before the pay tap.
        a.findViewById(R.id.alipayLayout).performClick();
        idle();
        a.findViewById(R.id.buttonToPay).performClick();
        Backend.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The AI order has order_type 9; the first such order is still unpaid after the cancelled
        // answer, and the screen stays open.
        assertEquals(0, orders(10001).stream().filter(o -> o.get("order_type").getAsInt() == 9).findFirst().get().get("status").getAsInt());
        assertFalse(a.isFinishing());

        // paid (the stand-in and the order, by the test): the check confirms it and the screen closes
        com.alipay.sdk.app.PayTask.setPaid(true);
        try {
            idle();
            a.findViewById(R.id.buttonToPay).performClick();
            // The second tap makes a new order, so the wait is for two orders of type 9.
            Backend.waitFor(() -> orders(10001).stream().filter(o -> o.get("order_type").getAsInt() == 9).count() == 2);
            // reduce keeps the last element, which is the newest order, and only that order is
            // marked paid.
            backend.routes.MineRoutes.markPaid(b.store, orders(10001).stream().filter(o -> o.get("order_type").getAsInt() == 9).reduce((x, y) -> y).get().get("order_num").getAsString());
            Backend.waitFor(a::isFinishing);
        } finally {
            com.alipay.sdk.app.PayTask.setPaid(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The subscription is visible on the server once the check has confirmed payment.
        assertTrue(api("app/expert/getAiExpert", "").getAsJsonObject().get("is_aiSubscribe").getAsBoolean());
    }

    @Test
    public void reportTakesTextAndAPictureAndSubmits() throws Exception {
        Session.login(b, 10001);
        Intent i = new Intent(caller, ResourceFeedbackActivity.class);
        i.putExtra("resource_id", 14);
        i.putExtra("resource_title", "意甲焦点");
        ResourceFeedbackActivity a = start(ResourceFeedbackActivity.class, i);
        // The screen requests an upload token at start, and the picture upload depends on it.
        Backend.waitFor(() -> b.store.list("uploadTokens").size() > 0);
        Backend.quiet(); // the token's reply, which the upload uses, has landed
        // fewer than 5 characters are refused
        a.editText_feedback_text.setText("太差");
        a.findViewById(R.id.button_feedback_release).performClick();
        assertEquals("反馈内容不得少于5个字", ShadowToast.getTextOfLatestToast());

        // a picture from the album: the library runs the screen's compress engine and hands over the result
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        row(a.recyclerView_feedBack, 0).performClick();
        // DoubleUtils keeps a static lastClickTime; resetting it through reflection stops this
        // click from being dropped as a double tap of an earlier one.
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // Lets one second of delayed main-looper tasks run, so the source dialog is showing before
        // its first item is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_dialog_list_items), 0).performClick();
        idle();
        java.io.File picture = java.io.File.createTempFile("report", ".jpg");
        // A 4096-byte temporary file gives the compress engine and the upload something to read.
        java.nio.file.Files.write(picture.toPath(), new byte[4096]);
        com.luck.picture.lib.config.SelectorConfig config = com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig();
        // The screen allows four pictures, which is the 4 in the "1/4" count below.
        assertEquals(4, config.maxSelectNum);
        com.luck.picture.lib.entity.LocalMedia media = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(a, picture.getPath());
        // Calls the selector's result listener directly with one picture, as the library would
        // after the user picks it.
        config.onResultCallListener.onResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media)));
        // The count reaches "1/4" only after the picture has been compressed and uploaded.
        Backend.waitFor(() -> "1/4".equals(a.textView_feedback_picture_num.getText().toString()));
        String hash = b.store.list("uploads").get(0).getAsJsonObject().get("hash").getAsString();

        a.editText_feedback_text.setText("推荐结果与标题不符");
        // The amount is sent as text and stored as the complaint's price string "38".
        a.edit_resource_feedback_amount.setText("38");
        idle();
        a.findViewById(R.id.button_feedback_release).performClick();
        // The screen closes once the complaint has been accepted.
        Backend.waitFor(a::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject complaint = b.store.list("complaints").get(0).getAsJsonObject();
        assertEquals(14, complaint.get("resource_id").getAsInt());
        assertEquals("38", complaint.get("price").getAsString());
        assertEquals("推荐结果与标题不符", complaint.get("content").getAsString());
        // The complaint's first image is the image host's base address followed by the upload's
        // hash.
        assertEquals("https://img.app.example/" + hash, complaint.getAsJsonArray("image").get(0).getAsString());
    }
}
