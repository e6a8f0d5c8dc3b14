/*
 * Request body for composing coupons, carrying a single id next to the BaseRequest fields.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 合成优惠券请求 (app/task/composeCoupon)
 */
public class ComposeCouponRequestBean extends BaseRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
