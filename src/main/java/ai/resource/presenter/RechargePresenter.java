/*
 * Drives the recharge flow. getBuyConfig loads the purchasable packages, recharge places an order
 * with the chosen payment method, getOrderStatus checks an order, and refreshUserInfo reloads the
 * account. Order and status requests carry the user id from UserManager and the head_token stored
 * in the sp_user_info preferences, so a cached user is required. refreshUserInfo blanks that token
 * and clears the cached user when the server answers code 102. Each response is a JSON envelope
 * whose code field selects the branch.
 */
package ai.resource.presenter;

import android.util.Log;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.build.AppConfig;
import app.chart.Logger2;
import app.chart.ToastUtil;
import ai.resource.view.BuyConfigView;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.BuyConfigResultBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter extends BasePresenter<BuyConfigView> {

    public RechargePresenter(BuyConfigView view) {
        super(view);
    }

    public void getBuyConfig() {
        Map<String, String> map = new HashMap<>();
        // Both query parameters are fixed strings, so every config request sends min_vc as 0 and
        // platform as 1.
        map.put("min_vc", "0");
        map.put("platform", "1");
        subscribe(commonApi.getBuyConfig(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    jsonObject.getString("data");
                    jsonObject.getString("message");

                    if (code == 200) {
                        // The whole response is parsed into BuyConfigResultBean, and getData
                        // supplies the list handed to the view.
                        BuyConfigResultBean result2 = com.blankj.utilcode.util.GsonUtils.fromJson(result, BuyConfigResultBean.class);
                        RechargePresenter.this.view.showBuyConfigList(result2.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void recharge(int payMethod, int tradeType, int vcbcId) {
        Map<String, String> recommendMap = new HashMap<>();
        // Numeric values become map entries through string concatenation. getUserInfo must return
        // a user here or the call throws before any request is made.
        recommendMap.put("user_id", UserManager.getInstence().getUserInfo().getUser_id() + "");
        recommendMap.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));
        recommendMap.put("payment_method", payMethod + "");
        recommendMap.put("trade_type", tradeType + "");
        recommendMap.put("vcbc_id", vcbcId + "");
        recommendMap.put("source", "0");
        recommendMap.put("platform", "android");
        // source and platform are constants; channel is read from AppConfig.
        recommendMap.put("channel", AppConfig.umengChannel);

        // payment method 1 is WeChat, 2 is Alipay; trade type 10 uses the HTTPS notify endpoint
        if (payMethod == 1) {
            if (tradeType == 10) {
                recommendMap.put("pay_return_url", "https://web.service.example/index.php?v=2&p=user&c=paynotify&do=weChatNotify");
            } else {
                recommendMap.put("pay_return_url", "http://api.service.example/index.php?v=2&p=user&c=paynotify&do=weChatNotify");
            }
        } else if (payMethod == 2) {
            recommendMap.put("pay_return_url", "http://api.service.example/index.php?v=2&p=user&c=paynotify&do=aliPayNotify");
        }

        // The log uses a copy with the token removed, so the session token is kept out of the log
        // line while recommendMap still carries it to vcOrder.
        Map<String, String> logMap = new HashMap<>(recommendMap);
        logMap.remove("token");
        Logger2.logInfo("apiServer.recharge=" + logMap.toString());
        subscribe(commonApi.vcOrder(recommendMap), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                Log.e("wxpay", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    Logger2.logInfo("recharge=" + result);

                    // On code 200 the data string goes to showBuyWarning for method 1 and to
                    // showBuyError for method 2; any other method gets no callback. Code -1 with
                    // method 1 shows a fixed toast, and every other non-200 case toasts the
                    // server's message.
                    if (code == 200) {
                        if (payMethod == 1) {
                            RechargePresenter.this.view.showBuyWarning(data);
                        } else if (payMethod == 2) {
                            RechargePresenter.this.view.showBuyError(data);
                        }
                    } else if (payMethod == 1 && code == -1) {
                        ToastUtil.showToast(BaseApplication.getInstance(), "微信支付暂未开通，敬请期待");
                    } else {
                        ToastUtil.showToast(BaseApplication.getInstance(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void refreshUserInfo() {
        subscribe(matchApi.userInfo(), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    jsonObject.getString("message");

                    // hideBuyLoading runs only after the new UserInfo is stored, and only on code
                    // 200.
                    if (code == 200) {
                        UserInfo userInfo = com.blankj.utilcode.util.GsonUtils.fromJson(data, UserInfo.class);
                        UserManager.getInstence().updateUserInfo(userInfo);
                        RechargePresenter.this.view.hideBuyLoading();
                    } else if (code == 102) {
                        SPUtils.getInstance("sp_user_info").put("head_token", "");
                        UserManager.getInstence().cleanUserInfo();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getOrderStatus(String orderNum) {
        Map<String, String> mapReport = new HashMap<>();
        mapReport.put("user_id", UserManager.getInstence().getUserInfo().getUser_id() + "");
        mapReport.put("order_num", orderNum);
        mapReport.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));

        subscribe(matchApi.checkOrderStatus(mapReport), new BaseObserver<String>(view, false) {
            // The error is passed to the base handler first. Then showBuyTip receives null, so the
            // view gets a callback on both outcomes and null marks the failed check.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                RechargePresenter.this.view.showBuyTip(null);
            }

            @Override
            public void onSuccess(String result) {
                // The raw response string is forwarded unparsed, and the view interprets the order
                // status itself.
                RechargePresenter.this.view.showBuyTip(result);
            }
        });
    }
}
