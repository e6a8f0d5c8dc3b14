/*
 * Request body for redeeming coins; id selects the exchange item to redeem.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 金币兑换优惠券请求 (app/task/goldExchange)
 */
public class GoldExchangeRequestBean extends BaseRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
