/*
 * Maps a whole monthly trend response: code, message, and a list of DataDTO points, each a month
 * string paired with an int reac.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 专家近几个月净胜走势
 */
public class ChartBean {
    private int code;
    private List<DataDTO> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {
        /**
         * Nothing here sorts the points by month, so a chart built from data plots them in list
         * order.
         */
        private int reac;
        private String month;

        public int getReac() {
            return reac;
        }

        public String getMonth() {
            return month;
        }
    }
}
