/*
 * Carries one AI model's profile for display. DataDTO holds the model's identity and text, plus
 * two nested summaries: one over all settled picks and one over yesterday's. Callers reach the
 * counts through getData and then getTotalData or getYesterDay. Each of these is null unless the
 * reply fills it, so callers must check before reading counts.
 */
package com.callatra.qiudashitiyu.ai.bean;

import app.base.BaseBean;

/**
 * Info of one AI model: name, logo, description, whether its detail page is open (status 1),
 * its totals and yesterday's result.
 */
public class AiInfoBean extends BaseBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Identifies the model; it has a setter, so client code can assign it.
         */
        private int id;
        private String logo;
        private String title;
        private String desc;
        /**
         * A value of 1 marks the detail page as open.
         */
        private int status;
        private TotalDataDTO totalData;
        private YesterDayDTO yesterDay;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public TotalDataDTO getTotalData() {
            return totalData;
        }

        public YesterDayDTO getYesterDay() {
            return yesterDay;
        }

        /**
         * All settled picks: published (total), hit (red) and net wins (race).
         */
        public static class TotalDataDTO {
            private int total;
            private int red;
            /**
             * Net wins, stored apart from red. total minus red gives the picks that did not hit;
             * for example, 50 published with 30 red leaves 20.
             */
            private int race;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getRed() {
                return red;
            }

            public int getRace() {
                return race;
            }
        }

        /**
         * Yesterday's picks: published (total) and hit (red).
         */
        public static class YesterDayDTO {
            private int total;
            /**
             * Read together with total: total 5 and red 3 means three of yesterday's five picks
             * hit.
             */
            private int red;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getRed() {
                return red;
            }
        }
    }
}
