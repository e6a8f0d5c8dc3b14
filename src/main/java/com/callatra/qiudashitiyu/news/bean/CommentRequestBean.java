/*
 * Request body for one page of comments under a news item or video: page and pagesize pick the
 * slice, and topic_id with topic_type pick the target. Every field is a primitive int, so unset
 * ones are sent as 0.
 */
package com.callatra.qiudashitiyu.news.bean;

import app.base.BaseRequest;

/**
 * 评论列表
 */
public class CommentRequestBean extends BaseRequest {

    /**
     * page is 1-based. topic_type 1 is a news item and 2 a video.
     */
    private int page;
    /**
     * With page 2 and pagesize 20, the request asks for the second block of twenty, items 21 to
     * 40.
     */
    private int pagesize;
    private int topic_id;
    /**
     * topic_type has a setter only, like the same field in CommentReleaseRequestBean.
     */
    private int topic_type;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    @Override
    public String toString() {
        // Lists only the four paging and topic fields, nothing that BaseRequest holds.
        return "CommentRequestBean{" +
                "page=" + page +
                ", pagesize=" + pagesize +
                ", topic_id=" + topic_id +
                ", topic_type=" + topic_type +
                '}';
    }
}
