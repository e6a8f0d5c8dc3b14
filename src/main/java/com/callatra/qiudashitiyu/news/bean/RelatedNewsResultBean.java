/*
 * Maps a whole related-news response rather than just its data part. The code and message sit
 * beside a nested RelatedNewsResult whose own data field holds the items, so the items are reached
 * with getData().getData(). Each RelatedNews gives an int id, a title and a list of image urls.
 */
package com.callatra.qiudashitiyu.news.bean;

import java.util.List;

/**
 * 相关资讯，解析整个返回体
 */
public class RelatedNewsResultBean {

    private int code;
    private String message;
    private RelatedNewsResult data;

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

    public RelatedNewsResult getData() {
        return data;
    }

    public void setData(RelatedNewsResult data) {
        this.data = data;
    }

    public static class RelatedNewsResult {
        /**
         * Either level of nesting can be null if never set, so both getData calls need a check
         * before the list is used.
         */
        private List<RelatedNews> data;

        public List<RelatedNews> getData() {
            return data;
        }

        public void setData(List<RelatedNews> data) {
            this.data = data;
        }
    }

    public static class RelatedNews {
        private int nid;
        private String title;
        /**
         * Image urls of the item; the first one is shown.
         */
        private List<String> icon;

        public int getNid() {
            return nid;
        }

        public void setNid(int nid) {
            this.nid = nid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the list as held; index 0 exists only when the list is non-null and non-empty,
         * so check size before taking the first url.
         */
        public List<String> getIcon() {
            return icon;
        }
    }
}
