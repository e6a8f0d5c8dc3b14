/*
 * Request body for posting a comment: topic_id and topic_type pick the target, content_type the
 * kind of content and content the text.
 */
package com.callatra.qiudashitiyu.news.bean;

import app.base.BaseRequest;

/**
 * 发布评论
 */
public class CommentReleaseRequestBean extends BaseRequest {

    /**
     * topic_type 1 is a news item and 2 a video; topic_id is that item's id. content_type 1 is
     * plain text.
     */
    private int topic_id;
    private int topic_type;
    /**
     * All three ints are always sent, and left unset they go out as 0, which matches none of the
     * documented values.
     */
    private int content_type;
    private String content;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
