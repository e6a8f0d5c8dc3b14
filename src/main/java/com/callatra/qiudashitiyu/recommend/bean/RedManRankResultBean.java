/*
 * Response for the red-man ranking, with RedManRankExpert entries directly in data. Each entry
 * carries identity and profile text, a camelCase follow flag and a public on_sale flag. Only the
 * id and the follow flag have setters.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 红人榜专家
 */
public class RedManRankResultBean {
    private int code;
    private List<RedManRankExpert> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RedManRankExpert> getData() {
        return data;
    }

    public void setData(List<RedManRankExpert> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class RedManRankExpert {
        private int expert_id;
        /**
         * Returned exactly as stored. No length or format is enforced here.
         */
        private String show_content;
        private String expert_name;
        private String identity_desc;
        private String headimgurl;
        /**
         * Settable, so a follow or unfollow can be shown on the entry in place. It is spelled
         * isFollowExpert, like HitRateExpert, not is_follow_expert.
         */
        private int isFollowExpert;
        /**
         * Public, so it can be assigned directly. getOn_sale returns the same field.
         */
        public int on_sale;

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public String getShow_content() {
            return show_content;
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
