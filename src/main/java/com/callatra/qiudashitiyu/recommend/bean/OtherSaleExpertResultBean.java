/*
 * Response listing other on-sale experts for the same match. data holds ExpertResult entries
 * directly, each with profile text, record fields and a follow flag. Only the id and the follow
 * flag have setters.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 同场比赛其他在售专家
 */
public class OtherSaleExpertResultBean {
    private int code;
    private List<ExpertResult> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ExpertResult> getData() {
        return data;
    }

    public void setData(List<ExpertResult> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ExpertResult {
        private int expert_id;
        private String expert_name;
        private String identity_desc;
        private String headimgurl;
        /**
         * A String here, while other beans in this package hold a field of the same name as an
         * int. Values are not interchangeable without parsing.
         */
        private String max_bet_record;
        /**
         * recent_red is an int kept beside recent_record, which is a String. The two are stored
         * separately and neither is derived from the other.
         */
        private int recent_red;
        private String recent_record;
        /**
         * A camelCase follow flag. It is settable, so the entry can reflect a follow or unfollow
         * without reloading.
         */
        private int isFollowExpert;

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

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getMax_bet_record() {
            return max_bet_record;
        }

        public int getRecent_red() {
            return recent_red;
        }

        public String getRecent_record() {
            return recent_record;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }

        public void setIsFollowExpert(int isFollowExpert) {
            this.isFollowExpert = isFollowExpert;
        }
    }
}
