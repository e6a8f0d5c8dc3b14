/*
 * Parsed socket init push; type tells it apart from other pushes, and client_id is the value later
 * copied into ChatBindRequestBean.
 */
package com.callatra.qiudashitiyu.chat.bean;

/**
 * socket init 消息：{"type":"init","client_id":"..."}，client_id 用于把连接绑定到登录用户
 */
public class ChatInitBean {
    private String type;
    private String client_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }
}
