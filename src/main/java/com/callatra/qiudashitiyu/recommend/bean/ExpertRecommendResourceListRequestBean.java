/*
 * Request body for one expert's resource list, filled through setters before it is sent, with
 * BaseRequest as its parent type. All identifiers and paging values here are Strings except
 * finished.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 专家方案列表请求；finished 0 在售，1 已完结
 */
public class ExpertRecommendResourceListRequestBean extends BaseRequest {
    private String expert_id;
    /**
     * A primitive int, so it reads 0 unless setFinished is called. It has a setter but no getter,
     * so nothing in this class reads it back.
     */
    private int finished;
    private String platform;
    /**
     * Page and pagesize are Strings, unlike the int paging fields of the other request beans in
     * this package, so callers convert numbers to text first.
     */
    private String page;
    private String pagesize;
    private String resource_id;

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }
}
