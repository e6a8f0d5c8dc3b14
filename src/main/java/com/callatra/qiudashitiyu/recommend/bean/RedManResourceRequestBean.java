/*
 * Request body holding only an int page number, which reads 0 if never set.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 红人榜方案请求
 */
public class RedManResourceRequestBean extends BaseRequest {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
