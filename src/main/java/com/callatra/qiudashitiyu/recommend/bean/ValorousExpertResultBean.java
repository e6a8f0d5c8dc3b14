/*
 * Models a reply listing experts with their record. Each ValorousExpertResult holds an id, a name,
 * an avatar link, a CombatGains pair of red and black counts, and a follow flag. Only the id and
 * the follow flag can be set, so the follow state can be updated in place.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 战绩专家
 */
public class ValorousExpertResultBean {
    private int code;
    private List<ValorousExpertResult> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ValorousExpertResult> getData() {
        return data;
    }

    public void setData(List<ValorousExpertResult> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ValorousExpertResult {
        private int expert_id;
        private String headimgurl;
        private String expert_name;
        /**
         * May be null when absent, so check it before reading red and black.
         */
        private CombatGains combat_gains_ten;
        private int isFollowExpert;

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

        public CombatGains getCombat_gains_ten() {
            return combat_gains_ten;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }

        public void setIsFollowExpert(int isFollowExpert) {
            this.isFollowExpert = isFollowExpert;
        }
    }

    public static class CombatGains {
        /**
         * Plain ints with no setters, so both stay 0 unless filled.
         */
        private int red;
        private int black;

        public int getRed() {
            return red;
        }

        public int getBlack() {
            return black;
        }
    }
}
