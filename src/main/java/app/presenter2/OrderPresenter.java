/*
 * Handles paid orders by building string parameter maps and posting them through commonApi. Each
 * map holds the user id from UserManager and the token saved under head_token in the sp_user_info
 * preferences. queryOrder hands the raw reply to the view unparsed, while createPayOrder parses
 * the reply and either passes the inner data to the view or shows a toast.
 */
package app.presenter2;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.build.AppConfig;
import app.chart.ToastUtil;
import app.recommend.view.ExpertMessageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPresenter extends BasePresenter<ExpertMessageView> {


    public OrderPresenter(ExpertMessageView view) {
        super(view);
    }

  public   void queryOrder(String orderNum) {
      Map<String, String> params = new HashMap<>();
      params.put("user_id", UserManager.getInstence().getUserInfo().getUser_id() + "");
      // The token is read from preferences on each call, so a token saved later is picked up
      // without rebuilding the presenter.
      params.put("order_num", orderNum);String head_token = SPUtils.getInstance("sp_user_info").getString("head_token");
      params.put("token", head_token);

      subscribe(commonApi.checkOrderStatus(params), new BaseObserver<String>(view,false) {

          @Override
          public void onSuccess(String data) {
              // The raw response string, not a parsed field, goes to showErrorMessage whatever its
              // code.
              view.showErrorMessage(data);
          }
      });
  }
    /**
     * Numbers are sent as strings; for example, createPayOrder(1, 10, 5) sends payment_method "1",
     * trade_type "10" and order_param "5", and picks the first return URL below.
     */
    public   void createPayOrder(final int payMethod, final int payType, int productId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserManager.getInstence().getUserInfo().getUser_id() + "");
        String head_token = SPUtils.getInstance("sp_user_info").getString("head_token");
        params.put("token", head_token);
        params.put("order_type", "9");
        params.put("payment_method", payMethod + "");
        params.put("trade_type", payType + "");
        params.put("order_param", productId + "");
        params.put("platform", "android");
        params.put("channel", AppConfig.umengChannel);

        // payMethod 1 picks one of two return URLs depending on whether payType is 10, payMethod 2
        // has its own, and any other payMethod sends no pay_return_url.
        if (payMethod == 1) {
            //微信
            if (payType == 10) {

                params.put("pay_return_url", "https://web.sportsdata.example/index.php?v=2&p=user&c=paynotify&do=weChatNotify");
            } else {
                params.put("pay_return_url", "http://api.sportsdata.example/index.php?v=2&p=user&c=paynotify&do=weChatNotify");
            }

        } else if (payMethod == 2) {
            //添加支付宝回调地址
            params.put("pay_return_url", "http://api.sportsdata.example/index.php?v=2&p=user&c=paynotify&do=aliPayNotify");
        }

        subscribe(this.commonApi.unifiedOrder(params), new BaseObserver<String>(view,false) {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String childData = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {

                        // On code 200 the inner data goes to showSuccess for payMethod 1 and to
                        // showWarning for payMethod 2; other methods get no callback.
                        if (payMethod == 1) {
                            view.showSuccess(childData);

                        } else if (payMethod == 2) {
                            view.showWarning(childData);
                        }

                    } else {

                        // Code -1 on payMethod 1 shows a fixed not-yet-available toast instead of
                        // the server message; toasts use the application instance as context.
                        if (payMethod == 1 && code == -1) {
                            ToastUtil.show(BaseApplication.getInstance(), "微信支付暂未开通，敬请期待");
                        } else {
                            ToastUtil.show(BaseApplication.getInstance(), message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }



}
