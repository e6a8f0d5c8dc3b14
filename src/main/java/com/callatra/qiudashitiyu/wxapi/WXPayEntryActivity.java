/*
 * Receives WeChat's payment result and reports it: success posts event 10007 for the waiting page,
 * a cancel or failure shows a message, and the page closes in every case, including other response
 * types and requests.
 */
package com.callatra.qiudashitiyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.callatra.qiudashitiyu.base.BaseApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import app.base.EventMessage;
import app.chart.Logger2;
import app.chart.ToastUtil;

/**
 * 微信支付回调。订单页、AI 订单页和充值中心发出 PayReq 后，微信把支付结果交给本页。
 * 支付成功时发出事件 10007，等待的页面据此开始查询订单状态（是否到账以服务端为准）；
 * 取消或失败只提示。本页没有界面，处理完即关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the API, or when the intent is not one it handles, nothing will call onResp, so
        // the page closes here.
        if (BaseApplication.wxApi == null || !BaseApplication.wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent just handled.
        setIntent(intent);
        if (BaseApplication.wxApi != null) {
            BaseApplication.wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger2.logInfo("WXPayEntryActivity onResp errCode=" + baseResp.errCode);
        // Only payment responses are read; others skip straight to finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 支付完成，通知等待的页面查询订单
                EventBus.getDefault().post(new EventMessage<>(10007, null));
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.show(this, "支付取消");
            } else {
                ToastUtil.show(this, "支付失败");
            }
        }
        finish();
    }
}
