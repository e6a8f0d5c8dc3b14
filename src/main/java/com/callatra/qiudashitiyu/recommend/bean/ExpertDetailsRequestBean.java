/*
 * Carries only the expert id on top of BaseRequest; one class serves the three uses named below,
 * and expert_id stays 0 until set.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 专家详情请求（expertInfo、specialtyLeague、leagueTopThree 共用）
 */
public class ExpertDetailsRequestBean extends BaseRequest {
    private int expert_id;

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }
}
