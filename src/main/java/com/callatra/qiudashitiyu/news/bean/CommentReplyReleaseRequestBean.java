/*
 * Carries the fields of a request that posts a reply to a comment: the comment and reply it
 * answers, the sender and recipient user ids, the text, an image list, the topic's id and type,
 * and a content type. Unset int fields stay 0, and content and image stay null, because nothing
 * here supplies defaults or checks values.
 */
package com.callatra.qiudashitiyu.news.bean;

import java.util.List;

import app.base.BaseRequest;

/**
 * 回复评论请求
 */

public class CommentReplyReleaseRequestBean extends BaseRequest {
    private int comment_id;
    private int reply_id;
    private int from_uid;
    private int to_uid;
    private String content;
    /**
     * The list is stored and returned as given, so later changes to the caller's list show up in
     * this request.
     */
    private List<String> image;
    private int topic_id;
    private int topic_type;
    private int content_type;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }
}
