/*
 * Friend list pushed over the socket and held by UserManager. ChatActivity and
 * ChatMessageCentreActivity both read getData() and edit the FriendData entries in place, so a
 * msgCount zeroed in one screen is seen by the other. setData can still store null, which is why
 * both screens check for it.
 */
package com.callatra.qiudashitiyu.chat.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * socket friendsList 消息：{"type":"friendsList","data":[FriendData...]}，
 * 保存在 sp_user_info/friend_list。data 初始为空列表，未收到好友列表前也可以直接遍历。
 */
public class FriendListBean {
    private String type;
    private List<FriendData> data = new ArrayList<>();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<FriendData> getData() {
        return data;
    }

    public void setData(List<FriendData> data) {
        this.data = data;
    }

    public static class FriendData {
        /**
         * Matched against ChatActivity's toUid and passed to it as the user_id extra.
         */
        private int user_id;
        private String nick_name;
        private String headimgurl;
        /**
         * 未读消息数
         */
        private int msgCount;
        /**
         * 最后一条消息，没有聊天记录时为空
         */
        private ChatMsgInfo msgInfo;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getMsgCount() {
            return msgCount;
        }

        /**
         * Both chat screens set 0 here when a conversation is opened; ChatMessageCentreActivity
         * shows the badge only for values above 0.
         */
        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public ChatMsgInfo getMsgInfo() {
            return msgInfo;
        }

        public void setMsgInfo(ChatMsgInfo msgInfo) {
            this.msgInfo = msgInfo;
        }
    }
}
