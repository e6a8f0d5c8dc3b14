/*
 * Holds one resource record, wrapped in a DataDTO under the data property of a BaseBean subclass,
 * with the two teams of the record in a nested TeamInfoDTO. The classes only store values; nothing
 * here parses, validates or converts them. They are plain mutable holders: each setter replaces
 * its field and each getter returns the stored value or reference. Callers build a DataDTO, attach
 * a TeamInfoDTO through setTeam_info, and hand the DataDTO to setData. Until a setter runs, number
 * fields read as 0 and text and object fields read as null.
 */
package com.callatra.qiudashitiyu.ai.bean;

import app.base.BaseBean;

public class ResourceAiBean extends BaseBean {

    /**
     * Null until setData is called, so getData on a fresh bean returns null and callers must check
     * it before reading any record field.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    /**
     * Stores the given reference without copying, so later changes made through that DataDTO show
     * through this bean, and passing null clears the record.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing ResourceAiBean instance. The
     * snake_case and single-letter field names are kept exactly as written, because renaming one
     * changes the name that any reflection-based mapping matches against.
     */
    public static class DataDTO {

        /**
         * Every int field here defaults to 0 when no value is set, so a 0 read back cannot tell an
         * unset field from one explicitly set to 0.
         */
        private int bet_status;
        /**
         * The time and date fields create_time, match_date and release_time are held as raw text,
         * and no parsing or format check happens in this class.
         */
        private String create_time;
        /**
         * The single-letter fields d, h, l and w are Strings that default to null and are stored
         * as given.
         */
        private String d;
        private String h;
        private int id;
        private int is_free;
        private String issue;
        private String l;
        private int league_id;
        private String league_name;
        private int lottery_id;
        private int lottery_result;
        private int lottery_type;
        private String match_date;
        private int match_type;
        private int model_id;
        private int price;
        /**
         * Free text stored as given; it is null when never set.
         */
        private String recommend;
        private String release_time;
        private int resource_id;
        private int resource_status;
        private int resource_type;
        private String round;
        private int schedule_id;
        private int schedule_status;
        /**
         * Unlike the text time fields above, schedule_time is a whole number, so any value wider
         * than a 32-bit int cannot be held here.
         */
        private int schedule_time;
        private int sort;
        /**
         * Null unless setTeam_info is called, so host and guest details must be read only after a
         * null check on getTeam_info.
         */
        private TeamInfoDTO team_info;
        private String title;
        private int type;
        private String w;

        public int getBet_status() {
            return bet_status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getD() {
            return d;
        }

        public String getH() {
            return h;
        }

        public int getId() {
            return id;
        }

        public int getIs_free() {
            return is_free;
        }

        public String getIssue() {
            return issue;
        }

        public String getL() {
            return l;
        }

        public int getLeague_id() {
            return league_id;
        }

        public String getLeague_name() {
            return league_name;
        }

        public int getLottery_id() {
            return lottery_id;
        }

        public int getLottery_result() {
            return lottery_result;
        }

        public int getLottery_type() {
            return lottery_type;
        }

        public String getMatch_date() {
            return match_date;
        }

        public int getMatch_type() {
            return match_type;
        }

        public int getModel_id() {
            return model_id;
        }

        public int getPrice() {
            return price;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getRelease_time() {
            return release_time;
        }

        public int getResource_id() {
            return resource_id;
        }

        public int getResource_status() {
            return resource_status;
        }

        public int getResource_type() {
            return resource_type;
        }

        public String getRound() {
            return round;
        }

        public int getSchedule_id() {
            return schedule_id;
        }

        public int getSchedule_status() {
            return schedule_status;
        }

        public int getSchedule_time() {
            return schedule_time;
        }

        public int getSort() {
            return sort;
        }

        /**
         * Returns the same TeamInfoDTO instance that was stored, so edits made through it change
         * this record.
         */
        public TeamInfoDTO getTeam_info() {
            return team_info;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getW() {
            return w;
        }

        public void setBet_status(int bet_status) {
            this.bet_status = bet_status;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setD(String d) {
            this.d = d;
        }

        public void setH(String h) {
            this.h = h;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setL(String l) {
            this.l = l;
        }

        public void setLeague_id(int league_id) {
            this.league_id = league_id;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public void setLottery_id(int lottery_id) {
            this.lottery_id = lottery_id;
        }

        public void setLottery_result(int lottery_result) {
            this.lottery_result = lottery_result;
        }

        public void setLottery_type(int lottery_type) {
            this.lottery_type = lottery_type;
        }

        public void setMatch_date(String match_date) {
            this.match_date = match_date;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public void setModel_id(int model_id) {
            this.model_id = model_id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public void setResource_id(int resource_id) {
            this.resource_id = resource_id;
        }

        public void setResource_status(int resource_status) {
            this.resource_status = resource_status;
        }

        public void setResource_type(int resource_type) {
            this.resource_type = resource_type;
        }

        public void setRound(String round) {
            this.round = round;
        }

        public void setSchedule_id(int schedule_id) {
            this.schedule_id = schedule_id;
        }

        public void setSchedule_status(int schedule_status) {
            this.schedule_status = schedule_status;
        }

        public void setSchedule_time(int schedule_time) {
            this.schedule_time = schedule_time;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Keeps the caller's reference rather than a copy; passing null removes the team details.
         */
        public void setTeam_info(TeamInfoDTO team_info) {
            this.team_info = team_info;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setW(String w) {
            this.w = w;
        }

        /**
         * Static nested holder for the host and guest sides of one record, with three fields per
         * side: id, logo and name. Ids default to 0 and the logo and name text fields default to
         * null.
         */
        public static class TeamInfoDTO {

            private int guest_team_id;
            /**
             * Logo values are stored as plain text, and nothing here checks their form.
             */
            private String guest_team_logo;
            private String guest_team_name;
            /**
             * The host fields mirror the guest fields one for one, so any change to one side
             * should be made to the other as well.
             */
            private int host_team_id;
            private String host_team_logo;
            private String host_team_name;

            public int getGuest_team_id() {
                return guest_team_id;
            }

            public String getGuest_team_logo() {
                return guest_team_logo;
            }

            public String getGuest_team_name() {
                return guest_team_name;
            }

            public int getHost_team_id() {
                return host_team_id;
            }

            public String getHost_team_logo() {
                return host_team_logo;
            }

            public String getHost_team_name() {
                return host_team_name;
            }

            public void setGuest_team_id(int guest_team_id) {
                this.guest_team_id = guest_team_id;
            }

            public void setGuest_team_logo(String guest_team_logo) {
                this.guest_team_logo = guest_team_logo;
            }

            public void setGuest_team_name(String guest_team_name) {
                this.guest_team_name = guest_team_name;
            }

            public void setHost_team_id(int host_team_id) {
                this.host_team_id = host_team_id;
            }

            public void setHost_team_logo(String host_team_logo) {
                this.host_team_logo = host_team_logo;
            }

            public void setHost_team_name(String host_team_name) {
                this.host_team_name = host_team_name;
            }
        }
    }
}
