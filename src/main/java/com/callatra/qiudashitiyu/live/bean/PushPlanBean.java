/*
 * Carries a plan push from the room socket. The room, the sender's nickname and the sender kind
 * sit at the top level, and data holds the plan itself as a ResourceResult, the same type the room
 * plan list uses.
 */
package com.callatra.qiudashitiyu.live.bean;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

/**
 * Socket push "resource": a plan sent into a live room. recommend_type 1 from the anchor, 0 from
 * an assistant.
 */
public class PushPlanBean {

    private String type;
    private int room_id;
    /**
     * Uses the same 1/0 meaning as the recommendType argument of LivingRoomPresenter.sendResource;
     * it stays 0 when absent, which reads as the assistant case.
     */
    private int recommend_type;
    private String nick_name;
    private ResourceResult data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRoom_id() {
        return room_id;
    }

    public int getRecommend_type() {
        return recommend_type;
    }

    public String getNick_name() {
        return nick_name;
    }

    public ResourceResult getData() {
        return data;
    }

    public void setData(ResourceResult data) {
        this.data = data;
    }
}
