/*
 * Carries only a type selector on top of BaseRequest; it stays 0 until setType is called.
 */
package com.callatra.qiudashitiyu.news.bean;

import app.base.BaseRequest;

/**
 * 分类列表，type 2 为视频分类
 */
public class NewsTabRequestBean extends BaseRequest {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
