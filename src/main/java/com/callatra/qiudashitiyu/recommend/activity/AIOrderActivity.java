/*
 * Runs an order screen for one priced resource: the user picks WeChat Pay or Alipay and accepts
 * the agreement, and toPay asks the presenter to create a payment order. WeChat parameters arrive
 * in showSuccess and go to the WeChat SDK, while an Alipay order string arrives in showWarning and
 * is paid on a worker thread. Status polling then runs through pollHandler until a reply reports
 * paid or three unpaid replies arrive. outTradeNo and queryCount are shared by these callbacks and
 * the handler. outTradeNo must be set by showSuccess or showWarning before polling starts, because
 * each poll sends whatever value the field holds.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.mine.activity.WebViewActivity;
import com.callatra.qiudashitiyu.mine.bean.WxPayData;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;
import org.greenrobot.eventbus.EventBus;
import app.base.EventMessage;
import pay.PayResult;
import app.presenter2.OrderPresenter;
import androidx.core.content.ContextCompat;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.recommend.view.ExpertMessageView;

/**
 * 智能推荐支付
 */
public class AIOrderActivity extends BaseActivity<OrderPresenter> implements ExpertMessageView {

    @BindView(R.id.textView_ai_total_price)
    public TextView textView_ai_total_price;
    @BindView(R.id.textView_ai_order_resource)
    public TextView textView_ai_order_resource;
    @BindView(R.id.textView_ai_order_price)
    public TextView textView_ai_order_price;
    @BindView(R.id.radioButton_ai_pay_wechat)
    public RadioButton radioButton_ai_pay_wechat;
    @BindView(R.id.radioButton_ai_pay_ali)
    public RadioButton radioButton_ai_pay_ali;
    @BindView(R.id.checkbox_ai_agreement)
    public CheckBox checkbox_ai_agreement;
    @BindView(R.id.textView_ai_agreement)
    public TextView textView_ai_agreement;

