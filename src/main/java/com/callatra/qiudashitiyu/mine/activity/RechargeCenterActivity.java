/*
 * Shows the user's coin balance and a grid of recharge options, and runs a purchase through either
 * WeChat or Alipay. initView asks the presenter for the options, which come back through
 * showBuyConfigList. toPay checks the agreement box, the payment method and the chosen item, then
 * calls presenter.recharge. The presenter answers through showBuyWarning with WeChat payment data
 * or through showBuyError with an Alipay order string, and both store the order number in
 * outTradeNo. After Alipay reports status "9000", or when event 10007 arrives, payHandler polls
 * the order status, showBuyTip counts each answer, and stopPayCheck ends the polling and refreshes
 * the user info.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.WxPayData;
import com.callatra.qiudashitiyu.recommend.bean.BuyConfigResultBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.formation.GridSpacingItemDecoration;
import app.base.EventMessage;
import pay.PayResult;
import androidx.core.content.ContextCompat;
import analytics.Analytics;
import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.chart.ToastUtil;
import app.recommend.adapter.BuyConfigAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import ai.resource.presenter.RechargePresenter;
import ai.resource.view.BuyConfigView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * 功能：充值中心；
 */

public class RechargeCenterActivity extends BaseActivity<RechargePresenter> implements BuyConfigView {
    @BindView(R.id.textView_account_balance)
    public TextView textView_account_balance;
    @BindView(R.id.recyclerView_recharge)
    public RecyclerView recyclerView_recharge;
    @BindView(R.id.radioButton_pay_wechat)
    public RadioButton radioButton_pay_wechat;
    @BindView(R.id.radioButton_pay_ali)
    public RadioButton radioButton_pay_ali;
    @BindView(R.id.checkbox_vouchercenter_agreement)
    public CheckBox checkbox_vouchercenter_agreement;
    @BindView(R.id.textView_pay_explain)
    public TextView textView_pay_explain;
    @BindView(R.id.textView_vouchercenter_agreement)
    public TextView textView_vouchercenter_agreement;
    /**
     * Backing list for the recharge grid. showBuyConfigList refills this same instance, which the
     * adapter was constructed with.
     */
    private List<BuyConfigResultBean.BuyConfig> buyConfigList = new ArrayList<>();
    private BuyConfigAdapter rechargeAdapter;

