/*
 * Holds one AI expert's profile from a response's data object: id, name, avatar url, description,
 * price, max_red_num, and the follow and subscribe flags. Only expert_id, price and isFollowExpert
 * have setters, so they are the only fields callers can change once the object is filled.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * AI 专家信息（接口 data 对象）
 */
public class AIExpertResult {
    private int expert_id;
    private String expert_name;
    private String headimgurl;
    private String desc;
    private int price;
    private int max_red_num;
    /**
     * isFollowExpert is an int while is_aiSubscribe is a boolean, so the two flags are tested
     * differently.
     */
    private int isFollowExpert;
    private boolean is_aiSubscribe;

    public int getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getDesc() {
        return desc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMax_red_num() {
        return max_red_num;
    }

    public int getIsFollowExpert() {
        return isFollowExpert;
    }

    public void setIsFollowExpert(int isFollowExpert) {
        this.isFollowExpert = isFollowExpert;
    }

    public boolean getIs_aiSubscribe() {
        return is_aiSubscribe;
    }
}
