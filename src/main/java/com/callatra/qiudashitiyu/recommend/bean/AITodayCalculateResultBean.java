/*
 * Maps a whole AI today-plan response. Unlike the history response, the entries sit one level
 * deeper: data is an AITodayData object whose list field holds the AITodayCalculate items, so they
 * are reached with getData().getList(). Each item has the same fields as
 * AIHistoryCalculateResultBean.AIResource but is a separate class.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * AI 今日方案
 */
public class AITodayCalculateResultBean {
    private int code;
    private AITodayData data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AITodayData getData() {
        return data;
    }

    public void setData(AITodayData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class AITodayData {
        /**
         * Either data or this list can be null if never set, so check both before iterating; an
         * empty list means there are no items.
         */
        private List<AITodayCalculate> list;

        public List<AITodayCalculate> getList() {
            return list;
        }

        public void setList(List<AITodayCalculate> list) {
            this.list = list;
        }
    }

    public static class AITodayCalculate {
        private String league_name;
        private String schedule_date;
        private String schedule_hour;
        private int type;
        private String host_team;
        private String guest_team;
        private String content;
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

        /**
         * type and content are the only item fields with setters, so they can be rewritten in
         * place while the rest stay as filled.
         */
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
