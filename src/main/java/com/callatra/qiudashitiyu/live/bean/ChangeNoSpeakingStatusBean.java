/*
 * Set once through the constructor and read-only after, with the same shape as
 * ChangeAddBlackStatusBean but for the mute change.
 */
package com.callatra.qiudashitiyu.live.bean;

/**
 * Local event payload (10027): a user's mute status in the live room changed. status 1 muted,
 * 0 unmuted.
 */
public class ChangeNoSpeakingStatusBean {

    private int userId;
    private int status;

    public ChangeNoSpeakingStatusBean(int userId, int status) {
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
