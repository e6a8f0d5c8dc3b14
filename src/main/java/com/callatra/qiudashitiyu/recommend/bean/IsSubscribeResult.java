/*
 * Response data holding one boolean, read through isSubscribe. It is false when never set.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * 免费方案订阅状态（接口 data 对象）
 */
public class IsSubscribeResult {
    private boolean subscribe;

    public boolean isSubscribe() {
        return subscribe;
    }
}
