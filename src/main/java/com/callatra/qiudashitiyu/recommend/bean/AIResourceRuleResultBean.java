/*
 * Maps a whole rule-text response: code, message, and data as a plain list of strings kept in list
 * order.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * AI 方案规则说明
 */
public class AIResourceRuleResultBean {
    private int code;
    /**
     * There is no nested type: each element is already a string, so only a null or empty check on
     * the list itself is needed.
     */
    private List<String> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
