/*
 * Response for the red-man strip, with RedManResult entries directly in data. Each entry is a
 * short expert record with avatar, name, show_content and a public on_sale flag. Only the id can
 * be changed through a setter after parsing.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 红人（发现页红人条）
 */
public class RedManResultBean {
    private int code;
    private List<RedManResult> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RedManResult> getData() {
        return data;
    }

    public void setData(List<RedManResult> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class RedManResult {
        private int expert_id;
        private String headimgurl;
        private String expert_name;
        /**
         * Returned exactly as stored, with no formatting or length check.
         */
        private String show_content;
        /**
         * Public, so callers can assign it directly. getOn_sale reads the same field, and there is
         * no setter.
         */
        public int on_sale;

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getShow_content() {
            return show_content;
        }

        public int getOn_sale() {
            return on_sale;
        }
    }
}
