/*
 * Carries one splash picture URL, read through getAndroid, and toString prints it as
 * OpenScreenBean{android='…'}.
 */
package com.callatra.qiudashitiyu.bean;

/**
 * Open-screen (splash) picture info. android is the URL of the picture for Android screens.
 */
public class OpenScreenBean {

    private String android;

    public String getAndroid() {
        return android;
    }

    @Override
    public String toString() {
        return "OpenScreenBean{" +
                "android='" + android + '\'' +
                '}';
    }
}
