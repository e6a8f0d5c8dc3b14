/*
 * Callbacks that VideoDetailsPresenter makes only after code 200; showRelatedVideos may receive a
 * null list, and onFabulousSuccess carries no data.
 */
package com.callatra.qiudashitiyu.video.view;

import com.callatra.qiudashitiyu.news.bean.CommentResultBean;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;

import java.util.List;

import app.base.BaseView;

/**
 * 视频详情回调。onCommentSuccess is called after a comment and after a reply.
 */
public interface VideoDetailsView extends BaseView {

    void showRelatedVideos(List<NewsVideoBean> list);

    void showCommentList(CommentResultBean commentResultBean);

    void onFabulousSuccess();

    void onCommentSuccess();
}
