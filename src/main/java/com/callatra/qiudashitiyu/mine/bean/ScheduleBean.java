package com.callatra.qiudashitiyu.mine.bean;

import java.io.Serializable;

/**
 * 方案关联的赛事
 */
public class ScheduleBean implements Serializable {

    private String league_name;
    private String schedule_date;
    private String schedule_hour;
    private int match_type;
    private String host_team;
    private String guest_team;

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public String getSchedule_hour() {
        return schedule_hour;
    }

    public void setSchedule_hour(String schedule_hour) {
        this.schedule_hour = schedule_hour;
    }

    public int getMatch_type() {
        return match_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public String getHost_team() {
        return host_team;
    }

    public void setHost_team(String host_team) {
        this.host_team = host_team;
    }

    public String getGuest_team() {
        return guest_team;
    }

    public void setGuest_team(String guest_team) {
        this.guest_team = guest_team;
    }

}
