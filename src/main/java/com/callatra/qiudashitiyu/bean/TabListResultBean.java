/*
 * Holds several int flags and two tab lists, one of plain strings and one of key and value pairs
 * made of RecommendTopTab. Every field goes through plain accessors except show_phone, which is
 * public and is read or written directly.
 */
package com.callatra.qiudashitiyu.bean;

import java.util.List;

public class TabListResultBean {

    private int show_discount;
    private int show_comment_model;
    private int bindmobile;
    private int show;
    private int display;
    /**
     * Separate from tablist1; nothing here keeps the two lists in step, and each is null until
     * set.
     */
    private List<String> tablist;
    private List<RecommendTopTab> tablist1;
    /**
     * Starts at 1 while the other flags start at 0; it has no accessor, and toString leaves it
     * out.
     */
    public int show_phone = 1;

    public int getBindmobile() {
        return bindmobile;
    }

    public int getDisplay() {
        return display;
    }

    public int getShow() {
        return show;
    }

    public int getShow_comment_model() {
        return show_comment_model;
    }

    public int getShow_discount() {
        return show_discount;
    }

    public List<String> getTablist() {
        return tablist;
    }

    public List<RecommendTopTab> getTablist1() {
        return tablist1;
    }

    public void setBindmobile(int bindmobile) {
        this.bindmobile = bindmobile;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setShow_comment_model(int show_comment_model) {
        this.show_comment_model = show_comment_model;
    }

    public void setShow_discount(int show_discount) {
        this.show_discount = show_discount;
    }

    public void setTablist(List<String> tablist) {
        this.tablist = tablist;
    }

    public void setTablist1(List<RecommendTopTab> tablist1) {
        this.tablist1 = tablist1;
    }

    @Override
    public String toString() {
        return "TabListResultBean{" +
                "show_discount=" + show_discount +
                ", show_comment_model=" + show_comment_model +
                ", bindmobile=" + bindmobile +
                ", show=" + show +
                ", display=" + display +
                ", tablist=" + tablist +
                ", tablist1=" + tablist1 +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer TabListResultBean. Declaring the
     * two-argument constructor removes Java's default no-argument one, so every instance must be
     * given a key and a value up front.
     */
    public static class RecommendTopTab {

        private int key;
        private String value;

        /**
         * Stores both values as given; a null value is accepted.
         */
        public RecommendTopTab(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "RecommendTopTab{" +
                    "key=" + key +
                    ", value='" + value + '\'' +
                    '}';
        }
    }


}
