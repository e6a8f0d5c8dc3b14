/*
 * Wraps the filter index list in a code, message and data envelope. Each MatchIndex pairs a line
 * value with how many matches carry it.
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Reply of screenIndexList: the handicap or over/under lines with their match counts.
 */
public class ScreenIndexResultBean {

    private int code;
    private String message;
    private List<MatchIndex> data;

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

    public List<MatchIndex> getData() {
        return data;
    }

    public void setData(List<MatchIndex> data) {
        this.data = data;
    }

    public static class MatchIndex {

        /**
         * MatchIndex has no setters, so entries come only from parsing. An entry with pan as its
         * text and match_count 5 stands for five matches at that line.
         */
        private String pan;
        private int match_count;

        public String getPan() {
            return pan;
        }

        public int getMatch_count() {
            return match_count;
        }
    }
}
