/*
 * Holds the seven-day sign-in list. Each SignListResult gives the day number, reward amount,
 * reward type, package name and whether that day is signed.
 */
package com.callatra.qiudashitiyu.mine.bean;

import java.util.List;

/**
 * 签到列表 (app/task/getSignList)
 */
public class SignListResultBean {

    private List<SignListResult> data;

    public List<SignListResult> getData() {
        return data;
    }

    public void setData(List<SignListResult> data) {
        this.data = data;
    }

    /**
     * 七日签到中的一天: reward_type 1 金币, 否则为礼包
     */
    public static class SignListResult {

        private int day;
        private int reward;
        /**
         * With reward_type 1 and reward 20 the day gives 20 coins. Any other type means a package,
         * so package_name is the part to show.
         */
        private int reward_type;
        private String package_name;
        /**
         * The accessor is isIs_sign because the JavaBean boolean pattern adds "is" to a field name
         * that already starts with it.
         */
        private boolean is_sign;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getReward() {
            return reward;
        }

        public int getReward_type() {
            return reward_type;
        }

        public String getPackage_name() {
            return package_name;
        }

        public boolean isIs_sign() {
            return is_sign;
        }

    }

}
