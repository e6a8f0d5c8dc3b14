/*
 * Response for hit-rate experts, nested like the other ranked lists. The outer data wraps an inner
 * data list of HitRateExpert, so callers reach the list through getData().getData() with a null
 * check at each step. Only an entry's id and follow flag can be changed after parsing.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 命中率专家
 */
public class HitRateExpertResultBean {
    private int code;
    private HitRateExpertResult data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public HitRateExpertResult getData() {
        return data;
    }

    public void setData(HitRateExpertResult data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class HitRateExpertResult {
        private List<HitRateExpert> data;

        public List<HitRateExpert> getData() {
            return data;
        }

        public void setData(List<HitRateExpert> data) {
            this.data = data;
        }
    }

    public static class HitRateExpert {
        private int expert_id;
        private String expert_name;
        private String identity_desc;
        /**
         * A plain int. The class applies no scale or range to it.
         */
        private int bet_rate;
        private String headimgurl;
        /**
         * Spelled in camelCase, unlike the snake_case names around it, so any name-based mapping
         * must use this exact spelling. Its setter lets the follow state be flipped on the entry
         * in place.
         */
        private int isFollowExpert;
        /**
         * Public and also returned by getOn_sale, so callers can read or assign it directly even
         * though there is no setter.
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

        public int getBet_rate() {
            return bet_rate;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }

        public void setIsFollowExpert(int isFollowExpert) {
            this.isFollowExpert = isFollowExpert;
        }

        public int getOn_sale() {
            return on_sale;
        }
    }
}
