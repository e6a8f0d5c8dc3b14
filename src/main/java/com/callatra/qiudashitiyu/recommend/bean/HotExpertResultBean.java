/*
 * Response for hot experts, with the HotExpert list placed directly in data. Each entry pairs
 * profile text with int record figures. The follow flag and id are the only fields that can be
 * changed after parsing.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 热门专家
 */
public class HotExpertResultBean {
    private int code;
    private List<HotExpert> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<HotExpert> getData() {
        return data;
    }

    public void setData(List<HotExpert> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class HotExpert {
        private int expert_id;
        private String expert_name;
        private String identity_desc;
        /**
         * profit_all, max_bet_record and max_red_num are ints that read 0 when never set, so a 0
         * cannot be told apart from a missing value.
         */
        private int profit_all;
        private int max_bet_record;
        private int max_red_num;
        private String headimgurl;
        /**
         * Snake_case here, whereas HitRateExpert names its follow flag isFollowExpert. Copying
         * between the two therefore needs explicit mapping.
         */
        private int is_follow_expert;
        /**
         * Public, so callers can assign it directly even though no setter exists. getOn_sale reads
         * the same field.
         */
        public int on_sale;

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getIdentity_desc() {
            return identity_desc;
        }

        public int getProfit_all() {
            return profit_all;
        }

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getIs_follow_expert() {
            return is_follow_expert;
        }

        public void setIs_follow_expert(int is_follow_expert) {
            this.is_follow_expert = is_follow_expert;
        }

        public int getOn_sale() {
            return on_sale;
        }
    }
}
