/*
 * Response data that holds only bet_status as a String, with a getter and no setter.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * 昨日免费方案战绩（接口 data 对象）
 */
public class FreeSubscribeBetResult {
    private String bet_status;

    public String getBet_status() {
        return bet_status;
    }
}