    /**
     * Order number of the current purchase, used as the key for status polling. It is set by
     * showBuyWarning or showBuyError and stays null until one of them has run.
     */
    private String outTradeNo = null;
    /**
     * Only showBuyTip changes it, adding one per status answer, null answers included. The poll
     * loop below stops rescheduling once it reaches 3.
     */
    private int payCheckCount = 0;//支付结果查询次数
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        // 将msg.obj强制转换为Map，再传递给PayResult
                        PayResult aliPayResult= new PayResult((Map<String, String>) msg.obj);
                        aliPayResult.getResult();
                        String resultStatus = aliPayResult.getResultStatus();
                        Logger2.logInfo("aliresult="+aliPayResult.toString());
                        Logger2.logInfo("result="+resultStatus);
                        // Only "9000" starts polling for outTradeNo. "8000", "6001" and every
                        // other status only show a toast, so the balance is not rechecked for
                        // them.
                        switch (resultStatus) {
                            case "9000":
                                Logger2.logInfo("switch success");
                                sendPayCheckMessage(outTradeNo);
                                break;
                            case "8000":
                                ToastUtil.showToast(BaseApplication.getInstance(), "支付结果确认中,请耐心等待");
                                break;
                            case "6001":
                                ToastUtil.showToast(BaseApplication.getInstance(), "支付取消");
                                break;
                            default:
                                ToastUtil.showToast(BaseApplication.getInstance(), "支付失败");
                                break;
                        }
                    } catch (Exception e) {
                        // A failed cast or read is only printed, and no toast is shown in that
                        // case.
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Each tick sends one status request and schedules the next tick 1000 ms
                    // later. Example: with answers arriving within a second, requests go out at
                    // about 0 s, 1 s and 2 s, and the third answer makes showBuyTip call
                    // stopPayCheck, which removes the pending tick.
                    if (payCheckCount < 3) {
                        String orderID = (String) msg.obj;
                        presenter.getOrderStatus(orderID);
                        Message msg2 = new Message();
                        msg2.what = 2;
                        msg2.obj = orderID;
                        payHandler.sendMessageDelayed(msg2, 1000);
                    }
                    break;
            }
        }
    };

    /**
     * Queues the first polling tick at once, with no delay.
     */
    private void sendPayCheckMessage(String orderID) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = orderID;
        payHandler.sendMessage(msg);
    }

    /**
     * Removes any queued polling tick before asking the presenter to refresh the user info.
     */
    private void stopPayCheck() {
        payHandler.removeMessages(2);
        presenter.refreshUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_center;
    }

    @Override
    protected void initView() {

        presenter.getBuyConfig();

        // The balance text is the stored vc_balance followed by the currency string resource.
        // hideBuyLoading rebuilds it the same way.
        textView_account_balance.setText(UserManager.getInstence().getUserInfo().getVc_balance() + getResources().getString(R.string.com_gake_callatra));
    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(R.string.buy_coin));

        rightTextView.setText("消费记录");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivityByClass(RechargeCenterActivity.this, CostHistoryActivity.class, true);
            }
        });
    }

    @Override
    protected void initData() {
        Analytics.onEvent(this, "Recharge", null);

        //支付方式点击监听
        radioButton_pay_wechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    radioButton_pay_wechat.setChecked(true);
                    radioButton_pay_ali.setChecked(false);
                }
            }
        });
        radioButton_pay_ali.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    radioButton_pay_wechat.setChecked(false);
                    radioButton_pay_ali.setChecked(true);
                }
            }
        });

        //支付说明
        SpannableString ss2 = new SpannableString(getResources().getString(R.string.buycoinhint_aligameproce));
        // The spans over characters 11–16 and 47–59 only recolor those ranges, since their onClick
        // bodies are empty. The string resource must stay long enough for these offsets, because
        // setSpan rejects an end past the text length.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RechargeCenterActivity.this, R.color.blue_7199ea));    // 设置超链接的颜色
                ds.setUnderlineText(false);    // 设置有下划线还是没有下划线
            }

            @Override
            public void onClick(View widget) {

            }
        };

        ss2.setSpan(clickableSpan2, 11, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RechargeCenterActivity.this, R.color.blue_7199ea));    // 设置超链接的颜色
                ds.setUnderlineText(false);    // 设置有下划线还是没有下划线
            }

            @Override
            public void onClick(View widget) {

            }
        }, 47, 59, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView_pay_explain.setText(ss2);
        textView_pay_explain.setMovementMethod(LinkMovementMethod.getInstance());    //超级链接动效

        //用户购买协议
        SpannableString ss = new SpannableString(getResources().getString(R.string.read_agree_agreement));
        // Characters 0–6 toggle the agreement checkbox, so tapping the leading text acts like
        // tapping the box.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    // 设置有下划线还是没有下划线
            }

            @Override
            public void onClick(View view) {
                if (checkbox_vouchercenter_agreement.isChecked()) {
                    checkbox_vouchercenter_agreement.setChecked(false);
                } else {
                    checkbox_vouchercenter_agreement.setChecked(true);
                }
            }
        }, 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);         //阅读并同意

        // Characters 7–18 open WebViewActivity with type 3. The settings screen uses types 1, 2, 4
        // and 5 for its own documents.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(RechargeCenterActivity.this, R.color.blue_0092ff));    // 设置超链接的颜色
                ds.setUnderlineText(false);    // 设置有下划线还是没有下划线
            }

            @Override
            public void onClick(View widget) {
                Logger2.logError("click2");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                ActivityNavigator.startActivityWithBundle(RechargeCenterActivity.this, WebViewActivity.class, bundle, false);
            }
        }, 7, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView_vouchercenter_agreement.setText(ss);
        textView_vouchercenter_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The agreement starts accepted, so toPay goes ahead unless the user unchecks it.
        checkbox_vouchercenter_agreement.setChecked(true);

        //充值项列表
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        final GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration((int) getResources().getDimension(R.dimen.grid_horizontalspacing));
        recyclerView_recharge.addItemDecoration(gridSpacingItemDecoration);
        recyclerView_recharge.setLayoutManager(linearLayoutManager);
        rechargeAdapter = new BuyConfigAdapter(R.layout.item_newanalysis, buyConfigList);
        recyclerView_recharge.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger2.logInfo("onItemClick=" + position);
                rechargeAdapter.setSelectedPosition(position);
            }
        });

    }


    @Override
    protected void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        // Event 10007 restarts polling for the last stored order number. If no order has been made
        // yet, outTradeNo is null and that null is passed on to getOrderStatus.
        if (10007 == eventMessage.getCode()) {
            sendPayCheckMessage(outTradeNo);
        }
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void onRequestError() {

    }


    /**
     * Bound to the selectAliPay and selectWechatPay click targets, these set the radio pair
     * directly.
     */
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
        int payWay;
        int requestPayType;
        if (!checkbox_vouchercenter_agreement.isChecked()) {
            ToastUtil.showMessage(this, "请先阅读并同意《示例体育用户购买协议》");
            return;
        }
        if (radioButton_pay_wechat.isChecked()) {
            payWay = 1;
            requestPayType = 3;
            boolean zhifubao = AppUtil.isWechatInstalled(this);
            if (!zhifubao) {
                ToastUtil.showMessage(this, getResources().getString(R.string.temp_delete_account_ts_5));
                return;
            }
        } else {
            payWay = 2;
            requestPayType = 6;
        }


        int id = 0;
        // With no grid selection (-1), the loop keeps overwriting id, so the last enabled item
        // wins. Example: enabled items at positions 0 and 2 give the id at position 2. With none
        // enabled, id stays 0 and the user is asked to choose.
        if (rechargeAdapter.getSelectedPosition() == -1) {
            for (int i = 0; i < this.buyConfigList.size(); i++) {
                if (buyConfigList.get(i).getEnable() == 1) {
                    id = buyConfigList.get(i).getId();
                }
            }
            if (id == 0) {
                ToastUtil.showMessage(this, "请选择充值项");
                return;
            }
        } else {
            id = buyConfigList.get(rechargeAdapter.getSelectedPosition()).getId();
        }
        Analytics.onEvent(this, "__submit_payment", null);
        presenter.recharge(payWay, requestPayType, id);
    }

    @Override
    public void showBuyTip(String result) {
        payCheckCount++;
        // The count is raised before this check, so a null answer still uses up one of the three
        // checks.
        if (result == null) {
            return;
        }
        try {
            JSONObject resultObj = new JSONObject(result);
            if (resultObj.getInt("code") == 200) {
                JSONObject data = resultObj.getJSONObject("data");
                int status = data.getInt("status");
                if (status == 1) {
                    Analytics.onEvent(this, "__finish_payment", null);
                    ToastUtil.showToast(BaseApplication.getInstance(), "支付成功");
                    stopPayCheck();
                } else {
                    if (payCheckCount == 3) {
                        stopPayCheck();
                    }
                }
            } else if (payCheckCount == 3) {
                stopPayCheck();
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void showBuyError(final String orderInfo) {
        String[] orderList = orderInfo.split("&");
        for (String item : orderList) {
            if (item.startsWith("biz_content")) {
                try {
                    // substring(12) skips the 12 characters of "biz_content=". If decoding or
                    // parsing fails, outTradeNo keeps its previous value and payment still starts.
                    String bizContentStr = URLDecoder.decode(item.substring(12), "UTF-8");
                    JSONObject bizContentObj = new JSONObject(bizContentStr);
                    outTradeNo = bizContentObj.getString("out_trade_no");
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands
        // the result map back through payHandler as what 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(RechargeCenterActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // 将result封装为Message ，并通过Handler发送到主线程实现A主线程的UI变化
                Message relustmsg = new Message();
                relustmsg.what = 1;
                relustmsg.obj = result;
                // Reading payHandler into a local lets the thread see whether onDestroy has
                // already set it to null. In that case the result is dropped.
                Handler handler = payHandler;
                if (handler != null) {
                    handler.sendMessage(relustmsg);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8195 together with a true pay_result extra closes this screen. Any
        // other result is ignored.
        if (resultCode == 8195 && data != null) {
            if (data.getBooleanExtra("pay_result", false)) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every queued message keeps a pending polling tick from running after teardown.
        // Nulling the field makes the payment thread drop its late result.
        if (payHandler != null) {
            payHandler.removeCallbacksAndMessages(null);
            payHandler = null;
        }
    }


    @Override
    public void hideBuyLoading() {
        textView_account_balance.setText(UserManager.getInstence().getUserInfo().getVc_balance() + getResources().getString(R.string.com_gake_callatra));

        EventBus.getDefault().post(new EventMessage<>(10001, null));

        RechargeCenterActivity.this.finish();
    }

    @Override
    public void showBuyWarning(String result) {
        WxPayData payResult = GsonUtils.fromJson(result, WxPayData.class);
        PayReq request = new PayReq();
        // If parsing yields null, no request is sent to WeChat and outTradeNo is left unchanged.
        if (payResult != null) {
            outTradeNo = payResult.order_num;

            request.appId = payResult.appid;
            request.partnerId = payResult.partnerid;
            request.prepayId = payResult.prepayid;
            request.packageValue = payResult.packageX;
            request.nonceStr = payResult.noncestr;
            request.timeStamp = payResult.timestamp;
            request.sign = payResult.sign;
            BaseApplication.wxApi.sendReq(request);
        }
    }

    @Override
    public void showBuyConfigList(List<BuyConfigResultBean.BuyConfig> result) {
        // A null or empty answer leaves the current list and the grid untouched.
        if (result == null || result.size() <= 0) {
            return;
        }
        buyConfigList.clear();
        buyConfigList.addAll(result);
        rechargeAdapter.notifyDataSetChanged();
    }
}
