/*
 * Holds one event row of the football live reply, and through getItemType it tells a multi-type
 * adapter which row layout to use. The server code and the display row type are separate fields,
 * so the shown layout does not follow event_type by itself.
 */
package com.callatra.qiudashitiyu.match.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One football match event. event_type is the server's code (1 start, 3 end, 9 goal, 18 red card,
 * 21 two yellows, 22 yellow to red, 23 yellow); football_event_type is the row type shown for it.
 * event_team is 1 for the host and 2 for the guest.
 */
public class FootballEvents implements MultiItemEntity {

    private int event_type;
    private String event_name;
    /**
     * Has no getter of its own: it is set through setFootball_event_type, read only through
     * getItemType, and stays 0 unless set.
     */
    private int football_event_type;
    private String scores_all;
    private String time;
    private int event_team;
    private String player_name;
    /**
     * There is no setter, so code here cannot fill the assisting player's name.
     */
    private String ass_player_name;

    public int getEvent_type() {
        return event_type;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setFootball_event_type(int football_event_type) {
        this.football_event_type = football_event_type;
    }

    public String getScores_all() {
        return scores_all;
    }

    public void setScores_all(String scores_all) {
        this.scores_all = scores_all;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getEvent_team() {
        return event_team;
    }

    public void setEvent_team(int event_team) {
        this.event_team = event_team;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getAss_player_name() {
        return ass_player_name;
    }

    @Override
    public int getItemType() {
        return football_event_type;
    }
}
