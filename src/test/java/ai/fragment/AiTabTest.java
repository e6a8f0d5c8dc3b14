/*
 * Tests the AI tab and the screens reached from it, comparing what each screen shows with the same
 * routes queried directly through MainTabs.api. Each test starts a backend in setUp, and tearDown
 * waits out the requests still pending. The helpers picks, onSale and openPick find the pick now
 * on sale in a model's list, and buy pays for one without going through any screen. start and
 * model2 open a model screen with that model's id and name. The buying tests expect user 10001 to
 * start with a balance of 190.
 */
package ai.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.activity.AiMonthRecordActivity;
import com.callatra.qiudashitiyu.ai.activity.BeiyesiGuessDetailActivity;
import com.callatra.qiudashitiyu.ai.activity.BeiyesiRecordActivity;
import com.callatra.qiudashitiyu.ai.activity.BeiyesiYesterdayHitRecordActivity;
import com.callatra.qiudashitiyu.ai.activity.BeyesDetailActivity;
import com.callatra.qiudashitiyu.mine.activity.PurchasedActivity;
import com.callatra.qiudashitiyu.mine.activity.RechargeCenterActivity;
import com.callatra.qiudashitiyu.recommend.activity.OrderActivity;
import com.callatra.qiudashitiyu.special.MainTabs;
import com.callatra.qiudashitiyu.weight.BeiyesiCheckView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;
import support.Backend;
import support.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The AI tab (two models, buying a pick) and its screens. */
@RunWith(RobolectricTestRunner.class)
public class AiTabTest {
    /**
     * Set in setUp and used by the tests that log in or that read or change the store's users and
     * orders.
     */
    private LocalBackend b;

    @Before
    public void setUp() {
        b = Backend.start();
    }

    /** The requests of a test's last taps land in it, not in the next test (its event bus, its backend). */
    @After
    public void tearDown() {
        Backend.quiet();
    }

