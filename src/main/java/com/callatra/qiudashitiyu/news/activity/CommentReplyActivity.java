/*
 * Shows one comment at the top and the replies to it in a list. The user can like or unlike either
 * one, reply to either through an input dialog, and open a report menu. initEvent reads the ids
 * from the intent extras. The presenter then fetches the comment and its replies and calls back
 * showCommentDetails and showCommentReplies. Click handlers build request beans and submit them
 * through the presenter, and the callbacks onLikeToggled and onReplyPosted reload the part that
 * changed, using flags the handlers set just before each request.
 */
package com.callatra.qiudashitiyu.news.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.news.bean.CommentDetailsResultBean;
import com.callatra.qiudashitiyu.news.bean.CommentReply;
import com.callatra.qiudashitiyu.news.bean.CommentReplyListResultBean;
import com.callatra.qiudashitiyu.news.bean.CommentReplyReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.FabulousRequestBean;

import app.adapter.CommentReplyAdapter;

import app.formation.ItemSpaceDecoration;

import news.presenter.CommentPresenter;
import news.view.ExpertDetailView;

import java.util.ArrayList;
import java.util.List;

import app.chart.ImageLoader;
import app.chart.ResourceIds;
import app.chart.ToastUtil;

import ui.dialog.CommentInputDialog;
import ui.dialog.ReportPopup;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CommentReplyActivity extends BaseActivity<CommentPresenter> implements ExpertDetailView {

    @BindView(R.id.recyclerView_comment_reply)
    public RecyclerView recyclerView_comment_reply;
    @BindView(R.id.textView_comment_reply_num)
    public TextView textView_comment_reply_num;
    @BindView(R.id.imageView_item_comment_head)
    public ImageView imageView_item_comment_head;
    @BindView(R.id.textView_item_comment_name)
    public TextView textView_item_comment_name;
    @BindView(R.id.textView_item_comment_time)
    public TextView textView_item_comment_time;
    @BindView(R.id.textView_item_comment_support)
    public TextView textView_item_comment_support;
    @BindView(R.id.textView_item_comment)
    public TextView textView_item_comment;
    @BindView(R.id.imageView_item_menu)
    public ImageView imageView_item_menu;

    private int newsId;
    private int type;
    private int commentId;
    private String newsTitle;
    private String newsTime;

    /**
     * Null until showCommentDetails has run; the three header click handlers return early while it
     * is null, so taps before the detail loads do nothing.
     */
    private CommentDetailsResultBean.CommentDetails commentDetails;

    private CommentReplyAdapter replyAdapter;
    private CommentInputDialog replyDialog;
    /**
     * The same list instance is handed to replyAdapter in initData; showCommentReplies refills it
     * in place rather than reassigning it, and the item click handler indexes into it by adapter
     * position.
     */
    private List<CommentReply> replyList = new ArrayList<>();

    /**
     * 判断： true 点击了主评论， false 回复里面点击赞
     */
    private boolean isTopCommentAction;
    /**
     * 点赞评论
     */
    private boolean isLikeAction;
    /**
     * 是否可以发布评论：1可以
     */
    private int showComment;


    @Override
    public void showCommentDetails(CommentDetailsResultBean.CommentDetails resultBean) {
        this.commentDetails = resultBean;
        ImageLoader.loadCircleImage(this, resultBean.getHeadimgurl(), imageView_item_comment_head);
        textView_item_comment_name.setText(resultBean.getNick_name());
        textView_item_comment_time.setText(resultBean.getCreate_time());
        // The count is concatenated with "" because TextView.setText(int) would treat a bare
        // number as a string resource id.
        textView_item_comment_support.setText(resultBean.getPrase_count() + "");
        textView_item_comment.setText(resultBean.getContent());
        Drawable drawable;
        // An is_fabulous of 1 means the current user already liked this comment and selects the
        // pressed icon; any other value shows the normal icon.
        if (resultBean.getIs_fabulous() == 1) {
            drawable = getResources().getDrawable(R.drawable.comment_icn_pressed);
        } else {
            drawable = getResources().getDrawable(R.drawable.comment_icn_normal);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView_item_comment_support.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void showCommentReplies(CommentReplyListResultBean replyResultBean) {
        // The header shows the server's totalCount, which is set separately from how many replies
        // the list holds.
        textView_comment_reply_num.setText(replyResultBean.getTotalCount() + "");

        // Replaces rather than appends: each call reloads the whole reply list, including the
        // reloads after a like or a new reply.
        replyList.clear();
        replyList.addAll(replyResultBean.getReplyList());
        replyAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRequestError() {

    }

    /**
     * Both flags were set by whichever like handler ran last before submitLike. Only the liked
     * section is reloaded, so its count and icon come from the server. The toast follows
     * isLikeAction; for example, tapping an already liked reply sets it to false and shows the
     * cancel message.
     */
    @Override
    public void onLikeToggled() {
        if (isTopCommentAction) {
            presenter.loadCommentDetail(commentId);
        } else {
            presenter.loadCommentReplies(commentId);
        }
        if (isLikeAction) {
            ToastUtil.show(this, "点赞成功");
        } else {
            ToastUtil.show(this, "取消点赞");
        }
    }

    @Override
    public void onReplyPosted() {
        ToastUtil.show(this, "评论成功");
        // Reloads only the reply list; the top comment header keeps its current values.
        presenter.loadCommentReplies(commentId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_reply;
    }

    @Override
    protected void initView() {
        // commentId is the value initEvent reads from the "id" extra; it is still 0 if this runs
        // before initEvent.
        presenter.loadCommentDetail(commentId);
        presenter.loadCommentReplies(commentId);
    }


    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(R.string.comment_text));
        // Missing int keys read as 0, so an absent showComment extra disables posting, while
        // missing title or time strings read as null.
        Bundle extras = getIntent().getExtras();
        commentId = extras.getInt("id");
        newsId = extras.getInt("nid");
        type = extras.getInt("type");
        newsTitle = extras.getString("title");
        newsTime = extras.getString("time");
        showComment = extras.getInt("showComment");
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Guard so a repeated initData on the same RecyclerView does not stack a second spacing
        // decoration.
        if (recyclerView_comment_reply.getItemDecorationCount() == 0) {
            recyclerView_comment_reply.addItemDecoration(new ItemSpaceDecoration((int) getResources().getDimension(R.dimen.container_scene_space)));
        }
        recyclerView_comment_reply.setLayoutManager(linearLayoutManager);

        replyAdapter = new CommentReplyAdapter(R.layout.item_expert_comment_reply, replyList);
        recyclerView_comment_reply.setAdapter(replyAdapter);
        replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores child clicks when the list is empty, so get(position) is not reached
                // with no data.
                if (replyList == null || replyList.size() <= 0) return;
                final CommentReply reply = replyList.get(position);
                // A tap on a reply's like view is a like unless that reply's is_fabulous is 1. In
                // that case its stored fabulous_id is sent to undo the like. Reply likes send type
                // 4, while the top comment sends type 3.
                if (view.getId() == R.id.tv_like) {
                    isTopCommentAction = false;
                    FabulousRequestBean fabulousRequestBean = new FabulousRequestBean();
                    fabulousRequestBean.setType(4);
                    fabulousRequestBean.setTopic_id(reply.getId());
                    isLikeAction = true;
                    if (replyList.get(position).getIs_fabulous() == 1) {
                        isLikeAction = false;
                        fabulousRequestBean.setFabulous_id(reply.getFabulous_id());
                    }
                    presenter.submitLike(fabulousRequestBean);

                } else if (view.getId() == R.id.tv_content) {
                    // The dialog carries the reply author's name. The new reply is posted under
                    // the reply's parent comment (getComment_id) but addressed to that reply's
                    // author through to_uid.
                    replyDialog = new CommentInputDialog(CommentReplyActivity.this, ResourceIds.getStyleResId("DialogTheme", CommentReplyActivity.this), reply.getNick_name(), new CommentInputDialog.CommentSendListener() {
                        @Override
                        public void onSend(String content) {
                            // Posting happens only when the showComment extra was 1; the dialog is
                            // dismissed in both branches.
                            if (CommentReplyActivity.this.showComment == 1) {
                                CommentReplyReleaseRequestBean releaseRequestBean = new CommentReplyReleaseRequestBean();
                                releaseRequestBean.setTopic_id(newsId);
                                releaseRequestBean.setTopic_type(type);
                                releaseRequestBean.setComment_id(reply.getComment_id());
                                releaseRequestBean.setContent(content);
                                releaseRequestBean.setContent_type(1);
                                releaseRequestBean.setTo_uid(reply.getUser_id());
                                releaseRequestBean.setFrom_uid(UserManager.getInstence().getUserInfo().getUser_id());
                                presenter.submitReply(releaseRequestBean);
                            } else {
                                ToastUtil.show(CommentReplyActivity.this, "暂时不能发布评论");
                            }

                            replyDialog.dismiss();
                        }
                    });
                    replyDialog.show();
                }else if (view.getId() == R.id.img_more) {
                    // The report menu for a reply passes type 4 together with the news title and
                    // time read from the extras.
                    ReportPopup.showReportMenu(CommentReplyActivity.this, view,reply.getUser_id(),
                            reply.getId(), 4,reply.getNick_name(),reply.getContent(),newsTitle,newsTime);
                }

            }
        });

        // 点赞评论
        textView_item_comment_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the comment detail has loaded.
                if (commentDetails == null) return;
                isTopCommentAction = true;
                FabulousRequestBean fabulousRequestBean = new FabulousRequestBean();
                fabulousRequestBean.setType(3);
                fabulousRequestBean.setTopic_id(commentDetails.getId());
                isLikeAction = true;
                if (commentDetails.getIs_fabulous() == 1) {
                    isLikeAction = false;
                    // Unlike the reply bean, the detail bean gives fabulous_id as text, so it is
                    // parsed to an int before being sent to undo the like.
                    fabulousRequestBean.setFabulous_id(Integer.parseInt(commentDetails.getFabulous_id()));
                }
                presenter.submitLike(fabulousRequestBean);
            }
        });

        // 回复评论
        textView_item_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentDetails == null) return;
                replyDialog = new CommentInputDialog(CommentReplyActivity.this, ResourceIds.getStyleResId("DialogTheme", CommentReplyActivity.this), commentDetails.getNick_name(), new CommentInputDialog.CommentSendListener() {
                    @Override
                    public void onSend(String content) {
                        if (CommentReplyActivity.this.showComment == 1) {
                            CommentReplyReleaseRequestBean releaseRequestBean = new CommentReplyReleaseRequestBean();
                            releaseRequestBean.setTopic_id(newsId);
                            releaseRequestBean.setTopic_type(type);
                            // A reply to the top comment uses that comment's own id as comment_id
                            // and its author as to_uid.
                            releaseRequestBean.setComment_id(commentDetails.getId());
                            releaseRequestBean.setContent(content);
                            releaseRequestBean.setContent_type(1);
                            releaseRequestBean.setTo_uid(commentDetails.getUser_id());
                            releaseRequestBean.setFrom_uid(UserManager.getInstence().getUserInfo().getUser_id());
                            presenter.submitReply(releaseRequestBean);
                        } else {
                            ToastUtil.show(CommentReplyActivity.this, "暂时不能发布评论");
                        }

                        replyDialog.dismiss();
                    }
                });
                replyDialog.show();
            }
        });

        imageView_item_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentDetails == null) return;
                // The report menu for the top comment passes type 3, anchored on the menu icon.
                ReportPopup.showReportMenu(CommentReplyActivity.this, imageView_item_menu,commentDetails.getUser_id(),
                        commentDetails.getId(), 3,commentDetails.getNick_name(),commentDetails.getContent(),
                        newsTitle,newsTime);
            }
        });

    }

    @Override
    protected CommentPresenter createPresenter() {
        // The presenter receives this activity as its ExpertDetailView, which is how the show and
        // on callbacks above reach it.
        return new CommentPresenter(this);
    }

}
