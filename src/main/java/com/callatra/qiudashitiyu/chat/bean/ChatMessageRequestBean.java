/*
 * Body of a send-message request, built in ChatActivity.send from the trimmed input, the own id
 * and the peer id. The sent message comes back as a ChatMessage through onMessageSent, not in this
 * bean.
 */
package com.callatra.qiudashitiyu.chat.bean;

import app.base.BaseRequest;

/**
 * 发送一条聊天消息：from_uid 发送者，to_uid 接收者，contentType 1 为文字
 */
public class ChatMessageRequestBean extends BaseRequest {
    private int from_uid;
    private int to_uid;
    private String text;
    /**
     * ChatActivity always sets 1 here.
     */
    private int contentType;

    public int getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
}
