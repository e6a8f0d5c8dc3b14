/*
 * Holds the single sport code for two requests. Left unset, it stays 0, which is outside the
 * documented 1 and 2.
 */
package com.callatra.qiudashitiyu.match.bean;

import app.base.BaseRequest;

/**
 * Body of getMatchConfigInfo and getAttentionList: the sport (1 football, 2 basketball).
 */
public class MatchConfigRequestBean extends BaseRequest {

    private int match_type;

    public int getMatch_type() {
        return match_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }
}
