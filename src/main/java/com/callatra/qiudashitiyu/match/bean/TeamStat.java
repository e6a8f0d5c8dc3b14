/*
 * Holds one statistic row for both teams: a name, the plain host and guest values, and
 * made/attempted pairs that stay null for items without them. name, host and guest can be
 * replaced; the four count fields are read-only.
 */
package com.callatra.qiudashitiyu.match.bean;

/**
 * One team statistic: host and guest values, and made/attempted counts where the item has them.
 */
public class TeamStat {

    private String name;
    private String host;
    private String guest;
    /**
     * With host_made "7" and host_attempted "20", a rate is 7 * 100 / 20 = 35 after parsing. Check
     * attempted for null and zero first.
     */
    private String host_made;
    private String host_attempted;
    private String guest_made;
    private String guest_attempted;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getGuest() {
        return guest;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public String getHost_made() {
        return host_made;
    }

    public String getHost_attempted() {
        return host_attempted;
    }

    public String getGuest_made() {
        return guest_made;
    }

    public String getGuest_attempted() {
        return guest_attempted;
    }
}
