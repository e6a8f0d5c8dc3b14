/*
 * Holds the invite code returned by the server. It is a plain string, and HelpFriendsRequestBean
 * carries a field of the same name.
 */
package com.callatra.qiudashitiyu.mine.bean;

/**
 * 邀请码 (app/task/getInviteCode 的 data)
 */
public class GetInviteCodeResultBean {

    private String invite_code;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

}
