/*
 * Serves a news detail screen: it loads the article, counts a view, posts comments, replies and
 * likes, and loads comments and related news. The article and view-count calls go through
 * commonApi with a map holding nid; the rest send request beans through matchApi. Each reply is
 * read as JSON with code, data and message, and only code 200 reaches the NewsDetailView. Comment
 * and reply failures toast the server message, other failures stay silent, and a JSONException is
 * only printed.
 */
package news.presenter;

import com.blankj.utilcode.util.GsonUtils;
import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.chart.ToastUtil;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.news.bean.CommentReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentReplyReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentResultBean;
import com.callatra.qiudashitiyu.news.bean.FabulousRequestBean;
import com.callatra.qiudashitiyu.news.bean.RelatedNewsRequestBean;
import com.callatra.qiudashitiyu.news.bean.RelatedNewsResultBean;
import news.view.NewsDetailView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsPresenter extends BasePresenter<NewsDetailView> {
    public NewsPresenter(NewsDetailView view) {
        super(view);
    }

    /**
     * 查询新闻详情
     * @param newsId
     */
    public void loadNewsDetail(int newsId) {
        // The news id goes into a map under "nid"; recordNewsClick builds the same map for its
        // call.
        Map<String, Object> params = new HashMap<>();
        params.put("nid", newsId);
        subscribe(commonApi.getNewsInfoV2(params), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");

                    if (code==200){
                        // The raw data text is handed over unparsed, so turning it into a bean is
                        // left to the view.
                        view.showMessage(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void recordNewsClick(int newsId) {
        Map<String, Object> params = new HashMap<>();
        params.put("nid", newsId);
        // The reply is parsed, but no outcome reaches the view, so a failed count goes unreported.
        subscribe(commonApi.updateNewsViews(params), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交评论
     */
    public void submitComment(CommentReleaseRequestBean commentReleaseRequestBean) {
        // A non-200 code shows the message as a toast, and nothing else is sent to the view.
        subscribe(matchApi.releaseComment(commentReleaseRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");
                    if (code==200){
                        // Comments and replies both end in onCommentPosted, so the view cannot
                        // tell which one succeeded.
                        view.onCommentPosted();
                    }else {
                        ToastUtil.show(BaseApplication.getInstance(), message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 提交评论回复
     */
    public void submitCommentReply(CommentReplyReleaseRequestBean replyBean) {
        // Uses the same replyComment endpoint as CommentPresenter.submitReply, but success reaches
        // the view through onCommentPosted instead of onReplyPosted.
        subscribe(matchApi.replyComment(replyBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");
                    if (code==200){
                        view.onCommentPosted();
                    }else {
                        ToastUtil.show(BaseApplication.getInstance(), message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点赞
     */
    public void submitLike(FabulousRequestBean fabulousRequestBean) {
        subscribe(matchApi.fabulous(fabulousRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");
                    Logger2.logInfo("fabulous result="+result);
                    // The result is logged before the code is checked; codes other than 200 are
                    // then ignored.
                    if (code==200){
                        view.onLikeToggled();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 查询评论列表
     * @param commentRequestBean
     */
    public void loadComments(CommentRequestBean commentRequestBean) {
        subscribe(matchApi.commentList(commentRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");

                    if (code==200){
                        // Only the data value is parsed into CommentResultBean.
                        CommentResultBean commentResult = GsonUtils.fromJson(data, CommentResultBean.class);
                        view.showCommentResult(commentResult);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 查询相关资讯
     */
    public void loadRelatedNews(RelatedNewsRequestBean relatedNewsRequestBean) {
        subscribe(matchApi.newsListRelated(relatedNewsRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");

                    if (code==200){
                        // Here the whole response is parsed and getData returns the related items,
                        // unlike loadComments, which parses data alone.
                        RelatedNewsResultBean newsResultBean= GsonUtils.fromJson(result, RelatedNewsResultBean.class);
                        view.showRelatedNews(newsResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
