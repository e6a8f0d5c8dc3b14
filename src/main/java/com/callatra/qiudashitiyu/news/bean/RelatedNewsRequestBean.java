/*
 * Request payload carrying cid and nid on top of whatever BaseRequest holds; both ints are 0 until
 * set.
 */
package com.callatra.qiudashitiyu.news.bean;

import app.base.BaseRequest;

public class RelatedNewsRequestBean extends BaseRequest {

    private int cid;
    private int nid;

    public int getCid() {
        return cid;
    }

    public int getNid() {
        return nid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }
}
