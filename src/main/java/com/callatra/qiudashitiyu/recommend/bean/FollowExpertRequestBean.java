/*
 * Request body holding a single int expert_id, which reads 0 if its setter is never called.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 关注/取消关注专家请求（同一接口切换）
 */
public class FollowExpertRequestBean extends BaseRequest {
    private int expert_id;

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }
}
