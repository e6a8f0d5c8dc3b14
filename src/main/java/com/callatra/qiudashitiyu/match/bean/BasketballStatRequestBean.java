/*
 * Identifies the match and both teams for a statistics request; only match_num can be read back,
 * and the team numbers are write-only.
 */
package com.callatra.qiudashitiyu.match.bean;

import app.base.BaseRequest;

/**
 * Body of basketballStat.
 */
public class BasketballStatRequestBean extends BaseRequest {

    private String match_num;
    private String host_team_num;
    private String guest_team_num;

    public String getMatch_num() {
        return match_num;
    }

    public void setMatch_num(String match_num) {
        this.match_num = match_num;
    }

    public void setHost_team_num(String host_team_num) {
        this.host_team_num = host_team_num;
    }

    public void setGuest_team_num(String guest_team_num) {
        this.guest_team_num = guest_team_num;
    }
}
