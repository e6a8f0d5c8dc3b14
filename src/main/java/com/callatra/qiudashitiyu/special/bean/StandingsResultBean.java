/*
 * Models a league table reply in two levels. The outer data list holds one StandingsResult per
 * group, and each of those holds its own data list of Standings rows. Both lists are named data
 * and have no initial value, so either level can be null. A row carries a rank, a name, a logo and
 * counts of matches, wins and losses, plus columns that differ by sport.
 */
package com.callatra.qiudashitiyu.special.bean;

import java.util.List;

/**
 * Reply of a league table: one entry per group, each with its team rows.
 */
public class StandingsResultBean {
    private int code;
    private String message;
    private List<StandingsResult> data;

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

    public List<StandingsResult> getData() {
        return data;
    }

    public void setData(List<StandingsResult> data) {
        this.data = data;
    }

    public static class StandingsResult {
        private String group_name;
        /**
         * The inner data of one group, distinct from the outer data of the whole reply.
         */
        private List<Standings> data;

        public String getGroup_name() {
            return group_name;
        }

        public List<Standings> getData() {
            return data;
        }

        public void setData(List<Standings> data) {
            this.data = data;
        }
    }

    /**
     * One team row. Football uses draw, goal, fumble and point; basketball uses win_per.
     */
    public static class Standings {
        /**
         * The rank comes with the row and is read-only; the class does not sort rows by it.
         */
        private int rank;
        private String logo;
        private String name;
        private int match;
        private int win;
        private int draw;
        private int loss;
        private int goal;
        private int fumble;
        private int point;
        /**
         * win_per is a String while every count is an int, so it arrives as ready text; no field
         * here is computed from win and loss.
         */
        private String win_per;

        public int getRank() {
            return rank;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMatch() {
            return match;
        }

        public int getWin() {
            return win;
        }

        public int getDraw() {
            return draw;
        }

        public void setDraw(int draw) {
            this.draw = draw;
        }

        public int getLoss() {
            return loss;
        }

        public int getGoal() {
            return goal;
        }

        public int getFumble() {
            return fumble;
        }

        public int getPoint() {
            return point;
        }

        public String getWin_per() {
            return win_per;
        }
    }
}
