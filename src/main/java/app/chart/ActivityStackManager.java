/*
 * Keeps a static stack of activities, so the app can look up the top one, test for one by class,
 * or finish them all at once. Callers push activities and remove them again. The stack is only
 * created on the first push, so finishAllActivities, hasActivity and getTopActivity expect
 * pushActivity to have been called at least once.
 */
package app.chart;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * @description：批量关闭界面，关闭指定界面
 */
public class ActivityStackManager {

    private static ActivityStackManager instance;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * 退出App
     */
    public void exitApp(Context context) {
        try {
            // Any Exception raised while finishing is printed and swallowed, so exiting does not
            // pass it on to the caller.
            finishAllActivities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Stack<Activity> activityStack;

    /**
     * 保存每一个创建的activity
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
        Logger2.logInfo("activity启动:[" + activity.getClass().getSimpleName() + "]");
    }

    /**
     * 关闭所有的Activity,先把集合中的
     * 所有Activity退出，最后让Activity堆栈清除所有的引用
     */
    public void finishAllActivities() {
        // Walks from the oldest pushed activity to the newest and skips null entries; clear() then
        // drops every reference the stack held.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 判断堆栈中是否存在某个activity
     */
    public boolean hasActivity(Class<? extends Activity> cls) {
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            // Only the exact runtime class matches, so an instance of a subclass of cls is not
            // counted.
            if (activityStack.get(i).getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前Activity
     */
    public Activity getTopActivity() {
        // The most recently pushed activity; null when the stack is empty.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 移除当前Activity
     */
    public void removeActivity(Activity activity) {
        if (activityStack != null && activityStack.size() > 0) {
            // Stack.remove(Object) drops the first equal entry wherever it sits, not just the top
            // one; an activity that is absent leaves the stack unchanged.
            activityStack.remove(activity);
        }
        // This line logs even when the stack was empty or did not hold the activity.
        Logger2.logInfo("activity销毁:[" + activity.getClass().getSimpleName() + "]");
    }

}
