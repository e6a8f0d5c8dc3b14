/*
 * Holds the three int codes of a league request. Only match_type has a getter, so league_type and
 * tab_type can be set but not read back through this class.
 */
package com.callatra.qiudashitiyu.match.bean;

import app.base.BaseRequest;

/**
 * Body of getNewLeague.
 */
public class NewLeagueRequestBean extends BaseRequest {

    private int match_type;
    private int league_type;
    private int tab_type;

    public int getMatch_type() {
        return match_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public void setLeague_type(int league_type) {
        this.league_type = league_type;
    }

    public void setTab_type(int tab_type) {
        this.tab_type = tab_type;
    }
}
