/*
 * One reply under a comment: its parent comment_id, the replier and the nickname being answered,
 * avatar, time, like count, text and the current user's like state.
 */
package com.callatra.qiudashitiyu.news.bean;

/**
 * 评论回复
 */
public class CommentReply {

    private int id;
    private int comment_id;
    private int user_id;
    private String nick_name;
    /**
     * to_nick_name has a getter only, as do headimgurl, create_time and prase_count, so these are
     * filled only by deserialization.
     */
    private String to_nick_name;
    private String headimgurl;
    private String create_time;
    private int prase_count;
    private String content;
    /**
     * 1 when the current user has liked this reply; fabulous_id is then the like to cancel.
     */
    private int is_fabulous;
    /**
     * An int here, unlike the String in CommentDetails. Its setter and that of is_fabulous let the
     * client change both together after liking or unliking.
     */
    private int fabulous_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTo_nick_name() {
        return to_nick_name;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getPrase_count() {
        return prase_count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(int is_fabulous) {
        this.is_fabulous = is_fabulous;
    }

    public int getFabulous_id() {
        return fabulous_id;
    }

    public void setFabulous_id(int fabulous_id) {
        this.fabulous_id = fabulous_id;
    }
}
