/*
 * Carries only the expert id on top of BaseRequest; it stays 0 until setExpert_id is called.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * AI 专家今日方案 / 战绩统计请求
 */
public class AIResourceRequestBean extends BaseRequest {
    private int expert_id;

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }
}
