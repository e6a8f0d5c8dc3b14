/*
 * Lets a user pay for one resource from account balance or, when the balance falls short, by
 * topping up through WeChat or Alipay with a chosen recharge option. initView relies on the fields
 * initEvent reads from the intent extras (resource, coupon, price, live room, order type), so
 * initEvent must run first. initView then works out the discounted total and, when the balance is
 * short, shows the recharge grid and asks the presenter for options. toPay asks the presenter for
 * a balance order or an external pay order; the WeChat request, Alipay order string, event 10007
 * or the balance path's order number all lead to startCheckOrder. That polls the order detail
 * through the handler until showBuySuccess sees it paid or three unpaid replies arrive.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import org.greenrobot.eventbus.EventBus;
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
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.activity.WebViewActivity;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.mine.bean.WxPayData;
import com.callatra.qiudashitiyu.recommend.bean.BuyConfigResultBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.formation.GridSpacingItemDecoration;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.presenter2.OrderPresenter2;
import app.recommend.view.BuyConfigView;
import app.recommend.adapter.BuyConfigAdapter;
import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.chart.ToastUtil;

import analytics.Analytics;
import pay.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 支付界面
 */
public class OrderActivity extends BaseActivity<OrderPresenter2> implements BuyConfigView {

    @BindView(R.id.textView_total_price)
    public TextView textView_total_price;
    @BindView(R.id.textView_order_resource)
    public TextView textView_order_resource;
    @BindView(R.id.textView_order_price)
    public TextView textView_order_price;
    @BindView(R.id.textView_order_discount)
    public TextView textView_order_discount;
    @BindView(R.id.textView_account_balance)
    public TextView textView_account_balance;
    @BindView(R.id.linearLayout_balance_insufficient)
    public LinearLayout linearLayout_balance_insufficient;
    @BindView(R.id.textView_insufficient_balance)
    public TextView textView_insufficient_balance;
    @BindView(R.id.recyclerView_recharge)
    public RecyclerView recyclerView_recharge;
    @BindView(R.id.radioButton_pay_wechat)
    public RadioButton radioButton_pay_wechat;
    @BindView(R.id.radioButton_pay_ali)
    public RadioButton radioButton_pay_ali;
    @BindView(R.id.checkbox_order_agreement)
    public CheckBox checkbox_order_agreement;
    @BindView(R.id.textView_pay_explain)
    public TextView textView_pay_explain;
    @BindView(R.id.textView_order_agreement)
    public TextView textView_order_agreement;

    /**
     * Sent with every order, and posted with event 10035 when orderType is 11.
     */
    private int resourceId;
    private String resourceTitle;
    /**
     * Optional coupon; its discount is a string parsed with Integer.valueOf, so a non-numeric
     * discount throws NumberFormatException in initView.
     */
    private CouponBean.CouponBeanResult coupon;
    private BuyConfigAdapter adapter;
    private int resourcePrice;
    /**
     * Shared in place with the adapter, so showBuyConfigs refills this same list instead of
     * replacing it and the adapter sees the new items.
     */
    private List<BuyConfigResultBean.BuyConfig> buyConfigs = new ArrayList<>();
    private int livingRoomId;
    /**
     * Order number saved from the WeChat reply or the Alipay biz_content, and polled once payment
     * reports back through event 10007 or Alipay status 9000.
     */
    private String outTradeNo = null;
    /**
     * Raised only by showBuySuccess for unpaid or non-200 replies; the polling loop stops
     * reposting once it reaches 3.
     */
    private int checkOrderCount = 0;
    /**
     * Stays -1 when the caller passes no orderType extra.
     */
    private int orderType = -1;

    @Override
    protected int getLayoutId() {
        return 2131427406;
    }

    @Override
    protected OrderPresenter2 createPresenter() {
        return new OrderPresenter2(this);
    }

