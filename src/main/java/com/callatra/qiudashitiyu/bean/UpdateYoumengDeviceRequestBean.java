/*
 * Pairs a user id with a device token for an update request. Unlike most request beans here it
 * does not extend BaseRequest, and user_id reads 0 until set.
 */
package com.callatra.qiudashitiyu.bean;

public class UpdateYoumengDeviceRequestBean {

    private int user_id;
    private String device_token;

    public String getDevice_token() {
        return device_token;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        return "UpdateYoumengDeviceRequestBean{" +
                "user_id=" + user_id +
                ", device_token='" + device_token + '\'' +
                '}';
    }
}
