/*
 * Carries a phone number and a signToken for a message-sending request on top of BaseRequest.
 */
package com.callatra.qiudashitiyu.bean;

import app.base.BaseRequest;

public class SendMessageRequestBean extends BaseRequest{

    /**
     * Reads 0 until set; as a long it cannot hold a leading plus or leading zeros.
     */
    private long mobile;
    private String signToken;

    public long getMobile() {
        return mobile;
    }

    public String getSignToken() {
        return signToken;
    }

    public void setMobile(long mobile) {
        this.mobile = mobile;
    }

    public void setSignToken(String signToken) {
        this.signToken = signToken;
    }

    @Override
    public String toString() {
        return "SendMessageRequestBean{" +
                "mobile=" + mobile +
                ", signToken='" + signToken + '\'' +
                '}';
    }
}
