/*
 * Request body for the football push settings on the shared modifyPushConfig route. match_type
 * names the sport, and eight int switches cover the football master toggle, match start and end,
 * goals, corners, first lineup and red and yellow cards.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 足球推送设置请求 (app/user/modifyPushConfig, match_type 1)
 */
public class ModifyFootballPushConfigRequestBean extends BaseRequest {

    /**
     * Must be set to 1 by the caller; left unset it is sent as 0 and names no sport.
     */
    private int match_type;
    /**
     * All eight switches are primitive ints and are always serialized, so fill every one from the
     * current settings before sending. Otherwise an untouched switch goes out as 0 together with
     * the one being changed.
     */
    private int corner_switch;
    private int first_lineup_switch;
    private int goal_switch;
    private int main_soccer_switch;
    private int match_begin_switch;
    private int match_over_switch;
    private int red_card_switch;
    private int yellow_card_switch;

    public int getMatch_type() {
        return match_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public int getCorner_switch() {
        return corner_switch;
    }

    public void setCorner_switch(int corner_switch) {
        this.corner_switch = corner_switch;
    }

    public int getFirst_lineup_switch() {
        return first_lineup_switch;
    }

    public void setFirst_lineup_switch(int first_lineup_switch) {
        this.first_lineup_switch = first_lineup_switch;
    }

    public int getGoal_switch() {
        return goal_switch;
    }

    public void setGoal_switch(int goal_switch) {
        this.goal_switch = goal_switch;
    }

    public int getMain_soccer_switch() {
        return main_soccer_switch;
    }

    public void setMain_soccer_switch(int main_soccer_switch) {
        this.main_soccer_switch = main_soccer_switch;
    }

    public int getMatch_begin_switch() {
        return match_begin_switch;
    }

    public void setMatch_begin_switch(int match_begin_switch) {
        this.match_begin_switch = match_begin_switch;
    }

    public int getMatch_over_switch() {
        return match_over_switch;
    }

    public void setMatch_over_switch(int match_over_switch) {
        this.match_over_switch = match_over_switch;
    }

    public int getRed_card_switch() {
        return red_card_switch;
    }

    public void setRed_card_switch(int red_card_switch) {
        this.red_card_switch = red_card_switch;
    }

    public int getYellow_card_switch() {
        return yellow_card_switch;
    }

    public void setYellow_card_switch(int yellow_card_switch) {
        this.yellow_card_switch = yellow_card_switch;
    }

}
