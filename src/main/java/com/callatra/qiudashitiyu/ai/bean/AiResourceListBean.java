/*
 * Holds a page of a model's picks, which BeyesDetailActivity requests twenty at a time. Each
 * DataDTO combines the pick itself with nested team info and two summaries of the model's record
 * in the pick's league. The pick data covers its ids, match, title, price, purchase state and
 * result state. The two summaries cover the last ten picks and all picks.
 */
package com.callatra.qiudashitiyu.ai.bean;

import java.util.List;

import app.base.BaseBean;

/**
 * AI picks (resources) of a model. is_buy is 1 once the user has bought the pick; bet_status is
 * 0 until the match is settled, then 1 hit, 2 missed, 3 draw.
 */
public class AiResourceListBean extends BaseBean {
    /**
     * One page of picks. An empty or null list tells the detail screen that it has reached the
     * end.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Identifies the pick itself. model_id and league_id tie it to its model and its league.
         */
        private int resource_id;
        private int model_id;
        private String model_title;
        private int league_id;
        private String league_name;
        private String match_date;
        private String round;
        private String title;
        /**
         * A whole number, since it is held as an int.
         */
        private int price;
        /**
         * Has a setter, so client code can change the purchase state after the reply is read.
         */
        private int is_buy;
        /**
         * Reads 0 before the match is settled, so code that shows a result must treat 0 as
         * pending, not as a miss.
         */
        private int bet_status;
        private int recent_red;
        /**
         * Names and logos of the host and guest teams in the pick's match.
         */
        private TeamInfoDTO team_info;
        /**
         * Summary over the model's last ten picks in this league; null unless the reply includes
         * it.
         */
        private RecentRecordTenDTO recent_record_ten;
        /**
         * The same three counts, taken over all the model's picks in the league, so they can
         * differ widely from the ten-pick figures.
         */
        private RecentRecordAllDTO recent_record_all;

        public int getResource_id() {
            return resource_id;
        }

        public void setResource_id(int resource_id) {
            this.resource_id = resource_id;
        }

        public int getModel_id() {
            return model_id;
        }

        public String getModel_title() {
            return model_title;
        }

        public int getLeague_id() {
            return league_id;
        }

        public void setLeague_id(int league_id) {
            this.league_id = league_id;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getMatch_date() {
            return match_date;
        }

        public void setMatch_date(String match_date) {
            this.match_date = match_date;
        }

        public String getRound() {
            return round;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getBet_status() {
            return bet_status;
        }

        public int getRecent_red() {
            return recent_red;
        }

        public TeamInfoDTO getTeam_info() {
            return team_info;
        }

        public RecentRecordTenDTO getRecent_record_ten() {
            return recent_record_ten;
        }

        public RecentRecordAllDTO getRecent_record_all() {
            return recent_record_all;
        }

        public static class TeamInfoDTO {
            private String host_team_name;
            private String guest_team_name;
            private String host_team_logo;
            private String guest_team_logo;

            public String getHost_team_name() {
                return host_team_name;
            }

            public String getGuest_team_name() {
                return guest_team_name;
            }

            public String getHost_team_logo() {
                return host_team_logo;
            }

            public String getGuest_team_logo() {
                return guest_team_logo;
            }
        }

        /**
         * The model's last ten picks in this league: hit rate in percent, hit and missed.
         */
        public static class RecentRecordTenDTO {
            /**
             * A whole percent, so 70 means 70%. red and black are the counts behind it.
             */
            private int hit;
            private int red;
            private int black;

            public int getHit() {
                return hit;
            }

            public int getRed() {
                return red;
            }

            public int getBlack() {
                return black;
            }
        }

        /**
         * The model's hit rate in percent and its red and black counts over all its picks in this league.
         */
        public static class RecentRecordAllDTO {
            /**
             * A whole percent like the ten-pick hit, but taken over every pick in the league.
             */
            private int hit;
            private int red;
            private int black;

            public int getHit() {
                return hit;
            }

            public int getRed() {
                return red;
            }

            public int getBlack() {
                return black;
            }
        }
    }
}
