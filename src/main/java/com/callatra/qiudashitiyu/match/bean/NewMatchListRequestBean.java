/*
 * Carries the parameters for requesting a match list. These are paging values (page and page_num),
 * integer selectors for match, league, tab and index type, a league number, an index string, and
 * two integer has_ values for cases and information. Every field is a plain value behind a getter
 * and setter with no checks. An unset int reads as 0 and an unset String as null. The class adds
 * only these fields to what BaseRequest provides.
 */
package com.callatra.qiudashitiyu.match.bean;

import app.base.BaseRequest;

public class NewMatchListRequestBean extends BaseRequest {

    private int has_cases;
    private int has_information;
    private int index_type;
    private String indexs;
    private String league_num;
    private int league_type;
    private int match_type;
    /**
     * page and page_num are set independently; nothing here keeps page positive or page_num above
     * zero.
     */
    private int page;
    private int page_num;
    private int tab_type;

    public int getHas_cases() {
        return has_cases;
    }

    public int getHas_information() {
        return has_information;
    }

    public int getIndex_type() {
        return index_type;
    }

    public String getIndexs() {
        return indexs;
    }

    public String getLeague_num() {
        return league_num;
    }

    public int getLeague_type() {
        return league_type;
    }

    public int getMatch_type() {
        return match_type;
    }

    public int getPage() {
        return page;
    }

    public int getPage_num() {
        return page_num;
    }

    public int getTab_type() {
        return tab_type;
    }

    public void setHas_cases(int has_cases) {
        this.has_cases = has_cases;
    }

    public void setHas_information(int has_information) {
        this.has_information = has_information;
    }

    public void setIndex_type(int index_type) {
        this.index_type = index_type;
    }

    public void setIndexs(String indexs) {
        this.indexs = indexs;
    }

    public void setLeague_num(String league_num) {
        this.league_num = league_num;
    }

    public void setLeague_type(int league_type) {
        this.league_type = league_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setTab_type(int tab_type) {
        this.tab_type = tab_type;
    }
}
