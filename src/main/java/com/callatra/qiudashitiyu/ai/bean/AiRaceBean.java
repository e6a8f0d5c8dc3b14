/*
 * Holds a model's monthly record as a list, one entry per month, oldest first.
 */
package com.callatra.qiudashitiyu.ai.bean;

import java.util.List;

import app.base.BaseBean;

/**
 * An AI model's record per month, oldest first: hit (red), missed (black) and net wins (race).
 */
public class AiRaceBean extends BaseBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Month label kept as text and shown as given.
         */
        private String month;
        private int red;
        private int black;
        /**
         * Net wins for the month, stored apart from red and black rather than computed from them.
         */
        private int race;

        public String getMonth() {
            return month;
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
