/*
 * Builds the screen configuration for the ShanYan one-key phone login page and attaches a custom
 * row of alternate login buttons to it. buildLoginDialogConfig inflates the row, pins it centered
 * near the bottom and lets bindLoginButtons attach click handlers. It then passes the row to the
 * builder as a custom view, together with colors, sizes, offsets and the two agreement links. The
 * WeChat button checks the SDK's agreement checkbox before startWeChatLogin sends an authorization
 * request through the app's shared WeChat API, and only if the app is installed. The phone button
 * opens LoginActivity unless the user's tab configuration has phone login turned off.
 */
package app.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.build.AppConfig;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LoginViews {


    /**
     * Checkbox images for the agreement's checked and unchecked states, the login button
     * background and the logo, all resolved through the host context.
     */
    public static ShanYanUIConfig buildLoginDialogConfig(final Context hostContext) {
        Drawable agreementSelectedBg = hostContext.getResources().getDrawable(R.drawable.bg_oval_selected);
        Drawable agreementUnselectBg = hostContext.getResources().getDrawable(R.drawable.bg_circle_unselect);
        Drawable phoneLoginBtnBg = hostContext.getResources().getDrawable(R.drawable.bg_button_normal);
        Drawable logoImg = hostContext.getResources().getDrawable(R.drawable.ic_app_logo_66);

        //其他登录方式按钮，放在页面底部居中
        RelativeLayout otherBtnLayout = (RelativeLayout) LayoutInflater.from(hostContext).inflate(R.layout.layout_other_login_btn, null);
        RelativeLayout.LayoutParams otherBtnLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The row sits 60 dp above the bottom edge, centered horizontally.
        otherBtnLp.setMargins(0, 0, 0, DensityUtils.dp2px(60f));
        otherBtnLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherBtnLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherBtnLayout.setLayoutParams(otherBtnLp);
        // Handlers are attached before the layout goes to the SDK, and they capture hostContext
        // for toasts and navigation.
        bindLoginButtons(hostContext, otherBtnLayout);

        // Offsets, widths and heights are passed as plain numbers for the SDK to interpret, while
        // every text size is first converted from sp to px.
        return new ShanYanUIConfig.Builder()
                .setStatusBarColor(hostContext.getResources().getColor(R.color.nav_color))
                .setLightColor(true)
                .setStatusBarHidden(false)
                .setNavColor(hostContext.getResources().getColor(R.color.nav_color))
                .setNavTextColor(hostContext.getResources().getColor(R.color.white_txt_color))
                .setNavText(hostContext.getResources().getString(R.string.nav_back_title))
                .setNavTextSize(DensityUtils.sp2px(18f))
                .setNavReturnImgPath(hostContext.getResources().getDrawable(R.drawable.ic_back))
                .setNavReturnBtnWidth(9)
                .setNavReturnBtnHeight(16)
                .setNavReturnImgHidden(false)
                .setNavReturnBtnOffsetX(10)
                .setAuthNavTransparent(false)
                .setAuthNavHidden(false)
                .setLogoOffsetY(39)
                .setLogoWidth(75)
                .setLogoHeight(75)
                .setLogoImgPath(logoImg)
                .setNumFieldOffsetY(217)
                .setNumberSize(DensityUtils.sp2px(22f))
                .setNumberColor(hostContext.getResources().getColor(R.color.phone_text))
                .setNumberBold(true)
                .setSloganOffsetY(155)
                .setSloganTextSize(DensityUtils.sp2px(15f))
                .setSloganTextColor(hostContext.getResources().getColor(R.color.black_txt_color))
                .setLogBtnOffsetY(259)
                .setLogBtnImgPath(phoneLoginBtnBg)
                .setLogBtnText(hostContext.getResources().getString(R.string.login_slogan))
                .setLogBtnTextColor(hostContext.getResources().getColor(R.color.white_txt_color))
                .setLogBtnHeight(46)
                .setLogBtnTextSize(DensityUtils.sp2px(19f))
                .setCheckedImgPath(agreementSelectedBg)
                .setUncheckedImgPath(agreementUnselectBg)
                .setPrivacyState(false)
                .setCheckBoxWH(15, 15)
                .setcheckBoxOffsetXY(0,0)
                //协议
                .setPrivacyOffsetY(330)
                .setPrivacyTextSize(DensityUtils.sp2px(13f))
                .setAppPrivacyColor(
                        hostContext.getResources().getColor(R.color.black_txt_color),
                        hostContext.getResources().getColor(R.color.block_safe)
                )
                .setAppPrivacyOne("用户协议", "file:///android_asset/agreement.html")  //用户协议
                .setAppPrivacyTwo("隐私政策", "https://privacy.example/")  //用户隐私
                .setPrivacyText("我已阅读并同意", "、", "和", "","")
                .setPrivacyOffsetGravityLeft(true)
                .setPrivacySmhHidden(false)
                .setPrivacyCustomToastText(hostContext.getResources().getString(R.string.agreement_split))
                .addCustomView(otherBtnLayout, false, false, null)
                .build();
    }

    static void startWeChatLogin(Context context) {
        // Without WeChat installed, only a toast is shown and no request is sent.
        if (!AppUtil.isWeChatInstalled(context)) {
            ToastUtil.show(context, context.getResources().getString(R.string.wx_uninstall_txt));
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            // The scope asks for the user's profile. The state value comes back unchanged in the
            // authorization response, so the reply can be matched to this login request.
            req.scope = "snsapi_userinfo";
            req.state = "login";
            BaseApplication.wxApi.sendReq(req);
        }
    }

    static private void bindLoginButtons(final Context hostContext, RelativeLayout otherBtnLayout) {
        ImageView wxLoginBtn = otherBtnLayout.findViewById(R.id.wx_login_btn);
        ImageView phoneLoginBtn = otherBtnLayout.findViewById(R.id.phone_login_btn);

        // The phone button is always made visible, whatever its state in the layout.
        phoneLoginBtn.setVisibility(View.VISIBLE);

        // For one specific distribution channel, the WeChat button is removed and the phone
        // button's end margin is cleared.
        if ("vivo".equals(AppConfig.umengChannel)) {
            wxLoginBtn.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams)phoneLoginBtn.getLayoutParams()).setMarginEnd(0);
        }

        wxLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat login only starts when the agreement checkbox of the one-key login page is
                // checked. Otherwise the agreement_split text is shown.
                if (!OneKeyLoginManager.getInstance().getPrivacyCheckBox().isChecked()) {
                    ToastUtil.showMessage(hostContext, hostContext.getResources().getString(R.string.agreement_split));
                } else {
                    startWeChatLogin(hostContext);
                }
            }
        });

        phoneLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A show_phone value of 0 disables phone login and shows a text toast instead; any
                // other value opens LoginActivity.
                if (UserManager.getInstence().getTabListConfig().show_phone == 0) {
                    ToastUtil.showText("本功能暂不可用,请联系客服");
                } else
                    ActivityNavigator.startActivityByClass(hostContext, LoginActivity.class, false);
            }
        });
    }
}
