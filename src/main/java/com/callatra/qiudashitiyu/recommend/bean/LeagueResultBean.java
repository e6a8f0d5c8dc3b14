/*
 * Response for the league list. code and message describe the outcome, and data holds League
 * entries, each pairing a display short name with a league number.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 联赛列表（按联赛找专家）
 */
public class LeagueResultBean {
    private int code;
    private List<League> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<League> getData() {
        return data;
    }

    public void setData(List<League> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class League {
        private String league_short_name;
        /**
         * A String with a setter, so callers can replace the number on an entry in place before
         * passing it on. The short name stays read-only.
         */
        private String league_num;

        public String getLeague_short_name() {
            return league_short_name;
        }

        public String getLeague_num() {
            return league_num;
        }

        public void setLeague_num(String league_num) {
            this.league_num = league_num;
        }
    }
}
