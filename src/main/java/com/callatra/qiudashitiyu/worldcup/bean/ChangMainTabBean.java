/*
 * Immutable carrier of one tab key: it is set once in the constructor and has no setter.
 */
package com.callatra.qiudashitiyu.worldcup.bean;

/**
 * Payload of event 10034: the key of the main tab to switch to ("Recommend", "Competition" ...).
 */
public class ChangMainTabBean {
    private String tabName;

    public ChangMainTabBean(String tabName) {
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }
}
