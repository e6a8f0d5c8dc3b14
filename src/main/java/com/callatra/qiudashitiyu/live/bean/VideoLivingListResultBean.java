/*
 * Maps the room-list reply as the code and message envelope around a list of Data rooms. Data and
 * its nested MatchInfo implement Serializable, so a whole room with its match can travel as one
 * extra; every field is a plain value or another Serializable type. Most fields have only getters
 * and are filled by parsing. id, title, expert_id, the match fields and heat also have setters, so
 * a later value such as a new heat can replace the parsed one in place.
 */
package com.callatra.qiudashitiyu.live.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间列表（整个返回体）。Data is also the room detail (VideoLivingDetailResultBean) and the
 * "IntentBean" extra of VideoLivingActivity.
 */
public class VideoLivingListResultBean {

    private int code;
    private String message;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * 直播间
     */
    public static class Data implements Serializable {
        private int id;
        private String title;
        private String notice;
        /**
         * Push (p_url) and pull (g_url) addresses of the stream.
         */
        private String p_url;
        private String g_url;
        private String image;
        private String nickname;
        /**
         * 0 未开始, 1 直播中, 2 已结束.
         */
        private int live_status;
        private int expert_id;
        private int resource_count;
        /**
         * 1 when the current user is blacklisted in this room.
         */
        private int is_black;
        /**
         * 1 足球, 2 篮球.
         */
        private int match_type;
        private String match_num;
        private MatchInfo matchInfo;
        /**
         * heat is the current value that setHeat can overwrite; original_heat has no setter, so it
         * always keeps the parsed value for comparison.
         */
        private int heat;
        private int original_heat;

        /**
         * An explicit no-argument constructor keeps default construction available to parsers and
         * deserialization.
         */
        public Data() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNotice() {
            return notice;
        }

        public String getP_url() {
            return p_url;
        }

        public String getG_url() {
            return g_url;
        }

        public String getImage() {
            return image;
        }

        public String getNickname() {
            return nickname;
        }

        public int getLive_status() {
            return live_status;
        }

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public int getResource_count() {
            return resource_count;
        }

        /**
         * It is read through is_black() instead of a get-prefixed getter, and it stays 0 unless
         * the reply sets it to 1.
         */
        public int is_black() {
            return is_black;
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

        public MatchInfo getMatchInfo() {
            return matchInfo;
        }

        public void setMatchInfo(MatchInfo matchInfo) {
            this.matchInfo = matchInfo;
        }

        public int getHeat() {
            return heat;
        }

        public void setHeat(int heat) {
            this.heat = heat;
        }

        public int getOriginal_heat() {
            return original_heat;
        }
    }

    /**
     * 直播间对应的比赛
     */
    public static class MatchInfo implements Serializable {
        private String host_team_name;
        private String host_team_logo;
        private String guest_team_name;
        private String guest_team_logo;
        /**
         * "" before the match has a score.
         */
        private String host_score;
        /**
         * Both scores are strings so that an empty value can mark a match with no score yet, which
         * an int could not tell apart from a real 0.
         */
        private String guest_score;

        public String getHost_team_name() {
            return host_team_name;
        }

        public String getHost_team_logo() {
            return host_team_logo;
        }

        public String getGuest_team_name() {
            return guest_team_name;
        }

        public String getGuest_team_logo() {
            return guest_team_logo;
        }

        /**
         * This can return an empty string, so turning it into a number needs a guard; for example,
         * "" fails Integer.parseInt.
         */
        public String getHost_score() {
            return host_score;
        }

        public String getGuest_score() {
            return guest_score;
        }
    }
}
