/*
 * Models a league's expert-ranking reply: a code, a message and a list of LeagueExpertRank entries
 * in the order given. Each entry carries a rank, a name, an avatar link, a league_count and a
 * hitRate. Only expert_id and isFollowExpert can be set, so a follow change can be written into
 * the entry without reloading the list.
 */
package com.callatra.qiudashitiyu.special.bean;

import java.util.List;

/**
 * Reply of the league expert ranking: the experts of one league in rank order.
 */
public class LeagueExpertRankResultBean {
    private int code;
    private String message;
    /**
     * Has no initial value, so it may be null as well as empty.
     */
    private List<LeagueExpertRank> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<LeagueExpertRank> getData() {
        return data;
    }

    public void setData(List<LeagueExpertRank> data) {
        this.data = data;
    }

    /**
     * One ranked expert. rank 1 to 3 get a medal in the lists; isFollowExpert is 1 when the user
     * follows the expert.
     */
    public static class LeagueExpertRank {
        private int expert_id;
        /**
         * Read-only, and the class does not check that ranks are unique or contiguous.
         */
        private int rank;
        private String expert_name;
        private int isFollowExpert;
        private String headimgurl;
        /**
         * league_count is an int while hitRate is a String, so the rate arrives as ready text and
         * is not computed from the count here.
         */
        private int league_count;
        private String hitRate;

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public int getRank() {
            return rank;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }

        public void setIsFollowExpert(int isFollowExpert) {
            this.isFollowExpert = isFollowExpert;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getLeague_count() {
            return league_count;
        }

        public String getHitRate() {
            return hitRate;
        }
    }
}
