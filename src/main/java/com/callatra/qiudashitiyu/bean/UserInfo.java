/*
 * Holds one user's profile, account and login data as plain fields with a getter and setter each,
 * and no logic or checks. UserManager stores it as JSON under the user_info key and parses it
 * back. When nothing can be read, UserManager hands out a fresh instance, so callers often see the
 * defaults: zero for every number and null for every string except nick_name, which starts as an
 * empty string. With Gson's default naming the JSON keys are the field names exactly as spelled,
 * underscores included, so renaming a field stops previously stored data from loading into it.
 */
package com.callatra.qiudashitiyu.bean;

/**
 * UserManager's fallback builds instances through the implicit no-argument constructor, so the
 * initializers below decide what an unread profile looks like, for example user_id 0 and nick_name
 * empty.
 */
public class UserInfo {

    private int user_id;
    private int cid;
    /**
     * Starts empty rather than null, so a fresh instance gives an empty nick name, but a stored
     * JSON null or setNick_name(null) can still make it null.
     */
    private String nick_name="";
    /**
     * Kept as a long, so the phone is held as digits only; a leading zero or plus sign cannot be
     * represented, and 0 means unset.
     */
    private long phone;
    private int identity;
    private String device_token;
    private long create_time;
    /**
     * Held as a long like the timestamps; nothing in this class converts it to or from text.
     */
    private long last_login_ip;
    private int forbidden_say;
    private int is_reg;
    private String wx;
    /**
     * vc_balance and gold_balance are two independent int balances, and no method here ties one to
     * the other.
     */
    private int vc_balance;
    private int uuid;
    private int is_main;
    private int sex;
    private String country;
    private String province;
    private String city;
    private String headimgurl;
    private int idcard_type;
    private String idcard_number;
    private int source;
    private int dist_id;
    private int user_status;
    private long modify_time;
    private long last_login_time;
    private int forbidden_day;
    private int forbidden_time;
    private String apple_id;
    /**
     * apple_nickname and apple_nick_name are separate fields with separate accessors and JSON
     * keys; setting one leaves the other unchanged.
     */
    private String apple_nickname;
    private String apple_nick_name;
    private int gold_balance;

    /**
     * token, en_uid and is_live sit after the profile fields but are stored and serialized just
     * like them.
     */
    private String token;
    private String en_uid;
    /**
     * is_live is the only field that toString leaves out.
     */
    private int is_live;

    public String getApple_id() {
        return apple_id;
    }

    public String getApple_nick_name() {
        return apple_nick_name;
    }

    public String getApple_nickname() {
        return apple_nickname;
    }

    public int getCid() {
        return cid;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDevice_token() {
        return device_token;
    }

    public int getDist_id() {
        return dist_id;
    }

    public String getEn_uid() {
        return en_uid;
    }

    public int getForbidden_day() {
        return forbidden_day;
    }

    public int getForbidden_say() {
        return forbidden_say;
    }

    public int getForbidden_time() {
        return forbidden_time;
    }

    public int getGold_balance() {
        return gold_balance;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public int getIdcard_type() {
        return idcard_type;
    }

    public int getIdentity() {
        return identity;
    }

    public int getIs_live() {
        return is_live;
    }

    public int getIs_main() {
        return is_main;
    }

    public int getIs_reg() {
        return is_reg;
    }

    public long getLast_login_ip() {
        return last_login_ip;
    }

    public long getLast_login_time() {
        return last_login_time;
    }

    public long getModify_time() {
        return modify_time;
    }

    public String getNick_name() {
        return nick_name;
    }

    public long getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getSex() {
        return sex;
    }

    public int getSource() {
        return source;
    }

    public String getToken() {
        return token;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_status() {
        return user_status;
    }

    public int getUuid() {
        return uuid;
    }

    public int getVc_balance() {
        return vc_balance;
    }

    public String getWx() {
        return wx;
    }

    public void setApple_id(String apple_id) {
        this.apple_id = apple_id;
    }

    public void setApple_nick_name(String apple_nick_name) {
        this.apple_nick_name = apple_nick_name;
    }

    public void setApple_nickname(String apple_nickname) {
        this.apple_nickname = apple_nickname;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setDist_id(int dist_id) {
        this.dist_id = dist_id;
    }

    public void setEn_uid(String en_uid) {
        this.en_uid = en_uid;
    }

    public void setForbidden_day(int forbidden_day) {
        this.forbidden_day = forbidden_day;
    }

    public void setForbidden_say(int forbidden_say) {
        this.forbidden_say = forbidden_say;
    }

    public void setForbidden_time(int forbidden_time) {
        this.forbidden_time = forbidden_time;
    }

    public void setGold_balance(int gold_balance) {
        this.gold_balance = gold_balance;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    public void setIdcard_type(int idcard_type) {
        this.idcard_type = idcard_type;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIs_live(int is_live) {
        this.is_live = is_live;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
    }

    public void setIs_reg(int is_reg) {
        this.is_reg = is_reg;
    }

    public void setLast_login_ip(long last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public void setLast_login_time(long last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setModify_time(long modify_time) {
        this.modify_time = modify_time;
    }

    /**
     * Accepts null, which replaces the empty-string default; the value is not checked.
     */
    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setVc_balance(int vc_balance) {
        this.vc_balance = vc_balance;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of every field except is_live, wrapping string fields in single
        // quotes so a null string prints as the text null; a fresh instance shows nick_name='' and
        // wx='null'.
        return "UserInfo{" +
                "user_id=" + user_id +
                ", cid=" + cid +
                ", nick_name='" + nick_name + '\'' +
                ", phone=" + phone +
                ", identity=" + identity +
                ", device_token='" + device_token + '\'' +
                ", create_time=" + create_time +
                ", last_login_ip=" + last_login_ip +
                ", forbidden_say=" + forbidden_say +
                ", is_reg=" + is_reg +
                ", wx='" + wx + '\'' +
                ", vc_balance=" + vc_balance +
                ", uuid=" + uuid +
                ", is_main=" + is_main +
                ", sex=" + sex +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", idcard_type=" + idcard_type +
                ", idcard_number='" + idcard_number + '\'' +
                ", source=" + source +
                ", dist_id=" + dist_id +
                ", user_status=" + user_status +
                ", modify_time=" + modify_time +
                ", last_login_time=" + last_login_time +
                ", forbidden_day=" + forbidden_day +
                ", forbidden_time=" + forbidden_time +
                ", apple_id='" + apple_id + '\'' +
                ", apple_nickname='" + apple_nickname + '\'' +
                ", apple_nick_name='" + apple_nick_name + '\'' +
                ", gold_balance=" + gold_balance +
                ", token='" + token + '\'' +
                ", en_uid='" + en_uid + '\'' +
                '}';
    }
}
