/*
 * Binds LoginActivity's views. The constructor looks up each required view by id in source, casts
 * it to its declared type and stores it in the matching activity field, then hooks the WeChat
 * image to wechatLogin through a debouncing click listener. unbind undoes this once, nulling every
 * field and removing that listener; a second call throws IllegalStateException.
 */
package com.callatra.qiudashitiyu;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View wechatLoginView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each field is filled from the view with its matching id. The quoted name is the field that
    // Utils.findRequiredViewAsType is given for that id.
    target.edit_login_inputPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_inputPhone, "field 'edit_login_inputPhone'", EditText.class);
    target.imageView_inputPhone_delete = Utils.findRequiredViewAsType(source, R.id.imageView_inputPhone_delete, "field 'imageView_inputPhone_delete'", ImageView.class);
    target.textView_tips_phone = Utils.findRequiredViewAsType(source, R.id.textView_tips_phone, "field 'textView_tips_phone'", TextView.class);
    target.edit_login_inputVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_login_inputVerificationCode, "field 'edit_login_inputVerificationCode'", EditText.class);
    target.imageView_verificationCode_delete = Utils.findRequiredViewAsType(source, R.id.imageView_verificationCode_delete, "field 'imageView_verificationCode_delete'", ImageView.class);
    target.button_getVerificationCode = Utils.findRequiredViewAsType(source, R.id.button_getVerificationCode, "field 'button_getVerificationCode'", TextView.class);
    target.textView_tips_VerificationCode = Utils.findRequiredViewAsType(source, R.id.textView_tips_VerificationCode, "field 'textView_tips_VerificationCode'", TextView.class);
    target.button_register_login = Utils.findRequiredViewAsType(source, R.id.button_register_login, "field 'button_register_login'", Button.class);
    target.imageView_otherLoginMethods_phone = Utils.findRequiredViewAsType(source, R.id.imageView_otherLoginMethods_phone, "field 'imageView_otherLoginMethods_phone'", ImageView.class);
    target.checkbox_agreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'checkbox_agreement'", CheckBox.class);
    target.textView_login_agreement = Utils.findRequiredViewAsType(source, R.id.textView_login_agreement, "field 'textView_login_agreement'", TextView.class);
    View view;
    // The WeChat image has no field; it is looked up only to attach the click, and the description
    // names the method it serves.
    view = Utils.findRequiredView(source, R.id.imageView_otherLoginMethods_wechat, "method 'wechatLogin'");
    wechatLoginView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, then forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.wechatLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above fail on any later call, so the bindings are
    // released only once.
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

    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
