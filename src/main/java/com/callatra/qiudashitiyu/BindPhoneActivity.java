/*
 * Phone-binding screen. The user enters a number and asks for an SMS code, then submits number,
 * code and the rowData extra through LoginPresenter. The presenter answers through the LoginView
 * callbacks: onAutographResult stores new signing values and retries sendMessage, onSendCodeFailed
 * unlocks the send button, and onLoginSuccess leads to loadUserInfo and then loadLoginData. A
 * 60-second CountDownTimer locks the send button between requests. onDestroy cancels both the
 * timer and any delayed retry.
 */
package com.callatra.qiudashitiyu;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.BindPhoneRequestBean;
import com.callatra.qiudashitiyu.bean.SendMessageRequestBean;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;
import app.base.EventMessage;
import app.chart.AppUtil;
import app.chart.PhoneValidator;
import app.chart.SignUtils;
import app.chart.ToastUtil;
import app.device.PushUtils;
import app.presenter.LoginPresenter;
import contract.LoginView;

/**
 * 绑定手机号：微信账号首次登录时服务端要求先绑定手机。extra "rowData" 为微信登录返回的数据，
 * 绑定时原样带回。绑定成功后按登录成功处理。
 */
public class BindPhoneActivity extends BaseActivity<LoginPresenter> implements LoginView {

    private EditText edit_bindPhone_inputPhone;
    private EditText edit_bindPhone_inputVerificationCode;
    private TextView button_bindPhone_getVerificationCode;
    private Button button_bindPhone;

    /**
     * Null if the extra is absent. It is passed on unchanged in the bind request.
     */
    private String rowData;
    private CountDownTimer countDownTimer;
    /**
     * Runs on the main looper, so the delayed resend touches views on the UI thread. onDestroy
     * clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        titleView.setText("绑定手机号");
    }

    @Override
    protected void initData() {
        rowData = getIntent().getStringExtra("rowData");
        edit_bindPhone_inputPhone = findViewById(R.id.edit_bindPhone_inputPhone);
        edit_bindPhone_inputVerificationCode = findViewById(R.id.edit_bindPhone_inputVerificationCode);
        button_bindPhone_getVerificationCode = findViewById(R.id.button_bindPhone_getVerificationCode);
        button_bindPhone = findViewById(R.id.button_bindPhone);

        // 60000 ms in total with 1000 ms ticks. Integer division turns, for example, 59998 ms into
        // "59 s". onFinish makes the button usable again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button_bindPhone_getVerificationCode.setText(millisUntilFinished / 1000 + " s");
            }

            @Override
            public void onFinish() {
                resetSendButton();
            }
        };

        //发送验证码
        button_bindPhone_getVerificationCode.setOnClickListener(v -> {
            String phone = edit_bindPhone_inputPhone.getText().toString().trim();
            if (!PhoneValidator.isValidPhoneNumber(phone)) {
                ToastUtil.showToast(this, "请输入正确的手机号");
                return;
            }
            edit_bindPhone_inputVerificationCode.requestFocus();
            sendMessage();
            // Made unclickable before the countdown starts, so repeated taps can't request another
            // code while the timer runs.
            button_bindPhone_getVerificationCode.setClickable(false);
            countDownTimer.start();
        });

        //绑定
        button_bindPhone.setOnClickListener(v -> submitBind());
    }

    /**
     * Shared by the timer's onFinish and by the send-failure callback.
     */
    private void resetSendButton() {
        button_bindPhone_getVerificationCode.setClickable(true);
        button_bindPhone_getVerificationCode.setText(getResources().getString(R.string.send_code));
    }

    /**
     * 签名方式与登录页相同：SignUtils.sign(autograph_v, 手机号, autograph_d)
     */
    private void sendMessage() {
        // Reads the field again instead of taking a parameter, so a retry from onAutographResult
        // sends whatever the field holds at that moment.
        String phone = edit_bindPhone_inputPhone.getText().toString().trim();
        SendMessageRequestBean requestBean = new SendMessageRequestBean();
        // Long.parseLong relies on the number having passed PhoneValidator; text that is not a
        // number throws NumberFormatException.
        requestBean.setMobile(Long.parseLong(phone));
        // Signing inputs kept in sp_other_info; onAutographResult overwrites them.
        String autograph_v = SPUtils.getInstance("sp_other_info").getString("autograph_v");
        String autograph_d = SPUtils.getInstance("sp_other_info").getString("autograph_d");
        requestBean.setSignToken(SignUtils.sign(autograph_v, phone, autograph_d));
        presenter.sendVerificationCode(requestBean);
    }

    private void submitBind() {
        String phone = edit_bindPhone_inputPhone.getText().toString().trim();
        String code = edit_bindPhone_inputVerificationCode.getText().toString().trim();
        if (!PhoneValidator.isValidPhoneNumber(phone)) {
            ToastUtil.showToast(this, "请输入正确的手机号");
            return;
        }
        // Only emptiness is checked here. Integer.parseInt below throws NumberFormatException if
        // the code is not a whole number.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }
        BindPhoneRequestBean requestBean = new BindPhoneRequestBean();
        requestBean.setTarget("wx");
        requestBean.setMobile(Long.parseLong(phone));
        requestBean.setMobile_code(Integer.parseInt(code));
        requestBean.setRowData(rowData);
        requestBean.setDevice(AppUtil.getDevice());
        requestBean.setDevice_token(SPUtils.getInstance("sp_other_info").getString("umeng_device_token"));
        presenter.bindPhone(requestBean);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void onAutographResult(AutographResultBean autographResultBean) {
        SPUtils.getInstance("sp_other_info").put("autograph_v", autographResultBean.getV());
        SPUtils.getInstance("sp_other_info").put("autograph_d", autographResultBean.getD());
        // 保存签名后重新发送
        handler.postDelayed(this::sendMessage, 300);
    }

    @Override
    public void onSendCodeFailed(String errorReason) {
        ToastUtil.showMessage(this, errorReason);
        // Cancelling stops the running countdown from later firing onFinish or overwriting the
        // button text. The button is then reset at once so the user can try again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        resetSendButton();
    }

    /**
     * 绑定成功，token 已保存，接着获取用户信息
     */
    @Override
    public void onLoginSuccess() {
        presenter.loadUserInfo();
    }

    @Override
    public void loadLoginData() {
        // Called by the presenter after login. It records the login event, posts EventMessage
        // 10001 with no payload to EventBus subscribers, and registers the device with its push
        // registration id.
        Analytics.onEvent(this, "__login", null);
        EventBus.getDefault().post(new EventMessage<>(10001, null));
        presenter.requestDeviceLogin(PushUtils.getRegistrationId(this), false);
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    /**
     * Left empty: on a general request error the screen changes nothing. The send button comes
     * back only through onSendCodeFailed or the timer.
     */
    @Override
    public void onRequestError() {
    }

    @Override
    protected void onDestroy() {
        KeyboardUtils.hideSoftInput(this);
        // Removes any pending delayed sendMessage, and cancels the timer so that neither touches
        // views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
