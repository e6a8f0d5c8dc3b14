/*
 * Callbacks of VideoPresenter: onTabsLoaded runs only on code 200, and the VideoListResultBean
 * passed to onVideoListLoaded may itself hold a null list.
 */
package com.callatra.qiudashitiyu.video.view;

import com.callatra.qiudashitiyu.video.bean.VideoListResultBean;
import com.callatra.qiudashitiyu.video.bean.VideoTabResultBean;

import java.util.List;

import app.base.BaseView;

/**
 * 视频列表页回调。onVideoListLoaded gets null when the server answers with an error code.
 */
public interface VideoView extends BaseView {

    void onVideoListLoaded(VideoListResultBean videoList);

    void onTabsLoaded(List<VideoTabResultBean.VideoTab> tabList);
}
