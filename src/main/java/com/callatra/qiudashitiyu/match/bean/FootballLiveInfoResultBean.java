/*
 * Wraps the whole reply: code and message sit beside data, which holds the team statistics,
 * phrases and events lists.
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Reply of soccerLiveInfo, read whole: team statistics, text live and events.
 */
public class FootballLiveInfoResultBean {

    /**
     * Reply status, kept with the data because the reply is read whole.
     */
    private int code;
    private String message;
    private FootballLiveInfo data;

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

    public FootballLiveInfo getData() {
        return data;
    }

    public void setData(FootballLiveInfo data) {
        this.data = data;
    }

    /**
     * Inner payload; events is its only list with a setter, so it can be replaced after parsing,
     * while team_stat and phrases stay as read.
     */
    public static class FootballLiveInfo {

        private List<TeamStat> team_stat;
        private List<Phrases> phrases;
        private List<FootballEvents> events;

        public List<TeamStat> getTeam_stat() {
            return team_stat;
        }

        public List<Phrases> getPhrases() {
            return phrases;
        }

        public List<FootballEvents> getEvents() {
            return events;
        }

        public void setEvents(List<FootballEvents> events) {
            this.events = events;
        }
    }
}
