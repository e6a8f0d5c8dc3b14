/*
 * Request body that turns the sign-in reminder on or off through sign_switch, a primitive int sent
 * as 0 if never set.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 签到提醒开关请求 (app/user/updatePush)
 */
public class SignPushRequestBean extends BaseRequest {

    private int sign_switch;

    public int getSign_switch() {
        return sign_switch;
    }

    public void setSign_switch(int sign_switch) {
        this.sign_switch = sign_switch;
    }

}
