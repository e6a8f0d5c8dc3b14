/*
 * Builds the banner list request, with the page the banners are for and the app platform.
 */
package com.callatra.qiudashitiyu.bean;

import app.base.BaseRequest;

/**
 * Banner list request: source picks the page the banners are for (0 recommend, 1 news),
 * platform the app platform ("1").
 */
public class BannerRequest extends BaseRequest {

    private String platform;
    /**
     * Has no getter, so it can only be set on this class.
     */
    private int source;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
