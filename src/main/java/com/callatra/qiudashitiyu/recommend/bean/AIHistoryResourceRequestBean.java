/*
 * Request for one page of an AI expert's past plans. page and pagesize both stay 0 until set, so
 * both need setting.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * AI 专家历史方案请求（分页）
 */
public class AIHistoryResourceRequestBean extends BaseRequest {
    private int page;
    private int pagesize;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
