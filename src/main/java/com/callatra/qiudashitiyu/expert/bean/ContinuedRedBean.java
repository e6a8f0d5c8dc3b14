/*
 * Wraps one page of an expert list reply: code and message at the top level, then DataDTO with
 * total and the page's rows as Data2DTO. total counts the whole list rather than this page, so it
 * can be compared with the rows already loaded.
 */
package com.callatra.qiudashitiyu.expert.bean;

import java.util.List;

/**
 * Reply of the expert ranking lists (满意榜, 人气榜, 粉丝榜) and of the expert search: one page of
 * experts plus the total count of the list.
 */
public class ContinuedRedBean {
    private int code;
    private String message;
    /**
     * May be null in a reply; nothing here fills a default.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private int total;
        /**
         * Unlike identity_desc, a null here is not replaced with an empty value.
         */
        private List<Data2DTO> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Data2DTO> getData() {
            return data;
        }

        public void setData(List<Data2DTO> data) {
            this.data = data;
        }

        /**
         * One expert row. recent_red, fans and week_fans are the figure shown for each list type;
         * they are Strings because the row sets them straight on a TextView.
         */
        public static class Data2DTO {
            private int expert_id;
            private int isFollowExpert;
            private String expert_name;
            /**
             * Starts as an empty string, and getIdentity_desc also maps null to empty, so readers
             * always get non-null text even when the reply sends null.
             */
            private String identity_desc = "";
            private String headimgurl;
            /**
             * Public with no accessor, so it is read and written directly.
             */
            public int on_sale;
            /**
             * recent_red, fans and week_fans stay as received text; a null is passed on unchanged.
             */
            private String recent_red;
            private String fans;
            private String week_fans;

            public int getExpert_id() {
                return expert_id;
            }

            public void setExpert_id(int expert_id) {
                this.expert_id = expert_id;
            }

            public int getIsFollowExpert() {
                return isFollowExpert;
            }

            public void setIsFollowExpert(int isFollowExpert) {
                // Changes the row's follow flag in place; the flag is an int, not a boolean.
                this.isFollowExpert = isFollowExpert;
            }

            public String getExpert_name() {
                return expert_name;
            }

            public String getIdentity_desc() {
                return identity_desc == null ? "" : identity_desc;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getRecent_red() {
                return recent_red;
            }

            public String getFans() {
                return fans;
            }

            public String getWeek_fans() {
                return week_fans;
            }
        }
    }
}
