/*
 * Request carrying the id of the like to withdraw; the id stays 0 until setFabulous_id is called.
 */
package com.callatra.qiudashitiyu.news.bean;

import app.base.BaseRequest;

/**
 * 取消点赞请求
 */

public class FabulousCancelRequestBean extends BaseRequest {

    private int fabulous_id;

    public int getFabulous_id() {
        return fabulous_id;
    }

    public void setFabulous_id(int fabulous_id) {
        this.fabulous_id = fabulous_id;
    }
}
