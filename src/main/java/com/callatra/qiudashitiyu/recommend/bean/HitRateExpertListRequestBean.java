/*
 * Request body for a paged hit-rate expert list. Its int page, pagesize and tab_type fields all
 * stay 0 until set.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 命中率专家列表请求；tab_type 5/10/30 对应近5/10/30场
 */
public class HitRateExpertListRequestBean extends BaseRequest {
    private int page;
    private int pagesize;
    /**
     * Write-only here: it is set through setTab_type and has no getter.
     */
    private int tab_type;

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

    public void setTab_type(int tab_type) {
        this.tab_type = tab_type;
    }
}
