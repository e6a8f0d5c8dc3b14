/*
 * Response bean for a list of league entries: a numeric code, a message and the list itself, with
 * each LeagueTabResult holding one league's display data and a link target. LeagueTabResult
 * implements Serializable so LeagueFragment.newInstance can put one in fragment arguments and
 * initViews can read it back. It is a non-static inner class, so creating one directly needs an
 * enclosing instance, as in outer.new LeagueTabResult().
 */
package com.callatra.qiudashitiyu.special.bean;

import java.io.Serializable;
import java.util.List;

public class LeagueTabResultBean {
    private int code;
    /**
     * Null until setData is called, and then holds whatever list was passed in, not a copy.
     */
    private List<LeagueTabResult> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<LeagueTabResult> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<LeagueTabResult> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public class LeagueTabResult implements Serializable {

        private int id;
        private String league_name;
        private String title;
        private String image;
        private String cover;
        /**
         * LeagueFragment uses type to choose the screen that a tap on the league image opens: 1 to
         * 5 each open a different detail screen, and any other value does nothing.
         */
        private int type;
        /**
         * Kept as a String; LeagueFragment parses it as an int for type 1 to 3 and passes it
         * unchanged as a match_num for type 4 and 5.
         */
        private String oid;
        /**
         * An empty or null create_time makes LeagueFragment.showLeagueTabs ignore the entry and
         * keep its earlier one.
         */
        private String create_time;
        private String modify_time;
        private int status;
        private int deleted;
        private int sort;
        private int platform;
        /**
         * LeagueFragment sends match taps to football details for 1 and basketball details for 2.
         */
        private int match_type;
        /**
         * A long here; LeagueFragment.initViews turns it into the string leagueId, e.g. 1024
         * becomes "1024".
         */
        private long league_num;

        public String getCover() {
            return cover;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getDeleted() {
            return deleted;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLeague_name() {
            return league_name;
        }

        public long getLeague_num() {
            return league_num;
        }

        public int getMatch_type() {
            return match_type;
        }

        public String getModify_time() {
            return modify_time;
        }

        public String getOid() {
            return oid;
        }

        public int getPlatform() {
            return platform;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLeague_name(String league_name) {
            this.league_name = league_name;
        }

        public void setLeague_num(long league_num) {
            this.league_num = league_num;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setPlatform(int platform) {
            this.platform = platform;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Prints every field for logging; null String fields appear as null inside the quotes,
         * e.g. title='null'.
         */
        @Override
        public String toString() {
            return "LeagueTabResult{" +
                    "id=" + id +
                    ", league_name='" + league_name + '\'' +
                    ", title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", cover='" + cover + '\'' +
                    ", type=" + type +
                    ", oid='" + oid + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", modify_time='" + modify_time + '\'' +
                    ", status=" + status +
                    ", deleted=" + deleted +
                    ", sort=" + sort +
                    ", platform=" + platform +
                    ", match_type=" + match_type +
                    ", league_num=" + league_num +
                    '}';
        }
    }
}
