/*
 * Request body with one int resource_id and a list of match numbers held as Strings. The list is
 * stored by reference.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;
import java.util.List;

/**
 * 同场比赛其他在售专家请求
 */
public class OtherSaleExpertRequestBean extends BaseRequest {
    private int resource_id;
    /**
     * Setter only. The list has no getter and stays null until set.
     */
    private List<String> match_nums;

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public void setMatch_nums(List<String> match_nums) {
        this.match_nums = match_nums;
    }
}
