/*
 * Wraps the team statistics push: Data names the match and sport and holds the TeamStat rows,
 * reached through getData().getData().
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Socket push "teamstat": the team statistics of one match.
 */
public class WebSocketTeamStatBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String match_num;
        private int match_type;
        /**
         * One TeamStat per statistic item, each carrying both sides, so a single list covers host
         * and guest. It is null if the push has no list.
         */
        private List<TeamStat> data;

        public String getMatch_num() {
            return match_num;
        }

        public void setMatch_num(String match_num) {
            this.match_num = match_num;
        }

        public int getMatch_type() {
            return match_type;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public List<TeamStat> getData() {
            return data;
        }

        public void setData(List<TeamStat> data) {
            this.data = data;
        }
    }
}
