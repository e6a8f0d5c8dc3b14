/*
 * Wraps one page of the coin-record response. code and message give the outcome, and the nested
 * DataBean holds that page's CostHistory rows plus the isLastPage flag a pager checks before
 * asking for more.
 */
package com.callatra.qiudashitiyu.mine.bean;

import java.util.List;

/**
 * 消费记录 (app/user/getUserVcRecord)
 */
public class CostHistoryResponse {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * data: 一页记录与是否末页
     */
    public static class DataBean {
        public List<CostHistory> list;
        /**
         * Reads false when the key is absent, so a reply without it looks like more pages follow.
         */
        public boolean isLastPage;
    }

}
