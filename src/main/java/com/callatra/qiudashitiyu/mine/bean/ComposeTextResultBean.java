/*
 * Holds the compose explanation text; with no setter, only deserialization fills it.
 */
package com.callatra.qiudashitiyu.mine.bean;

/**
 * 合成说明 (app/task/getComposeText 的 data)
 */
public class ComposeTextResultBean {

    private String compose_text;

    public String getCompose_text() {
        return compose_text;
    }

}
