/*
 * Parsed addblack push: data names the room and the user who was blacklisted there. Only user_id
 * has a setter, room_id is read as received, and a push without data leaves getData() null.
 */
package com.callatra.qiudashitiyu.live.bean;

/**
 * Socket push "addblack": a user was blacklisted in a live room.
 */
public class AddBlackListBean {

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
        private int user_id;

        public int getRoom_id() {
            return room_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
