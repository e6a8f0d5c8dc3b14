/*
 * Gson target for the whole category response: VideoPresenter parses the full body into it, so
 * only the top-level data array is mapped, and code and message are ignored. VideoTab is
 * Serializable so that it can travel as an Intent extra.
 */
package com.callatra.qiudashitiyu.video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频分类tab
 */
public class VideoTabResultBean {

    private List<VideoTab> data;

    public List<VideoTab> getData() {
        return data;
    }

    public void setData(List<VideoTab> data) {
        this.data = data;
    }

    /**
     * One video category; passed to VideoListActivity as the "videoTab" extra.
     */
    public static class VideoTab implements Serializable {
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
