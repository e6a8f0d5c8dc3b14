/*
 * One chat message as held by ChatActivity and drawn by its adapter. _id has no setter, and
 * ChatActivity uses it as the key for dropping duplicates between loaded pages and socket pushes.
 */
package com.callatra.qiudashitiyu.chat.bean;

/**
 * 一条聊天消息，createdAt 为秒，user 为发送者
 */
public class ChatMessage {
    /**
     * May be null; ChatActivity then never treats the message as a duplicate.
     */
    private String _id;
    private String text;
    private long createdAt;
    private int contentType;
    /**
     * ChatActivity compares user._id with the own user id to decide whether a push is incoming and
     * plays a sound; a null user never counts as incoming.
     */
    private User user;

    public String get_id() {
        return _id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public User getUser() {
        return user;
    }

    /**
     * 发送者，_id 为用户id
     */
    public static class User {
        private int _id;
        private String name;
        private String avatar;

        public int get_id() {
            return _id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
