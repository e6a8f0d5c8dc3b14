/*
 * Request body carrying the ids of several experts to follow in one call. The setter stores the
 * given list reference as is.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;
import java.util.List;

/**
 * 批量关注专家请求
 */
public class FollowBatchExpertRequestBean extends BaseRequest {
    private List<Integer> expert_ids;

    public void setExpert_ids(List<Integer> expert_ids) {
        this.expert_ids = expert_ids;
    }
}
