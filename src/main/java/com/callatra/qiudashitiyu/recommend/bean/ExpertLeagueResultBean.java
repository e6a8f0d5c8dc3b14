/*
 * Maps a whole specialty-league response: code, message, and a list of ExpertLeague rows, each a
 * league name, a match_count int and a hitRate string, read-only through getters.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 专家擅长联赛
 */
public class ExpertLeagueResultBean {
    private int code;
    private List<ExpertLeague> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ExpertLeague> getData() {
        return data;
    }

    public void setData(List<ExpertLeague> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ExpertLeague {
        private String league_name;
        private int match_count;
        /**
         * A String, not a number, so it must be parsed before any numeric use or comparison.
         */
        private String hitRate;

        public String getLeague_name() {
            return league_name;
        }

        public int getMatch_count() {
            return match_count;
        }

        public String getHitRate() {
            return hitRate;
        }
    }
}