    /** Rows of the list's data (an adapter's empty view is no row). */
    private static int count(RecyclerView list) {
        // Casts the adapter to BaseQuickAdapter and counts its data list. A list or adapter that
        // does not exist yet counts as 0, so the waitFor conditions below stay false until the
        // list appears.
        return list == null || list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(View root, int id) {
        // A missing id or a view that is not a TextView throws here, which ends the test at that
        // assertion.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The server's list of the model's picks. */
    private static JsonArray picks(int modelId) {
        return MainTabs.api("app/ai/getResourceAiList", "model_id=" + modelId).getAsJsonArray();
    }

    /** Index in the model's list of its last open pick (open ones come first, by kick-off): on sale. */
    private static int onSale(int modelId) {
        // Walks on while the next item is still open (bet_status 0) and stops at the last open
        // one: statuses 0,0,0,1 give index 2. The first item is never checked, so a one-item list,
        // or a list whose second pick is settled, gives 0.
        JsonArray list = picks(modelId);
        int i = 0;
        while (i + 1 < list.size() && list.get(i + 1).getAsJsonObject().get("bet_status").getAsInt() == 0) i++;
        return i;
    }

    private static JsonObject openPick(int modelId) {
        // The list is fetched twice, once here and once inside onSale, so the index is only
        // meaningful if the list is the same both times.
        return picks(modelId).get(onSale(modelId)).getAsJsonObject();
    }

    /** Pays a pick from the balance through the order route, as OrderActivity does. */
    private static void buy(int resourceId) {
        // Sends the parameters that OrderActivity sends and checks only that an orderNum came
        // back; the balance change is left to the backend.
        JsonElement r = MainTabs.api("index.php/pay/vcOrder", "order_type=11&payment_method=100&trade_type=6&order_param=" + resourceId);
        assertNotNull(r.getAsJsonObject().get("orderNum"));
    }

    private static <A extends Activity> A start(Class<A> type, Bundle extras) {
        // The extras are copied into the intent, so the activity finds them during setup().
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // Both models with rate, record, league strip and today's picks.
    @Test
    public void aiTabShowsBothModels() {
        AiRecordFragment tab = MainTabs.open("AI");
        // Waits for both titles and the first rate, more than one pick in the first list and at
        // least one league in the second, so the assertions below read loaded views rather than
        // empty ones.
        Backend.waitFor(() -> tab.binding.secondTitle.getText().length() > 0 && tab.binding.firstRate.getText().length() > 0
                && count(tab.binding.firstResourceList) > 1 && count(tab.binding.secondRecordList) > 0);
        Backend.quiet(); // the first model's info and the other start-up replies have landed too
        // the tab shows its model blocks over the whole height, not the Recommend page's AI expert block
        assertEquals(View.GONE, tab.getView().findViewById(R.id.ll_ai_expert).getVisibility());
        // The refresh layout's height equals its parent's, which is how filling the whole height
        // shows on screen.
        assertEquals(((View) tab.binding.refreshLayout.getParent()).getHeight(), tab.binding.refreshLayout.getHeight());
        JsonObject info = MainTabs.api("app/ai/getModelInfo", "id=1").getAsJsonObject();
        JsonObject total = info.getAsJsonObject("totalData");
        assertEquals("贝叶斯模型", tab.binding.firstTitle.getText().toString());
        assertEquals("欧拉模型", tab.binding.secondTitle.getText().toString());
        // The net-win, total and rate texts are compared with getModelInfo's totalData and
        // getAiRate's first entry, so the test holds whatever numbers the backend is seeded with.
        assertEquals("净胜" + total.get("race").getAsInt() + "场", tab.binding.firstNetWin.getText().toString());
        assertEquals("发" + total.get("total").getAsInt() + "场中" + total.get("red").getAsInt(), tab.binding.firstTotal.getText().toString());
        assertEquals(MainTabs.api("app/ai/getAiRate", "").getAsJsonArray().get(0).getAsJsonObject().get("rate").getAsString(),
                tab.binding.firstRate.getText().toString());
        // The chart shows at most six months: nine months of modelRace data means waiting for 6
        // entries, and four months means waiting for 4.
        int months = Math.min(6, MainTabs.api("app/ai/modelRace", "model_id=1").getAsJsonArray().size());
        Backend.waitFor(() -> tab.binding.firstChart.getData() != null && tab.binding.firstChart.getData().getEntryCount() == months);
        JsonArray leagues = MainTabs.api("app/ai/getLeagueCount", "modelId=2").getAsJsonArray();
        // The tab's league strip shows at most three leagues, whereas recordByLeague expects the
        // full list on its own screen.
        assertEquals(Math.min(3, leagues.size()), count(tab.binding.secondRecordList));
        // The row at the on-sale index is compared, because the price label checked below belongs
        // to a pick that is on sale.
        int i = onSale(1);
        JsonObject pick = picks(1).get(i).getAsJsonObject();
        View row = MainTabs.row(tab.binding.firstResourceList, i);
        assertEquals(pick.getAsJsonObject("team_info").get("host_team_name").getAsString(), text(row, R.id.tv_home_team));
        assertEquals(pick.get("price").getAsInt() + "料豆", text(row, R.id.tv_go_buy));
    }

    // A logged-in user buys a pick through PurchaseDialog and OrderActivity (event 10035).
    @Test
    public void buyingAPickCostsCoinsAndOpensItsDetail() {
        // Logs in first, so the row tap opens the pay dialog rather than the login screen that
        // rowsNeedLoginAndSettledOnesStayClosed expects.
        Session.login(b, 10001);
        AiRecordFragment tab = MainTabs.open("AI");
        Backend.waitFor(() -> count(tab.binding.firstResourceList) > 0);
        Backend.quiet(); // the models' info too (the bought pick's detail takes its title)
        int i = onSale(1);
        JsonObject pick = picks(1).get(i).getAsJsonObject();
        int price = pick.get("price").getAsInt();
        MainTabs.row(tab.binding.firstResourceList, i).performClick();
        // Runs the click's posted work so the dialog fragment is committed before it is looked up
        // by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("AiPayDialog");
        // The balance shown is the logged-in user's, 190 for user 10001.
        assertEquals("我的料豆：190", text(dialog.getDialog().getWindow().getDecorView(), R.id.tv_balance));
        dialog.getDialog().findViewById(R.id.tv_buy).performClick();
        // The buy tap starts OrderActivity from the main activity, not from the fragment, so the
        // intent is taken from MainTabs.main.
        Intent orderIntent = shadowOf(MainTabs.main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orderIntent.getComponent().getClassName());
        // The order screen is built from that same intent and so receives the pick's parameters;
        // its confirm tap pays for the pick and leads the tab to open the detail.
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, orderIntent).setup().get();
        order.findViewById(R.id.textView_confirm_order).performClick();
        // Payment answers on another thread, hence the wait; peek leaves the intent for the next
        // line to take.
        Backend.waitFor(() -> shadowOf(MainTabs.main).peekNextStartedActivity() != null);
        Intent detail = shadowOf(MainTabs.main).getNextStartedActivity();
        assertEquals(BeiyesiGuessDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(pick.get("resource_id").getAsInt(), detail.getIntExtra("resource_id", 0));
        // The store holds the balance after payment, so a pick priced 28 leaves 162.
        assertEquals(190 - price, b.store.find("users", "user_id", 10001).get("vc_balance").getAsInt());
        // Once the tab knows of the purchase, the same row's label shows the text for a bought
        // pick instead of the price.
        assertEquals("查看", text(MainTabs.row(tab.binding.firstResourceList, i), R.id.tv_go_buy));
    }

    // Rules: logged out a row leads to login; a settled row opens nothing.
    @Test
    public void rowsNeedLoginAndSettledOnesStayClosed() {
        AiRecordFragment tab = MainTabs.open("AI");
        Backend.waitFor(() -> count(tab.binding.firstResourceList) > 0);
        Backend.quiet();
        // Logged out, any row is expected to lead to login, so row 0 is enough.
        MainTabs.row(tab.binding.firstResourceList, 0).performClick();
        Backend.waitFor(() -> shadowOf(MainTabs.main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(MainTabs.main).getNextStartedActivity().getComponent().getClassName());

        Session.login(b, 10001);
        // Late in the day the open picks fill the first ten rows; the rest come with the more view.
        if (tab.binding.firstMoreView.getVisibility() == View.VISIBLE) tab.binding.firstMoreView.performClick();
        int settled = 0;
        while (tab.firstAdapter.getItem(settled).getBet_status() == 0) settled++;
        MainTabs.row(tab.binding.firstResourceList, settled).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No started activity shows that neither the detail nor the login screen opened, and the
        // missing tag shows that no purchase began.
        assertEquals(null, shadowOf(MainTabs.main).getNextStartedActivity());
        assertEquals(null, tab.getChildFragmentManager().findFragmentByTag("AiPayDialog"));
    }

    // Rule: a price above the balance leads to recharge, and no order is made.
    @Test
    public void tooFewCoinsLeadToRecharge() {
        // The balance is set to 10 before login, so the logged-in user and the pay dialog both see
        // it; the test relies on the on-sale pick costing more than 10.
        b.store.find("users", "user_id", 10001).addProperty("vc_balance", 10);
        Session.login(b, 10001);
        AiRecordFragment tab = MainTabs.open("AI");
        Backend.waitFor(() -> count(tab.binding.firstResourceList) > 0);
        Backend.quiet();
        // The order count before and after the tap shows that the recharge path creates no order.
        int orders = b.store.list("orders").size();
        MainTabs.row(tab.binding.firstResourceList, onSale(1)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("AiPayDialog");
        dialog.getDialog().findViewById(R.id.tv_buy).performClick();
        assertEquals(RechargeCenterActivity.class.getName(), shadowOf(MainTabs.main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(orders, b.store.list("orders").size());
    }

    // A bought pick's detail: teams, odds grid, bars' source, the model's months in that league.
    @Test
    public void pickDetailShowsMatchOddsAndLeagueRecord() {
        Session.login(b, 10001);
        // Buys the pick directly, so the detail screen opens for a bought pick without going
        // through the tab.
        JsonObject pick = openPick(1);
        buy(pick.get("resource_id").getAsInt());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start() only builds the intent and starts it from the caller; the activity is then built
        // from that intent, so it gets the same extras a real caller passes.
        BeiyesiGuessDetailActivity.start(caller, pick.get("resource_id").getAsInt(), 1, pick.get("league_id").getAsInt(), "贝叶斯模型");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        BeiyesiGuessDetailActivity a = Robolectric.buildActivity(BeiyesiGuessDetailActivity.class, intent).setup().get();
        Backend.waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_team_1_name).length() > 0);
        JsonObject info = MainTabs.api("app/ai/getResourceAiInfo", "resource_id=" + pick.get("resource_id").getAsInt()).getAsJsonObject();
        assertEquals(pick.getAsJsonObject("team_info").get("guest_team_name").getAsString(), text(a.getWindow().getDecorView(), R.id.tv_team_2_name));
        BeiyesiCheckView check = a.findViewById(R.id.check_view);
        // The check view's home rate and adjusted rate must equal the w and h fields of
        // getResourceAiInfo for the same pick.
        assertEquals(info.get("w").getAsString(), check.getHomeTeamRate());
        assertEquals(info.get("h").getAsString(), check.getAdjustRate());
        assertEquals(0, check.getRecommentIndex());
        View root = a.getWindow().getDecorView();
        Backend.waitFor(() -> text(root, R.id.tv_left_percent).endsWith("%"));
        int sum = 0;
        for (int id : new int[]{R.id.tv_left_percent, R.id.tv_center_percent, R.id.tv_right_percent}) {
            sum += Integer.parseInt(text(root, id).replace("%", ""));
        }
        // The three percentages must add up to exactly 100, such as 45, 30 and 25; parseInt throws
        // on anything but a whole number once the % is removed.
        assertEquals(100, sum);
        int days = MainTabs.api("app/ai/getOdds", "match_id=" + info.get("schedule_id").getAsInt()).getAsJsonObject().getAsJsonArray("indexList").size();
        LineChart chart = a.findViewById(R.id.chart);
        // Three entries per odds day: five days in indexList means 15 entries in the chart.
        Backend.waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == 3 * days);
        JsonArray months = MainTabs.api("app/ai/leagueRecordByMonth", "model_id=1&limit=3&league_id=" + pick.get("league_id").getAsInt()).getAsJsonArray();
        RecyclerView records = a.findViewById(R.id.recyclerView);
        // The screen's monthly rows in that league must number the same as the limit=3 query, so
        // at most three.
        Backend.waitFor(() -> count(records) == months.size());
    }

    /**
     * The second model's extras, EXTRA_ID 2 and its name, shared by the model screens below.
     */
    private static Bundle model2() {
        Bundle extras = new Bundle();
        extras.putInt("EXTRA_ID", 2);
        extras.putString("EXTRA_NAME", "欧拉模型");
        return extras;
    }

    // The model's record by league.
    @Test
    public void recordByLeague() {
        BeiyesiRecordActivity record = start(BeiyesiRecordActivity.class, model2());
        JsonArray leagues = MainTabs.api("app/ai/getLeagueCount", "modelId=2").getAsJsonArray();
        RecyclerView rows = record.findViewById(R.id.rv_all_record);
        // Unlike the tab's strip, this screen lists every league that getLeagueCount returns.
        Backend.waitFor(() -> count(rows) == leagues.size());
        JsonObject top = leagues.get(0).getAsJsonObject();
        assertEquals(top.get("leagueName").getAsString(), text(MainTabs.row(rows, 0), R.id.tv_type));
        assertEquals(String.valueOf(top.get("race").getAsInt()), text(MainTabs.row(rows, 0), R.id.tv_race));
    }

    // Yesterday's settled picks.
    @Test
    public void yesterdaysHits() {
        BeiyesiYesterdayHitRecordActivity hits = start(BeiyesiYesterdayHitRecordActivity.class, model2());
        JsonArray yesterday = MainTabs.api("app/ai/getHistoryDetail", "model_id=2").getAsJsonArray();
        // An empty day would let the count wait pass at 0 and leave no row 0 to compare, hence
        // this guard.
        assertTrue(yesterday.size() > 0);
        RecyclerView rows = hits.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> count(rows) == yesterday.size());
        assertEquals(yesterday.get(0).getAsJsonObject().getAsJsonObject("team_info").get("host_team_name").getAsString(),
                text(MainTabs.row(rows, 0), R.id.tv_home_team));
    }

    // The model's detail: its settled picks, newest first, 20 a page.
    @Test
    public void modelHistory() {
        BeyesDetailActivity history = start(BeyesDetailActivity.class, model2());
        // Only the first page of 20 is compared, so a longer history still expects exactly that
        // page's size.
        JsonArray page = MainTabs.api("app/ai/getHistory", "model_id=2&page=1&pagesize=20").getAsJsonArray();
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> count(rows) == page.size());
        assertEquals(page.get(0).getAsJsonObject().get("match_date").getAsString(), text(MainTabs.row(rows, 0), R.id.time));
    }

    // The model's record by month.
    @Test
    public void recordByMonth() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AiMonthRecordActivity.start(from, 2, "欧拉模型");
        // Built from the intent that AiMonthRecordActivity.start left on the caller, so the id and
        // name extras are the ones start put there.
        AiMonthRecordActivity months = Robolectric.buildActivity(AiMonthRecordActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // limit=12 asks for at most twelve months, the size the screen's list must reach.
        JsonArray monthRows = MainTabs.api("app/ai/leagueRecordByMonth", "model_id=2&limit=12").getAsJsonArray();
        RecyclerView monthList = months.findViewById(R.id.recyclerView);
        Backend.waitFor(() -> count(monthList) == monthRows.size());
        assertEquals(monthRows.get(0).getAsJsonObject().get("month").getAsString(), text(MainTabs.row(monthList, 0), R.id.tv_type));
    }

    // The bought pick on page 2 of PurchasedActivity, opening its detail.
    @Test
    public void purchasedScreenListsBoughtPicks() {
        Session.login(b, 10001);
        JsonObject pick = openPick(1);
        buy(pick.get("resource_id").getAsInt());
        PurchasedActivity purchased = Robolectric.buildActivity(PurchasedActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) purchased.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A one-element array lets the lambda below read a value assigned in the loop, since a
        // lambda can only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        for (androidx.fragment.app.Fragment f : purchased.getSupportFragmentManager().getFragments()) {
            if (f instanceof fragment.BeiyesiGuessFragment) list[0] = f.getView().findViewById(R.id.recyclerView);
        }
        // Exactly one row is expected: the single pick bought above.
        Backend.waitFor(() -> count(list[0]) == 1);
        Backend.quiet();
        View row = MainTabs.row(list[0], 0);
        assertEquals(pick.getAsJsonObject("team_info").get("host_team_name").getAsString(), text(row, R.id.tv_host_team));
        row.performClick();
        // The detail is started from the purchased screen itself, so its intent is read there
        // rather than from MainTabs.main.
        Intent detail = shadowOf(purchased).getNextStartedActivity();
        assertEquals(BeiyesiGuessDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(pick.get("resource_id").getAsInt(), detail.getIntExtra("resource_id", 0));
    }
}
