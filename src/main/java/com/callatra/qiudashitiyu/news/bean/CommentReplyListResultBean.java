/*
 * Holds a reply list's data. totalCount arrives apart from replyList, so it need not equal the
 * list's size.
 */
package com.callatra.qiudashitiyu.news.bean;

import java.util.List;

/**
 * 评论回复列表（data）
 */
public class CommentReplyListResultBean {

    private int totalCount;
    private List<CommentReply> replyList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * replyList has no setter and is null when the key is absent.
     */
    public List<CommentReply> getReplyList() {
        return replyList;
    }
}
