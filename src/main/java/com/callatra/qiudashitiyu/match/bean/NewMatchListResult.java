/*
 * Wraps one page of the match list in a code, message and data envelope. data holds NewMatch rows
 * in the order received.
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Reply of getNewMatchList: one page of matches.
 */
public class NewMatchListResult {

    /**
     * The caller checks this before reading data; this class never inspects it.
     */
    private int code;
    private String message;
    private List<NewMatch> data;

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

    public List<NewMatch> getData() {
        return data;
    }

    public void setData(List<NewMatch> data) {
        this.data = data;
    }
}
