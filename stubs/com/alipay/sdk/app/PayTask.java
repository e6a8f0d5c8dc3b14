// Stand-in for the Alipay SDK (not served): no Alipay app or server is reachable, so payV2
// answers as a payment the user left unpaid: resultStatus "6001" (cancelled). A test may set the
// next answers to paid with setPaid(true): then resultStatus is "9000" and result carries the
// out_trade_no of the order string. The app's own order-status checks stay in force.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid = false;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests: whether the following payments succeed (default false: cancelled). */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单参数错误");
            result.put("result", "");
            return result;
        }
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
            return result;
        }
        // Unlike a real Alipay answer, this result has no sign or sign_type beside
        // alipay_trade_app_pay_response and carries only code, msg and out_trade_no.
        JSONObject response = new JSONObject();
        try {
            JSONObject payResponse = new JSONObject();
            payResponse.put("code", "10000");
            payResponse.put("msg", "Success");
            payResponse.put("out_trade_no", outTradeNo(orderInfo));
            response.put("alipay_trade_app_pay_response", payResponse);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", response.toString());
        return result;
    }

    /** out_trade_no inside biz_content of the order string, or "". */
    private static String outTradeNo(String orderInfo) {
        for (String item : orderInfo.split("&")) {
            if (item.startsWith("biz_content=")) {
                try {
                    String biz = URLDecoder.decode(item.substring("biz_content=".length()), "UTF-8");
                    return new JSONObject(biz).optString("out_trade_no");
                } catch (UnsupportedEncodingException | JSONException e) {
                    return "";
                }
            }
        }
        return "";
    }
}
