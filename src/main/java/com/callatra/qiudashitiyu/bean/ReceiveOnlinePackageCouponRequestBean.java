/*
 * Carries the package id and device number of a request to receive a package coupon on top of
 * BaseRequest; package_id reads 0 until set.
 */
package com.callatra.qiudashitiyu.bean;

import app.base.BaseRequest;

public class ReceiveOnlinePackageCouponRequestBean extends BaseRequest {

    private int package_id;

    private String device_number;


    public String getDevice_number() {
        return device_number;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setDevice_number(String device_number) {
        this.device_number = device_number;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }


}
