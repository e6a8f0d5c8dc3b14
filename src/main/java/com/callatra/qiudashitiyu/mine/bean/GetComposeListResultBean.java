/*
 * Holds the coupon compose rules. Each ComposeResult says how many coupons of one face value merge
 * into one coupon of a larger value. Its fields other than id have getters only.
 */
package com.callatra.qiudashitiyu.mine.bean;

import java.util.List;

/**
 * 合成列表 (app/task/getComposeList)
 */
public class GetComposeListResultBean {

    private List<ComposeResult> data;

    public List<ComposeResult> getData() {
        return data;
    }

    public void setData(List<ComposeResult> data) {
        this.data = data;
    }

    /**
     * 合成规则: count 张 满full减reduce 合成一张 满target_full减target_reduce
     */
    public static class ComposeResult {

        private int id;
        private int full;
        private int reduce;
        private int target_full;
        private int target_reduce;
        /**
         * For example, count 3, full 100, reduce 10, target_full 300 and target_reduce 40 means
         * three over-100-minus-10 coupons become one over-300-minus-40 coupon.
         */
        private int count;
        /**
         * user_coupon_count comes with each rule as a separate number; this class does not compare
         * it with count.
         */
        private int user_coupon_count;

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

        public int getTarget_full() {
            return target_full;
        }

        public int getTarget_reduce() {
            return target_reduce;
        }

        public int getCount() {
            return count;
        }

        public int getUser_coupon_count() {
            return user_coupon_count;
        }

    }

}
