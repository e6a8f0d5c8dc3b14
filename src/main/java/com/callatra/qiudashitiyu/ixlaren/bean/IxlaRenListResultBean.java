/*
 * Holds one reply page of the expert level ranking: code and message, then Data whose list holds
 * the ranked Expert rows. Expert carries every figure a row may show, and season_activity_start
 * selects which group is used. The follow flag can be flipped in place through setFollowExpert.
 */
package com.callatra.qiudashitiyu.ixlaren.bean;

import java.util.List;

/**
 * One page of the expert level ranking.
 */
public class IxlaRenListResultBean {
    private int code;
    private String message;
    /**
     * May be null; no default is set.
     */
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * A null list is kept as is; no empty list is supplied.
         */
        private List<Expert> list;

        public List<Expert> getList() {
            return list;
        }

        public void setList(List<Expert> list) {
            this.list = list;
        }

        /**
         * One ranked expert. red_count drives the level stars; with season_activity_start 1 the
         * row shows promotions (pro_num) and the best star count (max_star), otherwise the recent
         * satisfaction count (recent_red, or max_red_num when it is 0) and recent_record.
         */
        public static class Expert {
            private int expert_id;
            private String expert_name;
            private String headimgurl;
            private int isFollowExpert;
            /**
             * Only the value 1 selects the season view; any other number, including 0 when the
             * field is absent, gives the satisfaction view.
             */
            private int season_activity_start;
            private int pro_num;
            private int max_star;
            /**
             * Example of the satisfaction view: recent_red 3 shows 3, while recent_red 0 with
             * max_red_num 7 shows 7.
             */
            private int recent_red;
            private int max_red_num;
            /**
             * Text, passed through as received.
             */
            private String recent_record;
            private int red_count;

            public int getExpert_id() {
                return expert_id;
            }

            public void setExpert_id(int expert_id) {
                this.expert_id = expert_id;
            }

            public String getExpert_name() {
                return expert_name;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            /**
             * Despite the is-prefix this returns the int flag, so compare it with a number rather
             * than treat it as a boolean.
             */
            public int isFollowExpert() {
                return isFollowExpert;
            }

            /**
             * Updates the flag in place, so a row can be flipped after IxlaRenView.toggleFollow
             * without reloading the page.
             */
            public void setFollowExpert(int isFollowExpert) {
                this.isFollowExpert = isFollowExpert;
            }

            public int getSeason_activity_start() {
                return season_activity_start;
            }

            public int getPro_num() {
                return pro_num;
            }

            public int getMax_star() {
                return max_star;
            }

            public int getRecent_red() {
                return recent_red;
            }

            public int getMax_red_num() {
                return max_red_num;
            }

            public String getRecent_record() {
                return recent_record;
            }

            public int getRed_count() {
                return red_count;
            }
        }
    }
}
