/*
 * Holds one player's basketball statistics as strings, so any sum or sort must parse them first.
 * Only player_name and position can be changed after parsing.
 */
package com.callatra.qiudashitiyu.match.bean;

/**
 * One player row of the basketball statistics.
 */
public class PlayerStat {

    private String player_name;
    /**
     * With points "12" and "8" for two players, a team total needs Integer.parseInt on each to
     * give 20, because concatenating the strings gives "128".
     */
    private String points;
    private String assists;
    private String rebounds;
    private String minutes_played;
    private String position;

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getPoints() {
        return points;
    }

    public String getAssists() {
        return assists;
    }

    public String getRebounds() {
        return rebounds;
    }

    public String getMinutes_played() {
        return minutes_played;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
