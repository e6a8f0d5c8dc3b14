/*
 * Gson target for the data object of video-list and related-videos responses; getData returns null
 * when that key is absent.
 */
package com.callatra.qiudashitiyu.video.bean;

import java.util.List;

/**
 * 视频列表结果（data）
 */
public class VideoListResultBean {

    private List<NewsVideoBean> data;

    public List<NewsVideoBean> getData() {
        return data;
    }

    public void setData(List<NewsVideoBean> data) {
        this.data = data;
    }
}
