/*
 * Carries a device string and a resource id on top of BaseRequest, for recording that a resource
 * was viewed; both have plain getters and setters.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 方案浏览记录请求
 */
public class ResourceViewRecordRequestBean extends BaseRequest {
    private String device;
    private int resource_id;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }
}
