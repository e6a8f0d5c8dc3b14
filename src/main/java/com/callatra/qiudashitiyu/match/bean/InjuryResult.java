/*
 * Read-only holder of the injury reply; every field has only a getter.
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Data of matchInjury: the injury analysis text and a list per team, [0] host and [1] guest.
 */
public class InjuryResult {

    private String injury_analysis;
    private List<TeamList> teamList;

    public String getInjury_analysis() {
        return injury_analysis;
    }

    public List<TeamList> getTeamList() {
        return teamList;
    }

    /**
     * Each injury row holds, in order: time, player, description, status, expected return.
     */
    public static class TeamList {

        private String short_name;
        /**
         * Rows are positional string lists, so a row's third entry, get(2), is the description.
         */
        private List<List<String>> injury;

        public String getShort_name() {
            return short_name;
        }

        public List<List<String>> getInjury() {
            return injury;
        }
    }
}
