/*
 * Carries a one-key login request on top of BaseRequest: a target, device details and a token,
 * plus a bundle_id field.
 */
package com.callatra.qiudashitiyu.bean;

import app.base.BaseRequest;

public class OneKeyLoginRequestBean extends BaseRequest {

    private String target;
    private String device;
    private String device_token;
    private String token;

    /**
     * Public with no getter or setter, so it is set by direct assignment; toString leaves it out,
     * so printed output never shows it.
     */
    public String bundle_id;

    public String getDevice() {
        return device;
    }

    public String getDevice_token() {
        return device_token;
    }

    public String getTarget() {
        return target;
    }

    public String getToken() {
        return token;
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

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "OneKeyLoginRequestBean{" +
                "target='" + target + '\'' +
                ", device='" + device + '\'' +
                ", device_token='" + device_token + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
