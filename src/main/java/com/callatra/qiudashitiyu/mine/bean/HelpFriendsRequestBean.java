/*
 * Request body for helping a friend; invite_code carries a code of the same kind that
 * GetInviteCodeResultBean returns.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 助力好友请求 (app/task/helpFriends)
 */
public class HelpFriendsRequestBean extends BaseRequest {

    private String invite_code;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

}
