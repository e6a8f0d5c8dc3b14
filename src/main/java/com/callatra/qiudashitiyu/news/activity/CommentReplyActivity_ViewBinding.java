/*
 * Binds the eight views that CommentReplyActivity declares with @BindView by looking up each id in
 * the source view and casting it to the field's type, and clears them again on unbind. The
 * constructor must be given the inflated layout, and unbind can succeed only once per binding.
 */
package com.callatra.qiudashitiyu.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.qiudashitiyu.R;


public class CommentReplyActivity_ViewBinding implements Unbinder {
    private CommentReplyActivity target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or has a different type, and
     * the quoted field name goes into the error message.
     */
    public CommentReplyActivity_ViewBinding(CommentReplyActivity target, View source) {
        this.target = target;

        target.recyclerView_comment_reply = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment_reply, "field 'recyclerView_comment_reply'", RecyclerView.class);
        target.textView_comment_reply_num = Utils.findRequiredViewAsType(source, R.id.textView_comment_reply_num, "field 'textView_comment_reply_num'", TextView.class);
        target.imageView_item_comment_head = Utils.findRequiredViewAsType(source, R.id.imageView_item_comment_head, "field 'imageView_item_comment_head'", ImageView.class);
        target.textView_item_comment_name = Utils.findRequiredViewAsType(source, R.id.textView_item_comment_name, "field 'textView_item_comment_name'", TextView.class);
        target.textView_item_comment_time = Utils.findRequiredViewAsType(source, R.id.textView_item_comment_time, "field 'textView_item_comment_time'", TextView.class);
        target.textView_item_comment_support = Utils.findRequiredViewAsType(source, R.id.textView_item_comment_support, "field 'textView_item_comment_support'", TextView.class);
        target.textView_item_comment = Utils.findRequiredViewAsType(source, R.id.textView_item_comment, "field 'textView_item_comment'", TextView.class);
        target.imageView_item_menu = Utils.findRequiredViewAsType(source, R.id.imageView_item_menu, "field 'imageView_item_menu'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommentReplyActivity target = this.target;
        // Once a first unbind has run, target is null, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the activity's references to the views after unbinding.
        target.recyclerView_comment_reply = null;
        target.textView_comment_reply_num = null;
        target.imageView_item_comment_head = null;
        target.textView_item_comment_name = null;
        target.textView_item_comment_time = null;
        target.textView_item_comment_support = null;
        target.textView_item_comment = null;
        target.imageView_item_menu = null;
    }
}
