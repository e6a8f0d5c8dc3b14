/*
 * Wraps a pushed match as Data holding the sport code and one NewMatch, unlike the other pushes,
 * which carry lists.
 */
package com.callatra.qiudashitiyu.match.bean;

/**
 * Socket push "match": the changed state of one match.
 */
public class WebSocketMatchBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private int match_type;
        /**
         * The match number lives inside this NewMatch, not on Data, so read it as
         * getData().getData().getMatch_num().
         */
        private NewMatch data;

        public int getMatch_type() {
            return match_type;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public NewMatch getData() {
            return data;
        }

        public void setData(NewMatch data) {
            this.data = data;
        }
    }
}
