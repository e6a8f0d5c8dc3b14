package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 我关注的专家
 */
public class FollowExpertResultBean {
    private int code;
    private List<FollowExpert> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<FollowExpert> getData() {
        return data;
    }

    public void setData(List<FollowExpert> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class FollowExpert {
        private int expert_id;
        private int resource_num;
        private String expert_name;
        private String identity_desc;
        private int profit_all;
        private int max_bet_record;
        private int max_red_num;
        private String headimgurl;
        private int is_follow_expert;
        private int onsale;
        private int recent_red;
        private String recent_record;
        private int max_bet_record_v2;
        private List<ResourceResult> resource_list;

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public int getResource_num() {
            return resource_num;
        }

        public void setResource_num(int resource_num) {
            this.resource_num = resource_num;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public String getIdentity_desc() {
            return identity_desc;
        }

        public void setIdentity_desc(String identity_desc) {
            this.identity_desc = identity_desc;
        }

        public int getProfit_all() {
            return profit_all;
        }

        public void setProfit_all(int profit_all) {
            this.profit_all = profit_all;
        }

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public void setMax_bet_record(int max_bet_record) {
            this.max_bet_record = max_bet_record;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

        public void setMax_red_num(int max_red_num) {
            this.max_red_num = max_red_num;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public int getIs_follow_expert() {
            return is_follow_expert;
        }

        public void setIs_follow_expert(int is_follow_expert) {
            this.is_follow_expert = is_follow_expert;
        }

        public int getOnsale() {
            return onsale;
        }

        public void setOnsale(int onsale) {
            this.onsale = onsale;
        }

        public int getRecent_red() {
            return recent_red;
        }

        public void setRecent_red(int recent_red) {
            this.recent_red = recent_red;
        }

        public String getRecent_record() {
            return recent_record;
        }

        public void setRecent_record(String recent_record) {
            this.recent_record = recent_record;
        }

        public int getMax_bet_record_v2() {
            return max_bet_record_v2;
        }

        public void setMax_bet_record_v2(int max_bet_record_v2) {
            this.max_bet_record_v2 = max_bet_record_v2;
        }

        public List<ResourceResult> getResource_list() {
            return resource_list;
        }

        public void setResource_list(List<ResourceResult> resource_list) {
            this.resource_list = resource_list;
        }
    }
}
