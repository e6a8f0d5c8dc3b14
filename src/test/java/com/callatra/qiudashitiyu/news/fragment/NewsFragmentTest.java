/*
 * Robolectric tests of the Information and Video tabs and of the screens they open: news and video
 * detail, comment thread and report. Each test starts from a restarted local backend and reads its
 * store both to seed the screens and to check what they wrote. Screens are reached either through
 * MainTabs and the splash or by building the activity directly with the extras a list row would
 * send; direct opens first load the stored app config into UserManager, as the launcher would.
 * Clicks queue network traffic whose replies land asynchronously, so assertions follow
 * Backend.waitFor polls, and Backend.quiet is called where later replies would otherwise change
 * rows under the next tap.
 */
package com.callatra.qiudashitiyu.news.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.SplashActivity;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.TabListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.news.activity.CommentReplyActivity;
import com.callatra.qiudashitiyu.recommend.activity.ExpertDetailsActivity2;
import com.callatra.qiudashitiyu.recommend.activity.ResourceDetailsActivity;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;
import com.callatra.qiudashitiyu.news.activity.ReportActivity;
import com.callatra.qiudashitiyu.news.bean.SubmitReportRequestBean;
import com.callatra.qiudashitiyu.special.MainTabs;
import com.callatra.qiudashitiyu.video.activity.VideoDetailsActivity;
import com.callatra.qiudashitiyu.video.activity.VideoListActivity;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;
import com.callatra.qiudashitiyu.video.fragment.VideoFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.yc.video.player.VideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
import butterknife.internal.DebouncingOnClickListener;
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

