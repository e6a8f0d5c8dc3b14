/*
 * Wraps the attention-list response: code and message report how the call went, and data holds the
 * collected resources as ResourceResult items.
 */
package com.callatra.qiudashitiyu.mine.bean;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import java.util.List;

/**
 * 我的收藏 (app/resource/getAttentionList)
 */
public class CollectedResultBean {

    private int code;
    private String message;
    /**
     * Stays null when the response has no data key, so check it before iterating.
     */
    private List<ResourceResult> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResourceResult> getData() {
        return data;
    }

    public void setData(List<ResourceResult> data) {
        this.data = data;
    }

}
