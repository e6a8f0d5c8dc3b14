/*
 * Socket push carrying new chat messages; ChatActivity receives it as the data of event 10012,
 * keeps it only when to_uid or take_id equals the open peer, and inserts each entry of data at the
 * top.
 */
package com.callatra.qiudashitiyu.chat.bean;

import java.util.List;

/**
 * socket message 消息：{"type":"message","to_uid":..,"take_id":..,"data":[ChatMessage]}
 */
public class ChatMessageBean {
    private String type;
    private int to_uid;
    /**
     * Has only a getter; ChatActivity matches it against the peer id alongside to_uid.
     */
    private int take_id;
    private List<ChatMessage> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public int getTake_id() {
        return take_id;
    }

    public List<ChatMessage> getData() {
        return data;
    }

    public void setData(List<ChatMessage> data) {
        this.data = data;
    }
}
