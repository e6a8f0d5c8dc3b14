/*
 * Request body for claiming a task reward; task_id has a setter but no getter, so it is only
 * written.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 领取任务奖励请求 (app/task/receiveGold)
 */
public class ReceiveGoldRequestBean extends BaseRequest {

    private int task_id;

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

}
