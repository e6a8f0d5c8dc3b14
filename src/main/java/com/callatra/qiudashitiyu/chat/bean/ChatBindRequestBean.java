/*
 * Request body that binds a socket connection to a user: client_id is taken from ChatInitBean and
 * user_id is the logged-in user, both set through plain setters.
 */
package com.callatra.qiudashitiyu.chat.bean;

import app.base.BaseRequest;

/**
 * socket连接绑定用户：client_id 来自 init 消息，user_id 为当前登录用户
 */
public class ChatBindRequestBean extends BaseRequest {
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
