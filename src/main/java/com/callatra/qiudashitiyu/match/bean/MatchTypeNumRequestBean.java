/*
 * Pairs a match number with its sport code for per-match requests. Both fields have a getter and
 * setter and no checks.
 */
package com.callatra.qiudashitiyu.match.bean;

import app.base.BaseRequest;

/**
 * Body of matchInfo and matchInjury: match number and sport (1 football, 2 basketball).
 */
public class MatchTypeNumRequestBean extends BaseRequest {

    private String match_num;
    /**
     * Unset, this reads 0, which is neither documented sport code.
     */
    private int match_type;

    public String getMatch_num() {
        return match_num;
    }

    public void setMatch_num(String match_num) {
        this.match_num = match_num;
    }

    public int getMatch_type() {
        return match_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }
}
