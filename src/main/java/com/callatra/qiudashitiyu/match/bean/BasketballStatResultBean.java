/*
 * Carries the parsed statistics reply; player_stat nests one list per team, so player_stat.get(1)
 * holds the guest's players.
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Data of basketballStat: player statistics ([0] host, [1] guest) and team statistics.
 */
public class BasketballStatResultBean {

    private List<List<PlayerStat>> player_stat;
    private List<TeamStat> team_stat;

    public List<List<PlayerStat>> getPlayer_stat() {
        return player_stat;
    }

    public List<TeamStat> getTeam_stat() {
        return team_stat;
    }
}
