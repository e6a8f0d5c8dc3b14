/*
 * Holds notification settings as int switch fields plus two nested groups, one for soccer with
 * seven switches and one for basketball with two. The outer object owns references to a
 * SoccerConfig and a Basketball_config. Both are non-static inner classes, so each nested instance
 * is bound to an enclosing PushConfigInfo. Besides the switches it carries counts, totals and two
 * timestamps kept as text, and every accessor stores or returns its value unchanged.
 */
package com.callatra.qiudashitiyu.bean;

public class PushConfigInfo {


    /**
     * push_switch : 消息开关
     * match_begin_switch : 比赛开场提醒开关
     * match_over_switch : 比赛结束提醒开关
     * night_switch : 夜间模式开关
     * main_soccer_switch : 足球赛其他通知
     * main_basketball_switch : 篮球赛其他通知
     * sign_switch : 签到开关
     */

    private int id;
    private int user_id;
    /**
     * Like the other switch fields it is a plain int; nothing limits it to 0 and 1, so any integer
     * set here is kept and returned as is.
     */
    private int push_switch;
    private int match_begin_switch;
    private int match_over_switch;
    private int night_switch;
    /**
     * Kept as raw strings with no parsing or format check here, so callers must parse the text
     * themselves.
     */
    private String created_at;
    private String update_at;
    /**
     * Null until set; its switches are separate from the outer match_begin_switch and
     * match_over_switch, which share names but are distinct fields.
     */
    private SoccerConfig soccer_config;
    private int main_soccer_switch;
    private int main_basketball_switch;
    private int sign_switch;
    /**
     * new_resource_switch : 新方案推送开关
     */
    private int new_resource_switch;
    /**
     * These counts and totals start at 0 and change only through their setters; none of them is
     * derived from the switch fields.
     */
    private int soccer_open_count;
    private int basketball_open_count;
    private int soccer_total;
    private int basketball_total;

    /**
     * Null until set; toString leaves this group out, while soccer_config is printed.
     */
    private Basketball_config basketball_config;

    /**
     * There is no matching setter, so outside code cannot change this value through an accessor,
     * and it reads 0 unless the field is written directly.
     */
    public int getNew_resource_switch() {
        return new_resource_switch;
    }

    public int getBasketball_total() {
        return basketball_total;
    }

    public void setBasketball_total(int basketball_total) {
        this.basketball_total = basketball_total;
    }

    public int getSoccer_total() {
        return soccer_total;
    }

    public void setSoccer_total(int soccer_total) {
        this.soccer_total = soccer_total;
    }

    /**
     * Non-static inner class: creating one needs an outer instance, as in info.new
     * Basketball_config(). It repeats only the begin and over switches of the soccer group.
     */
    public class Basketball_config {
        private int match_begin_switch;
        private int match_over_switch;

        public int getMatch_begin_switch() {
            return match_begin_switch;
        }

        public int getMatch_over_switch() {
            return match_over_switch;
        }

        public void setMatch_begin_switch(int match_begin_switch) {
            this.match_begin_switch = match_begin_switch;
        }

        public void setMatch_over_switch(int match_over_switch) {
            this.match_over_switch = match_over_switch;
        }

        @Override
        public String toString() {
            return "Basketball_config{" +
                    "match_begin_switch=" + match_begin_switch +
                    ", match_over_switch=" + match_over_switch +
                    '}';
        }
    }

    public Basketball_config getBasketball_config() {
        return basketball_config;
    }

    public void setBasketball_config(Basketball_config basketball_config) {
        this.basketball_config = basketball_config;
    }

    public int getBasketball_open_count() {
        return basketball_open_count;
    }

    public int getSoccer_open_count() {
        return soccer_open_count;
    }

    public void setBasketball_open_count(int basketball_open_count) {
        this.basketball_open_count = basketball_open_count;
    }

