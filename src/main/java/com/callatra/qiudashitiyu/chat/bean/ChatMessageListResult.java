/*
 * One page of chat history; ChatActivity appends data after what it already holds, treats null or
 * empty data as the end of history, and never reads code or message.
 */
package com.callatra.qiudashitiyu.chat.bean;

import java.util.List;

/**
 * app/chat/messageList 的结果，data 为一页消息，从新到旧
 */
public class ChatMessageListResult {
    private int code;
    private String message;
    private List<ChatMessage> data;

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

    public List<ChatMessage> getData() {
        return data;
    }

    public void setData(List<ChatMessage> data) {
        this.data = data;
    }
}
