/*
 * Maps the room-plans reply as the code and message envelope plus a DataBean whose public fields
 * are filled directly by parsing. LivingRoomPresenter.fetchRoomStatus reads it only after code
 * 200, and only passes DataBean to the view when it is not null.
 */
package com.callatra.qiudashitiyu.live.bean;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

/**
 * 直播间方案（整个返回体）
 */
public class LivingRoomPlansResultBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total is the number of plans in the room; list holds them.
     */
    public static class DataBean {
        /**
         * total comes from the server separately from list, so nothing here keeps it equal to
         * list.size().
         */
        public int total;
        public List<ResourceResult> list;
    }
}
