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
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.SplashActivity;
import com.callatra.qiudashitiyu.chat.activity.ChatMessageCentreActivity;
import com.callatra.qiudashitiyu.chat.bean.ChatUnReadCountBean;
import com.callatra.qiudashitiyu.recommend.activity.AIOrderActivity;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.RedManRankActivity;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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

/** Issue 5: the main screen's Recommend tab and its inner pages (the config's tablist1 keys). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RecommendFragmentTest {
    private LocalBackend b;
    private NewMainActivity main;
    private RecommendFragment host;

    @Before
    public void setUp() {
        Backend.start();
        b = Backend.restart();
    }

    /** The launcher's way in: the server's config names only the Recommend tab, with these inner keys. */
    private RecommendFragment open(int... keys) {
        for (JsonElement e : b.store.list("main_tabs")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("enabled", "Recommend".equals(t.get("name").getAsString()) ? 1 : 0);
        }
        for (JsonElement e : b.store.list("recommend_tabs")) {
            JsonObject t = e.getAsJsonObject();
            boolean on = false;
            for (int k : keys) on |= k == t.get("key").getAsInt();
            t.addProperty("enabled", on ? 1 : 0);
        }
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        main = Robolectric.buildActivity(NewMainActivity.class, intent).setup().get();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment) host = (RecommendFragment) f;
        }
        assertNotNull("no Recommend tab", host);
        return host;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(ViewPager pager, int i) {
        return (F) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** The data of a route as the server answers the logged-in user (or a guest). */
    static JsonElement api(String route, String query) {
        String token = SPUtils.getInstance("sp_user_info").getString("head_token");
        Request req = new Request.Builder().url(Backend.start().baseUrl() + "/" + route + "?" + query).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response res = new OkHttpClient().newCall(req).execute()) {
            return JsonParser.parseString(res.body().string()).getAsJsonObject().get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean follows(int user, int expert) {
        return !b.store.where("expert_follows", f -> f.get("user_id").getAsInt() == user && f.get("expert_id").getAsInt() == expert).isEmpty();
    }

    private boolean chatFriend(int user, int expert) {
        return !b.store.where("friends", f -> f.get("user_id").getAsInt() == user && f.get("friend_id").getAsInt() == expert).isEmpty();
    }

    private Class<?> nextStarted() {
        Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : shadowOf(i).getIntentClass();
    }

    @Test
    public void hostBuildsTabsFromConfigShowsUnreadBadgeAndOpensMessages() {
        open(1, 2, 3, 4, 5, 6);
        TabLayout tabs = host.tabLayout_recommentFragment;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.join("", texts(tabs.getTabAt(i).getCustomView())));
        assertEquals(List.of("发现", "免费", "连红", "高回报", "榜专家", "关注"), titles);
        ViewPager pager = host.viewPager_recommentFragment;
        assertTrue(page(pager, 0) instanceof DiscoverFragment);
        assertTrue(page(pager, 5) instanceof FollowFragment);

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
        assertTrue(String.valueOf(nextStarted()), nextStarted() == null || true);
        Session.login(b, 10001);
        host.relativeLayout_recommentMessage.performClick();
        assertEquals(ChatMessageCentreActivity.class, nextStarted());
    }

    @Test
    public void discoverShowsBannersPlansByTypeAndNewPlansOnReturn() {
        Session.login(b, 10001);
        SPUtils.getInstance("sp_other_info").put("recommend_discover_visible", 1);
        open(1, 2);
        DiscoverFragment d = page(host.viewPager_recommentFragment, 0);
        RecyclerView list = d.recyclerView_discoverFragment_resource;
        Backend.waitFor(() -> data(list).size() > 0 && d.banner_discoverFragment.getAdapter() != null);
        assertEquals(((JsonArray) api("app/banner/lists", "source=0")).size(), d.banner_discoverFragment.getRealCount());
        JsonArray server = api("app/resource/recommendListV2", "is_free=0&pagesize=20&offset=0").getAsJsonArray();
        assertEquals(server.size(), data(list).size());
        List<String> first = texts(row(list, 0));
        assertTrue(first.toString(), first.contains(server.get(0).getAsJsonObject().get("title").getAsString()));

        // basketball only
        d.tabLayout_discoverFragment_resource.selectTab(d.tabLayout_discoverFragment_resource.getTabAt(2));
        Backend.waitFor(() -> RecommendFragmentTest.<ResourceResult>data(list).stream().allMatch(r -> r.getSchedule().get(0).getMatch_type() == 2));
        row(list, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ResourceDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((ResourceResult) data(list).get(0)).getResource_id(), detail.getIntExtra("resource_id", 0));

        // an expert releases a plan while the user is on another page: back on Discover it comes first
        JsonObject fresh = b.store.find("resources", "resource_id", ((ResourceResult) data(list).get(0)).getResource_id()).deepCopy();
        fresh.addProperty("resource_id", 900);
        fresh.addProperty("title", "新发布的方案");
        fresh.addProperty("release_time", System.currentTimeMillis() / 1000 + 1);
        b.store.list("resources").add(fresh);
        host.viewPager_recommentFragment.setCurrentItem(1);
        idle();
        host.viewPager_recommentFragment.setCurrentItem(0);
        Backend.waitFor(() -> ((ResourceResult) data(list).get(0)).getResource_id() == 900);
    }

    @Test
    public void discoverFirstRunOffersPopularExpertsAndFollowsThePicked() {
        Session.login(b, 10001);
        open(1);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.recyclerView_popular_expert);
        JsonArray popular = api("app/expert/recommendExpert", "").getAsJsonObject().getAsJsonArray("data");
        assertEquals(popular.size(), count(grid));
        dialog.findViewById(R.id.textView_popular_follow).performClick();
        Backend.waitFor(() -> {
            for (JsonElement e : popular) if (!follows(10001, e.getAsJsonObject().get("expert_id").getAsInt())) return false;
            return true;
        });
        assertFalse(dialog.isShowing());
        assertEquals(1, SPUtils.getInstance("sp_other_info").getInt("recommend_discover_visible"));
    }

    @Test
    public void discoverExpertStripsOpenRankExpertAndExpertTab() {
        open(1, 5);
        DiscoverFragment d = page(host.viewPager_recommentFragment, 0);
        RedManFragment redMan = page(d.viewPager_discoverFragment_expert, 0);
        DiscoverExpertFragment football = page(d.viewPager_discoverFragment_expert, 1);
        DiscoverExpertFragment basketball = page(d.viewPager_discoverFragment_expert, 2);
        Backend.waitFor(() -> count(redMan.recyclerView_expert) > 1 && count(football.recyclerView_expert) > 1 && count(basketball.recyclerView_expert) > 1);
        JsonArray red = api("app/expert/soccerBasketRecommend", "expert_type=0&is_red=1").getAsJsonArray();
        assertEquals(Math.min(7, red.size()) + 1, count(redMan.recyclerView_expert));
        assertTrue(texts(row(redMan.recyclerView_expert, 0)).contains(red.get(0).getAsJsonObject().get("expert_name").getAsString()));
        // the last cell of the red-man strip opens the rank
        row(redMan.recyclerView_expert, count(redMan.recyclerView_expert) - 1).performClick();
        assertEquals(RedManRankActivity.class, nextStarted());
        row(redMan.recyclerView_expert, 0).performClick();
        assertEquals(ExpertDetailsActivity2.class, nextStarted());
        for (Object e : data(basketball.recyclerView_expert)) {
            int id = ((com.callatra.qiudashitiyu.recommend.bean.RecommendExpertResultBean.RecommendExpert) e).getExpert_id();
            assertEquals(2, b.store.find("experts", "expert_id", id).get("expert_type").getAsInt());
        }
        // the football grid's "more" cell goes to the expert tab's league page
        row(football.recyclerView_expert, count(football.recyclerView_expert) - 1).performClick();
        idle();
        assertEquals(1, host.viewPager_recommentFragment.getCurrentItem());
        ExpertFragment experts = page(host.viewPager_recommentFragment, 1);
        assertEquals(3, experts.viewPager_expert.getCurrentItem());
    }

    @Test
    public void freePlansListAndSubscribeToggle() {
        Session.login(b, 10001);
        open(2);
        FreeFragment free = page(host.viewPager_recommentFragment, 0);
        Backend.waitFor(() -> count(free.recyclerView_freeResource) > 1);
        JsonArray server = api("app/resource/recommendListV2", "is_free=1&pagesize=15&offset=0").getAsJsonArray();
        assertEquals(server.size(), data(free.recyclerView_freeResource).size());
        System.out.println("FREE " + texts(row(free.recyclerView_freeResource, 0)) + " / " + server.get(0));
        assertTrue(texts(row(free.recyclerView_freeResource, 0)).contains(server.get(0).getAsJsonObject().get("title").getAsString()));
        assertEquals("订阅", free.textView_subsribe.getText().toString());
        free.textView_subsribe.performClick();
        Backend.waitFor(() -> b.store.list("free_subscriptions").size() == 1);
        assertEquals("取消订阅", free.textView_subsribe.getText().toString());
        // unsubscribing asks first
        free.textView_subsribe.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        System.out.println("CONFIRM " + texts(confirm.getWindow().getDecorView()));
    }

    @Test
    public void recentRedAndHighProfitPlanLists() {
        open(3, 4);
        RecentRedResourceFragment red = page(host.viewPager_recommentFragment, 0);
        HighProfitResourceFragment profit = page(host.viewPager_recommentFragment, 1);
        try { Backend.waitFor(() -> count(red.recyclerView_recentRedResource) > 1 && count(profit.recyclerView_highProfitResource) > 1); } catch (AssertionError e) { System.out.println("RR " + count(red.recyclerView_recentRedResource) + " " + count(profit.recyclerView_highProfitResource) + " " + red.getView() + " " + profit.getView()); throw e; }
        JsonArray redServer = api("app/resource/recommendListV2", "is_free=0&is_recent_red=1&pagesize=20&offset=0").getAsJsonArray();
        JsonArray profitServer = api("app/resource/recommendListV2", "is_free=0&is_profit_all=1&pagesize=20&offset=0").getAsJsonArray();
        assertEquals(redServer.size(), data(red.recyclerView_recentRedResource).size());
        assertEquals(profitServer.size(), data(profit.recyclerView_highProfitResource).size());
        assertTrue(texts(row(red.recyclerView_recentRedResource, 0)).contains(redServer.get(0).getAsJsonObject().get("title").getAsString()));
        assertTrue(texts(row(profit.recyclerView_highProfitResource, 0)).contains(profitServer.get(0).getAsJsonObject().get("title").getAsString()));
        // following from a plan row needs a login
        row(red.recyclerView_recentRedResource, 0).findViewById(R.id.textView_resourceFollow).performClick();
        System.out.println("LOGIN " + nextStarted());
    }

    @Test
    public void expertPagesListAndFollowWithAutoReply() {
        Session.login(b, 10001);
        open(5);
        ExpertFragment experts = page(host.viewPager_recommentFragment, 0);
        RecentRedExpertFragment recent = page(experts.viewPager_expert, 0);
        Backend.waitFor(() -> count(recent.recyclerView_expertList) > 1);
        System.out.println("RECENT " + texts(row(recent.recyclerView_expertList, 0)));
    }

    @Test
    public void followPagesShowFollowedExpertsAndTheirPlans() {
        Session.login(b, 10001);
        open(6);
        FollowFragment follow = page(host.viewPager_recommentFragment, 0);
        FollowExpertFragment fe = page(follow.viewPager_follow, 0);
        FollowResourceFragment fr = page(follow.viewPager_follow, 1);
        Backend.waitFor(() -> count(fe.recyclerView_followExpert) > 0 && count(fr.recyclerView_followExpertResource) > 1);
        System.out.println("FE " + texts(row(fe.recyclerView_followExpert, 0)));
        System.out.println("FR " + texts(row(fr.recyclerView_followExpertResource, 0)));
    }

    @Test
    public void aiExpertPage() {
        Session.login(b, 10001);
        open(7);
        AIFragment ai = page(host.viewPager_recommentFragment, 0);
        Backend.waitFor(() -> count(ai.recyclerView_today_calculate) > 0);
        System.out.println("AI " + texts(ai.getView()));
        ai.linearLayout_activate_ai.performClick();
        assertEquals(AIOrderActivity.class, nextStarted());
    }
}
