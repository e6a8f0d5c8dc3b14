/*
 * Reads and writes the football push switches. updateFootballPush sends eight switch values, with
 * match_type fixed at 1, to modifyFootballPushConfig. loadPushConfig fetches the push config,
 * stores it in UserManager and then notifies the view. Only a successful load replaces the stored
 * UserManager copy, never an update. After an update the stored config stays as it was until
 * loadPushConfig runs again.
 */
package ai.resource.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.bean.PushConfigInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.ModifyFootballPushConfigRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

import ai.resource.view.ProgressView;
import app.base.BaseObserver;
import app.base.BasePresenter;

public class FootballPushPresenter extends BasePresenter<ProgressView> {


    /**
     * 更新推送配置
     */
    public void updateFootballPush(int corner_switch, int first_lineup_switch, int goal_switch, int main_soccer_switch, int match_begin_switch, int match_over_switch, int red_card_switch, int yellow_card_switch) {
        // Each switch int is copied into the request unchanged, with no check on its value.
        ModifyFootballPushConfigRequestBean modifyFootballPushConfigRequestBean = new ModifyFootballPushConfigRequestBean();
        modifyFootballPushConfigRequestBean.setCorner_switch(corner_switch);
        modifyFootballPushConfigRequestBean.setFirst_lineup_switch(first_lineup_switch);
        modifyFootballPushConfigRequestBean.setGoal_switch(goal_switch);
        modifyFootballPushConfigRequestBean.setMain_soccer_switch(main_soccer_switch);
        modifyFootballPushConfigRequestBean.setMatch_begin_switch(match_begin_switch);
        modifyFootballPushConfigRequestBean.setMatch_over_switch(match_over_switch);
        // match_type is fixed at 1 here, while PushConfigPresenter sends 2 with
        // ModifyBasketballPushConfigRequestBean.
        modifyFootballPushConfigRequestBean.setMatch_type(1);
        modifyFootballPushConfigRequestBean.setRed_card_switch(red_card_switch);
        modifyFootballPushConfigRequestBean.setYellow_card_switch(yellow_card_switch);

        subscribe(matchApi.modifyFootballPushConfig(modifyFootballPushConfigRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    // data must be present even though only code decides the outcome. A missing
                    // key ends in the catch.
                    String datas = jsonObject.getString("data");
                    // Only 200 calls onPushSwitchesUpdated; other codes are dropped silently.
                    if (code == 200) {
                        FootballPushPresenter.this.view.onPushSwitchesUpdated();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public FootballPushPresenter(ProgressView view) {
        super(view);
    }

    /**
     * Same endpoint as PushConfigPresenter.loadPushConfig: the config is stored in UserManager,
     * then onPushConfigLoaded runs. A reply without "message" throws and skips both.
     */
    public void loadPushConfig() {
        subscribe(matchApi.pushConfigInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        // Only the data field is mapped into PushConfigInfo.
                        PushConfigInfo pushConfigInfo = GsonUtils.fromJson(datas, PushConfigInfo.class);
                        // UserManager is updated before the view callback, so onPushConfigLoaded
                        // can read the new config from it.
                        UserManager.getInstence().updatePushConfigInfo(pushConfigInfo);
                        FootballPushPresenter.this.view.onPushConfigLoaded();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
