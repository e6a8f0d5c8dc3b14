/*
 * Pairs from_uid and to_uid in a request object extending BaseRequest; both are plain ints with no
 * checks, zero until set.
 */
package com.callatra.qiudashitiyu.chat.bean;

import app.base.BaseRequest;

public class ChatOpenCloseRequestBean extends BaseRequest {
    private int from_uid;
    private int to_uid;

    public int getFrom_uid() {
        return from_uid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }
}
