/*
 * Models the match analysis reply as nested holders filled from JSON and read mostly through
 * getters. RecentResult pairs a match list with its Stat and serves both the head-to-head
 * (meeting) and each side of recent. Later keeps bare match lists per side. Matches is the one row
 * type under all three. Rank leaves its sides untyped, so callers decide how to read them.
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Data of matchanalyze: standings, head-to-head (meeting), each team's recent results and upcoming
 * fixtures (later).
 */
public class MatchAnalyzeResult {

    /**
     * Like every object field here, this stays null if the reply leaves it out, so check it before
     * reading host or guest.
     */
    private Rank rank;
    private RecentResult meeting;
    private MatchResult recent;
    private Later later;

    public Rank getRank() {
        return rank;
    }

    public RecentResult getMeeting() {
        return meeting;
    }

    public MatchResult getRecent() {
        return recent;
    }

    public Later getLater() {
        return later;
    }

    /**
     * host and guest are standings objects (RankTeam) when the league has a table, otherwise
     * another JSON value.
     */
    public static class Rank {

        /**
         * Declared as Object so that a side without a table can still be held. Cast to RankTeam
         * only after an instanceof check, because any other value makes the cast throw
         * ClassCastException.
         */
        private Object host;
        private Object guest;

        public Object getHost() {
            return host;
        }

        public void setHost(Object host) {
            this.host = host;
        }

        public Object getGuest() {
            return guest;
        }

        public void setGuest(Object guest) {
            this.guest = guest;
        }
    }

    public static class MatchResult {

        /**
         * Each side has its own match list and Stat, so host and guest counts are read separately.
         */
        private RecentResult host;
        private RecentResult guest;

        public RecentResult getHost() {
            return host;
        }

        public void setHost(RecentResult host) {
            this.host = host;
        }

        public RecentResult getGuest() {
            return guest;
        }

        public void setGuest(RecentResult guest) {
            this.guest = guest;
        }
    }

    public static class Later {

        /**
         * Fixtures carry no Stat, unlike RecentResult, so any count over them has to be computed
         * from the list.
         */
        private List<Matches> host;
        private List<Matches> guest;

        public List<Matches> getHost() {
            return host;
        }

        public void setHost(List<Matches> host) {
            this.host = host;
        }

        public List<Matches> getGuest() {
            return guest;
        }

        public void setGuest(List<Matches> guest) {
            this.guest = guest;
        }
    }

    public static class RecentResult {

        private List<Matches> matches;
        private Stat stat;

        public List<Matches> getMatches() {
            return matches;
        }

        public Stat getStat() {
            return stat;
        }
    }

    /**
     * Holds the summary counts over a RecentResult's matches. match_count is an int, but win, draw
     * and loss are strings and need parsing before arithmetic. With match_count 10 and win "6",
     * Integer.parseInt(win) * 100 / match_count gives 60. A count of 0 must be checked first to
     * avoid division by zero.
     */
    public static class Stat {

        private int match_count;
        private String win;
        private String draw;
        private String loss;

        public int getMatch_count() {
            return match_count;
        }

        public String getWin() {
            return win;
        }

        public String getDraw() {
            return draw;
        }

        public void setDraw(String draw) {
            this.draw = draw;
        }

        public String getLoss() {
            return loss;
        }
    }

    /**
     * Holds the standings row of one team, with every value kept as the text received. Only name
     * can be replaced after parsing.
     */
    public static class RankTeam {

        private String name;
        private String matchs;
        private String wdl;
        private String gfg;
        private String total_score;
        private String win_rate;
        private String rank;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMatchs() {
            return matchs;
        }

        public String getWdl() {
            return wdl;
        }

        public String getGfg() {
            return gfg;
        }

        public String getTotal_score() {
            return total_score;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public String getRank() {
            return rank;
        }
    }

    /**
     * Serves as the one match row for head-to-head, recent results and upcoming fixtures, so a
     * change to its fields affects all three lists. Most getters have no setter. Only date,
     * corner, result and is_attention can be overwritten after parsing.
     */
    public static class Matches {

        /**
         * The match id plus both team ids let a caller compare each row's sides against the
         * analysed match's teams.
         */
        private String match_id;
        private String match_time;
        private String date;
        private String days;
        private String league_alias;
        private String host_team_id;
        private String guest_team_id;
        private String host_team_alias;
        private String guest_team_alias;
        private String host_score;
        private String guest_score;
        private String host_half;
        private String guest_half;
        private String corner;
        private String result;
        private String handicap;
        private String handicap_result;
        private String overunder;
        private String overunder_result;
        /**
         * This is the only numeric field of the row, and an unset value reads as 0.
         * setIs_attention lets a caller update the flag in place without reloading the list.
         */
        private int is_attention;

        public String getMatch_id() {
            return match_id;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDays() {
            return days;
        }

        public String getLeague_alias() {
            return league_alias;
        }

        public String getHost_team_id() {
            return host_team_id;
        }

        public String getGuest_team_id() {
            return guest_team_id;
        }

        public String getHost_team_alias() {
            return host_team_alias;
        }

        public String getGuest_team_alias() {
            return guest_team_alias;
        }

        public String getHost_score() {
            return host_score;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public String getHost_half() {
            return host_half;
        }

        public String getGuest_half() {
            return guest_half;
        }

        public String getCorner() {
            return corner;
        }

        public void setCorner(String corner) {
            this.corner = corner;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getHandicap() {
            return handicap;
        }

        public String getHandicap_result() {
            return handicap_result;
        }

        public String getOverunder() {
            return overunder;
        }

        public String getOverunder_result() {
            return overunder_result;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }
    }
}
