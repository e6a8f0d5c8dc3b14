/*
 * Carries three integer selectors, index, match and tab type, for a screening index list request
 * on top of BaseRequest. There are no checks, so any field that is not set stays 0.
 */
package com.callatra.qiudashitiyu.match.bean;

import app.base.BaseRequest;

public class ScreenIndexListRequestBean extends BaseRequest {

    private int index_type;
    private int match_type;
    private int tab_type;

    public int getIndex_type() {
        return index_type;
    }

    public int getMatch_type() {
        return match_type;
    }

    public int getTab_type() {
        return tab_type;
    }

    public void setIndex_type(int index_type) {
        this.index_type = index_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public void setTab_type(int tab_type) {
        this.tab_type = tab_type;
    }
}
