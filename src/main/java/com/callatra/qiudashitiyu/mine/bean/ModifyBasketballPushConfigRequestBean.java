/*
 * Request body for the basketball push settings. match_type tells the shared modifyPushConfig
 * route which sport the switches belong to, and three int switches cover the basketball master
 * toggle, match start and match end.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 篮球推送设置请求 (app/user/modifyPushConfig, match_type 2)
 */
public class ModifyBasketballPushConfigRequestBean extends BaseRequest {

    /**
     * Callers must set match_type to 2 themselves; left unset it is sent as 0.
     */
    private int match_type;
    /**
     * Each switch is a primitive int and always goes into the body, so a switch never set is sent
     * as 0.
     */
    private int main_basketball_switch;
    private int match_begin_switch;
    private int match_over_switch;

    public int getMatch_type() {
        return match_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public int getMain_basketball_switch() {
        return main_basketball_switch;
    }

    public void setMain_basketball_switch(int main_basketball_switch) {
        this.main_basketball_switch = main_basketball_switch;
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

}
