/*
 * Carries the parameters of a match analysis request: the match, the sport and two filter codes,
 * one for recent results and one for head-to-head. Only match number and type can be read back;
 * the two option codes have setters only.
 */
package com.callatra.qiudashitiyu.match.bean;

import app.base.BaseRequest;

/**
 * Body of matchanalyze. history_option filters the recent results and meet_option the
 * head-to-head: 1 same competition, 2 same host/guest, 3 both, 0 none.
 */
public class MatchAnalyzeRequestBean extends BaseRequest {

    private String match_num;
    private int match_type;
    /**
     * Left unset, this stays 0, which the code table above treats as no filter. The same holds for
     * meet_option.
     */
    private int history_option;
    private int meet_option;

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

    public void setHistory_option(int history_option) {
        this.history_option = history_option;
    }

    public void setMeet_option(int meet_option) {
        this.meet_option = meet_option;
    }
}
