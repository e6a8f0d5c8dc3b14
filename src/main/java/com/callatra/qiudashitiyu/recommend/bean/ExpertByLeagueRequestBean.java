/*
 * Carries only the league id, as a String, on top of BaseRequest; it is null until setLeague_id is
 * called.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 按联赛查专家排行请求
 */
public class ExpertByLeagueRequestBean extends BaseRequest {
    private String league_id;

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }
}
