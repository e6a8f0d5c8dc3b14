/*
 * Maps a whole per-league expert ranking response: code, message, and a list of ExpertByLeague
 * rows. Each row holds an expert's id, avatar, name, league_count, a hitRate string, a follow flag
 * and on_sale.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 联赛专家排行
 */
public class ExpertByLeagueResultBean {
    private int code;
    /**
     * Nothing here sorts the rows, so the ranking shown follows the order of this list.
     */
    private List<ExpertByLeague> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ExpertByLeague> getData() {
        return data;
    }

    public void setData(List<ExpertByLeague> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ExpertByLeague {
        private int expert_id;
        private String headimgurl;
        private String expert_name;
        private int league_count;
        /**
         * hitRate is a String, not a number, so it must be shown as is or parsed before any
         * comparison.
         */
        private String hitRate;
        private int isFollowExpert;
        /**
         * on_sale is public and also has a getter. Only expert_id and isFollowExpert have setters.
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

        public int getLeague_count() {
            return league_count;
        }

        public String getHitRate() {
            return hitRate;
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
