/*
 * Paging parameters shared by the three list requests named below. page and pagesize stay 0 until
 * set, so both need setting.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 专家列表请求（近期红单、高盈利、全部专家共用）
 */
public class ExpertListRequestBean extends BaseRequest {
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
