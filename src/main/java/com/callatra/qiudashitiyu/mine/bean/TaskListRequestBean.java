/*
 * Request body selecting which task list to load; welfare_type is sent as 0 if setWelfare_type is
 * never called.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 任务列表请求 (app/task/getTaskList): welfare_type 1 日常任务, 2 新人福利
 */
public class TaskListRequestBean extends BaseRequest {

    private int welfare_type;

    public void setWelfare_type(int welfare_type) {
        this.welfare_type = welfare_type;
    }

}
