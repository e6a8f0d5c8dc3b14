/*
 * Maps the reply of a room user list, with one shape for online, muted and blacklisted users. Data
 * pairs the server's totalCount with a list of User rows. Each User carries identity fields plus
 * the time stamps and mute setting that apply to the list it came from.
 */
package com.callatra.qiudashitiyu.live.bean;

import java.util.List;

/**
 * 直播间用户列表（在线、禁言、黑名单），整个返回体
 */
public class LivingRoomUserListResultBean {

    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * totalCount is read from the reply and is not derived from list, so the two can differ;
         * it is 0 when the reply omits it.
         */
        private int totalCount;
        private List<User> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<User> getList() {
            return list;
        }

        public void setList(List<User> list) {
            this.list = list;
        }

        public static class User {
            private int user_id;
            private String nick_name;
            private String headimgurl;
            /**
             * Time stamps are kept as the server's strings without parsing, and a field the reply
             * omits stays null.
             */
            private String add_blacklist_time;
            private String add_forbidden_time;
            /**
             * Text of the mute length; forbidden_option is its level (1-4).
             */
            private String forbidden_time;
            /**
             * As an int, forbidden_option stays 0 when absent, which is outside the 1-4 range of
             * real levels.
             */
            private int forbidden_option;

            public int getUser_id() {
                return user_id;
            }

            /**
             * user_id is the only User field with a setter; every other field is read-only once
             * parsed.
             */
            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getAdd_blacklist_time() {
                return add_blacklist_time;
            }

            public String getAdd_forbidden_time() {
                return add_forbidden_time;
            }

            public String getForbidden_time() {
                return forbidden_time;
            }

            public int getForbidden_option() {
                return forbidden_option;
            }
        }
    }
}
