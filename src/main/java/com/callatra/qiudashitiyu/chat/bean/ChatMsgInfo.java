/*
 * Last-message summary of one friend; ChatMessageCentreActivity sorts friends by createdAt, shows
 * text in the head row and formats createdAt with DateUtils.formatShortDateTime.
 */
package com.callatra.qiudashitiyu.chat.bean;

/**
 * 好友列表中显示的最后一条消息，createdAt 为秒
 */
public class ChatMsgInfo {
    private int contentType;
    /**
     * Compared raw when sorting; a friend with no ChatMsgInfo counts as 0 and sorts last.
     */
    private long createdAt;
    private String text;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
