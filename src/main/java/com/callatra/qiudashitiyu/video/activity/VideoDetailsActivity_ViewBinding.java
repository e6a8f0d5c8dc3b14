/*
 * Connects the activity's layout views to VideoDetailsActivity's public fields and wires one
 * click, then undoes both on unbind. The constructor looks up each id in source, checks the view's
 * type and assigns it to the matching field. A missing or mistyped view fails right there, with
 * the quoted field or method name in the error. unbind may run only once: it clears every assigned
 * field and detaches the click listener, so the activity no longer holds references to the views.
 */
package com.callatra.qiudashitiyu.video.activity;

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
import com.yc.video.player.VideoPlayer;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings are gone.
     */
    private VideoDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View sourceView;

    public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the description string names the field in that error.
        target.relativeLayout_videoDetail_comment_layout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_videoDetail_comment_layout, "field 'relativeLayout_videoDetail_comment_layout'", RelativeLayout.class);
        target.linearLayout_videoDetail_comment_content = Utils.findRequiredViewAsType(source, R.id.linearLayout_videoDetail_comment_content, "field 'linearLayout_videoDetail_comment_content'", LinearLayout.class);
        target.textView_comment_content_num = Utils.findRequiredViewAsType(source, R.id.textView_comment_content_num, "field 'textView_comment_content_num'", TextView.class);
        target.textView_comment_num = Utils.findRequiredViewAsType(source, R.id.textView_comment_num, "field 'textView_comment_num'", TextView.class);
        target.textView_support_num = Utils.findRequiredViewAsType(source, R.id.textView_support_num, "field 'textView_support_num'", TextView.class);
        target.recyclerView_comment = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerView_comment'", RecyclerView.class);
        target.nestedScrolllView_videoDetails = Utils.findRequiredViewAsType(source, R.id.nestedScrolllView_videoDetails, "field 'nestedScrolllView_videoDetails'", NestedScrollView.class);
        target.recyclerView_relatedVideo_List = Utils.findRequiredViewAsType(source, R.id.recyclerView_relatedVideo_List, "field 'recyclerView_relatedVideo_List'", RecyclerView.class);
        target.linearLayout_videoDetail_related = Utils.findRequiredViewAsType(source, R.id.linearLayout_videoDetail_related, "field 'linearLayout_videoDetail_related'", LinearLayout.class);
        target.textView_videoDetails_views = Utils.findRequiredViewAsType(source, R.id.textView_videoDetails_views, "field 'textView_videoDetails_views'", TextView.class);
        target.textView_videoDetails_time = Utils.findRequiredViewAsType(source, R.id.textView_videoDetails_time, "field 'textView_videoDetails_time'", TextView.class);
        target.textView_videoDetails_title = Utils.findRequiredViewAsType(source, R.id.textView_videoDetails_title, "field 'textView_videoDetails_title'", TextView.class);
        target.video_videoDetails = Utils.findRequiredViewAsType(source, R.id.video_videoDetails, "field 'video_videoDetails'", VideoPlayer.class);
        target.imageView_newsDetail_share = Utils.findRequiredViewAsType(source, R.id.imageView_newsDetail_share, "field 'imageView_newsDetail_share'", ImageView.class);
        target.imageView_newsDetail_comment = Utils.findRequiredViewAsType(source, R.id.imageView_newsDetail_comment, "field 'imageView_newsDetail_comment'", ImageView.class);
        target.imageView_newsDetail_support = Utils.findRequiredViewAsType(source, R.id.imageView_newsDetail_support, "field 'imageView_newsDetail_support'", ImageView.class);
        // A click on linearLayout_my_withdraw calls showCommentDialog. DebouncingOnClickListener
        // drops rapid repeat taps, so one burst of taps opens one dialog.
        view = Utils.findRequiredView(source, R.id.linearLayout_my_withdraw, "method 'showCommentDialog'");
        sourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCommentDialog();
            }
        });
    }

    @Override
    public void unbind() {
        VideoDetailsActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the view fields, so any later unbind call sees the bindings
        // as already gone.
        this.target = null;

        // Every field the constructor assigned is set back to null.
        target.relativeLayout_videoDetail_comment_layout = null;
        target.linearLayout_videoDetail_comment_content = null;
        target.textView_comment_content_num = null;
        target.textView_comment_num = null;
        target.textView_support_num = null;
        target.recyclerView_comment = null;
        target.nestedScrolllView_videoDetails = null;
        target.recyclerView_relatedVideo_List = null;
        target.linearLayout_videoDetail_related = null;
        target.textView_videoDetails_views = null;
        target.textView_videoDetails_time = null;
        target.textView_videoDetails_title = null;
        target.video_videoDetails = null;
        target.imageView_newsDetail_share = null;
        target.imageView_newsDetail_comment = null;
        target.imageView_newsDetail_support = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the activity.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
