/*
 * Holds the list of settled picks that the yesterday-hit screen shows, each with its match
 * details, its result and nested team info.
 */
package com.callatra.qiudashitiyu.ai.bean;

import java.util.List;

import app.base.BaseBean;

/**
 * Settled picks of an AI model: league, date, round, teams and result (bet_status 1 hit,
 * 2 missed, 3 draw).
 */
public class AiRecordDetailBean extends BaseBean {
    /**
     * Null unless the reply carries it; the yesterday-hit screen treats null as an empty list.
     */
    private List<Record> data;

    public List<Record> getData() {
        return data;
    }

    public void setData(List<Record> data) {
        this.data = data;
    }

    public static class Record {
        /**
         * The snake-case field names carry over into the getters, for example getLeague_name and
         * getBet_status.
         */
        private String league_name;
        private String match_date;
        private String round;
        /**
         * Only 1, 2 or 3, the settled results the class comment lists.
         */
        private int bet_status;
        /**
         * Names and logos of the host and guest teams; null unless the reply includes it.
         */
        private TeamInfoDTO team_info;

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

        public int getBet_status() {
            return bet_status;
        }

        public TeamInfoDTO getTeam_info() {
            return team_info;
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
    }
}
