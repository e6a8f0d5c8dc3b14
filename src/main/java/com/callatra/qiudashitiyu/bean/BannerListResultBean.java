/*
 * Maps the banner list reply: a status code, a message and the list of banners. Each banner's type
 * decides whether oid or nid identifies its target, and whether show_comment_model or match_type
 * applies.
 */
package com.callatra.qiudashitiyu.bean;

import java.util.List;

/**
 * Whole reply of the banner list route. Each banner opens, by type, an expert (oid), a resource
 * (oid), a news item (nid, with its comment mode) or a match (oid = match number, with its match
 * type).
 */
public class BannerListResultBean {

    /**
     * Status of the reply; message is the text that goes with it.
     */
    private int code;
    private String message;
    private List<BannerResult> data;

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

    public List<BannerResult> getData() {
        return data;
    }

    public void setData(List<BannerResult> data) {
        this.data = data;
    }

    public static class BannerResult {
        private int id;
        private String title;
        private String image;
        /**
         * Chooses what a tap opens, and with it which of the target fields below are meaningful.
         */
        private int type;
        /**
         * Stored as text even when it holds a match number, so callers that need a number must
         * parse it.
         */
        private String oid;
        /**
         * Used for news banners, together with show_comment_model.
         */
        private String nid;
        /**
         * Applies only to news banners.
         */
        private int show_comment_model;
        /**
         * Applies only to match banners, together with oid.
         */
        private int match_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOid() {
            return oid;
        }

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public int getShow_comment_model() {
            return show_comment_model;
        }

        public int getMatch_type() {
            return match_type;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }
    }
}
