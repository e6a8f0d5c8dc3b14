/*
 * Request body for the related-videos call; VideoDetailsPresenter.loadRelatedVideos fills only id
 * before handing it to matchApi.relatedVideos.
 */
package com.callatra.qiudashitiyu.video.bean;

import app.base.BaseRequest;

/**
 * 相关视频
 */
public class RelatedVideoRequestBean extends BaseRequest {

    /**
     * Id of the video whose related videos are asked for.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
