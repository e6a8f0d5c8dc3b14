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
        private int max_bet_record;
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

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public void setMax_bet_record(int max_bet_record) {
            this.max_bet_record = max_bet_record;
        }

        public int getOn_sale() {
            return on_sale;
        }

        public void setOn_sale(int on_sale) {
            this.on_sale = on_sale;
        }
    }
}
