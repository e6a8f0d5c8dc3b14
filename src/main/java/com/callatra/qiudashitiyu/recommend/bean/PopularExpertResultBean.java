/*
 * Holds a list of ExpertResult entries, each with profile text, show_content and a sale flag. It
 * has no code or message fields, so success is judged by the object that contains it.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import java.util.List;

/**
 * 人气专家（接口 data 对象，其中再含 data 列表）
 */
public class PopularExpertResultBean {
    private List<ExpertResult> data;

    public List<ExpertResult> getData() {
        return data;
    }

    public void setData(List<ExpertResult> data) {
        this.data = data;
    }

    public static class ExpertResult {
        private int expert_id;
        private String headimgurl;
        private String expert_name;
        private String identity_desc;
        /**
         * Returned exactly as stored. The class does not format it or check its length.
         */
        private String show_content;
        /**
         * Private here, unlike the public on_sale in the sibling beans, so it is read only through
         * getOn_sale and cannot be changed after parsing.
         */
        private int on_sale;

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getIdentity_desc() {
            return identity_desc;
        }

        public String getShow_content() {
            return show_content;
        }

        public int getOn_sale() {
            return on_sale;
        }
    }
}
