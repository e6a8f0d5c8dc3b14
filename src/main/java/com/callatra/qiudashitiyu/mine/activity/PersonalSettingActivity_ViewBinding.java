/*
 * Connects the five view fields of PersonalSettingActivity to views found by id in the given root,
 * and clears them again on unbind. Each lookup is required, so a missing id or wrong view type
 * fails when the binding is constructed.
 */
package com.callatra.qiudashitiyu.mine.activity;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PersonalSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PersonalSettingActivity target;

  public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target, View source) {
    this.target = target;

    target.linearLayout_mine_sex = Utils.findRequiredViewAsType(source, R.id.linearLayout_mine_sex, "field 'linearLayout_mine_sex'", LinearLayout.class);
    target.textView_sex_man = Utils.findRequiredViewAsType(source, R.id.textView_sex_man, "field 'textView_sex_man'", TextView.class);
    target.textView_sex_woman = Utils.findRequiredViewAsType(source, R.id.textView_sex_woman, "field 'textView_sex_woman'", TextView.class);
    target.edit_nickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'edit_nickname'", EditText.class);
    target.imageView_personal_setting_head = Utils.findRequiredViewAsType(source, R.id.imageView_personal_setting_head, "field 'imageView_personal_setting_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalSettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_mine_sex = null;
    target.textView_sex_man = null;
    target.textView_sex_woman = null;
    target.edit_nickname = null;
    target.imageView_personal_setting_head = null;
  }
}
