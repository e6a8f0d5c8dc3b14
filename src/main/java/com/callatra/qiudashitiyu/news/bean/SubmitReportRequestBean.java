/*
 * Holds the six fields of a report submission as plain get and set pairs over a BaseRequest base.
 * toString gives a one-line dump of all six fields.
 */
package com.callatra.qiudashitiyu.news.bean;

import java.io.Serializable;

import app.base.BaseRequest;

/**
 * Report payload. The ids default to 0 and reason to null when unset. No setter checks its value.
 * It travels to ReportActivity as the Serializable extra "reportInfo".
 */
public class SubmitReportRequestBean extends BaseRequest implements Serializable {

    /**
     * The five ints are independent numbers; no method ties one id to another or to report_type or
     * report_cate.
     */
    private int to_user_id;
    private int author_id;
    private int report_type;
    private int topic_id;
    private int report_cate;
    private String reason;

    public int getAuthor_id() {
        return author_id;
    }

    public String getReason() {
        return reason;
    }

    public int getReport_cate() {
        return report_cate;
    }

    public int getReport_type() {
        return report_type;
    }

    public int getTo_user_id() {
        return to_user_id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReport_cate(int report_cate) {
        this.report_cate = report_cate;
    }

    public void setReport_type(int report_type) {
        this.report_type = report_type;
    }

    public void setTo_user_id(int to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    /**
     * Wraps reason in single quotes, so a null reason prints as reason='null'; for example
     * to_user_id 5 with everything else unset gives SubmitReportRequestBean{to_user_id=5,
     * author_id=0, report_type=0, topic_id=0, report_cate=0, reason='null'}.
     */
    @Override
    public String toString() {
        return "SubmitReportRequestBean{" +
                "to_user_id=" + to_user_id +
                ", author_id=" + author_id +
                ", report_type=" + report_type +
                ", topic_id=" + topic_id +
                ", report_cate=" + report_cate +
                ", reason='" + reason + '\'' +
                '}';
    }
}
