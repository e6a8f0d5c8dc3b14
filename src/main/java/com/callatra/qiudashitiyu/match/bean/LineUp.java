/*
 * Holds one lineup entry; only name can be set from code, and the other fields are read-only.
 */
package com.callatra.qiudashitiyu.match.bean;

/**
 * One player of a lineup or bench.
 */
public class LineUp {

    private String name;
    private String shit_num;
    private String photo;
    private String pos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShit_num() {
        return shit_num;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPos() {
        return pos;
    }
}
