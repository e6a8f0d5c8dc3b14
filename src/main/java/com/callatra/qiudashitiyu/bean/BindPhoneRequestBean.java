/*
 * Carries the fields of a phone-binding request on top of BaseRequest: a target, the number and
 * its code, an arbitrary rowData object and device details. Each is set and read through plain
 * accessors that do no checks.
 */
package com.callatra.qiudashitiyu.bean;

import app.base.BaseRequest;

public class BindPhoneRequestBean extends BaseRequest {

    private String target;
    /**
     * Stored as a long, so a number written with a leading plus sign or leading zeros cannot be
     * kept as typed; an unset value reads 0.
     */
    private long mobile;
    /**
     * An int drops leading zeros: a code entered as 0123 is held as 123.
     */
    private int mobile_code;
    private Object rowData;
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

    public Object getRowData() {
        return rowData;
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

    public void setRowData(Object rowData) {
        this.rowData = rowData;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return "BindPhoneRequestBean{" +
                "target='" + target + '\'' +
                ", mobile='" + mobile + '\'' +
                ", mobile_code='" + mobile_code + '\'' +
                ", rowData=" + rowData +
                ", device='" + device + '\'' +
                ", device_token='" + device_token + '\'' +
                '}';
    }
}
