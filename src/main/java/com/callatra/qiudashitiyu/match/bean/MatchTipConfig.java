/*
 * Groups one sport's match alert settings: the notice scope, two display switches, the follow
 * counters, and nested goal and red card settings, all ints with plain accessors. open_count has a
 * getter but no setter, so it comes only from the parsed reply, while total can be changed
 * locally.
 */
package com.callatra.qiudashitiyu.match.bean;

/**
 * Match notification and display settings of one sport. notice_type 0 notifies every match, 1 only
 * followed ones. open_count of total followed matches have push switched on.
 */
public class MatchTipConfig {

    private int id;
    private int notice_type;
    /**
     * show_card and show_ranking are int switches with no range check, so any value a caller sets
     * is kept as it is.
     */
    private int show_card;
    private int show_ranking;
    /**
     * Read-only count. With total 8 and open_count 3, push is on for three of eight followed
     * matches. A ratio shown from these must guard against total 0.
     */
    private int open_count;
    private int total;
    private GoalNotice goal_notice;
    private RedNotice red_notice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public int getShow_card() {
        return show_card;
    }

    public void setShow_card(int show_card) {
        this.show_card = show_card;
    }

    public int getShow_ranking() {
        return show_ranking;
    }

    public void setShow_ranking(int show_ranking) {
        this.show_ranking = show_ranking;
    }

    public int getOpen_count() {
        return open_count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public GoalNotice getGoal_notice() {
        return goal_notice;
    }

    public void setGoal_notice(GoalNotice goal_notice) {
        this.goal_notice = goal_notice;
    }

    public RedNotice getRed_notice() {
        return red_notice;
    }

    public void setRed_notice(RedNotice red_notice) {
        this.red_notice = red_notice;
    }

    /**
     * host_voice and guest_voice are the sound played for a host or guest goal.
     */
    public static class GoalNotice {

        /**
         * Five int settings for goal alerts: the shock, tips and voice switches, then the sound
         * for each side. Nothing links them, so turning goal_is_voice off leaves host_voice and
         * guest_voice as they were.
         */
        private int goal_is_shock;
        private int goal_is_tips;
        private int goal_is_voice;
        private int guest_voice;
        private int host_voice;

        public int getGoal_is_shock() {
            return goal_is_shock;
        }

        public void setGoal_is_shock(int goal_is_shock) {
            this.goal_is_shock = goal_is_shock;
        }

        public int getGoal_is_tips() {
            return goal_is_tips;
        }

        public void setGoal_is_tips(int goal_is_tips) {
            this.goal_is_tips = goal_is_tips;
        }

        public int getGoal_is_voice() {
            return goal_is_voice;
        }

        public void setGoal_is_voice(int goal_is_voice) {
            this.goal_is_voice = goal_is_voice;
        }

        public int getGuest_voice() {
            return guest_voice;
        }

        public void setGuest_voice(int guest_voice) {
            this.guest_voice = guest_voice;
        }

        public int getHost_voice() {
            return host_voice;
        }

        public void setHost_voice(int host_voice) {
            this.host_voice = host_voice;
        }
    }

    public static class RedNotice {

        /**
         * Has the same three switches as GoalNotice but applied to red cards, and no per-side
         * sound fields.
         */
        private int red_is_shock;
        private int red_is_tips;
        private int red_is_voice;

        public int getRed_is_shock() {
            return red_is_shock;
        }

        public void setRed_is_shock(int red_is_shock) {
            this.red_is_shock = red_is_shock;
        }

        public int getRed_is_tips() {
            return red_is_tips;
        }

        public void setRed_is_tips(int red_is_tips) {
            this.red_is_tips = red_is_tips;
        }

        public int getRed_is_voice() {
            return red_is_voice;
        }

        public void setRed_is_voice(int red_is_voice) {
            this.red_is_voice = red_is_voice;
        }
    }
}
