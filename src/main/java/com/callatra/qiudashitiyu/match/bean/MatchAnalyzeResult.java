package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Data of matchanalyze: standings, head-to-head (meeting), each team's recent results and upcoming
 * fixtures (later).
 */
public class MatchAnalyzeResult {

    private Rank rank;
    private RecentResult meeting;
    private MatchResult recent;
    private Later later;

    public Rank getRank() {
        return rank;
    }

    public void setRank(Rank rank) {
        this.rank = rank;
    }

    public RecentResult getMeeting() {
        return meeting;
    }

    public void setMeeting(RecentResult meeting) {
        this.meeting = meeting;
    }

    public MatchResult getRecent() {
        return recent;
    }

    public void setRecent(MatchResult recent) {
        this.recent = recent;
    }

    public Later getLater() {
        return later;
    }

    public void setLater(Later later) {
        this.later = later;
    }

    /**
     * host and guest are standings objects (RankTeam) when the league has a table, otherwise
     * another JSON value.
     */
    public static class Rank {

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

        public void setMatches(List<Matches> matches) {
            this.matches = matches;
        }

        public Stat getStat() {
            return stat;
        }

        public void setStat(Stat stat) {
            this.stat = stat;
        }
    }

    public static class Stat {

        private int match_count;
        private String win;
        private String draw;
        private String loss;

        public int getMatch_count() {
            return match_count;
        }

        public void setMatch_count(int match_count) {
            this.match_count = match_count;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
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

        public void setLoss(String loss) {
            this.loss = loss;
        }
    }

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

        public void setMatchs(String matchs) {
            this.matchs = matchs;
        }

        public String getWdl() {
            return wdl;
        }

        public void setWdl(String wdl) {
            this.wdl = wdl;
        }

        public String getGfg() {
            return gfg;
        }

        public void setGfg(String gfg) {
            this.gfg = gfg;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public void setWin_rate(String win_rate) {
            this.win_rate = win_rate;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }

    public static class Matches {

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
        private int is_attention;

        public String getMatch_id() {
            return match_id;
        }

        public void setMatch_id(String match_id) {
            this.match_id = match_id;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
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

        public void setDays(String days) {
            this.days = days;
        }

        public String getLeague_alias() {
            return league_alias;
        }

        public void setLeague_alias(String league_alias) {
            this.league_alias = league_alias;
        }

        public String getHost_team_id() {
            return host_team_id;
        }

        public void setHost_team_id(String host_team_id) {
            this.host_team_id = host_team_id;
        }

        public String getGuest_team_id() {
            return guest_team_id;
        }

        public void setGuest_team_id(String guest_team_id) {
            this.guest_team_id = guest_team_id;
        }

        public String getHost_team_alias() {
            return host_team_alias;
        }

        public void setHost_team_alias(String host_team_alias) {
            this.host_team_alias = host_team_alias;
        }

        public String getGuest_team_alias() {
            return guest_team_alias;
        }

        public void setGuest_team_alias(String guest_team_alias) {
            this.guest_team_alias = guest_team_alias;
        }

        public String getHost_score() {
            return host_score;
        }

        public void setHost_score(String host_score) {
            this.host_score = host_score;
        }

        public String getGuest_score() {
            return guest_score;
        }

        public void setGuest_score(String guest_score) {
            this.guest_score = guest_score;
        }

        public String getHost_half() {
            return host_half;
        }

        public void setHost_half(String host_half) {
            this.host_half = host_half;
        }

        public String getGuest_half() {
            return guest_half;
        }

        public void setGuest_half(String guest_half) {
            this.guest_half = guest_half;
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

        public void setHandicap(String handicap) {
            this.handicap = handicap;
        }

        public String getHandicap_result() {
            return handicap_result;
        }

        public void setHandicap_result(String handicap_result) {
            this.handicap_result = handicap_result;
        }

        public String getOverunder() {
            return overunder;
        }

        public void setOverunder(String overunder) {
            this.overunder = overunder;
        }

        public String getOverunder_result() {
            return overunder_result;
        }

        public void setOverunder_result(String overunder_result) {
            this.overunder_result = overunder_result;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }
    }
}
