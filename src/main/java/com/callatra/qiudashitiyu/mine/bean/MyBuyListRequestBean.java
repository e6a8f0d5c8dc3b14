/*
 * Request body for one page of purchased tips: platform is a string tag, and page with pagesize
 * selects the slice.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 已购方案请求 (app/resource/buyList)
 */
public class MyBuyListRequestBean extends BaseRequest {

    private String platform;
    /**
     * Both default to 0 when never set, so set them before each load.
     */
    private int page;
    private int pagesize;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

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
