/*
 * Static helpers that launch activities, with an optional login gate. Each method first tests
 * isCheckLogin together with UserManager's login state; when a login is required but missing, it
 * passes the context to LoginPresenter and does not launch anything. Otherwise it builds or takes
 * an Intent and starts it. ActivityNotFoundException and NullPointerException are printed and
 * swallowed, so those two launch failures do not reach the caller.
 */
package app.chart;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.callatra.qiudashitiyu.bean.UserManager;

import ui.dialog.LoginPresenter;

/**
 * @description：打开 activity
 */
public class ActivityNavigator {

    /**
     * 启动指定的 intent
     *
     * @param clazz  activity
     */
    public static void startIntent(Context context, Class<?> clazz, Intent intent, boolean isCheckLogin) {
        // Because of the short-circuit, UserManager is only queried when isCheckLogin is true.
        if (isCheckLogin && !UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(context);
        } else {
            try {
                // The caller's intent is started exactly as given, so it must already name its
                // target; a null context ends up in the NullPointerException handler.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 启动一个界面 带参数bundle
     */
    public static void startActivityWithBundle(Context context, Class<?> clazz, Bundle bundle, boolean isCheckLogin) {
        if (isCheckLogin && !UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(context);
        } else {
            try {
                Intent intent = new Intent(context, clazz);
                // The bundle's entries are attached to the explicit intent, so the target activity
                // can read them from its launching intent.
                intent.putExtras(bundle);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 直接启动一个 activity
     */
    public static void startActivityByClass(Context context, Class<?> clazz, boolean isCheckLogin) {
        if (isCheckLogin && !UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(context);
        } else {
            try {
                Intent intent = new Intent(context, clazz);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 直接启动一个 activity
     *
     * @param clazz      activity
     * @param bundle     bundle
     * @param requestKey requestKey
     */
    public static void startActivityForResult(Activity context, Class<?> clazz, Bundle bundle,
                                              int requestKey, boolean isCheckLogin) {
        if (isCheckLogin && !UserManager.getInstence().userIsLogin()) {
            LoginPresenter.getInstance().startLogin(context);
        } else {
            try {
                Intent intent = new Intent(context, clazz);
                intent.putExtras(bundle);
                // The outcome is delivered to this activity's onActivityResult together with
                // requestKey, which is why this variant needs an Activity rather than a plain
                // Context.
                context.startActivityForResult(intent, requestKey);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

}
