/*
 * Maps a whole all-experts response: code, message, and a list of AllExpertResult groups, each
 * holding its title and experts before being split into list entries.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 全部专家
 */
public class AllExpertResultBean {
    private int code;
    private List<AllExpertResult> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<AllExpertResult> getData() {
        return data;
    }

    public void setData(List<AllExpertResult> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
