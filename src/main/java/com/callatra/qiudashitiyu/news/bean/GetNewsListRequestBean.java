/*
 * Request parameters for one page of the news list: the page number and category id, added to
 * whatever BaseRequest carries.
 */
package com.callatra.qiudashitiyu.news.bean;

import app.base.BaseRequest;

/**
 * 资讯列表
 */
public class GetNewsListRequestBean extends BaseRequest {

    /**
     * page is 1-based; cid 0 is the 头条 list, any other value a news category.
     */
    private int page;
    private int cid;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
