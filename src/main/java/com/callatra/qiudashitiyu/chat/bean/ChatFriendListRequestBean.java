/*
 * Holds an identity code and a user id as a request object built on BaseRequest; both are plain
 * ints with no checks and stay zero until set.
 */
package com.callatra.qiudashitiyu.chat.bean;

import app.base.BaseRequest;

public class ChatFriendListRequestBean extends BaseRequest {
    private int identity;
    private int user_id;

    public int getIdentity() {
        return identity;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
