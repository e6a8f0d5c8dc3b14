/*
 * Maps a whole report-type response: the status code and message beside a flat list of report
 * reasons, each an int id with a display title.
 */
package com.callatra.qiudashitiyu.news.bean;

import java.util.List;

/**
 * 举报类型，解析整个返回体
 */
public class ReportTypeResultBean {

    private int code;
    private String message;
    /**
     * Unlike RelatedNewsResultBean, data here is the list itself, so one getData call reaches the
     * items.
     */
    private List<ReportType> data;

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

    public List<ReportType> getData() {
        return data;
    }

    public void setData(List<ReportType> data) {
        this.data = data;
    }

    public static class ReportType {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
