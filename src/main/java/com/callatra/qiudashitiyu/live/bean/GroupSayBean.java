/*
 * Parsed group_say push for one live-room chat line. data holds the room and sender ids as
 * strings, the sender's role and name, the text and a system-notice flag. from_uid and content
 * have setters, so a message can be changed after parsing, and both toString methods print every
 * field.
 */
package com.callatra.qiudashitiyu.live.bean;

/**
 * Socket push "group_say": one chat message in a live room.
 */
public class GroupSayBean {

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

    @Override
    public String toString() {
        // data is printed through Data.toString, so the whole message appears on one line.
        return "GroupSayBean{" +
                "type='" + type + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Data {
        /**
         * Ids come as text.
         */
        private String room_id;
        /**
         * Text like room_id, so compare it with String values rather than ints.
         */
        private String from_uid;
        /**
         * "0" 用户, "1" 主播, "2" 助理.
         */
        private String user_type;
        /**
         * Non-zero for a system notice.
         */
        private int is_system_msg;
        private String nick_name;
        private String content;

        public String getRoom_id() {
            return room_id;
        }

        public String getFrom_uid() {
            return from_uid;
        }

        public void setFrom_uid(String from_uid) {
            this.from_uid = from_uid;
        }

        public String getUser_type() {
            return user_type;
        }

        /**
         * Returns the int flag, not a boolean; any value other than 0 means a system notice.
         */
        public int is_system_msg() {
            return is_system_msg;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "room_id='" + room_id + '\'' +
                    ", from_uid='" + from_uid + '\'' +
                    ", user_type='" + user_type + '\'' +
                    ", is_system_msg=" + is_system_msg +
                    ", nick_name='" + nick_name + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
