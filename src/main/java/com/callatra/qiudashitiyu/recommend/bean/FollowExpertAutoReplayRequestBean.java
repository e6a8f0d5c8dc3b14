/*
 * Request body sent when a follow state changes, naming the follower, the target and an identity
 * value. All three are int ids that default to 0 until set.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import app.base.BaseRequest;

/**
 * 关注/取消关注专家后开关自动回复（app/chat/follow、app/chat/cancel）
 */
public class FollowExpertAutoReplayRequestBean extends BaseRequest {
    private int from_uid;
    /**
     * identity is passed through unchanged, and this class places no limit on its range.
     */
    private int identity;
    private int to_uid;

    public int getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }
}
