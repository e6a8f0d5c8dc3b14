/*
 * Fetches the display config and writes it into UserManager. getInstance gives one shared object;
 * reload disposes any request still running, then starts a new one subscribed on IoScheduler and
 * observed on MainScheduler; reset only disposes. Both are synchronized, so a reload cannot
 * interleave with another reload or a reset.
 */
package config;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.TabListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;

import org.json.JSONObject;

import app.base.BaseRequest;
import app.formation.CommonApiClient;
import app.io.IoScheduler;
import app.rx.MainScheduler;
import io.reactivex.observers.DisposableObserver;

/**
 * The app's display config (tabs, display/pay switches) of app/config/showList, kept in
 * UserManager. reload asks the server again, e.g. after a login, since the config can differ per
 * user; reset drops a reload still on its way.
 */
public class ConfigManager {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile ConfigManager instance;

    /**
     * The request in flight, kept so the next reload or reset can dispose it; once disposed its
     * onNext no longer runs, so an older reply can't overwrite a newer one.
     */
    private DisposableObserver<Object> pending;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public synchronized void reset() {
        if (pending != null) {
            pending.dispose();
            pending = null;
        }
    }

    public synchronized void reload() {
        reset();
        pending = CommonApiClient.getInstance().getApiService()
                .showConfigList(new BaseRequest())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object result) {
                        try {
                            // The result arrives untyped, so it is serialized back to JSON and
                            // read as a JSONObject; any parse failure lands in the catch and
                            // leaves the stored config unchanged.
                            JSONObject object = new JSONObject(GsonUtils.toJson(result));
                            // A code other than 200 leaves the old config in place.
                            if (object.optInt("code") != 200) {
                                return;
                            }
                            TabListResultBean bean = GsonUtils.fromJson(object.optString("data"), TabListResultBean.class);
                            if (bean != null) {
                                UserManager.getInstence().updateTabList(bean);
                                // Only display 1 turns display on; 0, 2 or any other value turns
                                // it off.
                                UserManager.getInstence().setDisplay(bean.getDisplay() == 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
