/*
 * Holds the number of helps available; an absent count reads as 0.
 */
package com.callatra.qiudashitiyu.mine.bean;

/**
 * 可助力次数 (app/task/hasHelp 的 data)
 */
public class HasHelpResultBean {

    private int count;

    public int getCount() {
        return count;
    }

}
