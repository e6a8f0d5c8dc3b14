/*
 * Response for red-man resources, three levels deep. data is a RedManResource whose data list
 * holds ResourceResult entries, and each entry embeds its Expert and a list of Schedule matches.
 * Callers walk getData().getData() and then getExpert() or getSchedule() on each entry, checking
 * for null at each step. These nested ResourceResult, Expert and Schedule types are separate from
 * any top-level class of the same name in the package. From outside they are named as
 * RedManResourceResultBean.ResourceResult and so on.
 */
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

    /**
     * A wrapper whose only content is the page's ResourceResult list.
     */
    public static class RedManResource {
        private List<ResourceResult> data;

        public List<ResourceResult> getData() {
            return data;
        }

        public void setData(List<ResourceResult> data) {
            this.data = data;
        }
    }

    /**
     * One resource entry. resource_id, title, is_free and label can be set, while the counts,
     * price, time, status, sort, type, schedule and expert are read-only.
     */
    public static class ResourceResult {
        private int resource_id;
        private String title;
        private int is_free;
        private int view_num;
        private int sold_num;
        /**
         * A boxed Long, so it is null when never set. Unboxing it to a long without a check throws
         * NullPointerException.
         */
        private Long release_time;
        /**
         * The price as an int. No unit or scale is applied here.
         */
        private int price_int;
        /**
         * Public with no accessor, so it is only read and written directly.
         */
        public int is_first_order;
        private String label;
        /**
         * An int here, whereas FreeSubscribeBetResult keeps a field of the same name as a String.
         */
        private int bet_status;
        /**
         * Only returned by getSort. This class does not order the list by it.
         */
        private int sort;
        private int resource_type;
        /**
         * Null when never set. One resource can list several matches, one Schedule for each.
         */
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

        public int getSold_num() {
            return sold_num;
        }

        public Long getRelease_time() {
            return release_time;
        }

        public int getPrice_int() {
            return price_int;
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

        public int getSort() {
            return sort;
        }

        public int getResource_type() {
            return resource_type;
        }

        public List<Schedule> getSchedule() {
            return schedule;
        }

        public Expert getExpert() {
            return expert;
        }
    }

    /**
     * The expert embedded in a resource entry. Only its id and its camelCase follow flag can be
     * set.
     */
    public static class Expert {
        private int expert_id;
        private String expert_name;
        private String identity_desc;
        private String headimgurl;
        private int max_bet_record;
        private int recent_red;
        private int max_red_num;
        private String recent_record;
        /**
         * Setting this changes only the Expert object it is called on. This class touches no other
         * entry.
         */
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

        public String getIdentity_desc() {
            return identity_desc;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public int getRecent_red() {
            return recent_red;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

        public String getRecent_record() {
            return recent_record;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }

        public void setIsFollowExpert(int isFollowExpert) {
            this.isFollowExpert = isFollowExpert;
        }
    }

    /**
     * One match within a resource. Date and hour are separate Strings, and master_team is paired
     * with guest_team as the two sides.
     */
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

        public String getSchedule_date() {
            return schedule_date;
        }

        public String getSchedule_hour() {
            return schedule_hour;
        }

        public int getMatch_type() {
            return match_type;
        }

        /**
         * The only settable field on a Schedule.
         */
        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public String getMaster_team() {
            return master_team;
        }

        public String getGuest_team() {
            return guest_team;
        }
    }
}
