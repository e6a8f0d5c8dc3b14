package com.callatra.qiudashitiyu.recommend.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import java.util.List;

/**
 * 全部专家：服务端按首字母分组（title + data）；列表里再拆成分组头和专家行
 */
public class AllExpertResult extends SectionEntity<AllExpertResult.AllExpert> {
    private String title;
    private List<AllExpert> data;

    public AllExpertResult(boolean isHeader, String header) {
        super(isHeader, header);
    }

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

        public void setExpert_name(String expert_name) {
            this.expert_name = expert_name;
        }

        public String getIdentity_desc() {
            return identity_desc;
        }

        public void setIdentity_desc(String identity_desc) {
            this.identity_desc = identity_desc;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public int getProfit_all() {
            return profit_all;
        }

        public void setProfit_all(int profit_all) {
            this.profit_all = profit_all;
        }

        public int getMax_bet_record() {
            return max_bet_record;
        }

        public void setMax_bet_record(int max_bet_record) {
            this.max_bet_record = max_bet_record;
        }

        public int getRecent_red() {
            return recent_red;
        }

        public void setRecent_red(int recent_red) {
            this.recent_red = recent_red;
        }

        public int getMax_red_num() {
            return max_red_num;
        }

        public void setMax_red_num(int max_red_num) {
            this.max_red_num = max_red_num;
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

        public void setOn_sale(int on_sale) {
            this.on_sale = on_sale;
        }
    }
}
