/*
 * Response for an expert's resource list. code and message describe the outcome, and data holds
 * the ResourceResult entries directly rather than inside a wrapper object.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 专家方案列表
 */
public class ExpertRecommendResourseResultBean {
    private int code;
    /**
     * Null until set. getData returns the stored list itself, not a copy.
     */
    private List<ResourceResult> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ResourceResult> getData() {
        return data;
    }

    public void setData(List<ResourceResult> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
