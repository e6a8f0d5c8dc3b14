/*
 * Wraps a single match number string for requests keyed on the match alone. It stays null until
 * setMatch_num is called.
 */
package com.callatra.qiudashitiyu.match.bean;

import app.base.BaseRequest;

/**
 * Body of the routes that need only the match number.
 */
public class MatchNumRequestBean extends BaseRequest {

    private String match_num;

    public String getMatch_num() {
        return match_num;
    }

    public void setMatch_num(String match_num) {
        this.match_num = match_num;
    }
}
