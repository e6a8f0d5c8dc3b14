/*
 * Holds an AI expert's yesterday and total hit figures, both as Strings with getters only.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * AI 专家命中统计（接口 data 对象）
 */
public class AIExpertStatResult {
    private String yesterHit;
    private String totalHit;

    public String getYesterHit() {
        return yesterHit;
    }

    public String getTotalHit() {
        return totalHit;
    }
}
