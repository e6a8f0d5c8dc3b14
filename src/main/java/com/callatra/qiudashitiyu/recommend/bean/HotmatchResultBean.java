/*
 * Response for hot matches, with HotMatchResult entries directly in data. Each entry describes one
 * match: both teams with names, logos and scores, the schedule, league labels and a result code.
 * Match number, match type, both scores and result have setters, so those can be updated on an
 * entry in place. Names, logos, schedule and league fields are read-only.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 热门比赛
 */
public class HotmatchResultBean {
    private int code;
    private List<HotMatchResult> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<HotMatchResult> getData() {
        return data;
    }

    public void setData(List<HotMatchResult> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class HotMatchResult {
        /**
         * Held as a String, so match numbers compare as text, not as numbers.
         */
        private String match_num;
        /**
         * An int match type. This class gives no meaning to its values.
         */
        private int match_type;
        private String host_team_name;
        private String guest_team_name;
        /**
         * Scores are Strings rather than ints, so a missing score is null and any arithmetic needs
         * parsing first.
         */
        private String host_score_all;
        private String guest_score_all;
        private String host_team_logo;
        private String guest_team_logo;
        /**
         * An int with a setter. The set of allowed values is not defined in this class.
         */
        private int result;
        /**
         * Date and hour are kept as two separate Strings, so a full kick-off time means joining
         * them.
         */
        private String schedule_date;
        private String schedule_hour;
        private String league_short_name;
        /**
         * Returned exactly as stored. No color format is checked here.
         */
        private String league_color;

        public String getMatch_num() {
            return match_num;
        }

        public void setMatch_num(String match_num) {
            this.match_num = match_num;
        }

        public int getMatch_type() {
            return match_type;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public String getHost_team_name() {
            return host_team_name;
        }

        public String getGuest_team_name() {
            return guest_team_name;
        }

        public String getHost_score_all() {
            return host_score_all;
        }

        public void setHost_score_all(String host_score_all) {
            this.host_score_all = host_score_all;
        }

        public String getGuest_score_all() {
            return guest_score_all;
        }

        public void setGuest_score_all(String guest_score_all) {
            this.guest_score_all = guest_score_all;
        }

        public String getHost_team_logo() {
            return host_team_logo;
        }

        public String getGuest_team_logo() {
            return guest_team_logo;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getSchedule_date() {
            return schedule_date;
        }

        public String getSchedule_hour() {
            return schedule_hour;
        }

        public String getLeague_short_name() {
            return league_short_name;
        }

        public String getLeague_color() {
            return league_color;
        }
    }
}
