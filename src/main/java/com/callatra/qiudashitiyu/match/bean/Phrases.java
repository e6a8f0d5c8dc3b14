/*
 * Holds one text live line as four strings: time, period, cn_text and score. period has no setter,
 * while the other three can be replaced.
 */
package com.callatra.qiudashitiyu.match.bean;

/**
 * One line of text live.
 */
public class Phrases {

    private String time;
    private String period;
    private String cn_text;
    private String score;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPeriod() {
        return period;
    }

    public String getCn_text() {
        return cn_text;
    }

    public void setCn_text(String cn_text) {
        this.cn_text = cn_text;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
