/*
 * Holds a lineup reply: a grid of players in map, plus one formation holder per side with its
 * formation text and a back list. The two holder classes have the same shape but are separate
 * types, so code that handles both sides must access each one on its own.
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Data of matchLineup. map holds the formation rows; each side's formation carries its formation
 * text (e.g. "4-4-2") and its bench.
 */
public class MatchLineupResult {

    /**
     * A nested list: index the outer list for a row, then the inner list for a player within that
     * row.
     */
    private List<List<LineUp>> map;
    private Host_formation host_formation;
    private Guest_formation guest_formation;

    public List<List<LineUp>> getMap() {
        return map;
    }

    public void setMap(List<List<LineUp>> map) {
        this.map = map;
    }

    public Host_formation getHost_formation() {
        return host_formation;
    }

    public Guest_formation getGuest_formation() {
        return guest_formation;
    }

    /**
     * 主队阵型
     */
    public static class Host_formation {

        private String formation;
        private List<LineUp> back;

        public String getFormation() {
            return formation;
        }

        public List<LineUp> getBack() {
            return back;
        }
    }

    /**
     * 客队阵型
     */
    public static class Guest_formation {

        private String formation;
        private List<LineUp> back;

        public String getFormation() {
            return formation;
        }

        public List<LineUp> getBack() {
            return back;
        }
    }
}
