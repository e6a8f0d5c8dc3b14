/*
 * Holds the default avatar catalogue as groups. Each HeadListResult has a type name and a list of
 * HeadResult entries, and each entry carries only an image url, so a picker walks group and then
 * entry.
 */
package com.callatra.qiudashitiyu.mine.bean;

import java.util.List;

/**
 * 默认头像列表 (app/avatar/getAvatarList)
 */
public class HeadSettingListResultBean {

    private List<HeadListResult> data;

    public List<HeadListResult> getData() {
        return data;
    }

    public void setData(List<HeadListResult> data) {
        this.data = data;
    }

    /**
     * 一组默认头像
     */
    public static class HeadListResult {

        private String type_name;
        /**
         * avatarList is null when a group has no such key, and with only getters it is filled only
         * by deserialization.
         */
        private List<HeadResult> avatarList;

        public String getType_name() {
            return type_name;
        }

        public List<HeadResult> getAvatarList() {
            return avatarList;
        }

        public static class HeadResult {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }
    }

}
