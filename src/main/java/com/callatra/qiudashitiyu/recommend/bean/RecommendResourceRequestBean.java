/*
 * Request body for a page of recommended resources. It combines int filter switches and a String
 * platform with paging by pagesize and offset.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 推荐方案列表请求；offset 为已加载条数
 */
public class RecommendResourceRequestBean extends BaseRequest {
    private int is_free;
    private int match_type;
    private int pagesize;
    private int user_id;
    /**
     * The only String among these filters. Every other filter is an int.
     */
    private String platform;
    /**
     * Example: with pagesize 10 and 20 items already loaded, the next request sets offset 20, and
     * the one after sets 30 if that page comes back full.
     */
    private int offset;
    /**
     * is_profit_all and is_recent_red are write-only here. Being ints, they stay 0 unless their
     * setters are called.
     */
    private int is_profit_all;
    private int is_recent_red;

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getMatch_type() {
        return match_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setIs_profit_all(int is_profit_all) {
        this.is_profit_all = is_profit_all;
    }

    public void setIs_recent_red(int is_recent_red) {
        this.is_recent_red = is_recent_red;
    }
}
