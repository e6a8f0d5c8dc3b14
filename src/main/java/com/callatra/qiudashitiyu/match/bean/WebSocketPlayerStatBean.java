/*
 * Wraps the player statistics push. Data carries the match number and a list of two PlayerStat
 * lists, with no sport code field, unlike the other pushes.
 */
package com.callatra.qiudashitiyu.match.bean;

import java.util.List;

/**
 * Socket push "playerstat": player statistics of one match, [0] host and [1] guest.
 */
public class WebSocketPlayerStatBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String match_num;
        /**
         * getData().get(1) gives the guest rows and get(0) the host rows. Check the size before
         * indexing, since the outer list can be shorter.
         */
        private List<List<PlayerStat>> data;

        public String getMatch_num() {
            return match_num;
        }

        public void setMatch_num(String match_num) {
            this.match_num = match_num;
        }

        public List<List<PlayerStat>> getData() {
            return data;
        }

        public void setData(List<List<PlayerStat>> data) {
            this.data = data;
        }
    }
}
