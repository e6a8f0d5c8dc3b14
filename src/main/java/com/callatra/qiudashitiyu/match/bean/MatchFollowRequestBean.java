/*
 * Holds the fields of a follow toggle request: sport, match number, match time text and user id,
 * each with a getter and setter.
 */
package com.callatra.qiudashitiyu.match.bean;

import app.base.BaseRequest;

/**
 * Body of attentMatch: follows the match, or unfollows it when it is already followed.
 * match_date is "yyyy-MM-dd HH:mm".
 */
public class MatchFollowRequestBean extends BaseRequest {

    private int match_type;
    private String match_num;
    /**
     * Kept as text and never checked here, so a string in a wrong pattern reaches the request
     * unchanged.
     */
    private String match_date;
    /**
     * An int user id that reads as 0 until setUser_id is called.
     */
    private int user_id;

    public int getMatch_type() {
        return match_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public String getMatch_num() {
        return match_num;
    }

    public void setMatch_num(String match_num) {
        this.match_num = match_num;
    }

    public String getMatch_date() {
        return match_date;
    }

    public void setMatch_date(String match_date) {
        this.match_date = match_date;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
