/*
 * Response wrapper with a status code, a message and a Data record whose single field is the
 * balance.
 */
package com.callatra.qiudashitiyu.worldcup.bean;

/**
 * The user's current team value balance.
 */
public class TeamPointResultBean {
    private int code;
    private String message;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * No setter exists, so code here can only read the balance.
         */
        private int team_values;

        public int getTeam_values() {
            return team_values;
        }
    }
}
