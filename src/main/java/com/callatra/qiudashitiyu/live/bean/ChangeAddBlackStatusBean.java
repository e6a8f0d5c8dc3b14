/*
 * Immutable once built: both values are set only by the constructor and have no setters, so one
 * instance describes a single change.
 */
package com.callatra.qiudashitiyu.live.bean;

/**
 * Local event payload (10028): a user's blacklist status in the live room changed. status 1 added,
 * 0 removed.
 */
public class ChangeAddBlackStatusBean {

    private int userId;
    private int status;

    public ChangeAddBlackStatusBean(int userId, int status) {
        this.userId = userId;
        this.status = status;
    }

    public int getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }
}
