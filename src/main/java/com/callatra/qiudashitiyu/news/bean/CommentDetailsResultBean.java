/*
 * Holds one comment's detail. data is a CommentDetails with the author's id, nickname and avatar,
 * the creation time, like count, text and the current user's like state.
 */
package com.callatra.qiudashitiyu.news.bean;

/**
 * 评论详情
 */
public class CommentDetailsResultBean {

    private CommentDetails data;

    public CommentDetails getData() {
        return data;
    }

    public void setData(CommentDetails data) {
        this.data = data;
    }

    /**
     * The comment itself (the route's data). fabulous_id is sent as a string here.
     */
    public static class CommentDetails {
        private int id;
        private int user_id;
        private String nick_name;
        private String headimgurl;
        private String create_time;
        /**
         * prase_count has no setter, while is_fabulous and fabulous_id do, so only the like state
         * can change on this object after loading.
         */
        private int prase_count;
        private String content;
        private int is_fabulous;
        /**
         * In CommentReply fabulous_id is an int but here it is a String, so code moving it between
         * the two must convert.
         */
        private String fabulous_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getFabulous_id() {
            return fabulous_id;
        }

        public void setFabulous_id(String fabulous_id) {
            this.fabulous_id = fabulous_id;
        }
    }
}
