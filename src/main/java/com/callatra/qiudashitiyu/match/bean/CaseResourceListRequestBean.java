/*
 * Builds a paged list request for one match; of its fields, only page_num cannot be read back.
 */
package com.callatra.qiudashitiyu.match.bean;

import app.base.BaseRequest;

/**
 * Body of caseList. page is the row offset of the page, page_num its size.
 */
public class CaseResourceListRequestBean extends BaseRequest {

    private String match_num;
    private int match_type;
    /**
     * With the offset reading, the second page of 10 rows is sent as page 10 with page_num 10.
     */
    private int page;
    private int page_num;

    public String getMatch_num() {
        return match_num;
    }

    public void setMatch_num(String match_num) {
        this.match_num = match_num;
    }

    public int getMatch_type() {
        return match_type;
    }

    public void setMatch_type(int match_type) {
        this.match_type = match_type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }
}
