/*
 * Holds one team's row of a basketball score table with each score kept as a String, so summing
 * quarters needs parsing first.
 */
package com.callatra.qiudashitiyu.match.bean;

/**
 * One team row of a basketball score table: the four quarters, overtime and total.
 */
public class LiveScore {

    private String team_name;
    private String period1;
    private String period2;
    private String period3;
    /**
     * period4 and OT have getters only, unlike the first three quarters and total.
     */
    private String period4;
    /**
     * One field holds all overtime for the row.
     */
    private String OT;
    private String total;

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getPeriod1() {
        return period1;
    }

    public void setPeriod1(String period1) {
        this.period1 = period1;
    }

    public String getPeriod2() {
        return period2;
    }

    public void setPeriod2(String period2) {
        this.period2 = period2;
    }

    public String getPeriod3() {
        return period3;
    }

    public void setPeriod3(String period3) {
        this.period3 = period3;
    }

    public String getPeriod4() {
        return period4;
    }

    public String getOT() {
        return OT;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
