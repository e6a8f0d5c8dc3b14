/*
 * Binds SettingActivity to its layout. The exit button is both a field and a click target, and
 * eight more views are wired to the navigation methods. Each wired view is kept in a field so
 * unbind can detach its listener, and unbind clears the target so it can run only once.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View exitAccountView;

  private View personalSettingView;

  private View notificationSettingView;

  private View accountAndSecurityView;

  private View privacyPolicyView;

  private View userAgreementView;

  private View privacyDataListView;

  private View thirdPartyView;

  private View aboutUsView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The exit button is looked up once and then cast, so the same view gets both the field and
    // the click listener. castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.button_exitAccount, "field 'button_exitAccount' and method 'exitAccount'");
    target.button_exitAccount = Utils.castView(view, R.id.button_exitAccount, "field 'button_exitAccount'", Button.class);
    exitAccountView = view;
    // Each listener is a DebouncingOnClickListener, which ignores a click arriving in the same
    // main-loop turn as an earlier bound click. This keeps a fast double tap from opening two
    // dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exitAccount();
      }
    });
    // Every navigation row is required, so an id missing from activity_setting makes construction
    // throw.
    view = Utils.findRequiredView(source, R.id.toPersonalSetting, "method 'toPersonalSetting'");
    personalSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPersonalSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.toNotificationSetting, "method 'toNotificationSetting'");
    notificationSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNotificationSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.toAccountAndSecurity, "method 'toAccountAndSecurity'");
    accountAndSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAccountAndSecurity();
      }
    });
    view = Utils.findRequiredView(source, R.id.toPrivacyPolicy, "method 'toPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.toUserAgreement, "method 'toUserAgreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.toPrivacyDataList, "method 'toPrivacyDataList'");
    privacyDataListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPrivacyDataList();
      }
    });
    view = Utils.findRequiredView(source, R.id.toThirdParty, "method 'toThirdParty'");
    thirdPartyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toThirdParty();
      }
    });
    view = Utils.findRequiredView(source, R.id.toAboutUs, "method 'toAboutUs'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAboutUs();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The button is the only field binding, so it is the only target member nulled here. The nine
    // clicked views are released below after their listeners are removed.
    target.button_exitAccount = null;

    exitAccountView.setOnClickListener(null);
    exitAccountView = null;
    personalSettingView.setOnClickListener(null);
    personalSettingView = null;
    notificationSettingView.setOnClickListener(null);
    notificationSettingView = null;
    accountAndSecurityView.setOnClickListener(null);
    accountAndSecurityView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyDataListView.setOnClickListener(null);
    privacyDataListView = null;
    thirdPartyView.setOnClickListener(null);
    thirdPartyView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