    public void setSoccer_open_count(int soccer_open_count) {
        this.soccer_open_count = soccer_open_count;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getPush_switch() {
        return push_switch;
    }

    public int getMatch_begin_switch() {
        return match_begin_switch;
    }

    public int getMatch_over_switch() {
        return match_over_switch;
    }

    public int getNight_switch() {
        return night_switch;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdate_at() {
        return update_at;
    }

    /**
     * Returns the held object itself, not a copy, so toggling a switch on it changes this
     * configuration.
     */
    public SoccerConfig getSoccer_config() {
        return soccer_config;
    }

    public int getMain_soccer_switch() {
        return main_soccer_switch;
    }

    public int getMain_basketball_switch() {
        return main_basketball_switch;
    }

    public int getSign_switch() {
        return sign_switch;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setPush_switch(int push_switch) {
        this.push_switch = push_switch;
    }

    /**
     * Sets only the outer switch; the soccer and basketball groups each keep their own begin
     * switch.
     */
    public void setMatch_begin_switch(int match_begin_switch) {
        this.match_begin_switch = match_begin_switch;
    }

    public void setMatch_over_switch(int match_over_switch) {
        this.match_over_switch = match_over_switch;
    }

    public void setNight_switch(int night_switch) {
        this.night_switch = night_switch;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public void setSoccer_config(SoccerConfig soccer_config) {
        this.soccer_config = soccer_config;
    }

    public void setMain_soccer_switch(int main_soccer_switch) {
        this.main_soccer_switch = main_soccer_switch;
    }

    public void setMain_basketball_switch(int main_basketball_switch) {
        this.main_basketball_switch = main_basketball_switch;
    }

    public void setSign_switch(int sign_switch) {
        this.sign_switch = sign_switch;
    }

    @Override
    public String toString() {
        // The printout omits new_resource_switch and basketball_config, so two objects that differ
        // only in those fields print the same line.
        return "PushConfigInfo{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", push_switch=" + push_switch +
                ", match_begin_switch=" + match_begin_switch +
                ", match_over_switch=" + match_over_switch +
                ", night_switch=" + night_switch +
                ", created_at='" + created_at + '\'' +
                ", update_at='" + update_at + '\'' +
                ", soccer_config=" + soccer_config +
                ", main_soccer_switch=" + main_soccer_switch +
                ", main_basketball_switch=" + main_basketball_switch +
                ", sign_switch=" + sign_switch +
                ", soccer_open_count=" + soccer_open_count +
                ", basketball_open_count=" + basketball_open_count +
                ", soccer_total=" + soccer_total +
                ", basketball_total=" + basketball_total +
                '}';
    }

    /**
     * Holds the seven soccer event switches; like Basketball_config, an instance needs an
     * enclosing PushConfigInfo, as in info.new SoccerConfig().
     */
    public class SoccerConfig {

        /**
         * These names match outer fields but are separate storage, so setting one here does not
         * touch PushConfigInfo's own match_begin_switch.
         */
        private int match_begin_switch;
        private int match_over_switch;
        private int goal_switch;
        private int red_card_switch;
        private int corner_switch;
        private int first_lineup_switch;
        private int yellow_card_switch;

        public int getMatch_begin_switch() {
            return match_begin_switch;
        }

        public int getMatch_over_switch() {
            return match_over_switch;
        }

        public int getGoal_switch() {
            return goal_switch;
        }

        public int getRed_card_switch() {
            return red_card_switch;
        }

        public int getCorner_switch() {
            return corner_switch;
        }

        public int getFirst_lineup_switch() {
            return first_lineup_switch;
        }

        public int getYellow_card_switch() {
            return yellow_card_switch;
        }

        public void setMatch_begin_switch(int match_begin_switch) {
            this.match_begin_switch = match_begin_switch;
        }

        public void setMatch_over_switch(int match_over_switch) {
            this.match_over_switch = match_over_switch;
        }

        public void setGoal_switch(int goal_switch) {
            this.goal_switch = goal_switch;
        }

        public void setRed_card_switch(int red_card_switch) {
            this.red_card_switch = red_card_switch;
        }

        public void setCorner_switch(int corner_switch) {
            this.corner_switch = corner_switch;
        }

        public void setFirst_lineup_switch(int first_lineup_switch) {
            this.first_lineup_switch = first_lineup_switch;
        }

        public void setYellow_card_switch(int yellow_card_switch) {
            this.yellow_card_switch = yellow_card_switch;
        }

        @Override
        public String toString() {
            // Prints all seven switches, so unlike the outer toString nothing in this group is
            // left out.
            return "SoccerConfig{" +
                    "match_begin_switch=" + match_begin_switch +
                    ", match_over_switch=" + match_over_switch +
                    ", goal_switch=" + goal_switch +
                    ", red_card_switch=" + red_card_switch +
                    ", corner_switch=" + corner_switch +
                    ", first_lineup_switch=" + first_lineup_switch +
                    ", yellow_card_switch=" + yellow_card_switch +
                    '}';
        }
    }
}
