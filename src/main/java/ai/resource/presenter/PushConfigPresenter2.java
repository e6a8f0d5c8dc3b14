/*
 * Reads and updates the user's push-notification settings. getConfigInfo parses the data field
 * into PushConfigInfo and hands it to the view. modifyPushConfig sends three switches chosen by
 * the caller plus two sport switches copied from the PushConfigInfo cached in UserManager, so that
 * cached object must already be set before it is called. On code 200 the view only learns the new
 * push switch value.
 */
package ai.resource.presenter;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import ai.resource.view.PushConfigView;
import com.callatra.qiudashitiyu.bean.PushConfigInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.ModifyPushConfigRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

public class PushConfigPresenter2 extends BasePresenter<PushConfigView> {

    public PushConfigPresenter2(PushConfigView view) {
        super(view);
    }

    public void getConfigInfo() {
        subscribe(matchApi.pushConfigInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    // The value is unused; the call only makes a missing message key throw
                    // JSONException and skip the 200 branch.
                    jsonObject.getString("message");

                    if (code == 200) {
                        PushConfigInfo configInfo = com.blankj.utilcode.util.GsonUtils.fromJson(data, PushConfigInfo.class);
                        Logger2.logInfo("getConfigInfo=" + configInfo);

                        PushConfigPresenter2.this.view.showPushConfig(configInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void modifyPushConfig(int pushSwitch, int nightSwitch, int newResourceSwitch) {
        ModifyPushConfigRequestBean pushConfigRequest = new ModifyPushConfigRequestBean();
        pushConfigRequest.setPush_switch(pushSwitch);
        pushConfigRequest.setNew_resource_switch(newResourceSwitch);
        pushConfigRequest.setNight_switch(nightSwitch);
        // These two switches are not parameters. They are resent from the cached config so the
        // request carries their current cached values. If getUserPushConfigInfo returns null, this
        // line throws before any request is sent.
        pushConfigRequest.setMain_basketball_switch(UserManager.getInstence().getUserPushConfigInfo().getMain_basketball_switch());
        pushConfigRequest.setMain_soccer_switch(UserManager.getInstence().getUserPushConfigInfo().getMain_soccer_switch());

        subscribe(matchApi.modifyPushConfig(pushConfigRequest), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    // Only code and data must be present in this response; message is not read.
                    Logger2.logInfo("Data=" + data);

                    if (code == 200) {
                        // pushSwitch is the captured method argument, not a value read back from
                        // the response. nightSwitch and newResourceSwitch are never reported to
                        // the view.
                        PushConfigPresenter2.this.view.updatePushSwitch(pushSwitch);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