    private String resourceTitle;
    private int resourcePrice;
    private int resourceId;
    /**
     * Set from the WeChat or Alipay payment data and read when polling starts; it stays null until
     * one of those callbacks sets it.
     */
    private String outTradeNo = null;
    /**
     * Counts status replies that were unpaid or had a non-200 code; polling continues only while
     * it is below 3, and the reply that brings it to 3 closes the screen.
     */
    private int queryCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_new_order;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(R.string.order_confirmation));
        Bundle extras = getIntent().getExtras();
        // The activity must be started with extras, because getExtras() returning null would throw
        // here; a missing int key reads as 0.
        resourceId = extras.getInt("resource_id");
        resourceTitle = extras.getString("resource_title");
        resourcePrice = extras.getInt("resource_price");

        // The price is a whole number of yuan, so resourcePrice 30 shows as "30元" in both the
        // total and the line item.
        textView_ai_total_price.setText(resourcePrice + "元");
        textView_ai_order_resource.setText("（7天）" + resourceTitle);
        textView_ai_order_price.setText(resourcePrice + "元");

    }

    @Override
    protected void initData() {

        //统计
        Analytics.onEvent(this, "Recharge", null);

        // Each listener unchecks the other button when its own becomes checked, so at most one
        // channel is selected; toPay takes the Alipay branch whenever the WeChat button is
        // unchecked.
        radioButton_ai_pay_wechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                radioButton_ai_pay_wechat.setChecked(true);
                radioButton_ai_pay_ali.setChecked(false);
            }
        });
        radioButton_ai_pay_ali.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                radioButton_ai_pay_wechat.setChecked(false);
                radioButton_ai_pay_ali.setChecked(true);
            }
        });
        //设置部分文字点击事件
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.buy_agreement));
        // Tapping this span toggles the agreement checkbox, so the leading text behaves like the
        // box itself.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (checkbox_ai_agreement.isChecked()) {
                    checkbox_ai_agreement.setChecked(false);
                } else {
                    checkbox_ai_agreement.setChecked(true);
                }
            }
        };
        // This span is drawn in color_0400D6 without underline and opens WebViewActivity with type
        // 3.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(AIOrderActivity.this, R.color.color_0400D6));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                ActivityNavigator.startActivityWithBundle(AIOrderActivity.this, WebViewActivity.class,
                        bundle, false);
            }
        };
        // The offsets are fixed positions in buy_agreement, covering 0 up to 6 and 7 up to 18 with
        // the ends exclusive; if that string gets shorter than 18 characters, setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(clickableSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan1, 7, 18, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView_ai_agreement.setText(spannableString);
        // Without LinkMovementMethod, taps never reach ClickableSpan.onClick.
        textView_ai_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        checkbox_ai_agreement.setChecked(true);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }


    /**
     * Sends the first poll tick at once; pollHandler then re-posts it every 1000 ms with the order
     * number carried in obj.
     */
    private void startOrderPolling(String outTradeNo) {
        Message message = new Message();
        message.what = 2;
        message.obj = outTradeNo;
        pollHandler.sendMessage(message);
    }

    /**
     * The no-argument Handler binds to the creating thread's looper, so handleMessage runs on the
     * main thread and can show toasts and call the presenter. A what of 1 carries the Alipay
     * result map from the worker thread, and a what of 2 is a poll tick.
     */
    @SuppressLint("HandlerLeak")
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    //支付宝支付SDK返回
                    try {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();
                        String result = payResult.getResultStatus();

                        Logger2.logInfo("aliresult=" + payResult.toString());
                        Logger2.logInfo("result=" + result);
                        // Only 9000 starts polling; 8000 and 6001 just show a message and anything
                        // else reports failure. A null status makes the string switch throw
                        // NullPointerException, which the catch prints.
                        switch (result) {
                            case "9000":
                                Logger2.logInfo("switch success");
                                startOrderPolling(outTradeNo);
                                break;
                            case "8000":
                                //支付结果确认中
                                ToastUtil.showGlobal(BaseApplication.getInstance(), "支付结果确认中,请耐心等待");
                                break;
                            case "6001":
                                //用户中途取消
                                ToastUtil.showGlobal(BaseApplication.getInstance(), "支付取消");
                                break;
                            default:
                                // 其他值就可以判断为支付失败
                                ToastUtil.showGlobal(BaseApplication.getInstance(), "支付失败");
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2: {
                    //每秒查询一次订单状态，最多3次
                    if (queryCount < 3) {
                        String outTradeNo = (String) msg.obj;
                        presenter.queryOrder(outTradeNo);

                        Message message = new Message();
                        message.what = 2;
                        message.obj = outTradeNo;
                        pollHandler.sendMessageDelayed(message, 1000);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void showSuccess(String message) {
        // A null parse result sends nothing. For this channel, polling starts only when
        // handleEvent receives code 10007.
        WxPayData wxPayData = GsonUtils.fromJson(message, WxPayData.class);
        PayReq request = new PayReq();
        if (wxPayData != null) {
            outTradeNo = wxPayData.order_num;
            request.appId = wxPayData.appid;
            request.partnerId = wxPayData.partnerid;
            request.prepayId = wxPayData.prepayid;
            request.packageValue = wxPayData.packageX;
            request.nonceStr = wxPayData.noncestr;
            request.timeStamp = wxPayData.timestamp;
            request.sign = wxPayData.sign;
            BaseApplication.wxApi.sendReq(request);
        }
    }

    @Override
    public void showWarning(String code) {
        // code is a query string of key=value pairs joined by '&', and the length + 1 offset skips
        // the '=' after biz_content. For example, biz_content=%7B%22out_trade_no%22%3A%22A1%22%7D
        // decodes to {"out_trade_no":"A1"}, and A1 is stored. On a parse failure outTradeNo keeps
        // its old value, but payment still starts.
        String[] data = code.split("&");
        for (String str : data) {
            if (str.startsWith("biz_content")) {
                try {
                    String data2 = URLDecoder.decode(str.substring("biz_content".length() + 1), "UTF-8");
                    JSONObject jsonObject = new JSONObject(data2);
                    outTradeNo = jsonObject.getString("out_trade_no");
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its map
        // back as what=1. pollHandler is read into a local first because onDestroy may set the
        // field to null.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AIOrderActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(code, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                Handler handler = pollHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };
        Thread alipayThread = new Thread(payRunnable);
        alipayThread.start();
    }

    @Override
    public void showErrorMessage(String message) {
        // A reply with code 200 and data.order_status 1 counts as paid and closes the screen at
        // once. Any other status or code counts as one unpaid reply: three replies with
        // order_status 0 raise queryCount to 1, 2 and 3, and the third calls finishWithResult.
        // Malformed JSON is printed and not counted.
        try {
            JSONObject jsonObject = new JSONObject(message);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                int orderStatus;
                JSONObject data = jsonObject.getJSONObject("data");
                orderStatus = data.getInt("order_status");
                if (orderStatus == 1) {
                    ToastUtil.showGlobal(BaseApplication.getInstance(), "支付成功");
                    //统计
                    Analytics.onEvent(this, "AI__finish_payment", null);
                    finishWithResult();
                } else {
                    queryCount++;
                    if (queryCount == 3) {
                        finishWithResult();
                    }
                }
            } else {
                queryCount++;
                if (queryCount == 3) {
                    finishWithResult();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestError() {

    }

    @OnClick(R.id.buttonToPay)
    public void toPay() {
        // Nothing is sent to the presenter until the agreement box is checked.
        if (!checkbox_ai_agreement.isChecked()) {
            ToastUtil.show(this, "请先阅读并同意《云帆用户购买协议》");
            return;
        }
        int payChannel;
        int orderType;
        // WeChat uses channel 1 and order type 10, and Alipay uses channel 2 and order type 6;
        // these pairs go straight to createPayOrder.
        if (radioButton_ai_pay_wechat.isChecked()) {
            if (!AppUtil.isWechatInstalled(this)) {
                ToastUtil.show(this, getResources().getString(R.string.not_install_wechat));
                return;
            }
            payChannel = 1;
            orderType = 10;
        } else {
            payChannel = 2;
            orderType = 6;
        }
        //统计
        Analytics.onEvent(this, "__submit_payment", null);
        presenter.createPayOrder(payChannel, orderType, resourceId);
    }

    @Override
    protected void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        // Event code 10007 starts polling with the stored order number, as the Alipay 9000 branch
        // does.
        if (10007 == eventMessage.getCode()) {
            startOrderPolling(outTradeNo);
        }
    }

    private void finishWithResult() {
        // Removing the pending what=2 messages stops polling before event 10008 is posted and the
        // screen closes.
        if (pollHandler != null) pollHandler.removeMessages(2);
        //发送支付结果事件
        EventBus.getDefault().post(new EventMessage<>(10008, null));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8195 with pay_result true closes the screen; every other result is
        // ignored.
        if (resultCode == 8195 && data != null) {
            if (data.getBooleanExtra("pay_result", false)) {
                finishWithResult();
            }
        }
    }

    /**
     * The whole layout row selects a channel, with the same exclusive toggling as the radio
     * listeners.
     */
    @OnClick({R.id.alipayLayout})
    public void selectAliPay() {
        radioButton_ai_pay_wechat.setChecked(false);
        radioButton_ai_pay_ali.setChecked(true);
    }

    @OnClick({R.id.wechatPayLayout})
    public void selectWechatPay() {
        radioButton_ai_pay_wechat.setChecked(true);
        radioButton_ai_pay_ali.setChecked(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pollHandler != null) {
            // Clearing queued messages stops polling ticks, and nulling the field makes the Alipay
            // thread's null check drop a late result.
            pollHandler.removeCallbacksAndMessages(null);
            pollHandler = null;
        }
    }
}
