/*
 * Models the reply for one resource's details as a tree. An outer code, message and data wrap a
 * data object that joins the Resource, its Expert, an is_buy flag and a Match_info list. A
 * Resource holds Detail entries, each pairing Schedule rows with New_content text pieces, and each
 * Match_info holds its Odds. No list field has an initial value, so any list stays null until
 * filled and must be checked before iterating.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 方案详情
 */
public class ResourceDetailsResultBean {
    /**
     * The reply's status code; it is 0 when never set.
     */
    private int code;
    /**
     * Null until set, so check it before reading the resource or the expert.
     */
    private ResourceDetailsResult data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResourceDetailsResult getData() {
        return data;
    }

    public void setData(ResourceDetailsResult data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Only resource and is_buy can be set here; expert and match_info can be read but not
     * replaced.
     */
    public static class ResourceDetailsResult {
        private Resource resource;
        private Expert expert;
        /**
         * An int flag rather than a boolean, so it defaults to 0 when never set.
         */
        private int is_buy;
        private List<Match_info> match_info;

        public Resource getResource() {
            return resource;
        }

        public void setResource(Resource resource) {
            this.resource = resource;
        }

        public Expert getExpert() {
            return expert;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public List<Match_info> getMatch_info() {
            return match_info;
        }
    }

    /**
     * The price comes in two forms, the String price and the int price_int. They are set
     * separately, and this class does not keep them in step.
     */
    public static class Resource {
        private int resource_id;
        private String title;
        private String price;
        private int price_int;
        private int is_free;
        private int is_attented;
        private int bet_status;
        private int view_num;
        private int sold_num;
        private String release_time_friendly;
        private int resource_type;
        /**
         * Public with no accessor, unlike its neighbours, so it is read and written as a field.
         */
        public int is_first_order;
        /**
         * A list of Detail blocks that stays null until filled.
         */
        private List<Detail> detail;

        public int getResource_id() {
            return resource_id;
        }

        public void setResource_id(int resource_id) {
            this.resource_id = resource_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getPrice_int() {
            return price_int;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public int getIs_attented() {
            return is_attented;
        }

        public int getBet_status() {
            return bet_status;
        }

        public int getView_num() {
            return view_num;
        }

        public int getSold_num() {
            return sold_num;
        }

        public String getRelease_time_friendly() {
            return release_time_friendly;
        }

        public int getResource_type() {
            return resource_type;
        }

        public List<Detail> getDetail() {
            return detail;
        }
    }

    /**
     * Pairs the Schedule rows and the New_content pieces of one detail block; both lists are
     * read-only here and may be null.
     */
    public static class Detail {
        private List<Schedule> schedule;
        private List<New_content> new_content;

        public List<Schedule> getSchedule() {
            return schedule;
        }

        public List<New_content> getNew_content() {
            return new_content;
        }
    }

    /**
     * recent_red is a double here, while ResourceDetailRecommendExpert keeps it as a String and
     * ResourceResult.Expert as an Object, so values cannot pass between these classes without
     * conversion.
     */
    public static class Expert {
        private int expert_id;
        private String headimgurl;
        private String expert_name;
        private String identity_desc;
        private double recent_red;
        private int max_red_num;
        private String recent_record;
        /**
         * An int flag with a setter, so the follow state shown can be updated in place.
         */
        private int is_follow_expert;

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getIdentity_desc() {
            return identity_desc;
        }

        public double getRecent_red() {
            return recent_red;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

        public String getRecent_record() {
            return recent_record;
        }

        public int getIs_follow_expert() {
            return is_follow_expert;
        }

        public void setIs_follow_expert(int is_follow_expert) {
            this.is_follow_expert = is_follow_expert;
        }
    }

    /**
     * Holds one scheduled match both as schedule_time, a long, and as a separate date String;
     * nothing here derives one from the other.
     */
    public static class Schedule {
        private int schedule_id;
        private long schedule_time;
        private int match_type;
        private String match_num;
        private int lottery_type;
        private String league_name;
        private String date;
        /**
         * result and lottery_result are two separate ints with no link between them in this class,
         * and only result has a setter.
         */
        private int result;
        private int lottery_id;
        private String recommend;
        private int lottery_result;

        public int getSchedule_id() {
            return schedule_id;
        }

        public long getSchedule_time() {
            return schedule_time;
        }

        public int getMatch_type() {
            return match_type;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public String getMatch_num() {
            return match_num;
        }

        public void setMatch_num(String match_num) {
            this.match_num = match_num;
        }

        public int getLottery_type() {
            return lottery_type;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public int getLottery_id() {
            return lottery_id;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public int getLottery_result() {
            return lottery_result;
        }
    }

    /**
     * One piece of text with a boolean that is read through getH rather than an isH accessor.
     */
    public static class New_content {
        private String text;
        private boolean h;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean getH() {
            return h;
        }
    }

    /**
     * One match of the resource, with team names, logos, score strings and an Odds list; score_all
     * and half have setters, and the rest are read-only.
     */
    public static class Match_info {
        private String match_num;
        private String lottery_tag;
        private String host_team_name;
        private String guest_team_name;
        private String host_team_logo;
        private String guest_team_logo;
        private String score_all;
        private String half;
        private List<Odds> odds;

        public String getMatch_num() {
            return match_num;
        }

        public void setMatch_num(String match_num) {
            this.match_num = match_num;
        }

        public String getLottery_tag() {
            return lottery_tag;
        }

        public String getHost_team_name() {
            return host_team_name;
        }

        public String getGuest_team_name() {
            return guest_team_name;
        }

        public String getHost_team_logo() {
            return host_team_logo;
        }

        public String getGuest_team_logo() {
            return guest_team_logo;
        }

        public String getScore_all() {
            return score_all;
        }

        public void setScore_all(String score_all) {
            this.score_all = score_all;
        }

        public String getHalf() {
            return half;
        }

        public void setHalf(String half) {
            this.half = half;
        }

        public List<Odds> getOdds() {
            return odds;
        }
    }

    /**
     * Every field has a getter but only l has a setter; lottery_id is an int while the other
     * values are Strings.
     */
    public static class Odds {
        private String w;
        private String d;
        private String l;
        private String h;
        private String play_method;
        private int lottery_id;

        public String getW() {
            return w;
        }

        public String getD() {
            return d;
        }

        public String getL() {
            return l;
        }

        public void setL(String l) {
            this.l = l;
        }

        public String getH() {
            return h;
        }

        public String getPlay_method() {
            return play_method;
        }

        public int getLottery_id() {
            return lottery_id;
        }
    }
}
