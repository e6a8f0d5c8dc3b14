/*
 * Describes one match linked to a tip: its league, date and hour as separate strings, the sport
 * type and both team names. It is Serializable so it can go through Java serialization together
 * with the objects that hold it.
 */
package com.callatra.qiudashitiyu.mine.bean;

import java.io.Serializable;

/**
 * 方案关联的赛事
 */
public class ScheduleBean implements Serializable {

    private String league_name;
    private String schedule_date;
    private String schedule_hour;
    /**
     * match_type is the only field with a setter; every other field is filled only by
     * deserialization.
     */
    private int match_type;
    private String host_team;
    private String guest_team;

    public String getLeague_name() {
        return league_name;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public String getSchedule_hour() {
        return schedule_hour;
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

    public String getGuest_team() {
        return guest_team;
    }

}
