/*
 * Tests SMS-code, one-key and WeChat login, phone binding and logout against the local backend,
 * checking both the app's stored user and the backend's store. setUp reopens ButterKnife's click
 * debounce, starts the backend and registers an Events recorder on the default EventBus; tearDown
 * waits out late replies and unregisters it. sendCode drives a screen's send-code button and
 * returns the code the backend recorded, which the tests then type back. ConsentedApp records the
 * privacy consent before the application starts, for the WeChat tests that wait on
 * BaseApplication.wxApi.
 */
package com.callatra.qiudashitiyu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.activity.SettingActivity;
import com.callatra.qiudashitiyu.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.base.EventMessage;
import butterknife.internal.DebouncingOnClickListener;
import backend.LocalBackend;
import support.Backend;
import support.Session;
import support.TestApp;
import support.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS-code, one-key and WeChat login, bind phone and logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** A process start after the privacy consent: the WeChat api is set up. */
    public static class ConsentedApp extends TestApp {
        /**
         * Written in attachBaseContext, so the consent is stored before the application's onCreate
         * runs; commit() writes at once rather than queueing the write as apply() does.
         */
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            base.getSharedPreferences("sp_other_info", Context.MODE_PRIVATE).edit()
                    .putBoolean("privacy_policy", true).commit();
        }
    }

    /** Records the codes of the app's EventBus messages. */
    public static class Events {
        /**
         * A copy-on-write list, because messages may be posted from other threads while the test
         * reads the list.
         */
        public final List<Integer> codes = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(EventMessage<?> e) {
            // Keeps only the code; the payload is ignored.
            codes.add(e.getCode());
        }
    }

    private LocalBackend backend;
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        // a new process starts with ButterKnife's click debounce open (a static the last test may have left shut)
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        backend = Backend.start();
        // Registered here and unregistered in tearDown, so each test's recorder sees only the
        // events of its own test.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        Backend.quiet(); // e.g. the config reload after a login: no reply of this test lands in the next one
        EventBus.getDefault().unregister(events);
    }

    /** Types the phone, taps "send code" and returns the code the SMS stand-in sent. */
    private String sendCode(EditText phone, View send, String mobile) {
        // Dropping any earlier code for this phone makes the containsKey check below wait for this
        // send, not an old one.
        backend.store.smsCodes.remove(mobile);
        phone.setText(mobile);
        send.performClick();
        // the first send fetches the sign values, then sends again 300 ms later; the user types
        // the code once the screen has the reply (the server stores it a moment before that)
        Backend.waitFor(() -> {
            // Each poll moves the main clock 300 ms, enough for the delayed second send to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return backend.store.smsCodes.containsKey(mobile) && "验证码已发送".equals(ShadowToast.getTextOfLatestToast());
        });
        return backend.store.smsCodes.get(mobile);
    }

    private static String wrong(String code) {
        // Always differs from the sent code, so the server has to refuse it.
        return "123456".equals(code) ? "654321" : "123456";
    }

    @Test
    public void smsCodeLoginStoresTheUserAndCloses() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = sendCode(a.edit_login_inputPhone, a.button_getVerificationCode, "13800138000");
        a.edit_login_inputVerificationCode.setText(code);
        a.checkbox_agreement.setChecked(true);
        a.button_register_login.performClick();

        // Finishing marks the end of the login; the token then saved under head_token must map to
        // user 10001 in the backend's sessions.
        Backend.waitFor(a::isFinishing);
        String token = SPUtils.getInstance("sp_user_info").getString("head_token");
        assertEquals(Integer.valueOf(10001), backend.store.sessions.get(token));
        assertEquals("球迷小王", UserManager.getInstence().getUserInfo().getNick_name());
        // Code 10001 among the recorded events shows that the login was announced on the bus.
        assertTrue(events.codes.contains(10001));
    }

    @Test
    public void emptyOrWrongCodeAndUntickedAgreementAreRefused() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // an unfinished number leaves "send code" off, in light grey
        a.edit_login_inputPhone.setText("1380013");
        // Seven digits are too few, so the button stays disabled, with text colour 0xFFCFCFCF.
        assertFalse(a.button_getVerificationCode.isEnabled());
        assertEquals(0xFFCFCFCF, a.button_getVerificationCode.getCurrentTextColor());
        a.edit_login_inputPhone.setText("13800138000");
        a.checkbox_agreement.setChecked(true);
        // With the agreement ticked but no code typed, the refusal toast is checked at once, with
        // no waiting, so the empty code is caught before any request is sent.
        a.button_register_login.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = sendCode(a.edit_login_inputPhone, a.button_getVerificationCode, "13800138000");
        a.edit_login_inputVerificationCode.setText(code);
        a.checkbox_agreement.setChecked(false);
        // Unticking the agreement with a valid code also gives its toast at once, without a
        // request.
        a.button_register_login.performClick();
        assertEquals(a.getString(R.string.agreement_cannot_be_empty), ShadowToast.getTextOfLatestToast());

        a.checkbox_agreement.setChecked(true);
        a.edit_login_inputVerificationCode.setText(wrong(code));
        // a frame passes between two taps (ButterKnife ignores a tap in the same frame)
        shadowOf(Looper.getMainLooper()).idle();
        a.button_register_login.performClick();
        // The wrong code does reach the server, so its refusal is awaited; afterwards no user is
        // stored and the screen stays open.
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstence().userIsLogin());
        assertFalse(a.isFinishing());
    }

    /** A login-gated navigation while logged out: the carrier SDK has no service, so the code screen opens. */
    @Test
    public void oneKeyLoginFallsBackToTheCodeScreen() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Account and security needs a login, so while logged out the tap has to end on
        // LoginActivity.
        a.findViewById(R.id.toAccountAndSecurity).performClick();
        Backend.waitFor(() -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    @Config(application = ConsentedApp.class)
    public void wechatLoginWithoutTheWechatAppSaysSo() {
        // Waits until BaseApplication has created wxApi, which the consent set in ConsentedApp
        // allows.
        Backend.waitFor(() -> BaseApplication.wxApi != null);
        // The test relies on the WeChat app not being installed on the test device.
        assertFalse(BaseApplication.wxApi.isWXAppInstalled());
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.checkbox_agreement.setChecked(true);
        a.findViewById(R.id.imageView_otherLoginMethods_wechat).performClick();
        // The tap is refused straight away with a toast, and the login screen stays open.
        assertEquals(a.getString(R.string.user_info_wechat_service_unavailable_retry_later), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /**
     * WeChat's answer reaches WXEntryActivity: a new WeChat identity binds a phone first (the
     * seeded user of that phone), then the same identity logs straight in.
     */
    @Test
    @Config(application = ConsentedApp.class)
    public void wechatLoginBindsAPhoneForANewIdentityThenLogsIn() {
        Backend.waitFor(() -> BaseApplication.wxApi != null);
        // The entry activity receives the WeChat answer for identity auth-7.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, Wechat.authAnswer("auth-7")).setup().get();
        Backend.waitFor(entry::isFinishing);
        Intent bindScreen = shadowOf(entry).getNextStartedActivity();
        // An identity that the backend does not know leads to binding a phone, not to a login.
        assertEquals(BindPhoneActivity.class.getName(), bindScreen.getComponent().getClassName());
        assertFalse(UserManager.getInstence().userIsLogin());

        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, bindScreen).setup().get();
        // The phone typed here belongs to seeded user 10003, whose wx field then becomes
        // wx_auth-7.
        String sent = sendCode(a.findViewById(R.id.edit_bindPhone_inputPhone), a.findViewById(R.id.button_bindPhone_getVerificationCode), "13700137000");
        ((EditText) a.findViewById(R.id.edit_bindPhone_inputVerificationCode)).setText(sent);
        a.findViewById(R.id.button_bindPhone).performClick();
        Backend.waitFor(a::isFinishing);
        assertEquals(10003, UserManager.getInstence().getUserInfo().getUser_id());
        assertEquals("wx_auth-7", backend.store.find("users", "id", 10003).get("wx").getAsString());

        // Clearing only the local user keeps the backend's binding, so the second answer for the
        // same identity logs in directly and starts no other screen.
        UserManager.getInstence().cleanUserInfo();
        WXEntryActivity again = Robolectric.buildActivity(WXEntryActivity.class, Wechat.authAnswer("auth-7")).setup().get();
        Backend.waitFor(again::isFinishing);
        assertTrue(UserManager.getInstence().userIsLogin());
        assertEquals(10003, UserManager.getInstence().getUserInfo().getUser_id());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    @Config(application = ConsentedApp.class)
    public void bindPhoneRefusesAPhoneWhoseUserHasAnotherWechat() {
        // User 10001 already has another WeChat, so binding that user's phone to auth-8 must be
        // refused and leave both records as they were.
        backend.store.find("users", "id", 10001).addProperty("wx", "wx_old");
        Backend.waitFor(() -> BaseApplication.wxApi != null);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, Wechat.authAnswer("auth-8")).setup().get();
        Backend.waitFor(entry::isFinishing);
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();
        String sent = sendCode(a.findViewById(R.id.edit_bindPhone_inputPhone), a.findViewById(R.id.button_bindPhone_getVerificationCode), "13800138000");
        ((EditText) a.findViewById(R.id.edit_bindPhone_inputVerificationCode)).setText(sent);
        a.findViewById(R.id.button_bindPhone).performClick();
        Backend.waitFor(() -> "该手机号已绑定其他微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wx_old", backend.store.find("users", "id", 10001).get("wx").getAsString());
        assertNull(backend.store.find("users", "wx", "wx_auth-8"));
        assertFalse(UserManager.getInstence().userIsLogin());
    }

    @Test
    public void bindPhoneRefusesAWrongCodeAndAnUnknownBinding() {
        // rowData names a WeChat binding that no login started, so even a correct code is refused.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("rowData", "wx-row");
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        EditText code = a.findViewById(R.id.edit_bindPhone_inputVerificationCode);
        String sent = sendCode(a.findViewById(R.id.edit_bindPhone_inputPhone), a.findViewById(R.id.button_bindPhone_getVerificationCode), "13700137000");

        code.setText(wrong(sent));
        // The idle lets a frame pass, so the debounce accepts the tap that follows.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.button_bindPhone).performClick();
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        code.setText(sent);
        a.findViewById(R.id.button_bindPhone).performClick();
        // the code is used up; no WeChat login left "wx-row" waiting for a phone, so the bind is refused
        Backend.waitFor(() -> "微信授权已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(backend.store.smsCodes.containsKey("13700137000"));
        assertFalse(UserManager.getInstence().userIsLogin());
    }

    @Test
    public void logoutInSettingsClearsTheUser() {
        // Logged in and given a push registration, so the logout's device report can be seen
        // clearing it.
        Session.login(backend, 10001);
        JsonObject user = backend.store.find("users", "id", 10001);
        user.addProperty("registration_id", "push-reg-1");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The exit button opens a confirm dialog, and its positive button carries out the logout.
        a.findViewById(R.id.button_exitAccount).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Backend.waitFor(a::isFinishing);
        assertFalse(UserManager.getInstence().userIsLogin());
        // After logout the stored token reads as an empty string.
        assertEquals("", SPUtils.getInstance("sp_user_info").getString("head_token"));
        // the device was reported without a push registration, so the server stops pushing to the user here
        assertEquals("", user.get("registration_id").getAsString());
    }
}
