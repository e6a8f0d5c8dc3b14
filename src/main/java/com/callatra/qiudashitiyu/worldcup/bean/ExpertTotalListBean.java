/*
 * Plain data classes for a list of expert content items. The top-level bean carries a list of
 * DataDTO, and each DataDTO carries a list of ScheduleDTO. ExpertDTO, with its nested
 * CombatGainsTenDTO, is declared alongside them. Each accessor reads or assigns one field with no
 * checks, so lists pass by reference, and unset values stay at Java defaults: 0 for int, and null
 * for String, List and nested objects. TeamPointRecordActivity receives DataDTO lists through
 * showExpertTotalList but does nothing with them.
 */
package com.callatra.qiudashitiyu.worldcup.bean;

import java.util.List;

import app.base.BaseBean;

/**
 * Extends BaseBean and adds only the data list.
 */
public class ExpertTotalListBean extends BaseBean {

    /**
     * Null until setData runs. getData returns the stored list itself, so changes a caller makes
     * are seen through the bean.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One item of the data list. Flags such as is_free and bet_status are ints, not booleans, and
     * their values are not defined here, so callers compare numbers.
     */
    public static class DataDTO {

        private int bet_status;
        private int resource_id;
        private String title;
        private int view_num;
        private int is_free;
        private int sold_num;
        /**
         * Held as a plain int; the bean never sorts itself or its list by it.
         */
        private int sort;
        /**
         * An int, so only whole numbers fit; any fractional part must be dropped before it reaches
         * this field.
         */
        private int price_int;
        private int resource_type;
        /**
         * Kept as ready-made text and never parsed into a date here.
         */
        private String release_time_friendly;
        /**
         * Null if never set, so callers iterating it must check first.
         */
        private List<ScheduleDTO> schedule;

        public int getBet_status() {
            return bet_status;
        }

        public void setBet_status(int bet_status) {
            this.bet_status = bet_status;
        }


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

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public int getSold_num() {
            return sold_num;
        }

