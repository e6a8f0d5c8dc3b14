/*
 * Holds one page of purchased tips. Each MyBuyList row pairs a tip with its expert, purchase and
 * release details, sales count, price, result status and type, plus the ScheduleBean matches it
 * covers.
 */
package com.callatra.qiudashitiyu.mine.bean;

import java.util.List;

/**
 * 已购方案 (app/resource/buyList)
 */
public class MyBuyListResultBean {

    private List<MyBuyList> data;

    public List<MyBuyList> getData() {
        return data;
    }

    public void setData(List<MyBuyList> data) {
        this.data = data;
    }

    /**
     * 一条已购方案: bet_status 0 未开奖; resource_type 2 为VIP专享
     */
    public static class MyBuyList {

        private int resource_id;
        private int expert_id;
        private String expert_name;
        private String headimgurl;
        /**
         * title and open_title are separate strings; nothing here chooses between them.
         */
        private String title;
        private String open_title;
        private String buy_time;
        private int sold_num;
        private String release_time_friendly;
        /**
         * price_int is a plain int, and no unit or scaling is applied here.
         */
        private int price_int;
        /**
         * An absent bet_status reads as 0, the not-drawn state. An absent resource_type also reads
         * as 0, never the VIP value 2.
         */
        private int bet_status;
        private int resource_type;
        /**
         * Null when the key is missing, so check before listing the matches.
         */
        private List<ScheduleBean> schedule;

        public int getResource_id() {
            return resource_id;
        }

        public void setResource_id(int resource_id) {
            this.resource_id = resource_id;
        }

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOpen_title() {
            return open_title;
        }

        public String getBuy_time() {
            return buy_time;
        }

        public int getSold_num() {
            return sold_num;
        }

        public String getRelease_time_friendly() {
            return release_time_friendly;
        }

        public int getPrice_int() {
            return price_int;
        }

        public int getBet_status() {
            return bet_status;
        }

        public int getResource_type() {
            return resource_type;
        }

        public List<ScheduleBean> getSchedule() {
            return schedule;
        }

    }

}
