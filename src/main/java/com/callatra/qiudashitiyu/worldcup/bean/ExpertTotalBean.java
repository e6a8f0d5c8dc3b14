/*
 * Response wrapper with a status code, a message and a DataDTO holding three counts.
 */
package com.callatra.qiudashitiyu.worldcup.bean;

/**
 * Summary of an expert's record for one month or one league: published, hit and net wins.
 */
public class ExpertTotalBean {
    /**
     * Nothing in the bean checks this code; callers test it before reading data.
     */
    private int code;
    private String message;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Only total has a setter; red and race can be read but stay 0 unless filled by a parser that
     * writes fields directly.
     */
    public static class DataDTO {
        private int total;
        private int red;
        private int race;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getRed() {
            return red;
        }

        public int getRace() {
            return race;
        }
    }
}
