/*
 * Plain holder for the join-room reply: only the status code and message are mapped, through
 * getters and setters, with no logic of its own.
 */
package com.callatra.qiudashitiyu.live.bean;

/**
 * 加入直播间（整个返回体）。code 200 joined, 200005 blacklisted in the room.
 */
public class JoinRoomResultBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
