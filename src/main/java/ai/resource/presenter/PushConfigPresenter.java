/*
 * Reads and writes basketball push settings. updatePushSwitches sends three switch values, with
 * match_type 2, through modifyBasketballPushConfig. loadPushConfig fetches the push config, stores
 * it in UserManager and then tells the view. FootballPushPresenter uses the same pushConfigInfo
 * call and the same updatePushConfigInfo store, so whichever presenter loads last sets the shared
 * config.
 */
package ai.resource.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.PushConfigInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.ModifyBasketballPushConfigRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

import ai.resource.view.LoadingView;
import app.base.BaseObserver;
import app.base.BasePresenter;

public class PushConfigPresenter extends BasePresenter<LoadingView> {


    /**
     * 更新推送配置
     */
    public void updatePushSwitches(int main_basketball_switch, int match_begin_switch, int match_over_switch) {
        ModifyBasketballPushConfigRequestBean modifyFootballPushConfigRequestBean = new ModifyBasketballPushConfigRequestBean();
        // match_type is fixed at 2 here, against 1 in FootballPushPresenter.
        modifyFootballPushConfigRequestBean.setMatch_type(2);
        modifyFootballPushConfigRequestBean.setMatch_begin_switch(match_begin_switch);
        modifyFootballPushConfigRequestBean.setMain_basketball_switch(main_basketball_switch);
        modifyFootballPushConfigRequestBean.setMatch_over_switch(match_over_switch);
        subscribe(matchApi.modifyBasketballPushConfig(modifyFootballPushConfigRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    // Only 200 reaches onPushSwitchesUpdated. A failing code or a missing data key
                    // leaves the view without any callback.
                    if (code == 200) {
                        PushConfigPresenter.this.view.onPushSwitchesUpdated();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public PushConfigPresenter(LoadingView view) {
        super(view);
    }

    public void loadPushConfig() {

        subscribe(matchApi.pushConfigInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    // A reply lacking "message" throws here, so the config is not stored and
                    // onPushConfigLoaded is not called.
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        PushConfigInfo pushConfigInfo = GsonUtils.fromJson(datas, PushConfigInfo.class);
                        // Storing before the callback lets onPushConfigLoaded read the fresh
                        // config from UserManager.
                        UserManager.getInstence().updatePushConfigInfo(pushConfigInfo);
                        PushConfigPresenter.this.view.onPushConfigLoaded();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
