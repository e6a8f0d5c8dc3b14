/*
 * Request body naming one comment by comment_id, used for its details or its reply list.
 */
package com.callatra.qiudashitiyu.news.bean;

import app.base.BaseRequest;

/**
 * 评论详情 / 回复列表
 */
public class CommentDetailsRequestBean extends BaseRequest {

    private int comment_id;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }
}
