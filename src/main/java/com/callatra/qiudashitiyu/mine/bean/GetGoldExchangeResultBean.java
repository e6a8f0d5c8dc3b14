/*
 * Holds the items in the coin shop. Each GoldExchangeResult prices one coupon in coins and also
 * carries a package name.
 */
package com.callatra.qiudashitiyu.mine.bean;

import java.util.List;

/**
 * 金币商城列表 (app/task/getGoldExchange)
 */
public class GetGoldExchangeResultBean {

    private List<GoldExchangeResult> data;

    public List<GoldExchangeResult> getData() {
        return data;
    }

    public void setData(List<GoldExchangeResult> data) {
        this.data = data;
    }

    /**
     * 金币兑换项: gold 金币换 满full减reduce 的券
     */
    public static class GoldExchangeResult {

        private int id;
        private int full;
        private int reduce;
        /**
         * For example, gold 500 with full 50 and reduce 5 means 500 coins buy a coupon taking 5
         * off a spend of 50.
         */
        private int gold;
        private String package_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFull() {
            return full;
        }

        public int getReduce() {
            return reduce;
        }

        public int getGold() {
            return gold;
        }

        public String getPackage_name() {
            return package_name;
        }

    }

}
