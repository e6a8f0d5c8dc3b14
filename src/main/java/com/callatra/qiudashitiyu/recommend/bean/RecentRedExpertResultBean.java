/*
 * Response for recent-red experts, built like the high-profit one. The outer data is a
 * RecentRedExpertResult and the list sits in its own data, so reading it takes getData().getData()
 * with a null check at each level.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 近期红单专家
 */
public class RecentRedExpertResultBean {
    private int code;
    private RecentRedExpertResult data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public RecentRedExpertResult getData() {
        return data;
    }

    public void setData(RecentRedExpertResult data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * An inner wrapper holding only the list of ResourceDetailRecommendExpert.
     */
    public static class RecentRedExpertResult {
        private List<ResourceDetailRecommendExpert> data;

        public List<ResourceDetailRecommendExpert> getData() {
            return data;
        }

        public void setData(List<ResourceDetailRecommendExpert> data) {
            this.data = data;
        }
    }
}
