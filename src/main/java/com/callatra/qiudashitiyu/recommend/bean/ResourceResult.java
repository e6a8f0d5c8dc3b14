/*
 * Models one item of a resource list: the resource's id, title, pricing, counters and status, its
 * Schedule rows and its Expert. It is handed to a multi-type list as a MultiItemEntity, but
 * getItemType never varies, so every item gets view type 0 whatever data_type holds. schedule
 * starts as an empty list and release_time_friendly as an empty string, while expert and label
 * start as null.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * 方案列表项
 */
public class ResourceResult implements MultiItemEntity {
    private int resource_id;
    /**
     * Has a getter and a setter but plays no part in getItemType.
     */
    private int data_type;
    private String title;
    private int is_free;
    private int view_num;
    private int sold_num;
    /**
     * Starts as an empty string rather than null, and no setter changes it in this class.
     */
    private String release_time_friendly = "";
    private int price_int;
    /**
     * An int kept apart from price_int; this class does not compute one from the other.
     */
    private int discount_price;
    /**
     * Public with no accessor, so it is read and written as a field.
     */
    public int is_first_order;
    private int resource_type;
    private String label;
    private int bet_status;
    /**
     * Read-only, and nothing in this class orders items by it.
     */
    private int sort;
    /**
     * Starts as an empty list, and getSchedule returns this same list, so changes made through the
     * getter change this item.
     */
    private List<Schedule> schedule = new ArrayList<>();
    /**
     * Has no initial value, so getExpert returns null until it is filled.
     */
    private Expert expert;

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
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

    public String getRelease_time_friendly() {
        return release_time_friendly;
    }

    public int getPrice_int() {
        return price_int;
    }

    public int getDiscount_price() {
        return discount_price;
    }

    public int getResource_type() {
        return resource_type;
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

    public List<Schedule> getSchedule() {
        return schedule;
    }

    public Expert getExpert() {
        return expert;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * recent_red is typed Object here, so readers must check its runtime type before casting; the
     * other fields are plain ints and Strings.
     */
    public static class Expert {
        private int expert_id;
        private String expert_name;
        private String identity_desc;
        private String headimgurl;
        private int profit_all;
        private Object recent_red;
        private int max_red_num;
        private String recent_record;
        private String max_bet_record;
        /**
         * Apart from expert_id, this is the only expert field with a setter, so the follow state
         * can be updated in place.
         */
        private int is_follow_expert;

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

        public Object getRecent_red() {
            return recent_red;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

        public String getRecent_record() {
            return recent_record;
        }

        public String getMax_bet_record() {
            return max_bet_record;
        }

        public int getIs_follow_expert() {
            return is_follow_expert;
        }

        public void setIs_follow_expert(int is_follow_expert) {
            this.is_follow_expert = is_follow_expert;
        }
    }

    /**
     * One match line of a list item. The date and hour are two separate Strings, and master_team
     * sits beside host_team and guest_team without being derived from them.
     */
    public static class Schedule {
        private int match_type;
        private int lottery_type;
        private String match_num;
        private String league_name;
        private String schedule_date;
        private String schedule_hour;
        private String master_team;
        private String host_team;
        private String guest_team;

        public int getMatch_type() {
            return match_type;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public int getLottery_type() {
            return lottery_type;
        }

        public String getMatch_num() {
            return match_num;
        }

        public void setMatch_num(String match_num) {
            this.match_num = match_num;
        }

        public String getLeague_name() {
            return league_name;
        }

        public String getSchedule_date() {
            return schedule_date;
        }

        public String getSchedule_hour() {
            return schedule_hour;
        }

        public String getMaster_team() {
            return master_team;
        }

        public String getHost_team() {
            return host_team;
        }

        public String getGuest_team() {
            return guest_team;
        }
    }
}
