/*
 * Callbacks for one comment and its replies. Details arrive as the unwrapped CommentDetails and
 * replies as the whole result bean, alongside like-toggle, posted-reply and loading-done signals.
 */
package news.view;

import com.callatra.qiudashitiyu.news.bean.CommentDetailsResultBean;
import com.callatra.qiudashitiyu.news.bean.CommentReplyListResultBean;

import app.base.BaseView;

public interface ExpertDetailView extends BaseView {
    void showCommentDetails(CommentDetailsResultBean.CommentDetails commentDetails);

    void onLikeToggled();

    void hideLoading();

    void showCommentReplies(CommentReplyListResultBean commentDetails);

    /**
     * A reply was posted.
     */
    void onReplyPosted();
}
