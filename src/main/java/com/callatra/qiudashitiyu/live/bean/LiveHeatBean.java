/*
 * Carries a heat push from the room socket: type names the push, and the nested Data gives the
 * room id and that room's new heat value.
 */
package com.callatra.qiudashitiyu.live.bean;

/**
 * Socket push "heat": the new heat of a live room.
 */
public class LiveHeatBean {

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
        /**
         * room_id has no setter, so it is filled only by field-based parsing and stays 0 when the
         * push omits it.
         */
        private int room_id;
        private int heat;

        public int getRoom_id() {
            return room_id;
        }

        public int getHeat() {
            return heat;
        }

        public void setHeat(int heat) {
            this.heat = heat;
        }
    }
}
