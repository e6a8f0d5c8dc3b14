/*
 * Plain data holder for one normal article's detail: flat metadata fields plus a list of
 * ContentNomal body blocks, each with data_type, text and url. Every field is set and read only
 * through its getter and setter, with no checks. ContentNomal implements the adapter library's
 * MultiItemEntity, and getItemType hands back the block's raw data_type, so a multi-type list
 * adapter can pick a layout for each block from that number alone.
 */
package com.callatra.qiudashitiyu.news.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 详情普通文章bean
 */
public class NewsDetailsNomalResult {

    /**
     * Text fields stay null and numeric fields stay 0 until a setter or a deserializer fills them.
     */
    private String article_source;
    private int base_views;
    private int cid;
    private int comment;
    private String create_time;
    private int data_type;
    private String description;
    private int dry_top_level;
    private String icon;
    private int is_recommend;
    private String keywords;
    /**
     * modify_time and sort are long, while create_time is kept as a String, so the two times
     * cannot be compared without converting one of them.
     */
    private long modify_time;
    private int money;
    private String n_type;
    private int nid;
    private long sort;
    private int source;
    private int status;
    private String target;
    private String title;
    private String url;
    private int views;
    private int fabulous;
    private int is_pay;
    /**
     * Ordered body blocks of the article; null until setContent is called.
     */
    private List<ContentNomal> content;

    public String getArticle_source() {
        return article_source;
    }

    public int getBase_views() {
        return base_views;
    }

    public int getCid() {
        return cid;
    }

    public int getComment() {
        return comment;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getData_type() {
        return data_type;
    }

    public String getDescription() {
        return description;
    }

    public int getDry_top_level() {
        return dry_top_level;
    }

    public String getIcon() {
        return icon;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public String getKeywords() {
        return keywords;
    }

    public long getModify_time() {
        return modify_time;
    }

    public int getMoney() {
        return money;
    }

    public String getN_type() {
        return n_type;
    }

    public int getNid() {
        return nid;
    }

    public long getSort() {
        return sort;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getViews() {
        return views;
    }

    public int getFabulous() {
        return fabulous;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setArticle_source(String article_source) {
        this.article_source = article_source;
    }

    public void setBase_views(int base_views) {
        this.base_views = base_views;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDry_top_level(int dry_top_level) {
        this.dry_top_level = dry_top_level;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setModify_time(long modify_time) {
        this.modify_time = modify_time;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setN_type(String n_type) {
        this.n_type = n_type;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this object.
     */
    public List<ContentNomal> getContent() {
        return content;
    }

    /**
     * Stores the given list reference as is; a null argument leaves the article with no blocks.
     */
    public void setContent(List<ContentNomal> content) {
        this.content = content;
    }

    /**
     * Being a non-static inner class, each ContentNomal keeps a reference to an enclosing
     * NewsDetailsNomalResult, and Java code can only construct one through such an instance.
     */
    public class ContentNomal implements MultiItemEntity{

        /**
         * The two constants name the values 1 and 2, but nothing here limits data_type to them;
         * any other number passes straight through as an item type.
         */
        public static final int DATA_TYPE_1 = 1;
        public static final int DATA_TYPE_2 = 2;

        private int data_type;
        private String text;
        private String url;

        public int getData_type() {
            return data_type;
        }

        /**
         * Returns data_type unchanged, so a block that never had its type set reports item type 0.
         */
        @Override
        public int getItemType() {
            return data_type;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public void setData_type(int data_type) {
            this.data_type = data_type;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
