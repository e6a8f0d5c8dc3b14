/*
 * Sends the detail screen's requests, each through subscribe with a BaseObserver built with false,
 * unlike VideoPresenter's first-page loading flag. Every success handler returns early when view
 * is null, reads code from the JSON text, and only on 200 parses data and calls back into
 * VideoDetailsView. The like and comment handlers toast the server message on other codes, while
 * the list loaders stay silent. A malformed body only prints a stack trace, and the view is not
 * told. Posting a comment and posting a reply share CommentObserver, so both end in the same
 * callback.
 */
package com.callatra.qiudashitiyu.video.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.news.bean.CommentReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentReplyReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentResultBean;
import com.callatra.qiudashitiyu.news.bean.FabulousRequestBean;
import com.callatra.qiudashitiyu.video.bean.RelatedVideoRequestBean;
import com.callatra.qiudashitiyu.video.bean.VideoListResultBean;
import com.callatra.qiudashitiyu.video.view.VideoDetailsView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.Logger2;
import app.chart.ToastUtil;

/**
 * 视频详情：播放记录、相关视频、评论、回复和点赞。评论的话题类型由调用方设置（视频为2）。
 */
public class VideoDetailsPresenter extends BasePresenter<VideoDetailsView> {

    public VideoDetailsPresenter(VideoDetailsView view) {
        super(view);
    }

    /**
     * 记录播放次数，结果不回传
     */
    public void recordView(int videoId) {
        // Uses a plain map keyed id instead of a request bean, and never calls the view, so a
        // failed count is invisible to the screen.
        Map<String, Object> params = new HashMap<>();
        params.put("id", videoId);
        subscribe(commonApi.viewVideo(params), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                Logger2.logInfo("viewVideo result=" + result);
            }
        });
    }

    /**
     * 相关视频
     */
    public void loadRelatedVideos(int videoId) {
        RelatedVideoRequestBean requestBean = new RelatedVideoRequestBean();
        requestBean.setId(videoId);
        subscribe(matchApi.relatedVideos(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                // A response that arrives after view has been cleared does nothing.
                if (view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A non-200 code is dropped silently here, unlike in fabulous and in comment
                    // posting.
                    if (jsonObject.getInt("code") == 200) {
                        // data is re-read as text and parsed again by Gson; a null bean or a null
                        // list both reach showRelatedVideos as null, so the view must accept null.
                        VideoListResultBean listResultBean = GsonUtils.fromJson(jsonObject.getString("data"), VideoListResultBean.class);
                        view.showRelatedVideos(listResultBean == null ? null : listResultBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 评论列表
     */
    public void fetchComments(CommentRequestBean commentRequestBean) {
        subscribe(matchApi.commentList(commentRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        // The parsed result is passed on without any null check.
                        CommentResultBean commentResult = GsonUtils.fromJson(jsonObject.getString("data"), CommentResultBean.class);
                        view.showCommentList(commentResult);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 点赞或取消点赞（视频2，评论3）
     */
    public void fabulous(FabulousRequestBean fabulousRequestBean) {
        subscribe(matchApi.fabulous(fabulousRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String result) {
                if (view == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 200) {
                        // No data is passed back, so the view must update its own like state or
                        // count.
                        view.onFabulousSuccess();
                    } else {
                        // optString yields an empty string when message is missing, so the toast
                        // can be blank.
                        ToastUtil.show(BaseApplication.getInstance(), jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or that lacks an int code ends here: nothing is
                    // shown and the view is not told.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发布评论
     */
    public void releaseComment(CommentReleaseRequestBean commentReleaseRequestBean) {
        subscribe(matchApi.releaseComment(commentReleaseRequestBean), new CommentObserver());
    }

    /**
     * 回复评论
     */
    public void replyComment(CommentReplyReleaseRequestBean replyRequestBean) {
        subscribe(matchApi.replyComment(replyRequestBean), new CommentObserver());
    }

    /**
     * A comment and a reply end the same way: success reloads the comments, failure toasts the
     * server's message.
     */
    private class CommentObserver extends BaseObserver<String> {

        /**
         * As an inner class it reads the presenter's view field, and it passes false like every
         * other observer in this presenter.
         */
        CommentObserver() {
            super(view, false);
        }

        @Override
        public void onSuccess(String result) {
            if (view == null) return;
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getInt("code") == 200) {
                    view.onCommentSuccess();
                } else {
                    ToastUtil.show(BaseApplication.getInstance(), jsonObject.optString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
