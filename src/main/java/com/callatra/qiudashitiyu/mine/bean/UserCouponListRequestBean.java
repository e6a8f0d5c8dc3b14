/*
 * Request body for listing the user's coupons by status, optionally narrowed to one tip by price
 * and resource_id.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 我的优惠券请求 (app/coupon/userCoupons): status 0 未使用, 1 已使用, 2 已失效
 */
public class UserCouponListRequestBean extends BaseRequest {

    /**
     * status is a primitive that is always sent; it defaults to 0, the unused list.
     */
    private int status;
    // set only for the coupons usable on one tip; unset they stay out of the request
    private Integer price;
    /**
     * Both boxed fields stay null until their setters run. The setters take int, so once set a
     * field cannot go back to null on the same object.
     */
    private Integer resource_id;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

}
