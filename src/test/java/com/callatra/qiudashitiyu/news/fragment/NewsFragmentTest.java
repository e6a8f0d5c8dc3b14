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
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.TabListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.activity.FootballDetailActivity;
import com.callatra.qiudashitiyu.news.activity.CommentReplyActivity;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;
import com.callatra.qiudashitiyu.news.activity.ReportActivity;
import com.callatra.qiudashitiyu.special.MainTabs;
import com.callatra.qiudashitiyu.video.activity.VideoDetailsActivity;
import com.callatra.qiudashitiyu.video.activity.VideoListActivity;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;
import com.callatra.qiudashitiyu.video.fragment.VideoFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.yc.video.player.VideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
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

/** Issue 10: the Information and Video tabs of the main screen and the screens they open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class NewsFragmentTest {
    private LocalBackend b;

    @Before
    public void setUp() {
        Backend.start();
        b = Backend.restart();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored config the launcher leaves (show_comment_model 1 shows the comments). */
    private static void launcherConfig() {
        JsonObject c = Backend.start().store.object("app_config");
        TabListResultBean config = GsonUtils.fromJson(c.toString(), TabListResultBean.class);
        UserManager.getInstence().updateTabList(config);
    }

    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The rows of a list's adapter (without header, footer or load-more view). */
    private static List<?> data(RecyclerView rv) {
        return rv.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Types text into the comment dialog the screen opened and sends it. */
    private static void send(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.edit_comment_input)).setText(text);
        d.findViewById(R.id.button_comment_send).performClick();
    }

    // ---------------------------------------------------------------- job 1: the news tab

    @Test
    public void newsTabShowsHeadlinesAndCategoryPages() {
        NewsFragment news = MainTabs.open("Information");
        TabLayout tabs = news.tabLayout_newsFragment;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        assertEquals("[头条, 足球, 篮球, 伤停, 阵容]", titles.toString());
        assertEquals(19f, ((TextView) tabs.getTabAt(0).getCustomView()).getTextSize() / news.getResources().getDisplayMetrics().scaledDensity, 0.1f);

        TouTiaoFragment top = (TouTiaoFragment) news.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = top.recyclerView_news_toutiao;
        // banner header + 10 rows of page 1; the pinned news first, then the newest (a video)
        Backend.waitFor(() -> data(list).size() == 10);
        // title with its tag, views, comments, and the time as the phone reads it
        List<String> first = texts(row(list, 1));
        assertEquals("[置顶 曼城主场2比1力克阿森纳，哈兰德梅开二度, 1280, 2]", first.subList(0, 3).toString());
        assertTrue(first.get(3), first.get(3).matches("(今天|昨天)\\d\\d:\\d\\d"));
        View video = row(list, 2);
        assertEquals("推荐 曼城2-1阿森纳全场集锦", texts(video).get(0));
        // its play button plays it inline: the one shared player moves into the row
        video.findViewById(R.id.iv_start_play).performClick();
        FrameLayout box = video.findViewById(R.id.fl_video_container);
        assertTrue(box.getChildAt(0) instanceof VideoPlayer);
        assertEquals("https://static.example/video/1.mp4", ((VideoPlayer<?>) box.getChildAt(0)).getUrl());
        // row clicks: a news opens its detail, a video its detail screen
        row(list, 1).performClick();
        Intent n = next(MainTabs.main, NewsDetailsActivity.class);
        assertEquals(1, n.getIntExtra("nid", 0));
        assertEquals(1, n.getIntExtra("showComment", 0));
        row(list, 2).performClick();
        Intent v = next(MainTabs.main, VideoDetailsActivity.class);
        assertEquals(1, ((NewsVideoBean) v.getSerializableExtra("videoDetails")).getId());

        // the banner of the news page; a news banner opens the news, a match banner the match
        Banner<?, ?> banner = row(list, 0).findViewById(R.id.banner);
        Backend.waitFor(() -> banner.getRealCount() == 3);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        row(pages, 1).performClick(); // the loop puts a copy of the last banner at 0
        assertEquals(1, next(MainTabs.main, NewsDetailsActivity.class).getIntExtra("nid", 0));
        banner.getViewPager2().setCurrentItem(2, false);
        row(pages, 2).performClick();
        assertEquals("1002", next(MainTabs.main, FootballDetailActivity.class).getStringExtra("match_num"));

        // load more: the 17 headlines come in two pages
        Backend.waitFor(() -> { row(list, count(list) - 1); return data(list).size() == 17; });

        // a category page lists its own news
        tabs.getTabAt(1).select();
        idle();
        NewsOtherFragment football = (NewsOtherFragment) news.getChildFragmentManager().getFragments().get(1);
        RecyclerView other = football.recyclerView_news_other;
        Backend.waitFor(() -> data(other).size() == 6);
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
        idle();
        assertEquals(6, data(other).size());
    }
}