    /**
     * Example with a coupon: price 100, discount "30", balance 50 gives total "70", discount
     * "-30", and because 50 < 70 the recharge row is shown and options are requested for 70.
     */
    @Override
    protected void initView() {

        if (coupon != null) {
            int price;
            // The shown total is clamped at zero, while the balance check below compares against
            // the unclamped difference.
            if (resourcePrice - Integer.valueOf(coupon.getDiscount()) >= 0) {
                price = resourcePrice - Integer.valueOf(coupon.getDiscount());
            } else {
                price = 0;
            }
            textView_total_price.setText(price + getResources().getString(2131689839));
            textView_order_discount.setText("-" + coupon.getDiscount() + getResources().getString(2131689839));

            if (UserManager.getInstence().getUserInfo().getVc_balance() < resourcePrice - Integer.valueOf(coupon.getDiscount())) {
                presenter.loadBuyConfig(resourcePrice - Integer.valueOf(coupon.getDiscount()));
                linearLayout_balance_insufficient.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a coupon the full price is the total and the discount line reads zero.
            textView_total_price.setText(resourcePrice + getResources().getString(2131689839));
            textView_order_discount.setText("0" + getResources().getString(2131689839));

            if (UserManager.getInstence().getUserInfo().getVc_balance() < resourcePrice) {
                linearLayout_balance_insufficient.setVisibility(View.VISIBLE);
                presenter.loadBuyConfig(resourcePrice);
            }
        }


        textView_order_resource.setText(resourceTitle);
        textView_order_price.setText(resourcePrice + getResources().getString(2131689839));
        textView_account_balance.setText(UserManager.getInstence().getUserInfo().getVc_balance() + getResources().getString(2131689839));
    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(2131689691));

        // getInt returns 0 for a missing key, so resourceId, resourcePrice and livingRoomId
        // default to 0; livingRoomId 0 later skips the room-view report.
        Bundle bundle = getIntent().getExtras();
        resourceId = bundle.getInt("resource_id");
        resourceTitle = bundle.getString("resource_title");
        coupon = (CouponBean.CouponBeanResult) bundle.getSerializable("resource_discount");
        resourcePrice = bundle.getInt("resource_price");
        livingRoomId = bundle.getInt("living_room_id");
        orderType = bundle.getInt("orderType", -1);
    }

