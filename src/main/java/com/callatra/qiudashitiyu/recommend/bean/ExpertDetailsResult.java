/*
 * Holds one expert's full profile from a details response: identity and description text, a follow
 * flag, several int statistics, a recent_record string, and sale, star and season figures. Only
 * expert_id and isFollowExpert have setters, so the follow flag can be flipped in place while
 * everything else stays as filled.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * 专家详情（接口 data 对象）
 */
public class ExpertDetailsResult {
    private int expert_id;
    private String expert_name;
    private String headimgurl;
    private String identity_desc;
    private String desc;
    private int isFollowExpert;
    private int profit_all;
    private int max_bet_record;
    private int max_red_num;
    private int red_top_level;
    private int fans;
    private int recent_red;
    private String recent_record;
    /**
     * Private here, unlike the public on_sale fields in AllExpert and ExpertByLeague.
     */
    private int on_sale;
    /**
     * pro_num, max_star, the_season and red_count are public, so they can be read or assigned
     * directly. the_season has no getter and is reached only through the field.
     */
    public int pro_num;
    public int max_star;
    public int the_season;
    public int red_count;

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

    public String getIdentity_desc() {
        return identity_desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getIsFollowExpert() {
        return isFollowExpert;
    }

    public void setIsFollowExpert(int isFollowExpert) {
        this.isFollowExpert = isFollowExpert;
    }

    public int getProfit_all() {
        return profit_all;
    }

    public int getMax_bet_record() {
        return max_bet_record;
    }

    public int getMax_red_num() {
        return max_red_num;
    }

    public int getRed_top_level() {
        return red_top_level;
    }

    public int getFans() {
        return fans;
    }

    public int getRecent_red() {
        return recent_red;
    }

    public String getRecent_record() {
        return recent_record;
    }

    public int getOn_sale() {
        return on_sale;
    }

    public int getPro_num() {
        return pro_num;
    }

    public int getMax_star() {
        return max_star;
    }

    public int getRed_count() {
        return red_count;
    }
}
