/*
 * Request bean that adds one league_num string field to the fields inherited from BaseRequest.
 */
package com.callatra.qiudashitiyu.special.bean;

import app.base.BaseRequest;

public class LeagueNumRequestBean  extends BaseRequest {
    private String league_num;
    public String getLeague_num() {
        return league_num;
    }

    public void setLeague_num(String league_num) {
        this.league_num = league_num;
    }
}
