/*
 * Holds a news detail whose content is a team lineup comparison. It has top-level article fields
 * such as title, source, times, counters and flags, plus a ContentFormation with both team names,
 * each side's formation and a grid of LineUp lists. Host_formation and Guest_formation have the
 * same shape: a formation string and a list of LineUp. MapType wraps one LineUp list with a
 * data_type that also serves as its item type for a multi-type list adapter. The nested classes
 * are non-static inner classes, so creating one in code needs an enclosing
 * NewsDetailsFormationResult instance.
 */
package com.callatra.qiudashitiyu.news.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.callatra.qiudashitiyu.match.bean.LineUp;

import java.util.List;

/**
 * 新闻详情-阵容对比
 */
public class NewsDetailsFormationResult {

    /**
     * Every field here has a plain getter and setter with no checks, so unset ints read 0 and
     * unset strings and objects read null.
     */
    private String article_source;
    private int cid;
    private String create_time;
    private String description;
    private String keywords;
    private String n_type;
    private int nid;
    private int source;
    private String icon;
    private int data_type;
    private String title;
    private int money;
    /**
     * create_time is kept as a String, unlike the long modify_time declared further down, and
     * nothing here converts between the two.
     */
    private long sort;
    private int fabulous;

    /**
     * The lineup payload; it is null until set, so callers must check it before reading team names
     * or formations.
     */
    private ContentFormation content;

    public String getArticle_source() {
        return article_source;
    }

    public void setArticle_source(String article_source) {
        this.article_source = article_source;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getN_type() {
        return n_type;
    }

    public void setN_type(String n_type) {
        this.n_type = n_type;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public int getFabulous() {
        return fabulous;
    }

    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }


    public ContentFormation getContent() {
        return content;
    }

    public void setContent(ContentFormation content) {
        this.content = content;
    }

    /**
     * Second group of article fields; they are declared after the accessors above but belong to
     * the same object.
     */
    private int dry_top_level;
    private int base_views;
    private String target;
    private int status;
    private int is_pay;
    private long modify_time;
    private int views;
    private String url;
    private int comment;
    private int is_recommend;

    public int getDry_top_level() {
        return dry_top_level;
    }

    public void setDry_top_level(int dry_top_level) {
        this.dry_top_level = dry_top_level;
    }

    public int getBase_views() {
        return base_views;
    }

    public void setBase_views(int base_views) {
        this.base_views = base_views;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }


    public long getModify_time() {
        return modify_time;
    }

    public void setModify_time(long modify_time) {
        this.modify_time = modify_time;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    /**
     * 主队阵型
     *
     */
    public class Host_formation {

        private String formation;
        /**
         * Lineup entries for this side; the same list reference passes through both accessors
         * unchanged.
         */
        private List<LineUp> back;

        public String getFormation() {
            return formation;
        }

        public void setFormation(String formation) {
            this.formation = formation;
        }

        public List<LineUp> getBack() {
            return back;
        }

        public void setBack(List<LineUp> back) {
            this.back = back;
        }

    }

    /**
     * 客队阵型
     *
     */
    public class Guest_formation {

        private String formation;
        /**
         * Same shape as the host side: a formation string and its LineUp list, stored by
         * reference.
         */
        private List<LineUp> back;

        public String getFormation() {
            return formation;
        }

        public void setFormation(String formation) {
            this.formation = formation;
        }

        public List<LineUp> getBack() {
            return back;
        }

        public void setBack(List<LineUp> back) {
            this.back = back;
        }
    }

    public class MapType implements MultiItemEntity {
        /**
         * Item type values 1 to 5 that a list adapter can switch on. setData_type does not
         * restrict data_type to them, so any other int becomes its own item type.
         */
        public static final int DATA_TYPE_1 = 1;
        public static final int DATA_TYPE_2 = 2;
        public static final int DATA_TYPE_3 = 3;
        public static final int DATA_TYPE_4 = 4;
        public static final int DATA_TYPE_5 = 5;

        /**
         * The LineUp row this item shows, stored and returned by reference.
         */
        private List<LineUp> data;
        private int data_type;

        public List<LineUp> getData() {
            return data;
        }

        public void setData(List<LineUp> data) {
            this.data = data;
        }

        public int getData_type() {
            return data_type;
        }

        public void setData_type(int data_type) {
            this.data_type = data_type;
        }

        // 列表条目类型即 data_type
        @Override
        public int getItemType() {
            return data_type;
        }

        /**
         * The data part is rendered by the list's own toString, which prints each LineUp through
         * its toString.
         */
        @Override
        public String toString() {
            return "MapType{" +
                    "data_type=" + data_type +
                    ", data=" + data +
                    '}';
        }
    }


    /**
     * Reached through getContent of the outer object; every member is a plain field with
     * accessors.
     */
    public class ContentFormation {

        /**
         * The host and guest formations are separate classes with identical members, so code
         * handling both must read each side through its own getter.
         */
        private Host_formation host_formation;
        private Guest_formation guest_formation;
        private String host_team;
        private String guest_team;

        private int match_type;

        public int getMatch_type() {
            return match_type;
        }

        public void setMatch_type(int match_type) {
            this.match_type = match_type;
        }

        /**
         * Holds a list of LineUp lists. getMap returns the same outer list, so changes made
         * through it alter this object's data.
         */
        private List<List<LineUp>> map;

        /**
         * Plain accessors for the really field, which is 0 until set.
         */
        public int getReally() {
            return really;
        }

        public void setReally(int really) {
            this.really = really;
        }

        private int really;

        public Host_formation getHost_formation() {
            return host_formation;
        }


        public void setHost_formation(Host_formation host_formation) {
            this.host_formation = host_formation;
        }


        public Guest_formation getGuest_formation() {
            return guest_formation;
        }


        public void setGuest_formation(Guest_formation guest_formation) {
            this.guest_formation = guest_formation;
        }


        public String getHost_team() {
            return host_team;
        }

        public void setHost_team(String host_team) {
            this.host_team = host_team;
        }

        public String getGuest_team() {
            return guest_team;
        }

        public void setGuest_team(String guest_team) {
            this.guest_team = guest_team;
        }

        public List<List<LineUp>> getMap() {
            return map;
        }

        public void setMap(List<List<LineUp>> map) {
            this.map = map;
        }


    }


}
