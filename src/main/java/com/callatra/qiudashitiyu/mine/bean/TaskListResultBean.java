/*
 * Holds the task list. Each TaskListResult carries a name, reward, type, target count, progress
 * count and received flag, and most of these have getters only.
 */
package com.callatra.qiudashitiyu.mine.bean;

import java.util.List;

/**
 * 任务列表 (app/task/getTaskList)
 */
public class TaskListResultBean {

    private List<TaskListResult> data;

    public List<TaskListResult> getData() {
        return data;
    }

    public void setData(List<TaskListResult> data) {
        this.data = data;
    }

    /**
     * 一个任务: task_type 1/6 红人榜, 2 关注, 3 邀请, 4 新人, 5 购买; is_receive 1 已领取
     */
    public static class TaskListResult {

        private int id;
        private String task_name;
        /**
         * task_desc has no getter, so nothing in this class exposes it.
         */
        private String task_desc;
        private int reward;
        private int task_type;
        private int task_count;
        /**
         * task_count and complete_count come as two separate ints; for example, 2 against 3 leaves
         * one step to go.
         */
        private int complete_count;
        /**
         * An absent is_receive reads as 0, so a task counts as unclaimed unless the server sends
         * 1.
         */
        private int is_receive;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTask_name() {
            return task_name;
        }

        public int getReward() {
            return reward;
        }

        public int getTask_type() {
            return task_type;
        }

        public void setTask_type(int task_type) {
            this.task_type = task_type;
        }

        public int getTask_count() {
            return task_count;
        }

        public int getComplete_count() {
            return complete_count;
        }

        public int getIs_receive() {
            return is_receive;
        }

    }

}
