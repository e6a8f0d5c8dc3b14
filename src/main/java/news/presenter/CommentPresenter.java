/*
 * Loads a comment and its replies, and posts replies and likes, for an ExpertDetailView. Each
 * method sends one matchApi request through subscribe with a BaseObserver, and its onSuccess reads
 * the response as JSON with code, data and message keys. Only a code of 200 reaches the view, as a
 * parsed bean or a plain callback. A JSONException is printed and the view hears nothing.
 */
package news.presenter;

import com.blankj.utilcode.util.GsonUtils;
import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.chart.ToastUtil;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.news.bean.CommentDetailsRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentDetailsResultBean;
import com.callatra.qiudashitiyu.news.bean.CommentReplyListResultBean;
import com.callatra.qiudashitiyu.news.bean.CommentReplyReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.FabulousRequestBean;
import news.view.ExpertDetailView;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPresenter extends BasePresenter<ExpertDetailView> {
    public CommentPresenter(ExpertDetailView view) {
        super(view);
    }

    /**
     * 查询评论信息接口
     * @param commentId
     */
    public void loadCommentDetail(int commentId) {
        // The request carries only the comment id; loadCommentReplies builds the same bean for its
        // own call.
        CommentDetailsRequestBean commentRequestBean=new CommentDetailsRequestBean();
        commentRequestBean.setComment_id(commentId);
        // Only this call passes true as the observer's second argument; the other three pass
        // false.
        subscribe(matchApi.commentInfo(commentRequestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String result) {
                try {
                    // getInt and getString throw when a key is missing, so a response that lacks
                    // any of code, data or message, even an unused one, goes to the catch and
                    // nothing reaches the view.
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    // data is read as text and then parsed a second time by Gson into the target
                    // class.
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");
                    Logger2.logLongMessage(result);
                    if (code==200){
                        // A non-200 code is dropped silently here, with no callback to the view.
                        CommentDetailsResultBean.CommentDetails commentDetails = GsonUtils.fromJson(data, CommentDetailsResultBean.CommentDetails.class);
                        view.showCommentDetails(commentDetails);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 查询评论回复列表
     * @param commentId
     */
    public void loadCommentReplies(int commentId) {
        CommentDetailsRequestBean commentRequestBean=new CommentDetailsRequestBean();
        commentRequestBean.setComment_id(commentId);
        subscribe(matchApi.replyList(commentRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");
                    Logger2.logLongMessage(result);
                    if (code==200){
                        // The whole data value maps onto CommentReplyListResultBean rather than a
                        // bare list.
                        CommentReplyListResultBean commentReplyListResultBean = GsonUtils.fromJson(data, CommentReplyListResultBean.class);
                        view.showCommentReplies(commentReplyListResultBean);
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
    public void submitReply(CommentReplyReleaseRequestBean replyBean) {
        subscribe(matchApi.replyComment(replyBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String data = jsonObject.getString("data");
                    String message=jsonObject.getString("message");
                    Logger2.logInfo("result="+result);
                    // On success the view is told with no payload; any other code shows the
                    // server's message as a toast through the application context.
                    if (code==200){
                        view.onReplyPosted();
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
     * 评论点赞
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

                    // Other codes are ignored, so the view hears only of a successful like.
                    if (code==200){
                        view.onLikeToggled();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
