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
        private String title;
        private String open_title;
        private String buy_time;
        private int sold_num;
        private String release_time_friendly;
        private int price_int;
        private int bet_status;
        private int resource_type;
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

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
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

        public void setOpen_title(String open_title) {
            this.open_title = open_title;
        }

        public String getBuy_time() {
            return buy_time;
        }

        public void setBuy_time(String buy_time) {
            this.buy_time = buy_time;
        }

        public int getSold_num() {
            return sold_num;
        }

        public void setSold_num(int sold_num) {
            this.sold_num = sold_num;
        }

        public String getRelease_time_friendly() {
            return release_time_friendly;
        }

        public void setRelease_time_friendly(String release_time_friendly) {
            this.release_time_friendly = release_time_friendly;
        }

        public int getPrice_int() {
            return price_int;
        }

        public void setPrice_int(int price_int) {
            this.price_int = price_int;
        }

        public int getBet_status() {
            return bet_status;
        }

        public void setBet_status(int bet_status) {
            this.bet_status = bet_status;
        }

        public int getResource_type() {
            return resource_type;
        }

        public void setResource_type(int resource_type) {
            this.resource_type = resource_type;
        }

        public List<ScheduleBean> getSchedule() {
            return schedule;
        }

        public void setSchedule(List<ScheduleBean> schedule) {
            this.schedule = schedule;
        }

    }

}
