/*
 * Holds the data part of a comment-list response: a total count, the topic's own like fields, and
 * one batch of comments, each carrying its own like fields and a preview list of CommentReply
 * objects. Most fields have getters only, so names, times and counts are read-only to callers. The
 * like fields, and a comment's id, user_id and content, have setters and can be changed in place.
 */
package com.callatra.qiudashitiyu.news.bean;

import java.util.List;

/**
 * 评论列表结果（data）
 */
public class CommentResultBean {

    /**
     * Total for the whole topic, kept apart from commentList, which holds only the comments in
     * this object. Nothing ties the two together, so the count need not equal the list size.
     */
    private int commentCount;
    /**
     * Like state of the topic itself (the news item or video), not of a comment. fabulous_id is
     * sent as a string here.
     */
    private int is_fabulous;
    private String fabulous_id;
    /**
     * Has no setter and no initial value, so it is null unless filled by something other than the
     * methods shown; check it before iterating.
     */
    private List<CommentList> commentList;

    public int getCommentCount() {
        return commentCount;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(int is_fabulous) {
        this.is_fabulous = is_fabulous;
    }

    public String getFabulous_id() {
        return fabulous_id;
    }

    public void setFabulous_id(String fabulous_id) {
        this.fabulous_id = fabulous_id;
    }

    public List<CommentList> getCommentList() {
        return commentList;
    }

    /**
     * 评论
     */
    public static class CommentList {
        private int id;
        private int user_id;
        private String nick_name;
        private String headimgurl;
        private String create_time;
        private int prase_count;
        private String content;
        private int is_fabulous;
        /**
         * Unlike the topic-level fabulous_id above, which is a String, this one is an int, so
         * moving an id between the two levels needs a conversion.
         */
        private int fabulous_id;
        /**
         * The first replies of this comment, shown as a preview.
         */
        private List<CommentReply> replyList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getCreate_time() {
            return create_time;
        }

        public int getPrase_count() {
            return prase_count;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_fabulous() {
            return is_fabulous;
        }

        public void setIs_fabulous(int is_fabulous) {
            this.is_fabulous = is_fabulous;
        }

        public int getFabulous_id() {
            return fabulous_id;
        }

        public void setFabulous_id(int fabulous_id) {
            this.fabulous_id = fabulous_id;
        }

        public List<CommentReply> getReplyList() {
            return replyList;
        }
    }
}
