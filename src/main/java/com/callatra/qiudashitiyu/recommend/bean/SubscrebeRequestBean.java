/*
 * Carries only a user id on top of BaseRequest, for the subscribe-state and subscribe calls.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 免费方案订阅状态 / 订阅请求
 */
public class SubscrebeRequestBean extends BaseRequest {
    private int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
