/*
 * Wraps the data list of a news-list response, where news and video items share the one element
 * type NewsVideoBean.
 */
package com.callatra.qiudashitiyu.news.bean;

import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;

import java.util.List;

/**
 * 资讯列表结果（data），新闻和视频混排
 */
public class NewsListResultBean {

    private List<NewsVideoBean> data;

    public List<NewsVideoBean> getData() {
        return data;
    }

    public void setData(List<NewsVideoBean> data) {
        this.data = data;
    }
}
