/*
 * Carries an area, a device number and a user id for a package-coupon request on top of
 * BaseRequest; it has no toString, and unset ints read 0.
 */
package com.callatra.qiudashitiyu.bean;

import app.base.BaseRequest;

public class OnlinePackageCouponRequestBean extends BaseRequest{

    private int area;
    private String device_number;
    private int user_id;

    public int getArea() {
        return area;
    }

    public String getDevice_number() {
        return device_number;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setDevice_number(String device_number) {
        this.device_number = device_number;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
