/*
 * Holds the reply behind the per-league record screen: a list of leagues, each with its match
 * count, hits, misses and net wins.
 */
package com.callatra.qiudashitiyu.ai.bean;

import java.util.List;

import app.base.BaseBean;

/**
 * An AI model's record per league, best league first.
 */
public class AiAllRecordBean extends BaseBean {
    /**
     * Null unless the reply fills it; the record screen passes it to the adapter as is.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String leagueName;
        /**
         * Number of picks counted in this league.
         */
        private int total;
        private int red;
        private int black;
        /**
         * Net wins, kept apart from red (hits) and black (misses).
         */
        private int race;

        public String getLeagueName() {
            return leagueName;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getRed() {
            return red;
        }

        public int getBlack() {
            return black;
        }

        public int getRace() {
            return race;
        }
    }
}
