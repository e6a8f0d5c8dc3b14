/*
 * Declares view callbacks that receive push configuration info and an integer switch status.
 */
package ai.resource.view;

import app.base.BaseView;
import com.callatra.qiudashitiyu.bean.PushConfigInfo;

public interface PushConfigView extends BaseView {


    void showPushConfig(PushConfigInfo pushConfigInfo);

    void updatePushSwitch(int status);

}
