/*
 * Request body for a user's followed experts or their resources. The int platform, user id and
 * paging fields all default to 0 until set.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 我关注的专家 / 关注专家的方案请求
 */
public class MyFollowExpertListRequestBean extends BaseRequest {
    /**
     * Write-only here: it has a setter and no getter, unlike the other three fields.
     */
    private int expert_platform;
    private int user_id;
    private int page;
    private int pagesize;

    public void setExpert_platform(int expert_platform) {
        this.expert_platform = expert_platform;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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
