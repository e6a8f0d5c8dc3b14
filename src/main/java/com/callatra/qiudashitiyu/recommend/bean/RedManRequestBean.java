/*
 * Request body with an int expert_type and an int is_red flag. Both are write-only here and read 0
 * until set.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 红人 / 足篮球专家推荐请求
 */
public class RedManRequestBean extends BaseRequest {
    private int expert_type;
    private int is_red;

    public void setExpert_type(int expert_type) {
        this.expert_type = expert_type;
    }

    public void setIs_red(int is_red) {
        this.is_red = is_red;
    }
}
