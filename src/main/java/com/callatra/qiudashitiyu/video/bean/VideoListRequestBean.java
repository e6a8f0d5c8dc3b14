/*
 * Paging request for a category's video list, sent by VideoPresenter.getVideoList; only a request
 * with page 1 shows the loading dialog there, so later pages load without it.
 */
package com.callatra.qiudashitiyu.video.bean;

import app.base.BaseRequest;

/**
 * 视频列表
 */
public class VideoListRequestBean extends BaseRequest {

    /**
     * cid 0 lists every category. page is 1-based.
     */
    private int cid;
    private int page;
    private int pagesize;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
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
