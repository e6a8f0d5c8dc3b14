/*
 * Holds a news detail whose content is a list of per-match injury entries instead of text. The
 * article's header fields sit at the top. Each ContentInjury describes one match: both team names,
 * the league, an hour string, an analysis string, and a table of injured players for each side.
 */
package com.callatra.qiudashitiyu.news.bean;

import java.util.List;

/**
 * 详情伤停文章bean（data_type 1）
 */
public class NewsDetailsInjuryResult {

    private int nid;
    private int cid;
    /**
     * Nothing in this class checks data_type against the value named above; it only holds what was
     * set.
     */
    private int data_type;
    private String title;
    private String target;
    private String create_time;
    private int fabulous;
    /**
     * One entry per match. It is null if never set, and an empty list means there are no match
     * entries.
     */
    private List<ContentInjury> content;

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getFabulous() {
        return fabulous;
    }

    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }

    public List<ContentInjury> getContent() {
        return content;
    }

    public void setContent(List<ContentInjury> content) {
        this.content = content;
    }

    /**
     * 一场比赛的伤停
     */
    public static class ContentInjury {
        private String host_team_name;
        private String guest_team_name;
        private String league_name;
        private String hour;
        private String injury_analysis;
        /**
         * One row per player, each row a list of cells (name, position, reason ...).
         */
        private List<List<String>> host_injury;
        /**
         * Same row-of-cells shape as host_injury, but for the guest side. The two tables are
         * independent and can differ in length: for example, two injured guest players give a list
         * of two rows, each itself a list of strings.
         */
        private List<List<String>> guest_injury;

        public String getHost_team_name() {
            return host_team_name;
        }

        public String getGuest_team_name() {
            return guest_team_name;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getHour() {
            return hour;
        }

        public String getInjury_analysis() {
            return injury_analysis;
        }

        public List<List<String>> getHost_injury() {
            return host_injury;
        }

        public List<List<String>> getGuest_injury() {
            return guest_injury;
        }
    }
}