        public void setSold_num(int sold_num) {
            this.sold_num = sold_num;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getPrice_int() {
            return price_int;
        }

        public void setPrice_int(int price_int) {
            this.price_int = price_int;
        }

        public int getResource_type() {
            return resource_type;
        }

        public void setResource_type(int resource_type) {
            this.resource_type = resource_type;
        }

        public String getRelease_time_friendly() {
            return release_time_friendly;
        }

        public void setRelease_time_friendly(String release_time_friendly) {
            this.release_time_friendly = release_time_friendly;
        }


        public List<ScheduleDTO> getSchedule() {
            return schedule;
        }

        public void setSchedule(List<ScheduleDTO> schedule) {
            this.schedule = schedule;
        }

        /**
         * One schedule entry of an item. Date and hour are separate strings that only callers
         * combine. Its resource_id is a field of its own, and nothing in this code ties it to the
         * parent DataDTO's resource_id.
         */
        public static class ScheduleDTO {

            private String guest_team;
            /**
             * Numeric code with no values defined in this class; it stays 0 when unset.
             */
            private int match_type;
            private String schedule_date;
            private String league_name;
            private int resource_id;
            private String master_team;
            private String schedule_hour;

            public String getGuest_team() {
                return guest_team;
            }

            public void setGuest_team(String guest_team) {
                this.guest_team = guest_team;
            }

            public int getMatch_type() {
                return match_type;
            }

            public void setMatch_type(int match_type) {
                this.match_type = match_type;
            }

            public String getSchedule_date() {
                return schedule_date;
            }

            public void setSchedule_date(String schedule_date) {
                this.schedule_date = schedule_date;
            }

            public String getLeague_name() {
                return league_name;
            }

            public void setLeague_name(String league_name) {
                this.league_name = league_name;
            }

            public int getResource_id() {
                return resource_id;
            }

            public void setResource_id(int resource_id) {
                this.resource_id = resource_id;
            }

            public String getMaster_team() {
                return master_team;
            }

            public void setMaster_team(String master_team) {
                this.master_team = master_team;
            }

            public String getSchedule_hour() {
                return schedule_hour;
            }

            public void setSchedule_hour(String schedule_hour) {
                this.schedule_hour = schedule_hour;
            }
        }
        /**
         * Static nested type, so instances can be created without any DataDTO. It holds
         * expert-level values, with ten-result counters in CombatGainsTenDTO.
         */
        public static class ExpertDTO {

            /**
             * Nested object that is null if never set; callers must check it before reading its
             * counters.
             */
            private CombatGainsTenDTO combat_gains_ten;
            private int max_red_num;
            /**
             * An int, so it holds at most 2,147,483,647 and no leading zeros or symbols.
             */
            private int phone;
            private int user_id;
            private int expert_id;
            private String headimgurl;
            private String identity_desc;
            private int on_sale;
            private String real_name;
            private String push_resource_time;
            /**
             * Whole-number int; no currency or decimal part is kept.
             */
            private int profit_all;
            /**
             * Text form, held next to numeric counts such as recent_red; the two are never
             * cross-checked here.
             */
            private String recent_record;
            private int red_top_level;
            private int max_bet_record;
            private String expert_name;
            private int recent_red;
            private int platform;
            /**
             * Stored as an int, unlike the string times elsewhere in this file, so callers must
             * convert it themselves.
             */
            private int create_time;
            /**
             * Declared with an unknown element type, so elements come out as Object and need a
             * cast. The setter accepts a list of any type.
             */
            private List<?> tag;
            /**
             * Boxed Integer elements; unboxing a null element to int throws NullPointerException.
             */
            private List<Integer> lately_red;
            /**
             * Int flag with no values defined here; 0 when unset.
             */
            private int is_follow_expert;

            public CombatGainsTenDTO getCombat_gains_ten() {
                return combat_gains_ten;
            }

            public void setCombat_gains_ten(CombatGainsTenDTO combat_gains_ten) {
                this.combat_gains_ten = combat_gains_ten;
            }

            public int getMax_red_num() {
                return max_red_num;
            }

            public void setMax_red_num(int max_red_num) {
                this.max_red_num = max_red_num;
            }

            public int getPhone() {
                return phone;
            }

            public void setPhone(int phone) {
                this.phone = phone;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getExpert_id() {
                return expert_id;
            }

            public void setExpert_id(int expert_id) {
                this.expert_id = expert_id;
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

            public int getOn_sale() {
                return on_sale;
            }

            public void setOn_sale(int on_sale) {
                this.on_sale = on_sale;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getPush_resource_time() {
                return push_resource_time;
            }

            public void setPush_resource_time(String push_resource_time) {
                this.push_resource_time = push_resource_time;
            }

            public int getProfit_all() {
                return profit_all;
            }

            public void setProfit_all(int profit_all) {
                this.profit_all = profit_all;
            }

            public String getRecent_record() {
                return recent_record;
            }

            public void setRecent_record(String recent_record) {
                this.recent_record = recent_record;
            }

            public int getRed_top_level() {
                return red_top_level;
            }

            public void setRed_top_level(int red_top_level) {
                this.red_top_level = red_top_level;
            }

            public int getMax_bet_record() {
                return max_bet_record;
            }

            public void setMax_bet_record(int max_bet_record) {
                this.max_bet_record = max_bet_record;
            }

            public String getExpert_name() {
                return expert_name;
            }

            public void setExpert_name(String expert_name) {
                this.expert_name = expert_name;
            }

            public int getRecent_red() {
                return recent_red;
            }

            public void setRecent_red(int recent_red) {
                this.recent_red = recent_red;
            }

            public int getPlatform() {
                return platform;
            }

            public void setPlatform(int platform) {
                this.platform = platform;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public List<?> getTag() {
                return tag;
            }

            public void setTag(List<?> tag) {
                this.tag = tag;
            }

            public List<Integer> getLately_red() {
                return lately_red;
            }

            public void setLately_red(List<Integer> lately_red) {
                this.lately_red = lately_red;
            }

            public int getIs_follow_expert() {
                return is_follow_expert;
            }

            public void setIs_follow_expert(int is_follow_expert) {
                this.is_follow_expert = is_follow_expert;
            }


            /**
             * Three separate int counters with no stored total. Callers add them up themselves, so
             * counts of 6, 3 and 1 sum to 10.
             */
            public static class CombatGainsTenDTO {

                /**
                 * Counter read through getGo; starts at 0 and is never checked against black or
                 * red.
                 */
                private int go;
                private int black;
                private int red;

                public int getGo() {
                    return go;
                }

                public void setGo(int go) {
                    this.go = go;
                }

                public int getBlack() {
                    return black;
                }

                public void setBlack(int black) {
                    this.black = black;
                }

                public int getRed() {
                    return red;
                }

                public void setRed(int red) {
                    this.red = red;
                }
            }
        }

    }
}
