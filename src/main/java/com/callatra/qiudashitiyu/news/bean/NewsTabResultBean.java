/*
 * Holds the list of category tabs, each an int id paired with a display title string.
 */
package com.callatra.qiudashitiyu.news.bean;

import java.util.List;

/**
 * 新闻分类tab
 */
public class NewsTabResultBean {

    /**
     * A List keeps element order, so the tabs come out in the order they were added to data.
     */
    private List<NewsTab> data;

    public List<NewsTab> getData() {
        return data;
    }

    public void setData(List<NewsTab> data) {
        this.data = data;
    }

    public static class NewsTab {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
