/*
 * Carries the resource id and the status of a request about a resource's collected state, on top
 * of whatever BaseRequest holds; both are plain ints with matching getters and setters.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 方案收藏状态请求
 */
public class ResourceAttentRequestBean extends BaseRequest {
    private int resource_id;
    private int status;

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
