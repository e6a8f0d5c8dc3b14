/*
 * Response for high-profit experts, with two levels of data. The outer data is a
 * HighProfitExpertResult whose own data is the list, so callers reach it through
 * getData().getData(), and either level may be null.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 高盈利专家
 */
public class HighProfitExpertResultBean {
    private int code;
    private HighProfitExpertResult data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HighProfitExpertResult getData() {
        return data;
    }

    public void setData(HighProfitExpertResult data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A wrapper whose only content is the inner list of ResourceDetailRecommendExpert.
     */
    public static class HighProfitExpertResult {
        private List<ResourceDetailRecommendExpert> data;

        public List<ResourceDetailRecommendExpert> getData() {
            return data;
        }

        public void setData(List<ResourceDetailRecommendExpert> data) {
            this.data = data;
        }
    }
}
