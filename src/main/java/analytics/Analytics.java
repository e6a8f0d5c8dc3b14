/*
 * Thin static wrapper over the Umeng SDK: UMConfigure handles startup, MobclickAgent records pages
 * and events, and PushAgent counts app starts. Startup has two phases. init only calls preInit,
 * which collects nothing, and initWithType runs the full init with the device type and secret, so
 * it must come after init. Page calls work in start/end pairs keyed by the same page string. All
 * the event and page-view methods end in onEvent, so a change to onEvent changes every one of
 * them.
 */
package analytics;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import java.util.Map;

/**
 * The app's statistics, kept with Umeng. init only pre-initialises (no data is collected);
 * initWithType starts collection and is run once the user has agreed to the privacy policy.
 */
public class Analytics {

    private Analytics() {
    }

    public static void init(Context context, String appKey, String channel, String secret) {
        UMConfigure.preInit(context, appKey, channel);
    }

    public static void initWithType(Context context, String appKey, String channel, int deviceType, String secret) {
        UMConfigure.init(context, appKey, channel, deviceType, secret);
    }

    /**
     * Counts an app start from this activity.
     */
    public static void trackActivity(Activity activity) {
        // Reports an app start through PushAgent, using this activity as the context.
        PushAgent.getInstance(activity).onAppStart();
    }

    // ---- pages ----

    public static void onPageStart(String page) {
        // Each onPageStart should be matched by an onPageEnd with the same string, so that
        // MobclickAgent can time the page.
        MobclickAgent.onPageStart(page);
    }

    public static void onPageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }

    /**
     * Another name for onPageStart; the track* names land in the same MobclickAgent call.
     */
    public static void trackPageStart(String page) {
        onPageStart(page);
    }

    public static void trackPageEnd(String page) {
        onPageEnd(page);
    }

    // ---- events ----

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        // Every event method below forwards here, so the context, the id and the string-valued
        // params reach MobclickAgent unchanged.
        MobclickAgent.onEvent(context, eventId, params);
    }

    public static void trackEvent(Context context, String eventId, Map<String, String> params) {
        onEvent(context, eventId, params);
    }

    public static void logEvent(Context context, String eventId, Map<String, String> params) {
        onEvent(context, eventId, params);
    }

    public static void track(Context context, String eventId, Map<String, String> params) {
        onEvent(context, eventId, params);
    }

    /**
     * A page view counted as an event named after the page.
     */
    public static void onPageView(Context context, String page, Map<String, String> params) {
        // The page name becomes the event id, so a view of page "home" with params {"tab":"1"} is
        // logged as event "home" with those params.
        onEvent(context, page, params);
    }

    public static void trackPageView(Context context, String page, Map<String, String> params) {
        onEvent(context, page, params);
    }

    public static void trackPage(Context context, String page, Map<String, String> params) {
        onEvent(context, page, params);
    }
}
