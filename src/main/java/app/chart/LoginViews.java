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
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LoginViews {


    /**
     * Numeric builder arguments are passed as given. Only text sizes go through
     * DensityUtils.sp2px.
     */
    public static j3.b_2 buildLoginDialogConfig(final Context hostContext) {
        Drawable agreementSelectedBg = hostContext.getResources().getDrawable(R.drawable.bg_oval_selected);
        Drawable agreementUnselectBg = hostContext.getResources().getDrawable(R.drawable.bg_circle_unselect);
        Drawable phoneLoginBtnBg = hostContext.getResources().getDrawable(R.drawable.bg_button_normal);
        Drawable logoImg = hostContext.getResources().getDrawable(R.drawable.ic_app_logo_66);

        //其他登录方式按钮，放在页面底部居中
        RelativeLayout otherBtnLayout = (RelativeLayout) LayoutInflater.from(hostContext).inflate(R.layout.layout_other_login_btn, null);
        RelativeLayout.LayoutParams otherBtnLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 60 dp bottom margin is converted to pixels.
        otherBtnLp.setMargins(0, 0, 0, DensityUtils.dp2px(60f));
        otherBtnLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherBtnLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherBtnLayout.setLayoutParams(otherBtnLp);
        // Click handlers are bound before the layout is handed to the builder.
        bindLoginButtons(hostContext, otherBtnLayout);

        return new j3.b_2.b_3()
                .A2(hostContext.getResources().getColor(R.color.nav_color))
                .S1(true)
                .B2(false)
                .d2(hostContext.getResources().getColor(R.color.nav_color))
                .k2(hostContext.getResources().getColor(R.color.white_txt_color))
                .j2(hostContext.getResources().getString(R.string.nav_back_title))
                .l2(DensityUtils.sp2px(18f))
                .i2(hostContext.getResources().getDrawable(R.drawable.ic_back))
                .g2(9)
                .e2(16)
                .h2(false)
                .f2(10)
                .P1(false)
                .O1(false)
                .b2(39)
                .c2(75)
                .Z1(75)
                .a2(agreementSelectedBg)
                .m2(217)
                .p2(DensityUtils.sp2px(22f))
                .o2(hostContext.getResources().getColor(R.color.phone_text))
                .n2(true)
                .x2(155)
                .z2(DensityUtils.sp2px(15f))
                .y2(hostContext.getResources().getColor(R.color.black_txt_color))
                .V1(259)
                .U1(logoImg)
                .W1(hostContext.getResources().getString(R.string.login_slogan))
                .X1(hostContext.getResources().getColor(R.color.white_txt_color))
                .T1(46)
                .Y1(DensityUtils.sp2px(19f))
                .R1(agreementUnselectBg)
                .C2(phoneLoginBtnBg)
                .u2(false)
                .Q1(15, 15)
                .D2(0,0)
                //协议
                .s2(330)
                .w2(DensityUtils.sp2px(13f))
                .L1(
                        hostContext.getResources().getColor(R.color.black_txt_color),
                        hostContext.getResources().getColor(R.color.block_safe)
                )
                .M1("用户协议", "file:///android_asset/agreement.html")  //用户协议
                .N1("隐私政策", "https://privacy.example/")  //用户隐私
                .v2("我已阅读并同意", "、", "和", "","")
                .r2(true)
                .t2(false)
                .q2(hostContext.getResources().getString(R.string.agreement_split))
                .J1(otherBtnLayout, false, false, null)
                .K1();
    }

    static void startWeChatLogin(Context context) {
        // Without WeChat installed, only a toast is shown and no request is sent.
        if (!AppUtil.isWeChatInstalled(context)) {
            ToastUtil.show(context, context.getResources().getString(R.string.wx_uninstall_txt));
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            // The state value "login" comes back in the WeChat auth response, so it must match
            // what the response handler expects.
            req.scope = "snsapi_userinfo";
            req.state = "login";
            BaseApplication.wxApi.sendReq(req);
        }
    }

    static private void bindLoginButtons(final Context hostContext, RelativeLayout otherBtnLayout) {
        ImageView wxLoginBtn = otherBtnLayout.findViewById(R.id.wx_login_btn);
        ImageView phoneLoginBtn = otherBtnLayout.findViewById(R.id.phone_login_btn);

        phoneLoginBtn.setVisibility(View.VISIBLE);

        // For the "vivo" channel the WeChat button is hidden, and the phone button's end margin is
        // cleared so it is not left offset.
        if ("vivo".equals(AppConfig.umengChannel)) {
            wxLoginBtn.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams)phoneLoginBtn.getLayoutParams()).setMarginEnd(0);
        }

        wxLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat login only starts when the agreement checkbox from d3.a_2.b().e() is
                // checked. Otherwise the agreement_split text is shown.
                if (!d3.a_2.b().e().isChecked()) {
                    ToastUtil.showMessage(hostContext, hostContext.getResources().getString(R.string.agreement_split));
                } else {
                    startWeChatLogin(hostContext);
                }
            }
        });

        phoneLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show_phone 0 disables phone login, and any other value opens LoginActivity.
                if (UserManager.getInstence().getTabListConfig().show_phone == 0) {
                    ToastUtil.showText("本功能暂不可用,请联系客服");
                } else
                    ActivityNavigator.startActivityByClass(hostContext, LoginActivity.class, false);
            }
        });
    }
}
