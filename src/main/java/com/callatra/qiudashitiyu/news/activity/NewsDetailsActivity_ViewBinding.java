/*
 * Binds the views of the news details screen to fields of a NewsDetailsActivity and later releases
 * them. The constructor looks up each required view under the given root by resource id, casts it
 * to the field's type, and stores it straight into the activity's fields. It then finds the
 * fast-reply view and routes its clicks to showCommentDialog. unbind may be called once after
 * construction: it clears every field it set and removes the click listener, and a second call
 * throws IllegalStateException.
 */
package com.callatra.qiudashitiyu.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private NewsDetailsActivity target;

  /**
   * Fast-reply view, kept only so unbind can remove the click listener set on it.
   */
  private View commentDialogView;

  /**
   * Each findRequiredViewAsType call searches source for the id and casts the result to the given
   * class. If the view is absent it throws, and the quoted description (for example "field
   * 'recyclerView_comment'") names the failing binding in the error. All field lookups must finish
   * before source is reassigned below.
   */
  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    target.nestedScrolllView_newsDetails = Utils.findRequiredViewAsType(source, R.id.nestedScrollview_actDetails_content, "field 'nestedScrolllView_newsDetails'", NestedScrollView.class);
    target.relativeLayout_newsDetail_comment_layout = Utils.findRequiredViewAsType(source, R.id.rl_newsDetil_enterComment, "field 'relativeLayout_newsDetail_comment_layout'", RelativeLayout.class);
    target.linearLayout_newsDetail_comment_content = Utils.findRequiredViewAsType(source, R.id.ll_newsDetail_commentContent, "field 'linearLayout_newsDetail_comment_content'", LinearLayout.class);
    target.textView_comment_content_num = Utils.findRequiredViewAsType(source, R.id.tv_newsDatail_commentCount, "field 'textView_comment_content_num'", TextView.class);
    target.textView_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_actDetail_commentNum, "field 'textView_comment_num'", TextView.class);
    target.textView_support_num = Utils.findRequiredViewAsType(source, R.id.tv_actDetail_tsupprtNum, "field 'textView_support_num'", TextView.class);
    target.recyclerView_comment = Utils.findRequiredViewAsType(source, R.id.rv_newsDetail_commentList, "field 'recyclerView_comment'", RecyclerView.class);
    target.textView_newsDetail_title = Utils.findRequiredViewAsType(source, R.id.tv_newsDetail_title, "field 'textView_newsDetail_title'", TextView.class);
    target.textView_newsDetail_auther = Utils.findRequiredViewAsType(source, R.id.tv_newsDetail_auther, "field 'textView_newsDetail_auther'", TextView.class);
    target.textView_newsDetail_time = Utils.findRequiredViewAsType(source, R.id.tv_newsDetail_time, "field 'textView_newsDetail_time'", TextView.class);
    target.recyclerView_newsDetail_nomal = Utils.findRequiredViewAsType(source, R.id.rv_newsDetail_nomal, "field 'recyclerView_newsDetail_nomal'", RecyclerView.class);
    target.layout_newDetail_formation = Utils.findRequiredViewAsType(source, R.id.ll_newsDetail_recommend, "field 'layout_newDetail_formation'", LinearLayout.class);
    target.recyclerView_newsDetail_relatedNews = Utils.findRequiredViewAsType(source, R.id.rv_newsDetail_dletail, "field 'recyclerView_newsDetail_relatedNews'", RecyclerView.class);
    target.linearLayout_newsDetail_related = Utils.findRequiredViewAsType(source, R.id.ll_newsDetail_related, "field 'linearLayout_newsDetail_related'", LinearLayout.class);
    target.LinearLayout_football_formation_formation = Utils.findRequiredViewAsType(source, R.id.ll_football_formation_formation, "field 'LinearLayout_football_formation_formation'", LinearLayout.class);
    target.textView_football_fomation_host_name = Utils.findRequiredViewAsType(source, R.id.tv_football_fomation_host_name, "field 'textView_football_fomation_host_name'", TextView.class);
    target.textView_football_fomation_host_formation = Utils.findRequiredViewAsType(source, R.id.tv_football_fomation_host_formation, "field 'textView_football_fomation_host_formation'", TextView.class);
    target.textView_football_fomation_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_football_fomation_guest_name, "field 'textView_football_fomation_guest_name'", TextView.class);
    target.textView_football_fomation_guest_formation = Utils.findRequiredViewAsType(source, R.id.tv_football_fomation_guest_formation, "field 'textView_football_fomation_guest_formation'", TextView.class);
    target.recyclerView_football_formation_alternate_host = Utils.findRequiredViewAsType(source, R.id.rv_football_formation_alternate_host, "field 'recyclerView_football_formation_alternate_host'", RecyclerView.class);
    target.recyclerView_football_formation_alternate_guest = Utils.findRequiredViewAsType(source, R.id.rv_football_formation_alternate_guest, "field 'recyclerView_football_formation_alternate_guest'", RecyclerView.class);
    target.textView_football_fomation_alternate = Utils.findRequiredViewAsType(source, R.id.tv_football_fomation_alternate, "field 'textView_football_fomation_alternate'", TextView.class);
    target.recyclerView_newDetail_Injury = Utils.findRequiredViewAsType(source, R.id.rv_newDetail_Injury, "field 'recyclerView_newDetail_Injury'", RecyclerView.class);
    target.imageView_newsDetail_share = Utils.findRequiredViewAsType(source, R.id.iv_newsDetail_share, "field 'imageView_newsDetail_share'", ImageView.class);
    target.imageView_newsDetail_comment = Utils.findRequiredViewAsType(source, R.id.tv_newsDetail_comment, "field 'imageView_newsDetail_comment'", ImageView.class);
    target.imageView_newsDetail_support = Utils.findRequiredViewAsType(source, R.id.tv_newsDetail_support, "field 'imageView_newsDetail_support'", ImageView.class);

    // From here on, source no longer points at the root but at the fast-reply view, so any lookup
    // added after this line would search inside that view instead of the whole layout.
    source = Utils.findRequiredView(source, R.id.tv_newsDetail_fastReply, "method 'showCommentDialog'");
    commentDialogView = source;
    // The debouncing listener drops a second click that arrives before the first click's re-enable
    // has been posted, so a quick double tap opens the comment dialog once.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter, not the field, so clicks still reach the
        // activity after the field is cleared; only removing the listener in unbind stops them.
        target.showCommentDialog();
      }
    });

  }

  @Override
  public void unbind() {
    NewsDetailsActivity target = this.target;
    // Guards against a second unbind: the field is nulled just below, so a later call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Clearing each view field drops the activity's references to views of a discarded layout;
    // activity code that reads these fields afterwards gets null.
    target.nestedScrolllView_newsDetails = null;
    target.relativeLayout_newsDetail_comment_layout = null;
    target.linearLayout_newsDetail_comment_content = null;
    target.textView_comment_content_num = null;
    target.textView_comment_num = null;
    target.textView_support_num = null;
    target.recyclerView_comment = null;
    target.textView_newsDetail_title = null;
    target.textView_newsDetail_auther = null;
    target.textView_newsDetail_time = null;
    target.recyclerView_newsDetail_nomal = null;
    target.layout_newDetail_formation = null;
    target.recyclerView_newsDetail_relatedNews = null;
    target.linearLayout_newsDetail_related = null;
    target.LinearLayout_football_formation_formation = null;
    target.textView_football_fomation_host_name = null;
    target.textView_football_fomation_host_formation = null;
    target.textView_football_fomation_guest_name = null;
    target.textView_football_fomation_guest_formation = null;
    target.recyclerView_football_formation_alternate_host = null;
    target.recyclerView_football_formation_alternate_guest = null;
    target.textView_football_fomation_alternate = null;
    target.recyclerView_newDetail_Injury = null;
    target.imageView_newsDetail_share = null;
    target.imageView_newsDetail_comment = null;
    target.imageView_newsDetail_support = null;

    // Removing the listener also drops the anonymous listener's hold on the activity, which it
    // captured through the final target parameter.
    commentDialogView.setOnClickListener(null);
    commentDialogView = null;
  }
}
