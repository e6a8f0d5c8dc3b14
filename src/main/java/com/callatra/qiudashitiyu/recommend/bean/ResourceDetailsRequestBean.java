/*
 * Builds the request for one resource's details on top of BaseRequest: the resource id, a token, a
 * user id, a platform string and an is_new flag.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 方案详情请求
 */
public class ResourceDetailsRequestBean extends BaseRequest {
    /**
     * Write-only here, with a setter but no getter; it stays 0 until set.
     */
    private int is_new;
    private int resource_id;
    private String token;
    private int user_id;
    private String platform;

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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
}
