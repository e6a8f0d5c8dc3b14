/*
 * Holds the odds trend of a match as a list of daily points, each with three index values and the
 * day they were taken.
 */
package com.callatra.qiudashitiyu.ai.bean;

import java.util.List;

import app.base.BaseBean;

/**
 * Odds trend of one match: the home / draw / away index per day.
 */
public class AiOddBean extends BaseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * One entry per day; null unless the reply includes it.
         */
        private List<IndexListDTO> indexList;

        public List<IndexListDTO> getIndexList() {
            return indexList;
        }

        /**
         * day is the date (yyyy-MM-dd) the index was taken.
         */
        public static class IndexListDTO {
            /**
             * leftIndex, centerIndex and rightIndex follow the home, draw and away order named in
             * the class comment.
             */
            private double leftIndex;
            private double centerIndex;
            private double rightIndex;
            /**
             * Kept as a string. Sorting or comparing days therefore relies on the yyyy-MM-dd text,
             * which orders the same way as the dates themselves.
             */
            private String day;

            public double getLeftIndex() {
                return leftIndex;
            }

            public void setLeftIndex(double leftIndex) {
                this.leftIndex = leftIndex;
            }

            public double getCenterIndex() {
                return centerIndex;
            }

            public void setCenterIndex(double centerIndex) {
                this.centerIndex = centerIndex;
            }

            public double getRightIndex() {
                return rightIndex;
            }

            public void setRightIndex(double rightIndex) {
                this.rightIndex = rightIndex;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }
    }
}
