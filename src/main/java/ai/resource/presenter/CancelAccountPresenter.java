/*
 * Sends the account cancellation request with an empty BaseRequest. On code 200 it asks the view
 * to reload; on any other code it shows a toast carrying the server message.
 */
package ai.resource.presenter;

import com.callatra.qiudashitiyu.base.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

import ai.resource.view.RetryView;
import app.base.BaseObserver;
import app.base.BasePresenter;
import app.base.BaseRequest;
import app.chart.Logger2;
import app.chart.ToastUtil;

public class CancelAccountPresenter extends BasePresenter<RetryView> {

    public CancelAccountPresenter(RetryView view) {
        super(view);
    }

    /**
     * 注销账号
     */
    public void cancelAccount() {
        BaseRequest baseRequest = new BaseRequest();

        subscribe(matchApi.cancelAccount(baseRequest), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    // message must be present as well. Without it the JSONException path skips
                    // both the reload and the failure toast.
                    String message = jsonObject.getString("message");
                    // The raw reply is logged before the code is checked, so failures are logged
                    // too.
                    Logger2.logInfo("cancelAccount=" +data);
                    if (code == 200) {
                        CancelAccountPresenter.this.view.reloadData();
                    } else {
                        ToastUtil.showToast(BaseApplication.getInstance(), "注销失败:"+message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
