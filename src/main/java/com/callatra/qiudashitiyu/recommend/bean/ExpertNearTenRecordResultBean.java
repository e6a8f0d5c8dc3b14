/*
 * Maps a whole recent-record response: code, message, and a list of ExpertNearTenRecord entries,
 * each holding only a bet_status int.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 专家近十场战绩
 */
public class ExpertNearTenRecordResultBean {
    private int code;
    /**
     * Nothing here limits the list to ten entries or reorders it, so results read from data follow
     * the order they were added.
     */
    private List<ExpertNearTenRecord> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ExpertNearTenRecord> getData() {
        return data;
    }

    public void setData(List<ExpertNearTenRecord> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ExpertNearTenRecord {
        private int bet_status;

        public int getBet_status() {
            return bet_status;
        }
    }
}
