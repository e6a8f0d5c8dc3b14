/*
 * Holds one news or video list entry as parsed from server JSON, and serves it both to plain
 * adapters and, through MultiItemEntity, to multi-type lists that pick a row layout from
 * getItemType. Being Serializable, it can travel in an Intent or Bundle. Most fields are read-only
 * after parsing; only id, nid, news_type, title, fabulous, width, height and size have setters.
 */
package com.callatra.qiudashitiyu.video.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯/视频列表项。视频的id非0、nid为0；新闻的nid非0、id为0。
 */
public class NewsVideoBean implements Serializable, MultiItemEntity {

    private int id;
    private int nid;
    /**
     * 1 推荐, 2 置顶.
     */
    private int is_recommend;
    private int show_comment_model;
    /**
     * Row kind set by the lists: 3 视频, 0 无图, 1 单图, 2 三图. It is the item type.
     */
    private int news_type;
    private String title;
    private int views;
    private int commentCount;
    private int fabulous;
    /**
     * A date string for news, epoch seconds (a number) for videos.
     */
    private Object create_time;
    private String img_url;
    private String video_url;
    private int width;
    private int height;
    private List<String> icon;
    /**
     * Passed to AppUtil.formatFileSize for the size label on the prepare view.
     */
    private long size;
    /**
     * Passed to DateUtils.formatDuration for the duration label in both video adapters.
     */
    private long seconds;

    /**
     * Returns news_type unchanged, so a multi-type adapter maps 3 to the video layout and 0, 1 and
     * 2 to the news layouts; an entry whose news_type was never set reports 0, the no-image kind.
     */
    @Override
    public int getItemType() {
        return news_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getShow_comment_model() {
        return show_comment_model;
    }

    public void setNews_type(int news_type) {
        this.news_type = news_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViews() {
        return views;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getFabulous() {
        return fabulous;
    }

    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }

    /**
     * Callers must test the type: NewsVideoAdapter formats a Number as epoch seconds and prints
     * anything else as text.
     */
    public Object getCreate_time() {
        return create_time;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<String> getIcon() {
        return icon;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSeconds() {
        return seconds;
    }
}
