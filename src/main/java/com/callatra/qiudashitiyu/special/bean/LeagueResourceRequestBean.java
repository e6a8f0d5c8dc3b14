/*
 * Request bean extending BaseRequest with the filters and paging for a league's resource list:
 * three integer flags, league_num, match_type, an offset and pagesize window, user_id and
 * platform. Fields left unset keep Java defaults, 0 for the ints and null for the two Strings.
 */
package com.callatra.qiudashitiyu.special.bean;

import app.base.BaseRequest;

public class LeagueResourceRequestBean extends BaseRequest {
    /**
     * The is_ flags are plain ints, so any number can be sent; nothing here limits them to 0 or 1.
     */
    private int is_free;
    private int is_profit_all;
    private int is_recent_red;
    /**
     * Held as a String, while LeagueTabResult keeps league_num as a long.
     */
    private String league_num;
    private int match_type;
    private int offset;
    private int pagesize;
    private int user_id;
    private String platform;

    public int getIs_free() {
        return is_free;
    }

    public int getIs_profit_all() {
        return is_profit_all;
    }

    public int getIs_recent_red() {
        return is_recent_red;
    }

    public String getLeague_num() {
        return league_num;
    }

    public int getMatch_type() {
        return match_type;
    }

    public int getOffset() {
        return offset;
    }

    public int getPagesize() {
        return pagesize;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_profit_all(int is_profit_all) {
        this.is_profit_all = is_profit_all;
    }

    public void setIs_recent_red(int is_recent_red) {
        this.is_recent_red = is_recent_red;
    }

    public void setLeague_num(String league_num) {
        this.league_num = league_num;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

}
