/*
 * Holds whether today's sign-in is done; when absent, sign reads as false.
 */
package com.callatra.qiudashitiyu.mine.bean;

/**
 * 今日是否已签到 (app/task/isSign 的 data)
 */
public class IsSignBean {

    private boolean sign;

    public boolean isSign() {
        return sign;
    }

}
