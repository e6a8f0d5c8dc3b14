/*
 * Describes one expert row for a resource's detail page and gives a multi-type list its row kind
 * through getItemType, which returns expert_type. Most fields are read-only here. Only
 * expert_type, expert_id and isFollowExpert can be set, so the follow state can be updated in
 * place.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 方案详情页推荐专家（近期红单 / 高盈利）；expert_type 0 专家行，1 历史行
 */
public class ResourceDetailRecommendExpert implements MultiItemEntity {
    /**
     * Read only through getItemType, since there is no getExpert_type; it stays 0 until something
     * sets it.
     */
    private int expert_type;
    private int expert_id;
    private String expert_name;
    private String identity_desc;
    private String headimgurl;
    private int profit_all;
    private String recent_red;
    private int isFollowExpert;
    /**
     * Unlike the other fields it is public, so it can be read directly as well as through
     * getOn_sale.
     */
    public int on_sale;

    public void setExpert_type(int expert_type) {
        this.expert_type = expert_type;
    }

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public String getIdentity_desc() {
        return identity_desc;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getProfit_all() {
        return profit_all;
    }

    public String getRecent_red() {
        return recent_red;
    }

    public int getIsFollowExpert() {
        return isFollowExpert;
    }

    public void setIsFollowExpert(int isFollowExpert) {
        this.isFollowExpert = isFollowExpert;
    }

    public int getOn_sale() {
        return on_sale;
    }

    @Override
    public int getItemType() {
        return expert_type;
    }
}