/** The Information and Video tabs of the main screen and the screens they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class NewsFragmentTest {
    /**
     * Backend restarted for this test; its store is read to check counts, comments, replies and
     * reports written by the screens.
     */
    private LocalBackend b;

    @Before
    public void setUp() throws Exception {
        // a new process starts with ButterKnife's click debounce open (a static an earlier test may have left shut)
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // setAccessible lets reflection write the field whatever its declared access; passing null
        // to set works because the field is static.
        debounce.setAccessible(true);
        debounce.set(null, true);
        // start before restart, with the instance restart returns kept for the test's store
        // checks.
        Backend.start();
        b = Backend.restart();
    }

    @After
    public void tearDown() {
        Backend.quiet(); // this test's late replies land now, not in the next test's start
    }

    /**
     * Runs every task queued on the main looper, such as tab selection, fragment changes and
     * posted click work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored config the launcher leaves (show_comment_model 1 shows the comments). */
    private static void launcherConfig() {
        // Reads the stored app_config, maps it with Gson to the bean the launcher would produce
        // and stores it in UserManager; screens built directly read their comment rules from
        // there.
        JsonObject c = Backend.start().store.object("app_config");
        TabListResultBean config = GsonUtils.fromJson(c.toString(), TabListResultBean.class);
        UserManager.getInstence().updateTabList(config);
    }

    /**
     * Pops the next started intent from the activity's queue and checks its target class; since
     * the intent is removed, each call consumes one start, in the order they happened.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getItemCount includes header, footer and load-more views, so it can exceed data();
     * count(list) - 1 is the last adapter position.
     */
    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The rows of a list's adapter (without header, footer or load-more view). */
    private static List<?> data(RecyclerView rv) {
        // Casting to BaseQuickAdapter fails for any other adapter type; getData holds only the
        // bound rows, so its size is the number of items loaded.
        return rv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Types text into the comment dialog the screen opened and sends it. */
    private static void send(String text) {
        // The dialog must already be showing; the click only queues the request, so callers wait
        // for its effect themselves.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.edit_comment_input)).setText(text);
        d.findViewById(R.id.button_comment_send).performClick();
    }

    // ---------------------------------------------------------------- the news tab

    @Test
    public void newsTabShowsHeadlinesAndCategoryPages() {
        NewsFragment news = MainTabs.open("Information");
        TabLayout tabs = news.tabLayout_newsFragment;
        List<String> titles = new ArrayList<>();
        // Each tab shows a custom TextView; the titles are read in tab order.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        assertEquals("[头条, 足球, 篮球, 伤停, 阵容]", titles.toString());
        // getTextSize is in pixels, so dividing by scaledDensity gives sp: the selected first tab
        // is 19 sp, and unselected tabs drop to 14 sp below.
        assertEquals(19f, ((TextView) tabs.getTabAt(0).getCustomView()).getTextSize() / news.getResources().getDisplayMetrics().scaledDensity, 0.1f);

        // The first child fragment is the headline page the tab opens on.
        TouTiaoFragment top = (TouTiaoFragment) news.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = top.recyclerView_news_toutiao;
        // banner header + 10 rows of page 1; the pinned news first, then the newest (a video)
        Backend.waitFor(() -> data(list).size() == 10);
        Backend.quiet(); // the main screen's and the page's start-up traffic (banner, next page) before the taps
        // title with its tag, views, comments, and the time as the phone reads it
        List<String> first = texts(row(list, 1));
        assertEquals("[置顶 曼城主场2比1力克阿森纳，哈兰德梅开二度, 1280, 2]", first.subList(0, 3).toString());
        // The last field is checked against a pattern, since the exact text depends on the clock
        // at test time.
        assertTrue(first.get(3), first.get(3).matches("(今天|昨天)\\d\\d:\\d\\d"));
        View video = row(list, 2);
        assertEquals("推荐 曼城2-1阿森纳全场集锦", texts(video).get(0));
        // a video's time is epoch seconds, as its row and its detail screen read it
        String time = texts(video).get(texts(video).size() - 1);
        // Two spaces between date and time; the video's epoch-second time is shown as month-day
        // and full time.
        assertTrue(time, time.matches("\\d\\d-\\d\\d  \\d\\d:\\d\\d:\\d\\d"));
        // its play button plays it inline: the one shared player moves into the row
        video.findViewById(R.id.iv_start_play).performClick();
        FrameLayout box = video.findViewById(R.id.fl_video_container);
        assertTrue(box.getChildAt(0) instanceof VideoPlayer);
        assertEquals("https://static.example/video/1.mp4", ((VideoPlayer<?>) box.getChildAt(0)).getUrl());
        // row clicks: a news opens its detail, a video its detail screen
        row(list, 1).performClick();
        Intent n = next(MainTabs.main, NewsDetailsActivity.class);
        // A row click sends the news id and the showComment flag the detail screen uses to decide
        // whether posting is allowed.
        assertEquals(1, n.getIntExtra("nid", 0));
        assertEquals(1, n.getIntExtra("showComment", 0));
        row(list, 2).performClick();
        Intent v = next(MainTabs.main, VideoDetailsActivity.class);
        assertEquals(1, ((NewsVideoBean) v.getSerializableExtra("videoDetails")).getId());

        // the banner of the news page; a news banner opens the news, a match banner the match
        Banner<?, ?> banner = row(list, 0).findViewById(R.id.banner);
        // The banner fills in after its own reply, so the test waits for all five real items.
        Backend.waitFor(() -> banner.getRealCount() == 5);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // With the loop's copy of the last banner at page 0, real banner k sits at page k; pages
        // 1, 2, 4 and 5 are the first, second, fourth and fifth banners, and each one's kind
        // decides which screen opens.
        row(pages, 1).performClick(); // the loop puts a copy of the last banner at 0
        assertEquals(1, next(MainTabs.main, NewsDetailsActivity.class).getIntExtra("nid", 0));
        // The pager is moved to each page without animation before its row is clicked.
        banner.getViewPager2().setCurrentItem(2, false);
        row(pages, 2).performClick();
        assertEquals("1002", next(MainTabs.main, FootballDetailActivity.class).getStringExtra("match_num"));
        banner.getViewPager2().setCurrentItem(4, false);
        row(pages, 4).performClick();
        assertEquals(1, next(MainTabs.main, ExpertDetailsActivity2.class).getIntExtra("expert_id", 0));
        banner.getViewPager2().setCurrentItem(5, false);
        row(pages, 5).performClick();
        assertEquals(1, next(MainTabs.main, ResourceDetailsActivity.class).getIntExtra("resource_id", 0));

        // load more: the 17 headlines come in two pages
        Backend.waitFor(() -> { row(list, count(list) - 1); return data(list).size() == 17; });

        // a category page lists its own news
        tabs.getTabAt(1).select();
        idle();
        float sp = news.getResources().getDisplayMetrics().scaledDensity;
        // Selection moves the 19 sp size to tab 1 and leaves tab 0 at the 14 sp unselected size.
        assertEquals(14f, ((TextView) tabs.getTabAt(0).getCustomView()).getTextSize() / sp, 0.1f);
        assertEquals(19f, ((TextView) tabs.getTabAt(1).getCustomView()).getTextSize() / sp, 0.1f);
        // The fragment manager lists pages in creation order, so index 1 is the football page.
        NewsOtherFragment football = (NewsOtherFragment) news.getChildFragmentManager().getFragments().get(1);
        RecyclerView other = football.recyclerView_news_other;
        Backend.waitFor(() -> data(other).size() == 6);
        Backend.quiet(); // its next-page request too, before the taps
        // This page has no banner header, so row 0 is the first data item.
        assertEquals("置顶 曼城主场2比1力克阿森纳，哈兰德梅开二度", texts(row(other, 0)).get(0));
        assertEquals("推荐 西甲国家德比前瞻：皇马主场迎战巴萨", texts(row(other, 1)).get(0));
        // three pictures for that one, none for a news without pictures
        assertNotNull(row(other, 1).findViewById(R.id.th_image3));
        assertNotNull(row(other, 4).findViewById(R.id.tv_title1));
        assertNull(row(other, 4).findViewById(R.id.one_image));
        row(other, 1).performClick();
        assertEquals(2, next(MainTabs.main, NewsDetailsActivity.class).getIntExtra("nid", 0));
        // refresh reloads page 1 without doubling the rows
        football.onRefresh();
        Backend.waitFor(() -> data(other).size() == 6);
        Backend.quiet(); // what the refresh sent (a next page included) has landed
        assertEquals(6, data(other).size());
    }

    // ---------------------------------------------------------------- news detail, thread, report

    /** The news detail as a list row opens it (extras nid, showComment). */
    private static NewsDetailsActivity openNews(int nid, int showComment) {
        // Opened directly, so the launcher's config must be stored first; it is what lets comments
        // show.
        launcherConfig();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                .putExtra("nid", nid).putExtra("showComment", showComment);
        NewsDetailsActivity a = Robolectric.buildActivity(NewsDetailsActivity.class, i).setup().get();
        // A non-empty title marks the detail reply as applied.
        Backend.waitFor(() -> a.textView_newsDetail_title.getText().length() > 0);
        Backend.quiet(); // the rest of its start-up traffic: view count, related news, comments
        return a;
    }

    /**
     * Reads the server-side news record, used to check counters the screen changed, such as views.
     */
    private JsonObject news(int nid) {
        return b.store.find("news", "nid", nid);
    }

    @Test
    public void newsDetailShowsTheNewsAndTakesLikesCommentsAndReplies() {
        Session.login(b, 10001);
        NewsDetailsActivity a = openNews(1, 1);
        assertEquals("曼城主场2比1力克阿森纳，哈兰德梅开二度", a.textView_newsDetail_title.getText().toString());
        assertEquals("来源：球大师体育", a.textView_newsDetail_auther.getText().toString());
        // The detail body is four blocks: three texts and a picture.
        assertEquals(4, data(a.recyclerView_newsDetail_nomal).size()); // three texts and a picture
        assertEquals("36", a.textView_support_num.getText().toString());
        // Opening the detail counts a view on the server: 1280, as the list row showed, becomes
        // 1281.
        Backend.waitFor(() -> news(1).get("views").getAsInt() == 1281);
        // related news of the same category, newest first; a click opens that news
        Backend.waitFor(() -> data(a.recyclerView_newsDetail_relatedNews).size() == 4);
        assertEquals(View.VISIBLE, a.linearLayout_newsDetail_related.getVisibility());
        row(a.recyclerView_newsDetail_relatedNews, 0).performClick();
        assertEquals(2, next(a, NewsDetailsActivity.class).getIntExtra("nid", 0));
        // comments, newest first, each with its replies
        RecyclerView comments = a.recyclerView_comment;
        Backend.waitFor(() -> data(comments).size() == 2);
        assertEquals("2", a.textView_comment_content_num.getText().toString());
        assertEquals("阿森纳下半场踢得不错，可惜最后没顶住", text(row(comments, 0), R.id.tv_content));
        assertEquals("6", text(row(comments, 1), R.id.tv_like));
        // A comment row nests its own reply list; the older comment has two replies.
        assertEquals(2, count(row(comments, 1).findViewById(R.id.rv_comment_reply)));

        // like the news
        a.imageView_newsDetail_support.performClick();
        // Liking raises the count from 36 to 37 once the reply lands.
        Backend.waitFor(() -> "37".equals(a.textView_support_num.getText().toString()));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        Backend.quiet(); // the like also reloads the comments: let that land before commenting
        // comment
        a.findViewById(R.id.tv_newsDetail_fastReply).performClick();
        send("这场看得过瘾");
        // The new comment is placed first because comments are newest first, so the two earlier
        // ones move to rows 1 and 2.
        Backend.waitFor(() -> data(comments).size() == 3);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("这场看得过瘾", text(row(comments, 0), R.id.tv_content));
        assertEquals("球迷小王", text(row(comments, 0), R.id.tv_name));
        // like a comment, reply to one
        row(comments, 2).findViewById(R.id.tv_like).performClick();
        Backend.quiet(); // the like empties the comment rows until its reload lands
        Backend.waitFor(() -> "7".equals(text(row(comments, 2), R.id.tv_like)));
        // Tapping a comment's text opens the reply dialog for that comment; the stored reply
        // records comment id 2 and, as to_uid, the comment's author 10003.
        row(comments, 1).findViewById(R.id.tv_content).performClick();
        send("下半场确实好");
        Backend.waitFor(() -> b.store.find("comment_replies", "content", "下半场确实好") != null);
        JsonObject reply = b.store.find("comment_replies", "content", "下半场确实好");
        assertEquals(2, reply.get("comment_id").getAsInt());
        assertEquals(10003, reply.get("to_uid").getAsInt());

        // share as a picture
        a.imageView_newsDetail_share.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void newsDetailRefusesWhatTheRulesForbid() {
        // not logged in: liking and commenting open the login screen
        NewsDetailsActivity a = openNews(1, 1);
        Backend.waitFor(() -> data(a.recyclerView_comment).size() == 2);
        a.imageView_newsDetail_support.performClick();
        a.findViewById(R.id.tv_newsDetail_fastReply).performClick();
        // Both clicks are handled before the queue is read; each one starts the login screen, so
        // it is taken twice.
        idle();
        next(a, LoginActivity.class);
        next(a, LoginActivity.class);

        // The screen is already open; logging in now works because the login check happens at tap
        // time.
        Session.login(b, 10001);
        // an empty comment leaves the send button off; a blank one is refused by the server
        a.findViewById(R.id.tv_newsDetail_fastReply).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The send button stays disabled while the input is empty.
        assertFalse(d.findViewById(R.id.button_comment_send).isEnabled());
        // Blank text gets past the phone; the server refuses it and the toast carries its message,
        // while the news keeps its two stored comments.
        send("   ");
        Backend.waitFor(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // Counts stored comments on news 1, topic_type 1 being the type news comments carry.
        assertEquals(2, b.store.where("comments", c -> c.get("topic_id").getAsInt() == 1 && c.get("topic_type").getAsInt() == 1).size());
        // a like taken back
        a.imageView_newsDetail_support.performClick();
        // the count comes with the detail, the liked icon (and the like's id) with the comments
        Backend.waitFor(() -> "37".equals(a.textView_support_num.getText().toString())
                && shadowOf(a.imageView_newsDetail_support.getDrawable()).getCreatedFromResId() == R.drawable.news_support_red_press);
        // The first click liked (36 to 37); this second one takes the like back, 37 to 36, using
        // the like id loaded with the comments.
        a.imageView_newsDetail_support.performClick();
        Backend.waitFor(() -> "36".equals(a.textView_support_num.getText().toString()));
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());

        // opened without showComment 1 (a related news): posting is refused on the phone
        NewsDetailsActivity other = openNews(2, 0);
        other.findViewById(R.id.tv_newsDetail_fastReply).performClick();
        send("国家德比必胜");
        assertEquals("暂时不能发布评论", ShadowToast.getTextOfLatestToast());
        assertNull(b.store.find("comments", "content", "国家德比必胜"));
    }

    @Test
    public void newsDetailShowsInjuryAndFormationNews() {
        // The injury news renders host, guest and player rows instead of plain text blocks.
        NewsDetailsActivity injury = openNews(5, 1);
        Backend.waitFor(() -> data(injury.recyclerView_newDetail_Injury).size() == 1);
        View r = row(injury.recyclerView_newDetail_Injury, 0);
        assertEquals("热刺", text(r, R.id.tv_host_name));
        assertEquals("纽卡斯尔", text(r, R.id.tv_guest_name));
        assertTrue(texts(r).contains("范德文"));

        // The formation news fills both line-ups and both bench lists; this one needs no wait
        // because its fields are read after openNews has waited for the title.
        NewsDetailsActivity formation = openNews(6, 1);
        assertEquals("曼城", formation.textView_football_fomation_host_name.getText().toString());
        assertEquals("4-2-3-1", formation.textView_football_fomation_host_formation.getText().toString());
        assertEquals("替补（正式）", formation.textView_football_fomation_alternate.getText().toString());
        assertTrue(texts(formation.LinearLayout_football_formation_formation).contains("哈兰德"));
        assertEquals("奥尔特加", text(row(formation.recyclerView_football_formation_alternate_host, 0), R.id.tv_name_guest));
        assertEquals("拉姆斯代尔", text(row(formation.recyclerView_football_formation_alternate_guest, 0), R.id.tv_name_home));
    }

    @Test
    public void commentThreadShowsRepliesAndTakesLikesRepliesAndReports() {
        Session.login(b, 10001);
        NewsDetailsActivity news = openNews(1, 1);
        Backend.waitFor(() -> data(news.recyclerView_comment).size() == 2);
        // a tap on a comment's reply preview opens its thread
        RecyclerView preview = row(news.recyclerView_comment, 1).findViewById(R.id.rv_comment_reply);
        row(preview, 0).performClick();
        Intent i = next(news, CommentReplyActivity.class);
        // The thread is opened by the comment's id, 1.
        assertEquals(1, i.getIntExtra("id", 0));
        CommentReplyActivity a = Robolectric.buildActivity(CommentReplyActivity.class, i).setup().get();
        RecyclerView replies = a.recyclerView_comment_reply;
        // The thread list and its header comment come from replies that can land in either order,
        // so both are waited for.
        Backend.waitFor(() -> data(replies).size() == 2 && a.textView_item_comment_name.getText().length() > 0);
        assertEquals("篮球老李", a.textView_item_comment_name.getText().toString());
        assertEquals("哈兰德状态太好了，这赛季金靴稳了", a.textView_item_comment.getText().toString());
        assertEquals("2", a.textView_comment_reply_num.getText().toString());
        assertEquals("回复 篮球老李 : 同意，进球效率太恐怖了", text(row(replies, 0), R.id.tv_content));

        // like the comment, then a reply
        a.textView_item_comment_support.performClick();
        // The header comment's likes go from 6 to 7.
        Backend.waitFor(() -> "7".equals(a.textView_item_comment_support.getText().toString()));
        row(replies, 1).findViewById(R.id.tv_like).performClick();
        // The reply had no likes; it now shows 1.
        Backend.waitFor(() -> "1".equals(text(row(replies, 1), R.id.tv_like)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // reply to a reply: it goes to that reply's author
        row(replies, 1).findViewById(R.id.tv_content).performClick();
        send("凯恩也很强");
        Backend.waitFor(() -> data(replies).size() == 3);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10003, b.store.find("comment_replies", "content", "凯恩也很强").get("to_uid").getAsInt());

        // report a reply from its menu
        row(replies, 0).findViewById(R.id.img_more).performClick();
        // The menu is a PopupWindow, found through the application's shadow rather than through a
        // dialog.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_report_menu_item).performClick();
        Intent report = next(a, ReportActivity.class);
        SubmitReportRequestBean info = (SubmitReportRequestBean) report.getSerializableExtra("reportInfo");
        // The reply's menu fills the report bean with its category, its topic id 1 and its author
        // 10001 as the user reported.
        assertEquals(4, info.getReport_cate());
        assertEquals(1, info.getTopic_id());
        assertEquals(10001, info.getTo_user_id());
    }

    @Test
    public void reportListsItsTypesAndSendsTheReport() {
        Session.login(b, 10001);
        // The bean is built by hand, the way a screen's menu builds it; report_cate 3 must come
        // back unchanged in the stored report.
        SubmitReportRequestBean info = new SubmitReportRequestBean();
        info.setTo_user_id(10002);
        info.setAuthor_id(10001);
        info.setTopic_id(1);
        info.setReport_cate(3);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("reportInfo", info);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, i).setup().get();
        Backend.waitFor(() -> data(a.recyclerView_report_type).size() == 6);
        // Each report type row is a plain TextView; the third one is clicked to choose its type.
        TextView third = (TextView) row(a.recyclerView_report_type, 2);
        assertEquals("人身攻击", third.getText().toString());
        third.performClick();

        // fewer than 5 characters: nothing is sent
        a.edit_report_text.setText("太差");
        // The counter shows the typed length against the 200-character limit: 2 characters give
        // 2/200.
        assertEquals("2/200", a.textView_report_text_num.getText().toString());
        a.findViewById(R.id.btn_feedback).performClick();
        assertEquals("举报内容不得少于5个字", ShadowToast.getTextOfLatestToast());
        idle(); // the click debounce opens again on the next frame
        a.edit_report_text.setText("评论里有人身攻击的话");
        a.findViewById(R.id.btn_feedback).performClick();
        // The screen finishes itself once the report is accepted, so isFinishing marks the reply
        // as handled.
        Backend.waitFor(a::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject r = b.store.list("reports").get(0).getAsJsonObject();
        // The type chosen from the third row is stored as report_type 3, and report_cate comes
        // from the intent's bean.
        assertEquals(3, r.get("report_type").getAsInt());
        assertEquals(3, r.get("report_cate").getAsInt());
        assertEquals("评论里有人身攻击的话", r.get("reason").getAsString());
    }

    // ---------------------------------------------------------------- the video tab and video detail

    @Test
    public void videoTabListsVideosPlaysInlineAndOpensCategories() {
        // The same launch as the My-tab helper, inlined because the test needs the
        // ActivityController to pause and resume the main screen.
        for (JsonElement e : b.store.list("main_tabs")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("enabled", "Video".equals(t.get("name").getAsString()) ? 1 : 0);
        }
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // Video is the only enabled tab, so its page is at pager position 0.
        VideoFragment video = (VideoFragment) main.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + main.get().viewPager.getId() + ":0");
        assertEquals("视频", video.titleText.getText().toString());
        RecyclerView list = video.recyclerView_video_list;
        Backend.waitFor(() -> data(list).size() == 6 && data(video.tabRecyclerView).size() == 3);
        Backend.quiet(); // the main screen's start-up traffic and the list's next page, before the taps
        assertEquals("[精彩集锦, 进球瞬间, 篮球时刻]", texts(video.tabRecyclerView).toString());
        // newest first, the header holding the category strip above them
        View second = row(list, 2);
        assertEquals("哈兰德头球破门瞬间", text(second, R.id.tv_title));
        assertEquals("5400", text(second, R.id.tv_watch_num));

        // the play button plays that video in its row; after the tab comes back the same one plays again
        second.findViewById(R.id.iv_start_play).performClick();
        FrameLayout box = second.findViewById(R.id.player_container);
        VideoPlayer<?> player = (VideoPlayer<?>) box.getChildAt(0);
        assertEquals("https://static.example/video/2.mp4", player.getUrl());
        // Pausing and stopping the host takes the player out of its row; the same instance must
        // come back into row 2's container on resume.
        main.pause().stop();
        assertNull(player.getParent());
        main.start().resume();
        // Idled after resume so the posted re-attach runs before the checks.
        idle();
        assertEquals("https://static.example/video/2.mp4", player.getUrl());
        assertTrue(((FrameLayout) row(list, 2).findViewById(R.id.player_container)).getChildAt(0) == player);

        // a row opens its detail screen
        row(list, 1).performClick();
        // Row 1 is the newest video, id 1.
        assertEquals(1, ((NewsVideoBean) next(main.get(), VideoDetailsActivity.class).getSerializableExtra("videoDetails")).getId());
        // a category opens the list of that category
        row(video.tabRecyclerView, 0).performClick();
        Intent i = next(main.get(), VideoListActivity.class);
        VideoListActivity cat = Robolectric.buildActivity(VideoListActivity.class, i).setup().get();
        RecyclerView catList = cat.findViewById(R.id.recycler_view_video_list);
        // The category list loads on its own; its two videos are waited for before reading.
        Backend.waitFor(() -> data(catList).size() == 2);
        assertEquals("精彩集锦", cat.titleView.getText().toString());
        assertEquals("国家德比历史经典进球回顾", text(row(catList, 1), R.id.tv_title));
        row(catList, 1).performClick();
        assertEquals(4, ((NewsVideoBean) next(cat, VideoDetailsActivity.class).getSerializableExtra("videoDetails")).getId());
    }

    /** A video detail as a list row opens it (extra videoDetails: the row's bean). */
    private VideoDetailsActivity openVideo(int id) {
        launcherConfig();
        // Builds the same bean a list row would send, taking it from the video list route (cid 0,
        // page 1, 20 per page); get() throws if no video with that id is on that page.
        NewsVideoBean bean = GsonUtils.fromJson(MainTabs.api("app/news/getVideoList", "cid=0&page=1&pagesize=20")
                .getAsJsonObject().getAsJsonArray("data").asList().stream()
                .filter(e -> e.getAsJsonObject().get("id").getAsInt() == id).findFirst().get().toString(), NewsVideoBean.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("videoDetails", bean);
        VideoDetailsActivity a = Robolectric.buildActivity(VideoDetailsActivity.class, i).setup().get();
        // the comments' reply sets the like icon from the layout's one to the like state
        Backend.waitFor(() -> shadowOf(a.imageView_newsDetail_support.getDrawable()).getCreatedFromResId() != R.drawable.new_details_support);
        Backend.quiet(); // the rest of its start-up traffic: view count, related videos
        return a;
    }

    @Test
    public void videoDetailCountsTheViewAndTakesLikesCommentsAndReplies() {
        Session.login(b, 10001);
        VideoDetailsActivity a = openVideo(1);
        assertEquals("曼城2-1阿森纳全场集锦", a.textView_videoDetails_title.getText().toString());
        // The shown count and, after the wait, the stored count are both 3201, since opening the
        // screen counts a view.
        assertEquals("3201", a.textView_videoDetails_views.getText().toString());
        Backend.waitFor(() -> b.store.find("videos", "id", 1).get("views").getAsInt() == 3201);
        assertEquals("https://static.example/video/1.mp4", a.video_videoDetails.getUrl());
        // related videos, the same category first; a click opens that one
        Backend.waitFor(() -> data(a.recyclerView_relatedVideo_List).size() == 5);
        assertEquals("国家德比历史经典进球回顾", text(row(a.recyclerView_relatedVideo_List, 0), R.id.tv_title));
        row(a.recyclerView_relatedVideo_List, 0).performClick();
        assertEquals(4, ((NewsVideoBean) next(a, VideoDetailsActivity.class).getSerializableExtra("videoDetails")).getId());
        // comments
        RecyclerView comments = a.recyclerView_comment;
        assertEquals("1", a.textView_comment_num.getText().toString());
        assertEquals("德布劳内那脚直塞太精彩了", text(row(comments, 0), R.id.tv_content));

        a.imageView_newsDetail_support.performClick();
        // The like count becomes 89 on screen and in the stored fabulous field.
        Backend.waitFor(() -> "89".equals(a.textView_support_num.getText().toString()));
        assertEquals(89, b.store.find("videos", "id", 1).get("fabulous").getAsInt());
        // On this screen linearLayout_my_withdraw is the control that opens the comment dialog.
        a.findViewById(R.id.linearLayout_my_withdraw).performClick();
        send("这脚传球绝了");
        Backend.waitFor(() -> data(comments).size() == 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Video comments are stored with topic_type 2, where news comments carry 1.
        assertEquals(2, b.store.find("comments", "content", "这脚传球绝了").get("topic_type").getAsInt());
        // The new comment took row 0, so row 1 is the earlier one; its like count goes to 4.
        row(comments, 1).findViewById(R.id.tv_like).performClick();
        Backend.quiet(); // the like empties the comment rows until its reload lands
        Backend.waitFor(() -> "4".equals(text(row(comments, 1), R.id.tv_like)));
        row(comments, 1).findViewById(R.id.tv_content).performClick();
        send("同感");
        Backend.waitFor(() -> b.store.find("comment_replies", "content", "同感") != null);
        // The reply is stored against comment 4, the one at row 1.
        assertEquals(4, b.store.find("comment_replies", "content", "同感").get("comment_id").getAsInt());

        // a video closed to comments refuses them on the phone
        VideoDetailsActivity closed = openVideo(5);
        closed.findViewById(R.id.linearLayout_my_withdraw).performClick();
        send("好球");
        assertEquals("暂时不能发布评论", ShadowToast.getTextOfLatestToast());
        assertNull(b.store.find("comments", "content", "好球"));
    }
}
