/*
 * Response for recommended experts, with the RecommendExpert list directly in data. Each entry is
 * a slimmer expert record than HotExpert, with no description or follow flag, and only its id can
 * be set after parsing.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 足球 / 篮球推荐专家
 */
public class RecommendExpertResultBean {
    private int code;
    private List<RecommendExpert> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RecommendExpert> getData() {
        return data;
    }

    public void setData(List<RecommendExpert> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class RecommendExpert {
        private int expert_id;
        private String headimgurl;
        private String expert_name;
        /**
         * An int here that reads 0 when never set. The class does not distinguish that from a real
         * 0.
         */
        private int max_bet_record;
        /**
         * Public as well as returned by getOn_sale. With no setter, direct assignment is the only
         * way to change it.
         */
        public int on_sale;

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public int getOn_sale() {
            return on_sale;
        }
    }
}
