package com.callatra.qiudashitiyu.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import p0.c_2;

public class CommentReplyActivity_ViewBinding implements Unbinder {
    private CommentReplyActivity target;

    public CommentReplyActivity_ViewBinding(CommentReplyActivity target, View source) {
        this.target = target;

        target.recyclerView_comment_reply = c_2.c(source, R.id.recyclerView_comment_reply, "field 'recyclerView_comment_reply'", RecyclerView.class);
        target.textView_comment_reply_num = c_2.c(source, R.id.textView_comment_reply_num, "field 'textView_comment_reply_num'", TextView.class);
        target.imageView_item_comment_head = c_2.c(source, R.id.imageView_item_comment_head, "field 'imageView_item_comment_head'", ImageView.class);
        target.textView_item_comment_name = c_2.c(source, R.id.textView_item_comment_name, "field 'textView_item_comment_name'", TextView.class);
        target.textView_item_comment_time = c_2.c(source, R.id.textView_item_comment_time, "field 'textView_item_comment_time'", TextView.class);
        target.textView_item_comment_support = c_2.c(source, R.id.textView_item_comment_support, "field 'textView_item_comment_support'", TextView.class);
        target.textView_item_comment = c_2.c(source, R.id.textView_item_comment, "field 'textView_item_comment'", TextView.class);
        target.imageView_item_menu = c_2.c(source, R.id.imageView_item_menu, "field 'imageView_item_menu'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommentReplyActivity target = this.target;
        // A second unbind is an error, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping both references means the binding keeps no views of the activity after unbind.
        this.target = null;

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
