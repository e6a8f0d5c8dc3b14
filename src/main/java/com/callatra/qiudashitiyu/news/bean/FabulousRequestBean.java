/*
 * Request for a like, holding a topic id, a type value and a like id, each of which is 0 until
 * set.
 */
package com.callatra.qiudashitiyu.news.bean;

import app.base.BaseRequest;

/**
 * 点赞
 */

public class FabulousRequestBean extends BaseRequest {

    private int topic_id;
    private int type;
    private int fabulous_id;

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFabulous_id() {
        return fabulous_id;
    }

    public void setFabulous_id(int fabulous_id) {
        this.fabulous_id = fabulous_id;
    }

    /**
     * Prints all three fields on one line, for example FabulousRequestBean{topic_id=7, type=1,
     * fabulous_id=0}.
     */
    @Override
    public String toString() {
        return "FabulousRequestBean{" +
                "topic_id=" + topic_id +
                ", type=" + type +
                ", fabulous_id=" + fabulous_id +
                '}';
    }
}
