/*
 * Response wrapper with a status code, a message and a list of tasks, each with a display name, a
 * numeric type, a team value amount and two counts.
 */
package com.callatra.qiudashitiyu.worldcup.bean;

import java.util.List;

/**
 * The tasks that earn team values. task_type: 1 buy, 2 watch live, 3 speak, 4 follow matches,
 * 5 follow experts.
 */
public class WorldCupTaskResultBean {
    private int code;
    private String message;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String name;
        /**
         * Only the values 1 to 5 are named; any other number is not a known task kind.
         */
        private int task_type;
        private int team_values;
        /**
         * Read as a pair with complete_count, e.g. complete_count 1 with task_count 3.
         */
        private int task_count;
        private int complete_count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTask_type() {
            return task_type;
        }

        public void setTask_type(int task_type) {
            this.task_type = task_type;
        }

        public int getTeam_values() {
            return team_values;
        }

        public int getTask_count() {
            return task_count;
        }

        public int getComplete_count() {
            return complete_count;
        }
    }
}
