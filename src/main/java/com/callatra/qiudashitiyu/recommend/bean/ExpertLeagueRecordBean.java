/*
 * Maps a whole expert record response whose DataDTO rows carry both sets of figures named below.
 * Per league a row has league_id, league_name, logo and red, black and total counts; per month it
 * has month and reac.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 专家联赛战绩（按联赛 / 按月统计）
 */
public class ExpertLeagueRecordBean {
    private int code;
    private List<DataDTO> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {
        private int league_id;
        private String league_name;
        private String logo;
        private int red;
        private int black;
        /**
         * total is a field of its own, not computed from red and black. A row with red 3 and black
         * 2 keeps whatever total was set, and setTotal can overwrite it.
         */
        private int total;
        private int reac;
        private String month;
        /**
         * month2 is public with no getter, so it is read or written only through the field;
         * getMonth returns month, not month2.
         */
        public String month2;

        public int getLeague_id() {
            return league_id;
        }

        public void setLeague_id(int league_id) {
            this.league_id = league_id;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getLogo() {
            return logo;
        }

        public int getRed() {
            return red;
        }

        public int getBlack() {
            return black;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getReac() {
            return reac;
        }

        public String getMonth() {
            return month;
        }
    }
}
