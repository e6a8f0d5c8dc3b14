/*
 * Binds MineFragment's annotated fields and click handlers using ButterKnife. The constructor
 * looks up each required view in the source view, stores it in the fragment's field, and attaches
 * a DebouncingOnClickListener that forwards clicks to the matching fragment method. Each clickable
 * view is also kept in a private field so unbind can detach its listener. unbind clears the
 * fragment's fields and those listeners, and may be called only once.
 */
package com.callatra.qiudashitiyu.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it so a second call fails fast.
   */
  private MineFragment target;

  /**
   * Each view field below is kept only so unbind can remove its click listener; the avatar and the
   * logged-in panel both forward to toPersionalSetting.
   */
  private View viewMineTopLogin;

  private View viewMyHead;

  private View viewToTaskCenter;

  private View viewMessageCentre;

  private View viewGivenBtn;

  private View viewCodeCenter;

  private View viewSetting;

  private View viewCollected;

  private View viewCoupon;

  private View viewFeedback;

  private View viewPurchased;

  private View viewOnlineCustomerService;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming this field if the layout lacks the id
    // or the view has another type.
    target.linearLayout_mine_top_unlogin = Utils.findRequiredViewAsType(source, R.id.linearLayout_mine_top_unlogin, "field 'linearLayout_mine_top_unlogin'", LinearLayout.class);
    // The view is fetched first and then cast, because the same view is needed both as the
    // fragment field and as the click source.
    view = Utils.findRequiredView(source, R.id.linearLayout_mine_top_login, "field 'linearLayout_mine_top_login' and method 'toPersionalSetting'");
    target.linearLayout_mine_top_login = Utils.castView(view, R.id.linearLayout_mine_top_login, "field 'linearLayout_mine_top_login'", LinearLayout.class);
    viewMineTopLogin = view;
    // Debouncing suppresses rapid repeat clicks, so a double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPersionalSetting();
      }
    });
    target.textView_uname = Utils.findRequiredViewAsType(source, R.id.textView_uname, "field 'textView_uname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_my_head, "field 'imageView_my_head' and method 'toPersionalSetting'");
    target.imageView_my_head = Utils.castView(view, R.id.imageView_my_head, "field 'imageView_my_head'", ImageView.class);
    viewMyHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPersionalSetting();
      }
    });
    target.textView_jinbi_value = Utils.findRequiredViewAsType(source, R.id.textView_jinbi_value, "field 'textView_jinbi_value'", TextView.class);
    target.textView_liaodou_value = Utils.findRequiredViewAsType(source, R.id.textView_liaodou_value, "field 'textView_liaodou_value'", TextView.class);
    target.textView_mine_sign = Utils.findRequiredViewAsType(source, R.id.textView_mine_sign, "field 'textView_mine_sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_toTaskCenter, "field 'relativeLayout_toTaskCenter' and method 'toTaskCenter'");
    target.relativeLayout_toTaskCenter = Utils.castView(view, R.id.relativeLayout_toTaskCenter, "field 'relativeLayout_toTaskCenter'", RelativeLayout.class);
    viewToTaskCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTaskCenter();
      }
    });
    target.linearLayout_hide_type_pay_mine_task = Utils.findRequiredViewAsType(source, R.id.linearLayout_hide_type_pay_mine_task, "field 'linearLayout_hide_type_pay_mine_task'", LinearLayout.class);
    target.linearLayout_hide_type_pay_mine_payMode = Utils.findRequiredViewAsType(source, R.id.linearLayout_hide_type_pay_mine_payMode, "field 'linearLayout_hide_type_pay_mine_payMode'", LinearLayout.class);
    target.tvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvCouponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_mine_message_centre, "field 'relativeLayout_mine_message_centre' and method 'toMessageCentre'");
    // No cast is needed because the fragment declares this field as a plain View.
    target.relativeLayout_mine_message_centre = view;
    viewMessageCentre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMessageCentre();
      }
    });
    // This button has no field in the fragment; it is looked up only to forward clicks to the same
    // handler as the task-centre row.
    view = Utils.findRequiredView(source, R.id.buttonGivenBtn, "method 'toTaskCenter'");
    viewGivenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTaskCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_center, "method 'toVoucherCenter'");
    viewCodeCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toVoucherCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'toSetting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.toCollected, "method 'toCollected'");
    viewCollected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCollected();
      }
    });
    view = Utils.findRequiredView(source, R.id.toCoupon, "method 'toCoupon'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.toFeedback, "method 'toFeedback'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.toPurchased, "method 'toPurchased'");
    viewPurchased = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPurchased();
      }
    });
    // The last required lookup; if any id above is missing from the layout, the constructor throws
    // before the binding is usable.
    view = Utils.findRequiredView(source, R.id.tv_online_customer_service, "method 'showCustomerServiceDialog'");
    viewOnlineCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCustomerServiceDialog();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds views from a layout that is
    // being torn down.
    target.linearLayout_mine_top_unlogin = null;
    target.linearLayout_mine_top_login = null;
    target.textView_uname = null;
    target.imageView_my_head = null;
    target.textView_jinbi_value = null;
    target.textView_liaodou_value = null;
    target.textView_mine_sign = null;
    target.relativeLayout_toTaskCenter = null;
    target.linearLayout_hide_type_pay_mine_task = null;
    target.linearLayout_hide_type_pay_mine_payMode = null;
    target.tvCouponCount = null;
    target.relativeLayout_mine_message_centre = null;

    // The anonymous listeners capture target, so removing them drops the views' references back to
    // the fragment.
    viewMineTopLogin.setOnClickListener(null);
    viewMineTopLogin = null;
    viewMyHead.setOnClickListener(null);
    viewMyHead = null;
    viewToTaskCenter.setOnClickListener(null);
    viewToTaskCenter = null;
    viewMessageCentre.setOnClickListener(null);
    viewMessageCentre = null;
    viewGivenBtn.setOnClickListener(null);
    viewGivenBtn = null;
    viewCodeCenter.setOnClickListener(null);
    viewCodeCenter = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewCollected.setOnClickListener(null);
    viewCollected = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewPurchased.setOnClickListener(null);
    viewPurchased = null;
    viewOnlineCustomerService.setOnClickListener(null);
    viewOnlineCustomerService = null;
  }
}
