/*
 * Request body for fetching an invite code; task_id has a setter but no getter, so it is only
 * written.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 获取邀请码请求 (app/task/getInviteCode)
 */
public class GetInviteCodeRequestBean extends BaseRequest {

    private int task_id;

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

}
