/*
 * Holds a league listing: a list of NewLeague entries plus a total match_count, with each league's
 * row data in LeagueData. NewLeague extends SectionEntity, so one type can act either as a section
 * header with text or as an item wrapping a single LeagueData. NewLeague also carries its own
 * LeagueData list and title, which are kept apart from the wrapped item. No setter checks its
 * input, so lists stay null and counts stay 0 until set.
 */
package com.callatra.qiudashitiyu.match.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class NewLeagueResult {

    private List<NewLeague> data;
    private int match_count;

    public List<NewLeague> getData() {
        return data;
    }

    public int getMatch_count() {
        return match_count;
    }

    public void setData(List<NewLeague> data) {
        this.data = data;
    }

    public void setMatch_count(int match_count) {
        this.match_count = match_count;
    }

    /**
     * This is a non-static inner class, so creating one in code needs an enclosing NewLeagueResult
     * instance.
     */
    public class LeagueData {

        private String initial;
        private String league_num;
        private String league_short_name;
        private int match_count;

        public String getInitial() {
            return initial;
        }

        public String getLeague_num() {
            return league_num;
        }

        public String getLeague_short_name() {
            return league_short_name;
        }

        public int getMatch_count() {
            return match_count;
        }

        public void setInitial(String initial) {
            this.initial = initial;
        }

        public void setLeague_num(String league_num) {
            this.league_num = league_num;
        }

        public void setLeague_short_name(String league_short_name) {
            this.league_short_name = league_short_name;
        }

        public void setMatch_count(int match_count) {
            this.match_count = match_count;
        }
    }

    public static class NewLeague extends SectionEntity<LeagueData> {

        private List<LeagueData> data;
        private String title;

        /**
         * The item constructor only passes the LeagueData to SectionEntity; the data list and
         * title fields below stay unset by it.
         */
        public NewLeague(LeagueData data) {
            super(data);
        }

        public NewLeague(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public List<LeagueData> getData() {
            return data;
        }

        public String getTitle() {
            return title;
        }

        public void setData(List<LeagueData> data) {
            this.data = data;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
