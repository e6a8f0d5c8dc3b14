/*
 * Carries the fields of a WeChat login request on top of BaseRequest, as plain getters and setters
 * with no checks.
 */
package com.callatra.qiudashitiyu.bean;

import app.base.BaseRequest;

/**
 * @Description 微信登陆请求bean
 */
public class WxLoginRequestBean extends BaseRequest {
    /**
     * Starts as wx, so callers set target only to send a different value.
     */
    private String target = "wx";
    private String code;
    private String device;
    private String device_token;
    private int user_id;
    /**
     * weChatId is public and has no accessors, and it is the only field that toString leaves out.
     */
    public String weChatId;

    public String getCode() {
        return code;
    }

    public String getDevice() {
        return device;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getTarget() {
        return target;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        return "WxLoginRequestBean{" +
                "target='" + target + '\'' +
                ", code='" + code + '\'' +
                ", device='" + device + '\'' +
                ", device_token='" + device_token + '\'' +
                ", user_id=" + user_id +
                '}';
    }
}
