/*
 * Holds a string client_id and an int user_id as a BaseRequest subclass; client_id stays null and
 * user_id zero until their setters run.
 */
package com.callatra.qiudashitiyu.chat.bean;

import app.base.BaseRequest;

public class ChatUnbindRequestBean extends BaseRequest {
    private String client_id;
    private int user_id;

    public String getClient_id() {
        return client_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
