/*
 * Runs the purchase flow for a BuyConfigView: loading purchase options, creating orders paid
 * externally or from balance, checking an order's status, reporting a room view, and refreshing
 * the cached user after buying. Order requests are string maps built from the current UserManager
 * user id and the head_token in the sp_user_info preferences, so a logged-in user must exist
 * first. Replies use a code/data/message envelope; code 200 routes data to a view callback and
 * other codes mostly show message as a toast. refreshUserInfo also changes shared state, replacing
 * the cached user or clearing the login on code 102.
 */
package app.presenter2;

import android.util.Log;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.build.AppConfig;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.recommend.view.BuyConfigView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.BuyConfigResultBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPresenter2 extends BasePresenter<BuyConfigView> {

    public OrderPresenter2(BuyConfigView view) {
        super(view);
    }

    /**
     * The raw response is given to showBuySuccess without checking code; on a transport error the
     * view gets null instead, so showBuySuccess has to accept null.
     */
    public void loadOrderDetail(String orderNum) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", UserManager.getInstence().getUserInfo().getUser_id() + "");
        paramsMap.put("order_num", orderNum);
        paramsMap.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));

        subscribe(apiService.checkOrderStatus(paramsMap), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String s) {
                view.showBuySuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base observer still does its own error handling
                // before the view is told.
                super.onError(e);
                view.showBuySuccess(null);
            }
        });
    }

    /**
     * The argument is sent under the key min_vc, and platform is "1" here, while the order calls
     * send "android".
     */
    public void loadBuyConfig(int discind_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("min_vc", "" + discind_id);
        paramsMap.put("platform", "1");
        subscribe(commonApi.getBuyConfig(paramsMap), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        BuyConfigResultBean resultBean = GsonUtils.fromJson(s, BuyConfigResultBean.class);
                        view.showBuyConfigs(resultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports room_id and combo_type, sent as type; the reply is ignored.
     */
    public void reportRoomView(int room_id, int combo_type) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("room_id", "" + room_id);
        paramsMap.put("type", "" + combo_type);
        subscribe(apiService.sendRoomType(paramsMap), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String s) {
            }
        });
    }

    public void createPayOrder(int payment_method, int trade_type, int vcbc_id, int order_param, int coupon_id, int order_type) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", "" + UserManager.getInstence().getUserInfo().getUser_id());
        paramsMap.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));
        // Only order_type 11 passes through; every other value is sent as "2", so 11 gives "11"
        // while 5 or 2 both give "2".
        paramsMap.put("order_type", order_type == 11 ? String.valueOf(order_type) : "2");
        paramsMap.put("payment_method", "" + payment_method);
        paramsMap.put("trade_type", "" + trade_type);
        paramsMap.put("vcbc_id", "" + vcbc_id);
        paramsMap.put("order_param", "" + order_param);
        paramsMap.put("coupon_id", "" + coupon_id);
        paramsMap.put("platform", "android");
        paramsMap.put("channel", AppConfig.umengChannel);
        // pay_return_url depends on method and trade type: method 1 with trade_type 10 gets the
        // https notify address, method 1 otherwise the http one, method 2 its own notify address,
        // and any other method sends no pay_return_url.
        if (payment_method == 1) {
            if (trade_type == 10) {
                paramsMap.put("pay_return_url", "https://pay.sportsapp.example/index.php?v=2&p=user&c=paynotify&do=weChatNotify");
            } else {
                paramsMap.put("pay_return_url", "http://api.sportsapp.example/index.php?v=2&p=user&c=paynotify&do=weChatNotify");
            }
        } else if (payment_method == 2) {
            paramsMap.put("pay_return_url", "http://api.sportsapp.example/index.php?v=2&p=user&c=paynotify&do=aliPayNotify");
        }

        subscribe(this.commonApi.orderInsufficientBalance(paramsMap), new BaseObserver<String>(this.view, true) {
            @Override
            public void onSuccess(String s) {
                try {
                    // data is read with getString, so whatever the server puts under data reaches
                    // the view as text.
                    JSONObject e = new JSONObject(s);
                    int code = e.getInt("code");
                    String data = e.getString("data");
                    String message = e.getString("message");
                    Logger2.logInfo("orderInsufBce=" + s);
                    // With code 200, method 1 passes data to showRechargeMessage and method 2 to
                    // showBuyError, and any other method shows nothing; for other codes, method 1
                    // with code -1 gets a fixed notice and every other case toasts the server
                    // message.
                    if (code == 200) {
                        if (payment_method == 1) {
                            OrderPresenter2.this.view.showRechargeMessage(data);
                        } else if (payment_method == 2) {
                            OrderPresenter2.this.view.showBuyError(data);
                        }
                    } else if (payment_method == 1 && code == -1) {
                        ToastUtil.showToast(BaseApplication.getInstance(), "微信支付暂未开通，敬请期待");
                    } else {
                        ToastUtil.showToast(BaseApplication.getInstance(), message);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    /**
     * Same parameters as createPayOrder except payment_method is fixed to 100 and no
     * pay_return_url is added.
     */
    public void createBalanceOrder(int trade_type, int vcbc_id, int order_param, int coupon_id, int order_type) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", "" + UserManager.getInstence().getUserInfo().getUser_id());
        paramsMap.put("token", SPUtils.getInstance("sp_user_info").getString("head_token"));
        paramsMap.put("order_type", order_type == 11 ? String.valueOf(order_type) : "2");
        paramsMap.put("payment_method", "100");
        paramsMap.put("trade_type", "" + trade_type);
        paramsMap.put("vcbc_id", "" + vcbc_id);
        paramsMap.put("order_param", "" + order_param);
        paramsMap.put("coupon_id", "" + coupon_id);
        paramsMap.put("platform", "android");
        paramsMap.put("channel", AppConfig.umengChannel);
        // the login token is left out of the logged parameters
        Map<String, String> logParams = new HashMap<>(paramsMap);
        logParams.remove("token");
        // Only the copy is logged; the original paramsMap still carries the token to vcOrder.
        Log.e("dev", "参数：" + new Gson().toJson(logParams));
        subscribe(commonApi.vcOrder(paramsMap), new BaseObserver<String>(this.view, true) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject e = new JSONObject(s);
                    int code = e.getInt("code");
                    String message = e.getString("message");
                    if (code == 200) {
                        // Here data must be a JSON object holding orderNum; if it is not,
                        // getJSONObject or getString throws, and neither the view nor a toast is
                        // reached.
                        JSONObject data = e.getJSONObject("data");
                        String orderNum = data.getString("orderNum");
                        OrderPresenter2.this.view.showBuyMessage(orderNum);
                    } else {
                        ToastUtil.showToast(BaseApplication.getInstance(), message);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    /**
     * roomId and type are not sent; they are only passed back to showBuyResult once the user
     * record is refreshed.
     */
    public void refreshUserInfo(int roomId, int type) {
        subscribe(apiService.userInfo(), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    int code = jsonObj.getInt("code");
                    String data = jsonObj.getString("data");
                    String message = jsonObj.getString("message");
                    if (code == 200) {
                        // Unlike the list loaders, only the data string is mapped, so UserInfo
                        // fields sit directly inside data; the refreshed user replaces the cached
                        // one before the view is told.
                        UserInfo userInfo = GsonUtils.fromJson(data, UserInfo.class);
                        UserManager.getInstence().updateUserInfo(userInfo);
                        view.showBuyResult(roomId, type);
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
}
