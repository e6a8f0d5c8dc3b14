/*
 * Callbacks for a news item. Related news arrives unwrapped and comment results as the whole bean,
 * alongside a plain message and like-toggle, posted-comment and loading-done signals.
 */
package news.view;

import com.callatra.qiudashitiyu.news.bean.CommentResultBean;
import com.callatra.qiudashitiyu.news.bean.RelatedNewsResultBean;

import app.base.BaseView;

public interface NewsDetailView extends BaseView {
    void showRelatedNews(RelatedNewsResultBean.RelatedNewsResult relatedNewsResult);

    void onLikeToggled();

    void hideLoading();

    void showCommentResult(CommentResultBean commentResult);

    void showMessage(String message);

    /**
     * A comment or a reply was posted.
     */
    void onCommentPosted();
}
