/*
 * Holds the data object of a buyer-avatar response: a list of avatar strings.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 购买者头像（接口 data 对象）
 */
public class BuyAvaterResult {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
