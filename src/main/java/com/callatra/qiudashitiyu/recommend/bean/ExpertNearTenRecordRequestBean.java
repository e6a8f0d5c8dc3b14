/*
 * Carries an expert id and a view_platform, both Strings, on top of BaseRequest. view_platform has
 * a setter but no getter, and both fields stay null until set.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 专家近十场战绩请求
 */
public class ExpertNearTenRecordRequestBean extends BaseRequest {
    private String expert_id;
    private String view_platform;

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public void setView_platform(String view_platform) {
        this.view_platform = view_platform;
    }
}
