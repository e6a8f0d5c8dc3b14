package com.callatra.qiudashitiyu;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import p0.b_2;
import p0.c_2;

/**
 * Links LoginActivity fields and the WeChat click to views in the inflated layout.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View wechatLoginView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each field is filled from the view with its matching id. The quoted name is the field that
    // c_2.c is given for that id.
    target.edit_login_inputPhone = c_2.c(source, R.id.edit_login_inputPhone, "field 'edit_login_inputPhone'", EditText.class);
    target.imageView_inputPhone_delete = c_2.c(source, R.id.imageView_inputPhone_delete, "field 'imageView_inputPhone_delete'", ImageView.class);
    target.textView_tips_phone = c_2.c(source, R.id.textView_tips_phone, "field 'textView_tips_phone'", TextView.class);
    target.edit_login_inputVerificationCode = c_2.c(source, R.id.edit_login_inputVerificationCode, "field 'edit_login_inputVerificationCode'", EditText.class);
    target.imageView_verificationCode_delete = c_2.c(source, R.id.imageView_verificationCode_delete, "field 'imageView_verificationCode_delete'", ImageView.class);
    target.button_getVerificationCode = c_2.c(source, R.id.button_getVerificationCode, "field 'button_getVerificationCode'", TextView.class);
    target.textView_tips_VerificationCode = c_2.c(source, R.id.textView_tips_VerificationCode, "field 'textView_tips_VerificationCode'", TextView.class);
    target.button_register_login = c_2.c(source, R.id.button_register_login, "field 'button_register_login'", Button.class);
    target.imageView_otherLoginMethods_phone = c_2.c(source, R.id.imageView_otherLoginMethods_phone, "field 'imageView_otherLoginMethods_phone'", ImageView.class);
    target.checkbox_agreement = c_2.c(source, R.id.checkbox_agreement, "field 'checkbox_agreement'", CheckBox.class);
    target.textView_login_agreement = c_2.c(source, R.id.textView_login_agreement, "field 'textView_login_agreement'", TextView.class);
    View view;
    // The WeChat image has no field. Only its reference is kept, so unbind can remove the
    // listener.
    view = c_2.b(source, R.id.imageView_otherLoginMethods_wechat, "method 'wechatLogin'");
    wechatLoginView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.wechatLogin();
      }
    });
  }

  /**
   * Clears every bound field on the activity, so later code that uses those views sees null.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_login_inputPhone = null;
    target.imageView_inputPhone_delete = null;
    target.textView_tips_phone = null;
    target.edit_login_inputVerificationCode = null;
    target.imageView_verificationCode_delete = null;
    target.button_getVerificationCode = null;
    target.textView_tips_VerificationCode = null;
    target.button_register_login = null;
    target.imageView_otherLoginMethods_phone = null;
    target.checkbox_agreement = null;
    target.textView_login_agreement = null;

    // Removing the listener stops the view from holding a reference to the activity.
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
