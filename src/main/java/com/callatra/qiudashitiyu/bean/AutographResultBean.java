/*
 * Holds three string values behind plain getters and setters that store whatever they receive,
 * null included.
 */
package com.callatra.qiudashitiyu.bean;

public class AutographResultBean {

    private String d;
    private String v;
    private String w;

    public String getD() {
        return d;
    }

    public String getV() {
        return v;
    }

    public String getW() {
        return w;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setW(String w) {
        this.w = w;
    }

    @Override
    public String toString() {
        // The label printed is AutographBean rather than the class name, so searching logs for
        // AutographResultBean will not match this output.
        return "AutographBean{" +
                "d='" + d + '\'' +
                ", v='" + v + '\'' +
                ", w='" + w + '\'' +
                '}';
    }
}
