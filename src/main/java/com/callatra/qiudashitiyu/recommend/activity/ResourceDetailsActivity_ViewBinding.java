/*
 * Binds ResourceDetailsActivity's view fields to views found by id in a root view and attaches
 * click handlers that call the activity's methods. Seven views get a click listener; four of them
 * are also stored in target fields, and three exist only for their click handler. Each clicked
 * view is kept in a field of this class so unbind can detach its listener after the target's
 * fields have been set to null. unbind may run once; a second call throws IllegalStateException.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.weight.AvatarListLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResourceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private ResourceDetailsActivity target;

  /**
   * Each of these seven fields keeps a view that got a click listener in the constructor, so
   * unbind can remove that listener; they are the only references to views that have no target
   * field.
   */
  private View view2131232118;

  private View view2131231806;

  private View view2131232465;

  private View view2131232395;

  private View view2131231407;

  private View view2131232469;

  private View view2131232472;

  /**
   * target is final because the anonymous click listeners capture it and call its methods when
   * clicked.
   */
  public ResourceDetailsActivity_ViewBinding(final ResourceDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, or a listener alone; it
    // holds the latest one found.
    View view;
    target.textView_resourceDetails_title = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_title, "field 'textView_resourceDetails_title'", TextView.class);
    target.imageView_expert_head = Utils.findRequiredViewAsType(source, R.id.imageView_expert_head, "field 'imageView_expert_head'", ImageView.class);
    target.textView_expert_name = Utils.findRequiredViewAsType(source, R.id.textView_expert_name, "field 'textView_expert_name'", TextView.class);
    target.textView_expert_identity = Utils.findRequiredViewAsType(source, R.id.textView_expert_identity, "field 'textView_expert_identity'", TextView.class);
    target.textView_expert_recentRed = Utils.findRequiredViewAsType(source, R.id.textView_expert_recentRed, "field 'textView_expert_recentRed'", TextView.class);
    target.textView_expert_hit = Utils.findRequiredViewAsType(source, R.id.textView_expert_hit, "field 'textView_expert_hit'", TextView.class);
    // Views tied to both a field and a method are found once with findRequiredView, whose
    // description names the field and the method for the error message, then cast with castView so
    // the field gets the right type.
    view = Utils.findRequiredView(source, R.id.textView_follow, "field 'textView_follow' and method 'followExpert'");
    target.textView_follow = Utils.castView(view, R.id.textView_follow, "field 'textView_follow'", TextView.class);
    // Stored before the listener is attached so unbind can reach this view even after
    // textView_follow is nulled.
    view2131232118 = view;
    // butterknife's DebouncingOnClickListener drops a click that arrives before the re-enable it
    // posts to the main thread has run, so a rapid double tap calls followExpert once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.followExpert();
      }
    });
    target.recyclerView_resourceDetails_match = Utils.findRequiredViewAsType(source, R.id.recyclerView_resourceDetails_match, "field 'recyclerView_resourceDetails_match'", RecyclerView.class);
    // Taps on this layout call recommendUnShowToPay, and it is also stored in a field so the
    // activity can show or hide it.
    view = Utils.findRequiredView(source, R.id.relativeLayout_resourceDetails_recommendUnShow, "field 'relativeLayout_resourceDetails_recommendUnShow' and method 'recommendUnShowToPay'");
    target.relativeLayout_resourceDetails_recommendUnShow = Utils.castView(view, R.id.relativeLayout_resourceDetails_recommendUnShow, "field 'relativeLayout_resourceDetails_recommendUnShow'", RelativeLayout.class);
    view2131231806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recommendUnShowToPay();
      }
    });
    target.textView_resourceDetails_releaseTime = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_releaseTime, "field 'textView_resourceDetails_releaseTime'", TextView.class);
    target.textView_resourceDetails_look = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_look, "field 'textView_resourceDetails_look'", TextView.class);
    target.imageView_resourceDetails_recommend_result = Utils.findRequiredViewAsType(source, R.id.imageView_resourceDetails_recommend_result, "field 'imageView_resourceDetails_recommend_result'", ImageView.class);
    target.relativeLayout_resourceDetails_recommendShow = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resourceDetails_recommendShow, "field 'relativeLayout_resourceDetails_recommendShow'", RelativeLayout.class);
    target.textView_resourceDetails_recommendContent = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_recommendContent, "field 'textView_resourceDetails_recommendContent'", TextView.class);
    target.linearLayout_resourceDetails_lookNumber = Utils.findRequiredViewAsType(source, R.id.linearLayout_resourceDetails_lookNumber, "field 'linearLayout_resourceDetails_lookNumber'", LinearLayout.class);
    target.textView_resourceDetails_view_num = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_view_num, "field 'textView_resourceDetails_view_num'", TextView.class);
    target.textView_resourceDetails_view_num_more = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_view_num_more, "field 'textView_resourceDetails_view_num_more'", TextView.class);
    target.relativeLayout_resourceDetails_pay = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resourceDetails_pay, "field 'relativeLayout_resourceDetails_pay'", RelativeLayout.class);
    target.textView_resourceDetails_pay = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_pay, "field 'textView_resourceDetails_pay'", TextView.class);
    target.textView_resourceDetails_pay_yuanjia = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_pay_yuanjia, "field 'textView_resourceDetails_pay_yuanjia'", TextView.class);
    // The discount text is both a field and a click target that calls showDiscount.
    view = Utils.findRequiredView(source, R.id.textView_resourceDetails_pay_discount, "field 'textView_resourceDetails_pay_discount' and method 'showDiscount'");
    target.textView_resourceDetails_pay_discount = Utils.castView(view, R.id.textView_resourceDetails_pay_discount, "field 'textView_resourceDetails_pay_discount'", TextView.class);
    view2131232465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDiscount();
      }
    });
    // A custom layout class from the app's own package, found and cast like the platform views.
    target.avatarListLayout_headList = Utils.findRequiredViewAsType(source, R.id.avatarListLayout_headList, "field 'avatarListLayout_headList'", AvatarListLayout.class);
    target.relativeLayout_resource_details_payFocusMatch_tip = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resource_details_payFocusMatch_tip, "field 'relativeLayout_resource_details_payFocusMatch_tip'", RelativeLayout.class);
    // Found as SwitchCompat; a view with this id of another type would make the lookup fail.
    target.switch_resource_details_payFocusMatch_tip = Utils.findRequiredViewAsType(source, R.id.switch_resource_details_payFocusMatch_tip, "field 'switch_resource_details_payFocusMatch_tip'", SwitchCompat.class);
    target.linearLayout_other_resource = Utils.findRequiredViewAsType(source, R.id.linearLayout_other_resource, "field 'linearLayout_other_resource'", LinearLayout.class);
    target.linearLayout_other_expert = Utils.findRequiredViewAsType(source, R.id.linearLayout_other_expert, "field 'linearLayout_other_expert'", LinearLayout.class);
    target.recyclerView_other_expert = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_expert, "field 'recyclerView_other_expert'", RecyclerView.class);
    target.recyclerView_other_resource = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_resource, "field 'recyclerView_other_resource'", RecyclerView.class);
    // The look-more text calls toMatch when tapped.
    view = Utils.findRequiredView(source, R.id.textView_look_more, "field 'textView_look_more' and method 'toMatch'");
    target.textView_look_more = Utils.castView(view, R.id.textView_look_more, "field 'textView_look_more'", TextView.class);
    view2131232395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMatch();
      }
    });
    target.textView_other_resource_num = Utils.findRequiredViewAsType(source, R.id.textView_other_resource_num, "field 'textView_other_resource_num'", TextView.class);
    target.textView_other_expert_num = Utils.findRequiredViewAsType(source, R.id.textView_other_expert_num, "field 'textView_other_expert_num'", TextView.class);
    target.recyclerView_other_recommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_recommend, "field 'recyclerView_other_recommend'", RecyclerView.class);
    target.linearLayout_other_recommend = Utils.findRequiredViewAsType(source, R.id.linearLayout_other_recommend, "field 'linearLayout_other_recommend'", LinearLayout.class);
    target.imageView_textView_item_ratetuikuan = Utils.findRequiredViewAsType(source, R.id.imageView_textView_item_ratetuikuan, "field 'imageView_textView_item_ratetuikuan'", ImageView.class);
    target.linearLayout_hide_type_match_expert_identity = Utils.findRequiredViewAsType(source, R.id.linearLayout_hide_type_match_expert_identity, "field 'linearLayout_hide_type_match_expert_identity'", LinearLayout.class);
    target.llyCountdown = Utils.findRequiredViewAsType(source, R.id.llyCountdown, "field 'llyCountdown'", LinearLayout.class);
    target.llyStartMatch = Utils.findRequiredViewAsType(source, R.id.llyStartMatch, "field 'llyStartMatch'", LinearLayout.class);
    target.llyMatchComplete = Utils.findRequiredViewAsType(source, R.id.llyMatchComplete, "field 'llyMatchComplete'", LinearLayout.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tvTips1, "field 'tvTips1'", TextView.class);
    target.tvHH = Utils.findRequiredViewAsType(source, R.id.tvHH, "field 'tvHH'", TextView.class);
    target.tvMM = Utils.findRequiredViewAsType(source, R.id.tvMM, "field 'tvMM'", TextView.class);
    target.tvSS = Utils.findRequiredViewAsType(source, R.id.tvSS, "field 'tvSS'", TextView.class);
    target.tvBuZhongTui = Utils.findRequiredViewAsType(source, R.id.tvBuZhongTui, "field 'tvBuZhongTui'", TextView.class);
    target.textView_other_recommend_recordRed = Utils.findRequiredViewAsType(source, R.id.textView_other_recommend_recordRed, "field 'textView_other_recommend_recordRed'", TextView.class);
    target.textView_other_recommend_highProfit = Utils.findRequiredViewAsType(source, R.id.textView_other_recommend_highProfit, "field 'textView_other_recommend_highProfit'", TextView.class);
    // This view has no target field, so findRequiredView's description names only the method, and
    // view2131231407 is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.linearLayout_resource_details_expert, "method 'toExpert'");
    view2131231407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toExpert();
      }
    });
    // The report control, like the next one, is bound only for its click, which calls report.
    view = Utils.findRequiredView(source, R.id.textView_resourceDetails_report, "method 'report'");
    view2131232469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.report();
      }
    });
    // The last listener calls toPay; it is a separate view from the discount text and the
    // unshown-recommendation layout, which also lead to payment methods.
    view = Utils.findRequiredView(source, R.id.textView_resourceDetails_toPay, "method 'toPay'");
    view2131232472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPay();
      }
    });
  }

  @Override
  public void unbind() {
    ResourceDetailsActivity target = this.target;
    // Reading target into a local first lets the check and the clearing below use one value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call meets the check above.
    this.target = null;

    // Every bound field goes back to null, including those whose views also have listeners; those
    // listeners are removed below through this class's own view fields.
    target.textView_resourceDetails_title = null;
    target.imageView_expert_head = null;
    target.textView_expert_name = null;
    target.textView_expert_identity = null;
    target.textView_expert_recentRed = null;
    target.textView_expert_hit = null;
    target.textView_follow = null;
    target.recyclerView_resourceDetails_match = null;
    target.relativeLayout_resourceDetails_recommendUnShow = null;
    target.textView_resourceDetails_releaseTime = null;
    target.textView_resourceDetails_look = null;
    target.imageView_resourceDetails_recommend_result = null;
    target.relativeLayout_resourceDetails_recommendShow = null;
    target.textView_resourceDetails_recommendContent = null;
    target.linearLayout_resourceDetails_lookNumber = null;
    target.textView_resourceDetails_view_num = null;
    target.textView_resourceDetails_view_num_more = null;
    target.relativeLayout_resourceDetails_pay = null;
    target.textView_resourceDetails_pay = null;
    target.textView_resourceDetails_pay_yuanjia = null;
    target.textView_resourceDetails_pay_discount = null;
    target.avatarListLayout_headList = null;
    target.relativeLayout_resource_details_payFocusMatch_tip = null;
    target.switch_resource_details_payFocusMatch_tip = null;
    target.linearLayout_other_resource = null;
    target.linearLayout_other_expert = null;
    target.recyclerView_other_expert = null;
    target.recyclerView_other_resource = null;
    target.textView_look_more = null;
    target.textView_other_resource_num = null;
    target.textView_other_expert_num = null;
    target.recyclerView_other_recommend = null;
    target.linearLayout_other_recommend = null;
    target.imageView_textView_item_ratetuikuan = null;
    target.linearLayout_hide_type_match_expert_identity = null;
    target.llyCountdown = null;
    target.llyStartMatch = null;
    target.llyMatchComplete = null;
    target.tvTips1 = null;
    target.tvHH = null;
    target.tvMM = null;
    target.tvSS = null;
    target.tvBuZhongTui = null;
    target.textView_other_recommend_recordRed = null;
    target.textView_other_recommend_highProfit = null;

    // Setting the listener to null drops the anonymous listener and, with it, the reference it
    // holds to target; the view field is then cleared as well, and this is repeated for all seven
    // clicked views.
    view2131232118.setOnClickListener(null);
    view2131232118 = null;
    view2131231806.setOnClickListener(null);
    view2131231806 = null;
    view2131232465.setOnClickListener(null);
    view2131232465 = null;
    view2131232395.setOnClickListener(null);
    view2131232395 = null;
    view2131231407.setOnClickListener(null);
    view2131231407 = null;
    view2131232469.setOnClickListener(null);
    view2131232469 = null;
    view2131232472.setOnClickListener(null);
    view2131232472 = null;
  }
}
