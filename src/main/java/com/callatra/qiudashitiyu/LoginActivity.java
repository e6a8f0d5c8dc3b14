/*
 * Drives a login screen that signs users in with a phone number and SMS code, or through WeChat,
 * and reacts to the presenter's callbacks. initData wires the listeners. A valid 11-digit number
 * enables the send-code button, a typed code then turns the login button green, and clearing or
 * shortening the number stops the 60-second resend countdown. Sending a code signs the number with
 * two values kept in the "sp_other_info" preferences; onAutographResult stores fresh values and
 * sends again 300 ms later through handler. Both login paths require the agreement box to be
 * ticked, and a successful login continues with loading user info through the presenter.
 */
package com.callatra.qiudashitiyu;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.RequestLoginBean;
import com.callatra.qiudashitiyu.bean.SendMessageRequestBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.activity.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.build.AppConfig;

import app.base.EventMessage;

import org.greenrobot.eventbus.EventBus;

import config.ConfigManager;

import contract.LoginView;

import app.presenter.LoginPresenter;

import app.device.PushUtils;

import analytics.Analytics;

import app.chart.ActivityNavigator;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.chart.PhoneValidator;
import app.chart.SignUtils;
import app.chart.ToastUtil;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.edit_login_inputPhone)
    public EditText edit_login_inputPhone;
    @BindView(R.id.imageView_inputPhone_delete)
    public ImageView imageView_inputPhone_delete;
    @BindView(R.id.textView_tips_phone)
    public TextView textView_tips_phone;
    @BindView(R.id.edit_login_inputVerificationCode)
    public EditText edit_login_inputVerificationCode;
    @BindView(R.id.imageView_verificationCode_delete)
    public ImageView imageView_verificationCode_delete;

    @BindView(R.id.button_getVerificationCode)
    public TextView button_getVerificationCode;

    @BindView(R.id.textView_tips_VerificationCode)
    public TextView textView_tips_VerificationCode;

    @BindView(R.id.button_register_login)
    public Button button_register_login;

    @BindView(R.id.imageView_otherLoginMethods_phone)
    public ImageView imageView_otherLoginMethods_phone;

    @BindView(R.id.checkbox_agreement)
    public CheckBox checkbox_agreement;

    @BindView(R.id.textView_login_agreement)
    public TextView textView_login_agreement;

    /**
     * Last trimmed input values: submitLogin sets both, and sendMessage overwrites phoneNumber on
     * every send.
     */
    private String phoneNumber;
    private String verificationCode;
    /**
     * Created at the end of initData and set to null in releaseResources, so every use checks for
     * null first.
     */
    private VerificationCountDown countDownTimer;

    /**
     * The view binding calls this on clicks of the WeChat image; it shows a toast and stops until
     * the agreement box is ticked.
     */
    @OnClick
    public void wechatLogin() {
        if(!isAgreementChecked()){
            ToastUtil.showMessage(this,getResources().getString(R.string.agreement_cannot_be_empty));
            return;
        }
        sendWechatAuthRequest();
    }

    private boolean isAgreementChecked(){
        return checkbox_agreement.isChecked();
    }
    /**
     * Records an analytics "__login" event, then posts an EventMessage with code 10001 and no
     * payload on the default EventBus.
     */
    private void postLoginEvent(){
        Analytics.onEvent(this,"__login",null);
        EventBus.getDefault().post(new EventMessage<>(10001, null));
    }

    private void requestUserInfo(){
        presenter.loadUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
    }
    /**
     * Reads and trims both inputs and stops with a toast at the first empty one. It then builds a
     * "mobile" target request with the number parsed as a long and the code as an int, plus the
     * device info and the push device token stored in preferences.
     */
    private void submitLogin() {
        phoneNumber = edit_login_inputPhone.getText().toString().trim();
        verificationCode = edit_login_inputVerificationCode.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }
        RequestLoginBean loginBean = new RequestLoginBean();
        loginBean.setTarget("mobile");
        loginBean.setMobile(Long.parseLong(phoneNumber));
        loginBean.setMobile_code(Integer.parseInt(verificationCode));
        loginBean.setDevice(AppUtil.getDevice());
        loginBean.setDevice_token(SPUtils.getInstance("sp_other_info").getString("umeng_device_token"));
        presenter.login(loginBean);
    }
    /**
     * Passes the raw data string to BindPhoneActivity under the key "rowData".
     */
    @Override
    public void onNeedBindPhone(String rowData) {
        Bundle bundle = new Bundle();
        bundle.putString("rowData", rowData);
        ActivityNavigator.startActivityWithBundle(this,BindPhoneActivity.class,bundle,false);
    }
    /**
     * Checks that WeChat is usable, then sends an auth request with scope snsapi_userinfo and
     * state "login" through the shared API. The screen closes at once, so it does not wait for the
     * result.
     */
    private void sendWechatAuthRequest(){
        if(!AppUtil.isWechatAvailable(this)){
            ToastUtil.showToast(this,getResources().getString(R.string.user_info_wechat_service_unavailable_retry_later));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        BaseApplication.wxApi.sendReq(req);
        finish();
    }

    //重发计时器
    class VerificationCountDown extends CountDownTimer {


        public VerificationCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Shows whole seconds left; integer division truncates, so 59,870 ms displays as "59 s".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            button_getVerificationCode.setText(millisUntilFinished / 1000 + " s");
        }

        /**
         * Restores the send button to enabled, clickable, default text and primary color. Other
         * code calls this directly before cancel() to reset the button without waiting for the
         * countdown to end.
         */
        @Override
        public void onFinish() {
            button_getVerificationCode.setEnabled(true);
            button_getVerificationCode.setClickable(true);
            button_getVerificationCode.setText(getResources().getString(R.string.send_code));
            button_getVerificationCode.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    // Sends the verification code once the signature parameters have been stored
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        // Any message triggers a send, whatever its what value; onAutographResult posts one 300 ms
        // after storing the signing values.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginActivity.this.sendMessage();
        }
    };

    @Override
    protected void initData() {
        //隐藏微信登录（vivo市场隐藏）
        if ("vivo".equals(AppConfig.umengChannel)) {
            // Only the vivo channel hides this image; it is looked up directly because no field is
            // bound to it.
            ImageView imageView = findViewById(R.id.imageView_otherLoginMethods_wechat);
            imageView.setVisibility(View.GONE);
        }

        // The box starts unticked every time the screen is set up, so both login paths refuse
        // until the user ticks it; the change listener does nothing.
        checkbox_agreement.setChecked(false);
        checkbox_agreement.setOnCheckedChangeListener((buttonView, isChecked) -> {});
        //注册
        button_register_login.setOnClickListener(v -> {
            // A show_phone value of 0 in the tab list config disables phone login entirely, and it
            // is checked before the agreement.
            if(UserManager.getInstence().getTabListConfig().show_phone==0){
                ToastUtil.showText("本功能暂不可用,请联系客服");
                return;
            }
            if(!isAgreementChecked()){
                ToastUtil.showMessage(LoginActivity.this,getResources().getString(R.string.agreement_cannot_be_empty));
                return;
            }
            submitLogin();
        });
        //发送验证码事件
        button_getVerificationCode.setOnClickListener(v -> {
            //点击之后，验证码文本输入框获得焦点
            edit_login_inputVerificationCode.requestFocus();
            // Sends right away with whatever signing values are already stored, then starts the 60
            // s countdown. Further clicks are blocked until onFinish makes the button clickable
            // again.
            sendMessage();
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            button_getVerificationCode.setClickable(false);
        });

        imageView_verificationCode_delete.setOnClickListener(v -> edit_login_inputVerificationCode.setText(null));

        // Clearing the number also ends any countdown through onFinish and then cancel, and
        // disables the send button again because no number is present.
        imageView_inputPhone_delete.setOnClickListener(v -> {
            if (countDownTimer != null) {
                countDownTimer.onFinish();
                countDownTimer.cancel();
            }
            edit_login_inputPhone.setText(null);
            textView_tips_phone.setVisibility(View.INVISIBLE);
            button_getVerificationCode.setEnabled(false);
            button_getVerificationCode.setTextColor(getResources().getColor(R.color.color_cfcfcf));

        });


        edit_login_inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imageView_inputPhone_delete.setVisibility(View.VISIBLE);
                } else {
                    imageView_inputPhone_delete.setVisibility(View.INVISIBLE);
                }
                // Only an entry of exactly 11 characters is validated. A valid one enables the
                // send button and turns the login button green if a code is already typed. Any
                // other length, including 12 or more, resets the countdown and greys both buttons.
                if (edit_login_inputPhone.getText().length() == 11) {
                    if (!PhoneValidator.isValidPhoneNumber(s.toString())) {
                        textView_tips_phone.setVisibility(View.VISIBLE);
                    } else {
                        textView_tips_phone.setVisibility(View.INVISIBLE);
                        button_getVerificationCode.setEnabled(true);
                        button_getVerificationCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                        if (edit_login_inputVerificationCode.getText().length() > 0) {
                            button_register_login.setBackground(getResources().getDrawable(R.drawable.shape_button_green));
                        }
                    }
                } else {
                    if (countDownTimer != null) {
                        countDownTimer.onFinish();
                        countDownTimer.cancel();
                    }
                    button_getVerificationCode.setEnabled(false);
                    button_getVerificationCode.setTextColor(getResources().getColor(R.color.color_cfcfcf));

                    textView_tips_phone.setVisibility(View.INVISIBLE);
                    button_register_login.setBackground(getResources().getDrawable(R.drawable.shape_button_gray));
                }
            }
        });
        edit_login_inputPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the tip shows for any invalid number, including an empty or
                // short one, which the text watcher keeps hidden.
                if (!hasFocus) {
                    if (!PhoneValidator.isValidPhoneNumber(edit_login_inputPhone.getText().toString().trim())) {
                        textView_tips_phone.setVisibility(View.VISIBLE);
                    } else {
                        textView_tips_phone.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        edit_login_inputVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The login button turns green only when a code is present and the trimmed phone
                // number passes validation; an empty code greys it again.
                if (s.length() > 0) {
                    imageView_verificationCode_delete.setVisibility(View.VISIBLE);
                    String phoneNumber = edit_login_inputPhone.getText().toString().trim();
                    if (PhoneValidator.isValidPhoneNumber(phoneNumber)) {
                        button_register_login.setBackground(getResources().getDrawable(R.drawable.shape_button_green));
                    }
                } else {
                    imageView_verificationCode_delete.setVisibility(View.INVISIBLE);
                    button_register_login.setBackground(getResources().getDrawable(R.drawable.shape_button_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Characters 7 to 13 and 14 to 20 of the agreement string become links, each opening
        // WebViewActivity with its own "type" (2, then 1). These offsets must stay in step with
        // the text of that string resource.
        SpannableString spanableInfo = new SpannableString(getResources().getString(R.string.agreement_login_first));
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                ActivityNavigator.startActivityWithBundle(LoginActivity.this,WebViewActivity.class, bundle,false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link color comes from the tab indicator color, and the underline that
                // ClickableSpan draws by default is turned off.
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.tab_indicator));
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityNavigator.startActivityWithBundle(LoginActivity.this,WebViewActivity.class, bundle,false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.tab_indicator));
                ds.setUnderlineText(false);
            }
        }, 14, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textView_login_agreement.setText(spanableInfo);
        // Without LinkMovementMethod the spans would be drawn but would not react to taps.
        textView_login_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Created after all listeners are set: 60,000 ms in total with a tick every 1,000 ms, so
        // the label counts down about once a second before onFinish resets it.
        countDownTimer = new VerificationCountDown(60000, 1000);
    }

    @Override
    public void loadLoginData() {
        // Post-login steps, in order: broadcast the login, reset and then reload the config, and
        // request device login with the push registration id.
        postLoginEvent();
        ConfigManager.getInstance().reset();
        ConfigManager.getInstance().reload();
        presenter.requestDeviceLogin(PushUtils.getRegistrationId(this),false);
    }

    @Override
    public void onSendCodeFailed(String errorReason) {
        // Shows the reason through the application context, then stops the countdown and restores
        // the send button so the user can ask for a code again at once.
        ToastUtil.showMessage(BaseApplication.getInstance(),errorReason);
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        button_getVerificationCode.setEnabled(true);
        button_getVerificationCode.setClickable(true);
        button_getVerificationCode.setText(getResources().getString(R.string.send_code));
        button_getVerificationCode.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onLoginSuccess() {
        Logger2.logInfo("sendLoginSuccess");
        requestUserInfo();
    }

    @Override
    public void onRequestError() {

    }

    /**
     * Signs the trimmed number with the stored autograph_v and autograph_d values through
     * SignUtils, and sends the number as a long together with that token. It is called both from
     * the send button and from handler after onAutographResult.
     */
    private void sendMessage() {
        phoneNumber = edit_login_inputPhone.getText().toString().trim();
        SendMessageRequestBean requestBean = new SendMessageRequestBean();
        requestBean.setMobile(Long.parseLong(phoneNumber));
        String autograph_v = SPUtils.getInstance("sp_other_info").getString("autograph_v");
        String autograph_d = SPUtils.getInstance("sp_other_info").getString("autograph_d");
        String signToken = SignUtils.sign(autograph_v,phoneNumber,autograph_d);
        Logger2.logInfo("signTpken="+signToken);
        requestBean.setSignToken(signToken);
        presenter.sendVerificationCode(requestBean);

    }


    /**
     * Both values are stored in "sp_other_info" before the send is scheduled, because sendMessage
     * reads them back from there; the empty message fires after 300 ms.
     */
    @Override
    public void onAutographResult(AutographResultBean autographResultBean) {
        SPUtils.getInstance("sp_other_info").put("autograph_v",autographResultBean.getV());
        SPUtils.getInstance("sp_other_info").put("autograph_d",autographResultBean.getD());
        handler.sendEmptyMessageDelayed(0,300);
    }
    /**
     * Hides the keyboard, resets and cancels the countdown, then nulls it so later null checks
     * skip it, and detaches this view from the presenter.
     */
    public void releaseResources(){
        KeyboardUtils.hideSoftInput(this);

        if(countDownTimer!=null){
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        countDownTimer = null;

        if(presenter!=null){
            presenter.detachView();
        }
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onHideLoading() {

    }


}
