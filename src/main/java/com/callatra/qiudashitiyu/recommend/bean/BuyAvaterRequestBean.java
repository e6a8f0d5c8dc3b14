/*
 * Carries only a resource id, as a String, on top of BaseRequest; it is null until setResource_id
 * is called.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 方案购买者头像请求
 */
public class BuyAvaterRequestBean extends BaseRequest {
    private String resource_id;

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }
}
