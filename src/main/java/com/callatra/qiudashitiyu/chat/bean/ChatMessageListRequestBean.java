/*
 * Carries from_uid, to_uid and a page number for a message-list request built on BaseRequest; each
 * is a plain int that defaults to zero until its setter is called, and no setter checks its value.
 */
package com.callatra.qiudashitiyu.chat.bean;

import app.base.BaseRequest;

public class ChatMessageListRequestBean extends BaseRequest {
    private int from_uid;
    private int page;
    private int to_uid;

    public int getFrom_uid() {
        return from_uid;
    }

    public int getPage() {
        return page;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }
}
