/*
 * Models the reply listing one league's upcoming matches: a code, a message and
 * LeagueFutureMatchResult entries. Each entry has a match number, a host Team and a guest Team, a
 * state code, a match_time string and a league alias. Each Team holds a name, a logo and a score
 * string. Because host and guest are separate Team objects, each side's score is set on its own.
 */
package com.callatra.qiudashitiyu.special.bean;

import java.util.List;

/**
 * Reply of the upcoming matches of one league.
 */
public class LeagueFutureMatchResultBean {
    private int code;
    private String message;
    /**
     * Has no initial value, so it may be null as well as empty.
     */
    private List<LeagueFutureMatchResult> data;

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

    public List<LeagueFutureMatchResult> getData() {
        return data;
    }

    public void setData(List<LeagueFutureMatchResult> data) {
        this.data = data;
    }

    /**
     * One match. result is the match state code (0 not started); match_time is
     * "yyyy-MM-dd HH:mm", of which the list shows the part after the year.
     */
    public static class LeagueFutureMatchResult {
        private String match_num;
        /**
         * Both Team fields start as null, so check each one before reading a name, logo or score.
         */
        private Team host;
        private Team guest;
        private int result;
        private String match_time;
        private String league_cn_alias;

        public String getMatch_num() {
            return match_num;
        }

        public void setMatch_num(String match_num) {
            this.match_num = match_num;
        }

        public Team getHost() {
            return host;
        }

        public void setHost(Team host) {
            this.host = host;
        }

        public Team getGuest() {
            return guest;
        }

        public void setGuest(Team guest) {
            this.guest = guest;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getLeague_cn_alias() {
            return league_cn_alias;
        }
    }

    /**
     * score_all is a String with a setter, so one side's score can change without touching the
     * other side or the match state.
     */
    public static class Team {
        private String name;
        private String logo;
        private String score_all;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public String getScore_all() {
            return score_all;
        }

        public void setScore_all(String score_all) {
            this.score_all = score_all;
        }
    }
}
