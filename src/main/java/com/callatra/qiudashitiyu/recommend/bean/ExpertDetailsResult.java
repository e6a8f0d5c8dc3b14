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
    private int on_sale;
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

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getIdentity_desc() {
        return identity_desc;
    }

    public void setIdentity_desc(String identity_desc) {
        this.identity_desc = identity_desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setProfit_all(int profit_all) {
        this.profit_all = profit_all;
    }

    public int getMax_bet_record() {
        return max_bet_record;
    }

    public void setMax_bet_record(int max_bet_record) {
        this.max_bet_record = max_bet_record;
    }

    public int getMax_red_num() {
        return max_red_num;
    }

    public void setMax_red_num(int max_red_num) {
        this.max_red_num = max_red_num;
    }

    public int getRed_top_level() {
        return red_top_level;
    }

    public void setRed_top_level(int red_top_level) {
        this.red_top_level = red_top_level;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getRecent_red() {
        return recent_red;
    }

    public void setRecent_red(int recent_red) {
        this.recent_red = recent_red;
    }

    public String getRecent_record() {
        return recent_record;
    }

    public void setRecent_record(String recent_record) {
        this.recent_record = recent_record;
    }

    public int getOn_sale() {
        return on_sale;
    }

    public void setOn_sale(int on_sale) {
        this.on_sale = on_sale;
    }

    public int getPro_num() {
        return pro_num;
    }

    public void setPro_num(int pro_num) {
        this.pro_num = pro_num;
    }

    public int getMax_star() {
        return max_star;
    }

    public void setMax_star(int max_star) {
        this.max_star = max_star;
    }

    public int getThe_season() {
        return the_season;
    }

    public void setThe_season(int the_season) {
        this.the_season = the_season;
    }

    public int getRed_count() {
        return red_count;
    }

    public void setRed_count(int red_count) {
        this.red_count = red_count;
    }
}
