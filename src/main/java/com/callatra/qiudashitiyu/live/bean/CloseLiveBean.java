/*
 * Parsed close_live push; the only payload is room_id inside data, which has no setter, and a push
 * without data leaves getData() null, so readers need to check it first.
 */
package com.callatra.qiudashitiyu.live.bean;

/**
 * Socket push "close_live": a live room was closed.
 */
public class CloseLiveBean {

    private String type;
    private Data data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private int room_id;

        public int getRoom_id() {
            return room_id;
        }
    }
}
