/*
 * Maps a whole AI history-plan response: status code, message, and a flat list of AIResource
 * entries. Each entry is one match with league, date and hour strings, team names, an int type,
 * content text, a subscribe flag and an int bet_status. AIResource has the same fields as
 * AITodayCalculateResultBean.AITodayCalculate but is a separate class, so a change to one is not
 * reflected in the other.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * AI 历史方案
 */
public class AIHistoryCalculateResultBean {
    private int code;
    private List<AIResource> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<AIResource> getData() {
        return data;
    }

    public void setData(List<AIResource> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class AIResource {
        private String league_name;
        private String schedule_date;
        private String schedule_hour;
        /**
         * type and content are the only AIResource fields with setters, so they are the only ones
         * callers can rewrite in place.
         */
        private int type;
        private String host_team;
        private String guest_team;
        private String content;
        /**
         * A per-entry boolean, separate from the expert-level is_aiSubscribe held in
         * AIExpertResult.
         */
        private boolean is_aiSubscribe;
        private int bet_status;

        public String getLeague_name() {
            return league_name;
        }

        public String getSchedule_date() {
            return schedule_date;
        }

        public String getSchedule_hour() {
            return schedule_hour;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getHost_team() {
            return host_team;
        }

        public String getGuest_team() {
            return guest_team;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean getIs_aiSubscribe() {
            return is_aiSubscribe;
        }

        public int getBet_status() {
            return bet_status;
        }
    }
}
