/*
 * Subclasses the app's Application so that each simulated process start first wipes leftover
 * statics by reflection, then replaces a running backend with a freshly seeded one. freshProcess
 * runs from attachBaseContext, which Android calls before onCreate, so BaseApplication's own
 * start-up code finds no state from earlier tests.
 */
package support;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import app.chart.ActivityStackManager;
import app.chart.ToastUtil;
import app.formation.ProgressViewHolder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.Map;

import cn.jiguang.api.utils.JCollectionAuth;

/**
 * The app's BaseApplication as a new process starts it. Robolectric runs every test of a run in
 * one class loader, so the statics that a real process would start without (library caches of the
 * previous test's Application, the user singleton, the activity stack, the last toast, the loading view, the event bus, ButterKnife's click blocker) are
 * cleared first.
 */
public class TestApp extends BaseApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // After super, because Utils.init and the content resolver below need the attached base
        // context.
        freshProcess(this);
    }

    static void freshProcess(Application app) {
        try {
            // Points the utility library at this Application rather than the previous test's one.
            Utils.init(app);
            Field spCache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            spCache.setAccessible(true);
            ((Map<?, ?>) spCache.get(null)).clear();
            // The fields are static, so get and set take null as the instance; a renamed field
            // raises NoSuchFieldException, which is wrapped below.
            Field user = UserManager.class.getDeclaredField("mUserManage");
            user.setAccessible(true);
            user.set(null, null);
            Field stack = ActivityStackManager.class.getDeclaredField("activityStack");
            stack.setAccessible(true);
            stack.set(null, null);
            Field toast = ToastUtil.class.getDeclaredField("toast");
            toast.setAccessible(true);
            toast.set(null, null);
            // screens of an earlier test stay registered on the old default bus
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // the loading view of an earlier test's screen, never destroyed, still counts as showing
            Field loading = ProgressViewHolder.class.getDeclaredField("instance");
            loading.setAccessible(true);
            loading.set(null, null);
            // a test that ends right after a ButterKnife click leaves clicks blocked until a post runs
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            // This flag is set to true rather than cleared, which lets clicks through again.
            clicks.set(null, true);
            // the WeChat api of an earlier test's Application; this start sets up its own on a thread
            BaseApplication.wxApi = null;
        } catch (ReflectiveOperationException e) {
            // A missing field stops the Application from starting, so every test fails rather than
            // running on stale state.
            throw new IllegalStateException(e);
        }
        JCollectionAuth.setAuth(app, true);
        // Runs after the statics are cleared, and only replaces a backend an earlier start call
        // created; before that there is nothing to reset.
        Backend.resetIfRunning();
        // a device has an ANDROID_ID (the app's device number); Robolectric's has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d7f1c2a9b3e4f60");
    }
}
