/*
 * Request body naming which kind of task to mark complete, sent with whatever BaseRequest adds.
 */
package com.callatra.qiudashitiyu.mine.bean;

import app.base.BaseRequest;

/**
 * 完成任务请求 (app/task/completeTask)
 */
public class CompleteTaskRequestBean extends BaseRequest {

    private int task_type;

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

}
