/*
 * Holds the payment order the server returns, as public string fields.
 */
package com.callatra.qiudashitiyu.mine.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单返回 (vcOrder 的 data)
 */
public class WxPayData {

    public String order_num;
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * Gson maps the JSON key package onto packageX because package is a reserved word in Java.
     */
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;

}
