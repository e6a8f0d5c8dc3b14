package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 红人榜方案
 */
public class RedManResourceResultBean {
    private int code;
    private RedManResource data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public RedManResource getData() {
        return data;
    }

    public void setData(RedManResource data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class RedManResource {
        private List<ResourceResult> data;

        public List<ResourceResult> getData() {
            return data;
        }

        public void setData(List<ResourceResult> data) {
            this.data = data;
        }
    }

    public static class ResourceResult {
        private int resource_id;
        private String title;
        private int is_free;
        private int view_num;
        private int sold_num;
        private Long release_time;
        private int price_int;
        public int is_first_order;
        private String label;
        private int bet_status;
        private int sort;
        private int resource_type;
        private List<Schedule> schedule;
        private Expert expert;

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

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public int getSold_num() {
            return sold_num;
        }

        public void setSold_num(int sold_num) {
            this.sold_num = sold_num;
        }

        public Long getRelease_time() {
            return release_time;
        }

        public void setRelease_time(Long release_time) {
            this.release_time = release_time;
        }

        public int getPrice_int() {
            return price_int;
        }

        public void setPrice_int(int price_int) {
            this.price_int = price_int;
        }

        public int getIs_first_order() {
            return is_first_order;
        }

        public void setIs_first_order(int is_first_order) {
            this.is_first_order = is_first_order;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getBet_status() {
            return bet_status;
        }

        public void setBet_status(int bet_status) {
            this.bet_status = bet_status;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getResource_type() {
            return resource_type;
        }

        public void setResource_type(int resource_type) {
            this.resource_type = resource_type;
        }

        public List<Schedule> getSchedule() {
            return schedule;
        }

        public void setSchedule(List<Schedule> schedule) {
            this.schedule = schedule;
        }

        public Expert getExpert() {
            return expert;
        }

        public void setExpert(Expert expert) {
            this.expert = expert;
        }
    }

    public static class Expert {
        private int expert_id;
        private String expert_name;
        private String identity_desc;
        private String headimgurl;
        private int max_bet_record;
        private int recent_red;
        private int max_red_num;
        private String recent_record;
        private int isFollowExpert;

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

        public String getIdentity_desc() {
            return identity_desc;
        }

        public void setIdentity_desc(String identity_desc) {
            this.identity_desc = identity_desc;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public void setMax_bet_record(int max_bet_record) {
            this.max_bet_record = max_bet_record;
        }

        public int getRecent_red() {
            return recent_red;
        }

        public void setRecent_red(int recent_red) {
            this.recent_red = recent_red;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

        public void setMax_red_num(int max_red_num) {
            this.max_red_num = max_red_num;
        }

        public String getRecent_record() {
            return recent_record;
        }

        public void setRecent_record(String recent_record) {
            this.recent_record = recent_record;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }

        public void setIsFollowExpert(int isFollowExpert) {
            this.isFollowExpert = isFollowExpert;
        }
    }

    public static class Schedule {
        private String league_name;
        private String schedule_date;
        private String schedule_hour;
        private int match_type;
        private String master_team;
        private String guest_team;

        public String getLeague_name() {
            return league_name;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public String getSchedule_date() {
            return schedule_date;
        }

        public void setSchedule_date(String schedule_date) {
            this.schedule_date = schedule_date;
        }

        public String getSchedule_hour() {
            return schedule_hour;
        }

        public void setSchedule_hour(String schedule_hour) {
            this.schedule_hour = schedule_hour;
        }

        public int getMatch_type() {
            return match_type;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public String getMaster_team() {
            return master_team;
        }

        public void setMaster_team(String master_team) {
            this.master_team = master_team;
        }

        public String getGuest_team() {
            return guest_team;
        }

        public void setGuest_team(String guest_team) {
            this.guest_team = guest_team;
        }
    }
}
