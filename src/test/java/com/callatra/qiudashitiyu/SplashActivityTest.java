/*
 * Covers the splash screen's first-run path: the consent dialog, what agreeing or refusing stores,
 * the config replies copied into UserManager, the forwarding of push extras to the main screen,
 * and the download and reuse of the open-screen picture. Each test starts from a restarted
 * backend. The app's cached config is compared with what the same routes answer when asked
 * directly over OkHttp. Services the app starts are only recorded by Robolectric, so the tests
 * find them with startedService and run them by hand.
 */
package com.callatra.qiudashitiyu;

import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.news.bean.NewsTabResultBean;
import com.callatra.qiudashitiyu.service.DownloadOpenScreenPicService;
import com.callatra.qiudashitiyu.special.bean.LeagueTabResultBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.LocalBackend;
import cn.jpush.android.api.JPushInterface;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import support.Backend;
import ui.dialog.PrivacyDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher (consent, the config into UserManager, the open-screen picture, the main screen). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private LocalBackend b;

    @Before
    public void setUp() {
        Backend.start();
        b = Backend.restart();
    }

    @After
    public void tearDown() {
        Backend.quiet(); // e.g. the second start's config requests: no reply of this test lands in the next one
        Backend.restart();
    }

    /** The data of a route as the server answers it. */
    private JSONArray data(String route, String json) throws Exception {
        // Posts the JSON body to the route on the running backend, as the app does, and returns
        // the data array so the app's cache can be compared with a fresh answer.
        Request req = new Request.Builder().url(b.baseUrl() + "/" + route)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response res = new OkHttpClient().newCall(req).execute()) {
            return new JSONObject(res.body().string()).getJSONArray("data");
        }
    }

    /** The next service the app started of that class. */
    private static Intent startedService(Class<?> cls) {
        Intent i;
        // Drains the started-service queue: services of other classes are consumed and lost, and
        // null means none of that class was started.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    @Test
    public void agreeingStoresConsentLoadsTheConfigAndOpensTheMainScreen() throws Exception {
        // Push extras given to the splash, checked again later on the main screen's intent.
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("skipDetail", true).putExtra("type", 3).putExtra("oid", "7");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        assertTrue(PrivacyDialog.dialog.isShowing());
        // Even after idling, nothing is started while the dialog waits for consent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).peekNextStartedActivity());

        PrivacyDialog.dialog.findViewById(R.id.textView_service_privacy_confirm).performClick();
        assertTrue(SPUtils.getInstance("sp_other_info").getBoolean("privacy_policy"));
        // what the application skipped at process start without consent
        assertFalse(JPushInterface.getRegistrationID(splash).isEmpty());

        // The main screen is started only once the config replies are in, hence the poll.
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("7", main.getStringExtra("oid"));
        assertEquals(3, main.getIntExtra("type", 0));
        assertTrue(splash.isFinishing());

        UserManager u = UserManager.getInstence();
        // The full tab list from the default store, in its sort order, together with the seven
        // entries of the second list.
        assertEquals(Arrays.asList("Recommend", "Competition", "Information", "Video", "Expert", "Special", "IxlaRen", "Cup", "AI", "My"),
                u.getTabListConfig().getTablist());
        assertEquals(7, u.getTabListConfig().getTablist1().size());
        assertEquals("发现", u.getTabListConfig().getTablist1().get(0).getValue());
        assertTrue(u.isDisplay());
        // News categories and league covers are checked by count and by first title against what
        // the routes answer now.
        JSONArray news = data("app/news/getCategoryList", "{\"type\":1}");
        List<String> newsTitles = new ArrayList<>();
        for (NewsTabResultBean.NewsTab t : u.getNewsTabListConfig().getData()) newsTitles.add(t.getTitle());
        assertEquals(news.length(), newsTitles.size());
        assertEquals(news.getJSONObject(0).getString("title"), newsTitles.get(0));
        JSONArray covers = data("app/special/getAllCoverList", "{}");
        List<LeagueTabResultBean.LeagueTabResult> leagues = u.getLeagueTabListConfig().getData();
        assertEquals(covers.length(), leagues.size());
        assertEquals(covers.getJSONObject(0).getString("title"), leagues.get(0).getTitle());

        // The picture service is started asynchronously after the config, so the test waits for
        // any service before searching for that one.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = startedService(DownloadOpenScreenPicService.class);
        assertNotNull(service);
        // The screen info extra names the picture's URL under the backend's static files.
        assertEquals(b.baseUrl() + "/static/open_screen_free.png", new JSONObject(service.getStringExtra("screenInfo")).getString("android"));
    }

    @Test
    public void cancellingLeavesWithoutConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Exit instead of confirm: the splash finishes, the consent flag stays false, no screen is
        // started and push is never set up, so its registration id is empty.
        PrivacyDialog.dialog.findViewById(R.id.textView_exit_app).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance("sp_other_info").getBoolean("privacy_policy"));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertEquals("", JPushInterface.getRegistrationID(splash));
    }

    @Test
    public void theOpenScreenPictureIsSavedAndShownOnTheNextStart() throws Exception {
        // Consent is stored beforehand, so no dialog blocks the start.
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is saved yet, so the first start shows no picture.
        assertNull(((ImageView) first.findViewById(R.id.iv_splash)).getDrawable());
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = startedService(DownloadOpenScreenPicService.class);
        // Run by hand; it downloads the picture and stores the file's path.
        Robolectric.buildService(DownloadOpenScreenPicService.class, service).create().startCommand(0, 1);
        Backend.waitFor(() -> !SPUtils.getInstance("sp_other_info").getString("open_screen_url_path").isEmpty());

        File saved = new File(SPUtils.getInstance("sp_other_info").getString("open_screen_url_path"));
        // The saved file matches the stub image byte for byte, and the screen info it came with is
        // stored next to the path.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/static/open_screen_free.png").toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals(service.getStringExtra("screenInfo"), SPUtils.getInstance("sp_other_info").getString("open_screen_info"));
        // A second start finds the stored path and shows the picture.
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(((ImageView) next.findViewById(R.id.iv_splash)).getDrawable());
    }
}
