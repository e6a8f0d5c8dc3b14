/*
 * Serves a gold exchange screen with three matchApi calls: loadGoldExchange fetches the exchange
 * options, exchangeGold submits one chosen id, and loadUserInfo refreshes the user record kept in
 * UserManager. Only exchangeGold shows the server message on failure; the other two ignore non-200
 * replies. None of the three calls another, so user data is refreshed after an exchange only if
 * the caller also invokes loadUserInfo.
 */
package ai.resource.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.GetGoldExchangeResultBean;
import com.callatra.qiudashitiyu.mine.bean.GoldExchangeRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

import ai.resource.view.GoldExchangeView;
import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.ToastUtil;

public class GoldExchangePresenter extends BasePresenter<GoldExchangeView> {


    public void exchangeGold(int id) {
        // The id is the only field set on the GoldExchangeRequestBean.
        GoldExchangeRequestBean goldExchangeRequestBean = new GoldExchangeRequestBean();
        goldExchangeRequestBean.setId(id);
        subscribe(matchApi.goldExchange(goldExchangeRequestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    // message is read before the code check, so a reply without it produces
                    // neither the success callback nor the toast.
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        GoldExchangePresenter.this.view.showExchangeEmpty();
                    } else {
                        ToastUtil.showToast(BaseApplication.getInstance(), message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public GoldExchangePresenter(GoldExchangeView view) {
        super(view);
    }

    public void loadGoldExchange() {
        subscribe(matchApi.getGoldExchange(), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    if (code == 200) {
                        // The full reply is mapped and getData is taken from it, whereas
                        // loadUserInfo maps only the data field.
                        GetGoldExchangeResultBean getGoldExchangeResultBean = GsonUtils.fromJson(data, GetGoldExchangeResultBean.class);
                        GoldExchangePresenter.this.view.showGoldExchangeList(getGoldExchangeResultBean.getData());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadUserInfo() {
        subscribe(matchApi.userInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    // message is read but not used. Still, a reply without it aborts the update
                    // through the catch.
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        //更新用户信息
                        UserInfo userInfo = GsonUtils.fromJson(datas, UserInfo.class);
                        // UserManager is updated first and dismissExchangeLoading runs after, so
                        // the view already has the new user info when it reacts.
                        UserManager.getInstence().updateUserInfo(userInfo);
                        GoldExchangePresenter.this.view.dismissExchangeLoading();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
