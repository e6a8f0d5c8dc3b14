/*
 * Carries a mobile login request on top of BaseRequest: target, phone number, its code and device
 * details, with plain accessors that store values unchanged.
 */
package com.callatra.qiudashitiyu.bean;

import app.base.BaseRequest;

public class RequestLoginBean extends BaseRequest{

    private String target;
    /**
     * A long cannot keep a leading plus or leading zeros, and it reads 0 when never set.
     */
    private long mobile;
    /**
     * Stored as an int, so a code typed as 0456 is kept as 456 and printed that way by toString.
     */
    private int mobile_code;
    private String device;
    private String device_token;

    public String getDevice() {
        return device;
    }

    public String getDevice_token() {
        return device_token;
    }

    public long getMobile() {
        return mobile;
    }

    public int getMobile_code() {
        return mobile_code;
    }

    public String getTarget() {
        return target;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setMobile(long mobile) {
        this.mobile = mobile;
    }

    public void setMobile_code(int mobile_code) {
        this.mobile_code = mobile_code;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return "RequestLoginBean{" +
                "target='" + target + '\'' +
                ", mobile=" + mobile +
                ", mobile_code=" + mobile_code +
                ", device='" + device + '\'' +
                ", device_token='" + device_token + '\'' +
                '}';
    }
}
