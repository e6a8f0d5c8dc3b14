/*
 * Holds the message-center list. Each Message has an id, title, text, send time and an after_open
 * action. Only id, title and text have setters.
 */
package com.callatra.qiudashitiyu.mine.bean;

import java.util.List;

/**
 * 消息中心 (pushMessageCenter 的 data)
 */
public class MessageCenterResultBean {

    private List<Message> data;

    public List<Message> getData() {
        return data;
    }

    public void setData(List<Message> data) {
        this.data = data;
    }

    /**
     * 一条消息: text 为 JSON {text1}, after_open 为 JSON {route, data}
     */
    public static class Message {

        private int id;
        private String title;
        /**
         * text and after_open arrive as JSON strings, not nested objects, so a reader must parse
         * each string again before using text1, route or data.
         */
        private String text;
        /**
         * send_time is kept as the server's string and is not parsed here.
         */
        private String send_time;
        private String after_open;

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

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getAfter_open() {
            return after_open;
        }

    }

}