    @Override
    protected void initData() {

        Analytics.onEvent(this, "Recharge", null);

        // Each listener unchecks the other button only when its own becomes checked; setChecked on
        // a button already in that state fires no change, so the two listeners do not loop.
        radioButton_pay_wechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioButton_pay_wechat.setChecked(true);
                    radioButton_pay_ali.setChecked(false);
                }
            }
        });

        radioButton_pay_ali.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioButton_pay_wechat.setChecked(false);
                    radioButton_pay_ali.setChecked(true);
                }
            }
        });

        // The spans cover fixed character ranges 11–16 and 47–59 of the resource string, so they
        // must match its text; an end past the string length makes setSpan throw
        // IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(getResources().getString(2131689933));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(androidx.core.content.ContextCompat.getColor(OrderActivity.this, 2131034244));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Logger2.logError("click2");
            }
        }, 11, 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(androidx.core.content.ContextCompat.getColor(OrderActivity.this, 2131034244));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Logger2.logError("click2");
            }
        }, 47, 59, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView_pay_explain.setText(spannableString);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        textView_pay_explain.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString spannableString_order_agreement = new SpannableString(getResources().getString(2131689650));
        // Characters 0–6 toggle the agreement checkbox; characters 7–18 open WebViewActivity with
        // type 3.
        spannableString_order_agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (checkbox_order_agreement.isChecked()) {
                    checkbox_order_agreement.setChecked(false);
                } else {
                    checkbox_order_agreement.setChecked(true);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString_order_agreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                ActivityNavigator.startActivityWithBundle(OrderActivity.this, WebViewActivity.class, bundle, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(androidx.core.content.ContextCompat.getColor(OrderActivity.this, 2131034196));
                ds.setUnderlineText(false);
            }
        }, 7, 18, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView_order_agreement.setText(spannableString_order_agreement);
        textView_order_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Ticked by default, so toPay passes the agreement check unless the user unticks it.
        checkbox_order_agreement.setChecked(true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration((int) getResources().getDimension(2131100137));
        recyclerView_recharge.addItemDecoration(gridSpacingItemDecoration);
        recyclerView_recharge.setLayoutManager(gridLayoutManager);
        adapter = new BuyConfigAdapter(2131427656, buyConfigs);
        recyclerView_recharge.setAdapter(adapter);
        // A tap only records the position in the adapter; toPay reads it back through
        // getSelectedPosition.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter itemAdapter, View view, int i) {
                Logger2.logInfo("onItemClick=" + i);
                adapter.setSelectedPosition(i);
            }
        });
    }

    @Override
    protected void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        // Event code 10007 starts polling with the outTradeNo saved from the last external order.
        if (10007 == eventMessage.getCode()) {
            startCheckOrder(outTradeNo);
        }
    }


    /**
     * Parses the WeChat pay parameters and saves order_num as outTradeNo before sending the
     * request through BaseApplication.wxApi, so a later check has the number; if parsing yields
     * null nothing is sent.
     */
    @Override
    public void showRechargeMessage(String message) {

        // 微信支付
        WxPayData wxPayData = com.blankj.utilcode.util.GsonUtils.fromJson(message, WxPayData.class);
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

    /**
     * Returns quietly after onDestroy has nulled the handler; otherwise posts the first poll at
     * once, and for orderType 11 also posts event 10035 with resourceId on each call.
     */
    private void startCheckOrder(String outTradeNo) {
        if (handler == null) {
            return;
        }
        Message message = new Message();
        message.what = 2;
        message.obj = outTradeNo;
        handler.sendMessage(message);
        if (orderType == 11){
            EventBus.getDefault().post(new EventMessage<>(10035, resourceId));
        }
    }

    /**
     * Created on the main thread, so its messages run there. what 1 carries the Alipay result map
     * from the pay thread and what 2 is a polling step carrying the order number.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    try {
                        // resultStatus 9000 starts polling, 6001 and 8000 only show a toast, and
                        // any other status shows a failure toast. A null status throws when
                        // switched on and ends in the catch below.
                        PayResult result = new PayResult((Map<String, String>) msg.obj);
                        result.getResult();
                        String resultInfo = result.getResultStatus();

                        Logger2.logInfo("aliresult=" + result.toString());
                        Logger2.logInfo("result=" + resultInfo);

                        switch (resultInfo) {
                            case "9000":
                                //支付成功
                                Logger2.logInfo("switch success");
                                startCheckOrder(outTradeNo);

                                break;
                            case "6001":
                                //支付取消
                                ToastUtil.showToast(BaseApplication.getInstance(), "支付取消");
                                break;
                            case "8000":

                                //支付结果确认中
                                ToastUtil.showToast(BaseApplication.getInstance(), "支付结果确认中,请耐心等待");
                                break;


                            default:
                                ToastUtil.showToast(BaseApplication.getInstance(), "支付失败");
                                break;

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;


                case 2:
                    // Each step asks for the order detail and reposts itself one second later
                    // while fewer than three unpaid replies have arrived. Example: after the third
                    // unpaid reply showBuySuccess sets the count to 3 and removes pending steps,
                    // and any step still queued does nothing.
                    if (checkOrderCount < 3) {
                        String url = (String) msg.obj;
                        presenter.loadOrderDetail(url);
                        Message message = new Message();
                        message.what = 2;
                        message.obj = url;
                        handler.sendMessageDelayed(message, 1000);
                    }
                    break;

                default:

                    break;
            }


        }
    };

    /**
     * Removing pending what-2 messages stops the polling before the presenter refreshes the user
     * with the first-buy flag and resource type.
     */
    private void onOrderFinished(int isFirstBuy, int resourceType) {

        if (handler != null) {
            handler.removeMessages(2);
        }
        presenter.refreshUserInfo(isFirstBuy, resourceType);
    }


    @Override
    public void showBuySuccess(String message) {
        Logger2.logInfo("TEXT==checkOrder==" + "removeMessages2==" + message);

        try {
            // A reply that is not valid JSON, or the null a failed query delivers, is only logged
            // and does not count toward the three-check limit.
            JSONObject jsonObject = new JSONObject(message);
            // Paid means code 200 and data.status 1, which uses the server's is_first and
            // resource_type. Any other status or code counts as one failed check, and the third
            // one finishes with zeros, so a paid order still on status 0 after three checks
            // reports (0, 0).
            if (jsonObject.getInt("code") == 200) {
                JSONObject dataobject = jsonObject.getJSONObject("data");
                if (dataobject.getInt("status") == 1) {
                    Analytics.onEvent(this, "__finish_payment", null);
                    ToastUtil.showToast(BaseApplication.getInstance(), "支付成功");
                    onOrderFinished(dataobject.getInt("is_first"), dataobject.getInt("resource_type"));
                } else {
                    checkOrderCount++;
                    if (checkOrderCount == 3) {
                        onOrderFinished(0, 0);
                    }
                }
            } else {
                checkOrderCount++;
                if (checkOrderCount == 3) {
                    onOrderFinished(0, 0);
                }
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats the message as an order number and starts polling it.
     */
    @Override
    public void showBuyMessage(String message) {
        startCheckOrder(message);
    }

    /**
     * Returns result code 8193 with the first-buy flag and resource type to the caller, then
     * closes.
     */
    @Override
    public void showBuyResult(int isFirstBuy, int resourceType) {
        Intent intent = new Intent();
        intent.putExtra("isFirstBuy", isFirstBuy);
        intent.putExtra("resource_type", resourceType);
        OrderActivity.this.setResult(8193, intent);
        OrderActivity.this.finish();
    }

    /**
     * Receives an Alipay order string of '&'-separated key=value pairs and saves out_trade_no from
     * the URL-encoded JSON in biz_content. Example:
     * "biz_content=%7B%22out_trade_no%22%3A%22A1%22%7D" decodes to {"out_trade_no":"A1"}, so
     * outTradeNo becomes "A1". A decode or JSON failure leaves outTradeNo as it was, and payment
     * still starts.
     */
    @Override
    public void showBuyError(final String orderInfo) {

        String result = "";

        for (String s1 : orderInfo.split("&")) {
            if (s1.startsWith("biz_content")) {
                try {
                    // strip the "biz_content=" prefix before decoding
                    result = URLDecoder.decode(s1.substring(12), "UTF-8");
                    JSONObject jsonObject = new JSONObject(result);

                    outTradeNo = jsonObject.getString("out_trade_no");
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // payV2 blocks until the user finishes in Alipay, so it runs on a new thread; the handler
        // is read again afterwards because the activity may have been destroyed in the meantime.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                if (handler == null) {
                    return;
                }
                PayTask alipay = new PayTask(OrderActivity.this);
                Map<String, String> result2 = alipay.payV2(orderInfo, true);
                // A local copy keeps a field nulled by onDestroy between the check and the send
                // from causing a NullPointerException.
                Handler resultHandler = handler;
                if (resultHandler == null) {
                    return;
                }
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result2;
                resultHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void onRequestError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 8195 with pay_result true also ends with 8193, but without the first-buy and
        // resource-type extras.
        if (resultCode == 8195 && data != null) {
            boolean success = data.getBooleanExtra("pay_result", false);
            if (success) {
                setResult(8193);
                OrderActivity.this.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued polls and Alipay results, and nulling the field makes startCheckOrder and
        // the pay thread stop.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @OnClick
    public void selectAliPay() {
        radioButton_pay_wechat.setChecked(false);
        radioButton_pay_ali.setChecked(true);
    }

    @OnClick
    public void selectWechatPay() {
        radioButton_pay_wechat.setChecked(true);
        radioButton_pay_ali.setChecked(false);
    }

    @OnClick
    public void toPay() {
        if (!checkbox_order_agreement.isChecked()) {
            ToastUtil.show(this, "请先阅读并同意《星辰体育用户购买协议》");
            return;
        }
        int payType;
        int payMethod;
        // WeChat maps to payMethod 1 / payType 3 and, when an external payment is needed, requires
        // the client installed. Otherwise the choice maps to 2 / 6.
        if (radioButton_pay_wechat.isChecked()) {
            // The WeChat client is needed only when a recharge is due; paying from the balance
            // with WeChat selected skips this check.
            if (linearLayout_balance_insufficient.getVisibility() == View.VISIBLE && !AppUtil.isWeChatInstalled(this)) {
                ToastUtil.show(this, getResources().getString(2131689915));
                return;
            }
            payMethod = 1;
            payType = 3;
        } else {
            payMethod = 2;
            payType = 6;
        }

        int buyConfigId = 0;
        // With no selection, the loop keeps the last enabled config since it never breaks.
        // Example: ids 5, 6, 7 with enable 0, 1, 1 give 7; none enabled leaves 0.
        if (adapter.getSelectedPosition() == -1) {
            for (int i = 0; i < buyConfigs.size(); i++) {
                if (buyConfigs.get(i).getEnable() == 1) {
                    buyConfigId = buyConfigs.get(i).getId();
                }
            }
        } else {
            buyConfigId = buyConfigs.get(adapter.getSelectedPosition()).getId();
        }

        int couponId = 0;
        if (coupon != null) {
            couponId = coupon.getId();
        }

        Analytics.onEvent(this, "__submit_payment", null);
        if (linearLayout_balance_insufficient.getVisibility() == View.VISIBLE) {
            // On the recharge path 0 means no option, so the order is refused; the balance path
            // sends whatever id was found, possibly 0.
            if (buyConfigId == 0) {
                ToastUtil.show(this, "请选择充值项");
                return;
            } else {
                presenter.createPayOrder(payMethod, payType, buyConfigId, resourceId, couponId, orderType);
            }
        } else {
            presenter.createBalanceOrder(payType, buyConfigId, resourceId, couponId, orderType);
        }
        // The room-view report with code 7 follows either order call but is skipped by both early
        // returns above.
        if (livingRoomId != 0) {
            presenter.reportRoomView(livingRoomId, 7);
        }

    }

    @Override
    public void showBuyConfigs(List<BuyConfigResultBean.BuyConfig> configs) {
        // A null or empty reply keeps the options already shown.
        if (configs != null && configs.size() > 0) {
            buyConfigs.clear();
            buyConfigs.addAll(configs);
            adapter.notifyDataSetChanged();
        }
    }
}
