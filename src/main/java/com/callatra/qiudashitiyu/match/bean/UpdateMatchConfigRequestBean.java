/*
 * Carries the values for updating one match configuration, identified by id. The goal and red-card
 * settings are each split into shock, tips and voice switches. There are also separate host and
 * guest voice values, a notice type, and switches for showing cards and rankings. All twelve
 * fields are ints behind plain getters and setters with no range checks, so any field left unset
 * reads as 0.
 */
package com.callatra.qiudashitiyu.match.bean;

import app.base.BaseRequest;

public class UpdateMatchConfigRequestBean extends BaseRequest {

    /**
     * The goal_ and red_ fields form two parallel groups of three with the same is_shock, is_tips
     * and is_voice suffixes; keep the groups matched when adding to either.
     */
    private int goal_is_shock;
    private int goal_is_tips;
    private int goal_is_voice;
    private int guest_voice;
    private int host_voice;
    /**
     * id selects which configuration the other values apply to; it reads as 0 if setId is never
     * called.
     */
    private int id;
    private int notice_type;
    private int red_is_shock;
    private int red_is_tips;
    private int red_is_voice;
    private int show_card;
    private int show_ranking;

    public int getGoal_is_shock() {
        return goal_is_shock;
    }

    public int getGoal_is_tips() {
        return goal_is_tips;
    }

    public int getGoal_is_voice() {
        return goal_is_voice;
    }

    public int getGuest_voice() {
        return guest_voice;
    }

    public int getHost_voice() {
        return host_voice;
    }

    public int getId() {
        return id;
    }

    public int getNotice_type() {
        return notice_type;
    }

    public int getRed_is_shock() {
        return red_is_shock;
    }

    public int getRed_is_tips() {
        return red_is_tips;
    }

    public int getRed_is_voice() {
        return red_is_voice;
    }

    public int getShow_card() {
        return show_card;
    }

    public int getShow_ranking() {
        return show_ranking;
    }

    public void setGoal_is_shock(int goal_is_shock) {
        this.goal_is_shock = goal_is_shock;
    }

    public void setGoal_is_tips(int goal_is_tips) {
        this.goal_is_tips = goal_is_tips;
    }

    public void setGoal_is_voice(int goal_is_voice) {
        this.goal_is_voice = goal_is_voice;
    }

    public void setGuest_voice(int guest_voice) {
        this.guest_voice = guest_voice;
    }

    public void setHost_voice(int host_voice) {
        this.host_voice = host_voice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public void setRed_is_shock(int red_is_shock) {
        this.red_is_shock = red_is_shock;
    }

    public void setRed_is_tips(int red_is_tips) {
        this.red_is_tips = red_is_tips;
    }

    public void setRed_is_voice(int red_is_voice) {
        this.red_is_voice = red_is_voice;
    }

    public void setShow_card(int show_card) {
        this.show_card = show_card;
    }

    public void setShow_ranking(int show_ranking) {
        this.show_ranking = show_ranking;
    }
}
