/*
 * Models one match, football or basketball, as a flat record shared by the match list, the detail
 * call and the live push. A socket update therefore carries the same type the list holds. Nearly
 * every value is a string; the ints are flags and counters that read 0 when absent. Setters exist
 * only for values that change during play (scores, cards, state, clock and the follow flag), so a
 * pushed match can be copied onto a listed one field by field.
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * One match as the list, matchInfo and the socket "match" push send it. result is the state code and
 * status its label. ascore and bscore are the host and guest quarter scores of a basketball match.
 */
public class NewMatch {

    /**
     * This is the value to compare when matching a pushed NewMatch to a listed one, since the push
     * wraps this same type.
     */
    private String match_num;
    private String date;
    private String schedule_date;
    private String schedule_hour;
    private String league_short_name;
    private String league_color;
    private String lottery_num;
    /**
     * This is the label text for the code in result. setStatus and setResult are separate, so
     * update both together or the label and the code will disagree.
     */
    private String status;
    /**
     * The running clock is kept as text, with a setter so a push can advance it without replacing
     * the row.
     */
    private String time_running;
    private String host_team;
    private String guest_team;
    private String host_team_name;
    private String guest_team_name;
    private String host_team_logo;
    private String guest_team_logo;
    private String host_team_rank;
    private String guest_team_rank;
    /**
     * score_all, half and corner are preformatted strings, while host_score_all and
     * guest_score_all hold the per-side totals. Keep both forms in step when patching.
     */
    private String score_all;
    private String half;
    private String corner;
    /**
     * Card counts are strings per side and colour, each with a setter for live updates.
     */
    private String host_red;
    private String host_yellow;
    private String guest_red;
    private String guest_yellow;
    /**
     * Penalty and 90-minute scores have no setters, so they stay as first parsed even when other
     * scores are patched.
     */
    private String host_penalty;
    private String guest_penalty;
    /**
     * Extra-time scores per side, settable like the running totals.
     */
    private String host_overtime;
    private String guest_overtime;
    private String host_score_90;
    private String guest_score_90;
    private String host_score_all;
    private String guest_score_all;
    private String handicap;
    private String stadium_name;
    /**
     * Sport code of this row; a basketball row is the one that fills ascore and bscore.
     */
    private int match_type;
    /**
     * Numeric state code whose label is status. An unset value reads 0.
     */
    private int result;
    /**
     * is_jc, is_bd, has_lineup, is_injury and neutral are int flags without setters, fixed when
     * the reply is parsed; a missing key leaves 0.
     */
    private int is_jc;
    private int is_bd;
    private int has_lineup;
    private int is_injury;
    private int cases;
    private int neutral;
    /**
     * The follow flag, settable so that a follow toggle can update the row in place.
     */
    private int is_attention;
    /**
     * host_score_add and guest_score_add are ints with setters, unlike the string scores, so they
     * can be changed after a push. host_red_add and guest_red_add are read-only.
     */
    private int host_score_add;
    private int guest_score_add;
    private int host_red_add;
    private int guest_red_add;
    /**
     * Holds one string per quarter for the host, in the same order as bscore for the guest. Index
     * i of both lists is the same period, so replace the lists together. With ascore ["25","30"]
     * and bscore ["20","28"], the host leads 55 to 48 after two quarters once each entry is
     * parsed.
     */
    private List<String> ascore;
    private List<String> bscore;

    public String getMatch_num() {
        return match_num;
    }

    public void setMatch_num(String match_num) {
        this.match_num = match_num;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getLottery_num() {
        return lottery_num;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime_running() {
        return time_running;
    }

    public void setTime_running(String time_running) {
        this.time_running = time_running;
    }

    public String getHost_team() {
        return host_team;
    }

    public String getGuest_team() {
        return guest_team;
    }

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

    public String getHost_team_rank() {
        return host_team_rank;
    }

    public String getGuest_team_rank() {
        return guest_team_rank;
    }

    public String getScore_all() {
        return score_all;
    }

    public void setScore_all(String score_all) {
        this.score_all = score_all;
    }

    public String getHalf() {
        return half;
    }

    public void setHalf(String half) {
        this.half = half;
    }

    public String getCorner() {
        return corner;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public String getHost_red() {
        return host_red;
    }

    public void setHost_red(String host_red) {
        this.host_red = host_red;
    }

    public String getHost_yellow() {
        return host_yellow;
    }

    public void setHost_yellow(String host_yellow) {
        this.host_yellow = host_yellow;
    }

    public String getGuest_red() {
        return guest_red;
    }

    public void setGuest_red(String guest_red) {
        this.guest_red = guest_red;
    }

    public String getGuest_yellow() {
        return guest_yellow;
    }

    public void setGuest_yellow(String guest_yellow) {
        this.guest_yellow = guest_yellow;
    }

    public String getHost_penalty() {
        return host_penalty;
    }

    public String getGuest_penalty() {
        return guest_penalty;
    }

    public String getHost_overtime() {
        return host_overtime;
    }

    public void setHost_overtime(String host_overtime) {
        this.host_overtime = host_overtime;
    }

    public String getGuest_overtime() {
        return guest_overtime;
    }

    public void setGuest_overtime(String guest_overtime) {
        this.guest_overtime = guest_overtime;
    }

    public String getHost_score_90() {
        return host_score_90;
    }

    public String getGuest_score_90() {
        return guest_score_90;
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

    public String getHandicap() {
        return handicap;
    }

    public String getStadium_name() {
        return stadium_name;
    }

    public int getMatch_type() {
        return match_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getIs_jc() {
        return is_jc;
    }

    public int getIs_bd() {
        return is_bd;
    }

    public int getHas_lineup() {
        return has_lineup;
    }

    public int getIs_injury() {
        return is_injury;
    }

    public int getCases() {
        return cases;
    }

    public int getNeutral() {
        return neutral;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public void setIs_attention(int is_attention) {
        this.is_attention = is_attention;
    }

    public int getHost_score_add() {
        return host_score_add;
    }

    public void setHost_score_add(int host_score_add) {
        this.host_score_add = host_score_add;
    }

    public int getGuest_score_add() {
        return guest_score_add;
    }

    public void setGuest_score_add(int guest_score_add) {
        this.guest_score_add = guest_score_add;
    }

    public int getHost_red_add() {
        return host_red_add;
    }

    public int getGuest_red_add() {
        return guest_red_add;
    }

    public List<String> getAscore() {
        return ascore;
    }

    public void setAscore(List<String> ascore) {
        this.ascore = ascore;
    }

    public List<String> getBscore() {
        return bscore;
    }

    public void setBscore(List<String> bscore) {
        this.bscore = bscore;
    }
}
