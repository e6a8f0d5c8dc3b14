/*
 * Parsed unread-count socket push carrying a single total, msgCount, next to the type tag that
 * tells it apart from other pushes.
 */
package com.callatra.qiudashitiyu.chat.bean;

/**
 * socket unreadCount 消息：{"type":"unreadCount","msgCount":n}
 */
public class ChatUnReadCountBean {
    private String type;
    private int msgCount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
