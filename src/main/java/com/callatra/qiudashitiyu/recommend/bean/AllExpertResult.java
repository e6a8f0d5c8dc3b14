/*
 * One class plays two roles. As part of the response it carries a group's title and its list of
 * AllExpert rows. As a SectionEntity it is one list entry, either a header or a single expert. For
 * example, a group titled "A" with three experts would map to four entries: new
 * AllExpertResult(true, "A"), then new AllExpertResult(expert) for each expert.
 */
package com.callatra.qiudashitiyu.recommend.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import java.util.List;

/**
 * 全部专家：服务端按首字母分组（title + data）；列表里再拆成分组头和专家行
 */
public class AllExpertResult extends SectionEntity<AllExpertResult.AllExpert> {
    private String title;
    private List<AllExpert> data;

    /**
     * Header entry: the SectionEntity parent takes the flag and the header text. title and data
     * are not set here and stay null.
     */
    public AllExpertResult(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item entry wrapping one expert. It also leaves title and data null, so those getters only
     * return values on the group objects from the response.
     */
    public AllExpertResult(AllExpert expert) {
        super(expert);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AllExpert> getData() {
        return data;
    }

    public void setData(List<AllExpert> data) {
        this.data = data;
    }

    public static class AllExpert {
        private int expert_id;
        private String expert_name;
        private String identity_desc;
        private String headimgurl;
        private int profit_all;
        private int max_bet_record;
        private int recent_red;
        private int max_red_num;
        private int isFollowExpert;
        /**
         * on_sale is public as well as readable through getOn_sale, so it can be read or assigned
         * directly.
         */
        public int on_sale;

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public String getExpert_name() {
            return expert_name;
        }

        public String getIdentity_desc() {
            return identity_desc;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getProfit_all() {
            return profit_all;
        }

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public int getRecent_red() {
            return recent_red;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

        public int getIsFollowExpert() {
            return isFollowExpert;
        }

        public void setIsFollowExpert(int isFollowExpert) {
            this.isFollowExpert = isFollowExpert;
        }

        public int getOn_sale() {
            return on_sale;
        }
    }
}
