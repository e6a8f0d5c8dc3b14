/*
 * Test helpers that build the app's main screen the way the launcher does and then switch it to
 * one tab. open rewrites the backend's tab config so only the requested tab is enabled, accepts
 * the privacy prompt in prefs, runs SplashActivity and builds NewMainActivity from the intent it
 * starts, keeping that screen in main. api reads a route directly with the stored token, for
 * comparison with what the screens show. row lays a list out on a tall canvas so the rows tests
 * ask for are bound.
 */
package com.callatra.qiudashitiyu.special;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.SplashActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import support.Backend;

import static org.robolectric.Shadows.shadowOf;

/** The main screen as the launcher opens it (SplashActivity loads and stores the config), on one tab. */
public final class MainTabs {
    private MainTabs() {
    }

    /**
     * The last main screen built by open; each call replaces it, and tests read started intents
     * from it.
     */
    public static NewMainActivity main;

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F open(String tabName) {
        // The server's tab config names only this tab, so the other areas' tabs stay out of the test.
        for (JsonElement e : Backend.start().store.list("main_tabs")) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("enabled", tabName.equals(t.get("name").getAsString()) ? 1 : 0);
        }
        // Stored before SplashActivity is built, so the value is already present when the splash
        // starts.
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the next screen only after its own requests, so the test waits for
        // that start and reuses the intent.
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        main = Robolectric.buildActivity(NewMainActivity.class, intent).setup().get();
        // The position of the tab within the stored config list; -1 if no tab has this name.
        int index = UserManager.getInstence().getTabListConfig().getTablist().indexOf(tabName);
        main.viewPager.setCurrentItem(index);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Found by the FragmentPagerAdapter tag for that position; null if the page was never
        // created.
        return (F) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + main.viewPager.getId() + ":" + index);
    }

    /** The data of a backend route, asked with the stored login token (the app's clients send it the same way). */
    public static JsonElement api(String route, String query) {
        String token = SPUtils.getInstance("sp_user_info").getString("head_token");
        Request req = new Request.Builder().url(Backend.start().baseUrl() + "/" + route + "?" + query).header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        try (Response res = new OkHttpClient().newCall(req).execute()) {
            JsonObject reply = JsonParser.parseString(res.body().string()).getAsJsonObject();
            // Any code other than 200 fails the test with the route and the full reply; otherwise
            // only the data element is returned.
            if (reply.get("code").getAsInt() != 200) throw new AssertionError(route + ": " + reply);
            return reply.get("data");
        } catch (java.io.IOException e) {
            // Wrapped because callers run inside tests and lambdas that do not declare
            // IOException.
            throw new IllegalStateException(e);
        }
    }

    /** The texts of all TextViews under the view, depth first. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Lays the list out tall enough to bind its rows and returns the row at the adapter position. */
    public static View row(RecyclerView list, int position) {
        // An exact 1080 by 20000 layout binds every row that fits in that height; a position below
        // it has no holder, and row then returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }
}
