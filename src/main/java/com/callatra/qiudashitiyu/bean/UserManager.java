/*
 * Keeps the signed-in user's data and several app-wide settings in memory, backed by two SPUtils
 * preference files that hold each object as Gson JSON. sp_user_info holds per-user data such as
 * the profile, push config, friends and followed matches. sp_other_info holds tab lists, match
 * reminder configs, the pay and display flags and privacy consent. Each getter returns its field
 * when set; otherwise it parses the stored JSON and falls back to a new empty object, so the
 * getters do not return null. Each update writes JSON first and then refills the field, and
 * cleanUserInfo wipes only the sp_user_info side.
 */
package com.callatra.qiudashitiyu.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.chat.bean.FriendListBean;
import com.callatra.qiudashitiyu.match.bean.MatchTipConfig;
import com.callatra.qiudashitiyu.news.bean.NewsTabResultBean;
import com.callatra.qiudashitiyu.special.bean.LeagueTabResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared through getInstence, with all state in the fields of that one instance; apart from the
 * creation step in getInstence, no method takes a lock.
 */
public class UserManager {

    private static UserManager mUserManage;
    private UserInfo nowUserInfo = null; //当前用户信息
    private PushConfigInfo nowPushConfigInfo = null; //推送配置信息
    private MatchTipConfig footballMatchTipConfig = null; //赛事提醒配置
    private MatchTipConfig basketballMatchTipConfig = null; //赛事提醒配置
    private TabListResultBean tabList = null; //TabList
    private NewsTabResultBean newsTabList = null; //新闻TabList
    private LeagueTabResultBean leagueTabResultBean = null; //competition赛事TabList
    private FriendListBean friendListBean = null; //好友列表
    /**
     * canPay and display are Boolean so that null can mean not yet loaded; the is methods load
     * them once and afterwards answer from the field.
     */
    private Boolean canPay; //能否支付
    private Boolean display;
    private List<String> footballFollowMatch = null; //关注的赛事列表
    private List<String> basketballFollowMatch = null; //关注的赛事列表

    /**
     * @return 单例
     */
    public static UserManager getInstence() {
        // Checks both before and after taking the class lock, so only early callers pay for
        // synchronization and a thread arriving during creation does not build a second instance.
        if (mUserManage == null) {
            synchronized (UserManager.class) {
                if (mUserManage == null) {
                    mUserManage = new UserManager();
                }
            }
        }
        return mUserManage;
    }

    /**
     * 清除缓存数据
     */
    public void cleanUserInfo() {
        // Empties every key in sp_user_info, including head_token, the follow-dialog flags and the
        // followed-match lists; the true argument makes SPUtils commit synchronously.
        SPUtils.getInstance("sp_user_info").clear(true);
        // Only per-user fields are reset; tab lists, match reminder configs, canPay and display
        // are left as they are because their data lives in sp_other_info.
        nowUserInfo = null;
        nowPushConfigInfo = null;
        friendListBean = null;
        footballFollowMatch = null;
        basketballFollowMatch = null;
    }

    /**
     * 获取tab列表信息，没有缓存时从存储读取，读取失败返回空对象
     */
    public TabListResultBean getTabListConfig() {
        // Copies the field into a local so a parsed or fallback object is returned without being
        // stored; until updateTabList assigns the field, every call parses sp_other_info again,
        // and each fallback is a new object.
        TabListResultBean tabList = this.tabList;
        if (tabList == null) {

            try {
                tabList = GsonUtils.fromJson(SPUtils.getInstance("sp_other_info").getString("tab_list"), TabListResultBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // One check covers no stored value, a parse failure caught above and a null parse
            // result alike.
            if (tabList == null) {
                tabList = new TabListResultBean();
            }
        }
        return tabList;
    }

    /** 获取赛事页面tab列表信息
     */
    public LeagueTabResultBean getLeagueTabListConfig() {
        // Same read-through pattern as getTabListConfig under league_tab_list; the field is filled
        // only through updateLeagueTabList.
        LeagueTabResultBean leagueTabResultBean = this.leagueTabResultBean;
        if (null == leagueTabResultBean) {

            try {
                leagueTabResultBean = GsonUtils.fromJson(SPUtils.getInstance("sp_other_info").getString("league_tab_list"), LeagueTabResultBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (leagueTabResultBean == null) {
                leagueTabResultBean = new LeagueTabResultBean();
            }
        }
        return leagueTabResultBean;
    }

    /**
     * 获取新闻页面tab列表信息
     */
    public NewsTabResultBean getNewsTabListConfig() {
        NewsTabResultBean newsTabList = this.newsTabList;
        if (newsTabList == null) {

            try {
                newsTabList = GsonUtils.fromJson(SPUtils.getInstance("sp_other_info").getString("news_tab_list"), NewsTabResultBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (newsTabList == null) {
                newsTabList = new NewsTabResultBean();
            }
        }
        return newsTabList;
    }

    /**
     * 是否能支付
     */
    public boolean isCanPay() {
        if (canPay == null) {
            try {
                // SPUtils reads a missing key as false, so after the first call canPay is non-null
                // and storage is not read again; it stays null only if the read threw.
                canPay = SPUtils.getInstance("sp_other_info").getBoolean("KEY_CAN_PAY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A read that threw leaves canPay null, which counts as false here, and the next call
        // retries.
        return canPay != null && canPay;
    }

    /**
     * Updates memory and storage together so that isCanPay agrees with what a later load from
     * storage returns.
     */
    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
        SPUtils.getInstance("sp_other_info").put("KEY_CAN_PAY", canPay);
    }

    /**
     * Same lazy load and false fallback as isCanPay, under KEY_DISPLAY.
     */
    public boolean isDisplay() {
        if (display == null) {
            try {
                display = SPUtils.getInstance("sp_other_info").getBoolean("KEY_DISPLAY");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return display != null && display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
        SPUtils.getInstance("sp_other_info").put("KEY_DISPLAY", display);
    }

    /**
     * 更新新闻页面TabList信息
     */
    public void updateNewsTabList(NewsTabResultBean list) {
        // Writes the JSON first, then reparses it, so the field holds a fresh copy rather than the
        // caller's object; after updateNewsTabList(a), a later change to a leaves
        // getNewsTabListConfig() unchanged.
        SPUtils.getInstance("sp_other_info").put("news_tab_list", GsonUtils.toJson(list));
        // Clearing is required because the getter returns the field whenever it is non-null and
        // would otherwise hand back the old object.
        newsTabList = null;
        newsTabList = getNewsTabListConfig();
    }

    /**
     * 更新TabList信息
     */
    public void updateTabList(TabListResultBean list) {
        SPUtils.getInstance("sp_other_info").put("tab_list", GsonUtils.toJson(list));
        // Unlike the other update methods, this caches the passed object itself, so later changes
        // to list show up in getTabListConfig but reach storage only when updateTabList runs
        // again.
        tabList = list;
    }

    /**
     * 更新赛事页面tab列表
     */
    public void updateLeagueTabList(LeagueTabResultBean list) {
        SPUtils.getInstance("sp_other_info").put("league_tab_list", GsonUtils.toJson(list));
        leagueTabResultBean = null;
        leagueTabResultBean = getLeagueTabListConfig();
    }

    /**
     * 获取用户信息，没有缓存时从存储读取，读取失败返回空对象
     */
    public UserInfo getUserInfo() {
        // As with getTabListConfig, a parsed or fallback profile is not kept, so until
        // updateUserInfo runs, every call parses storage again.
        UserInfo nowUserInfo = this.nowUserInfo;
        if (nowUserInfo == null) {
            try {
                // A missing key or bad JSON leads to the empty UserInfo fallback below, whose
                // numeric fields are all zero.
                nowUserInfo = GsonUtils.fromJson(SPUtils.getInstance("sp_user_info").getString("user_info"), UserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (nowUserInfo == null) {
                nowUserInfo = new UserInfo();
            }
        }
        return nowUserInfo;
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(UserInfo info) {
        // Passing null stores the JSON text null, which parses back to null, so the cache becomes
        // a new empty UserInfo; otherwise the cache is a reparsed copy, and editing info
        // afterwards changes neither memory nor storage.
        SPUtils.getInstance("sp_user_info").put("user_info", GsonUtils.toJson(info));
        nowUserInfo = null;
        nowUserInfo = getUserInfo();
    }

    /**
     * 获取当前推送配置信息
     */
    public PushConfigInfo getUserPushConfigInfo() {
        PushConfigInfo nowPushConfigInfo = this.nowPushConfigInfo;
        if (nowPushConfigInfo == null) {
            try {
                nowPushConfigInfo = GsonUtils.fromJson(SPUtils.getInstance("sp_user_info").getString("push_config"), PushConfigInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (nowPushConfigInfo == null) {
                nowPushConfigInfo = new PushConfigInfo();
            }
        }
        return nowPushConfigInfo;
    }

    /**
     * 更新配置信息
     */
    public void updatePushConfigInfo(PushConfigInfo info) {
        // Same write-then-reparse pattern as updateUserInfo, under push_config in sp_user_info, so
        // cleanUserInfo removes it.
        SPUtils.getInstance("sp_user_info").put("push_config", GsonUtils.toJson(info));
        nowPushConfigInfo = null;
        nowPushConfigInfo = getUserPushConfigInfo();
    }

    /**
     * 获取好友列表信息
     */
    public FriendListBean getFriendList() {
        FriendListBean friendListBean = this.friendListBean;
        if (friendListBean == null) {
            try {
                friendListBean = GsonUtils.fromJson(SPUtils.getInstance("sp_user_info").getString("friend_list"), FriendListBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (friendListBean == null) {
                friendListBean = new FriendListBean();
            }
        }
        return friendListBean;
    }

    /**
     * 更新好友配置信息
     */
    public void updateFriendList(FriendListBean friendList) {
        // Stored in sp_user_info, so cleanUserInfo also drops the saved friend list along with its
        // cached copy.
        SPUtils.getInstance("sp_user_info").put("friend_list", GsonUtils.toJson(friendList));
        friendListBean = null;
        friendListBean = getFriendList();
    }


    /**
     * 获取足球赛事提醒配置
     */
    public MatchTipConfig getFootballConfigInfo() {
        MatchTipConfig footballMatchTipConfig = this.footballMatchTipConfig;
        if (footballMatchTipConfig == null) {
            try {
                footballMatchTipConfig = GsonUtils.fromJson(SPUtils.getInstance("sp_other_info").getString("football_match_tip_config"), MatchTipConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The fallback config already has goal and red notice objects, so callers can use them
            // directly; a config parsed from storage has them only if the stored JSON did. This
            // fallback is not cached, so each call before an update builds a new one.
            if (footballMatchTipConfig == null) {
                //设置默认值
                footballMatchTipConfig = new MatchTipConfig();
                MatchTipConfig.GoalNotice goal_notic = new MatchTipConfig.GoalNotice();
                MatchTipConfig.RedNotice red_notic = new MatchTipConfig.RedNotice();
                footballMatchTipConfig.setRed_notice(red_notic);
                footballMatchTipConfig.setGoal_notice(goal_notic);
            }
        }
        return footballMatchTipConfig;
    }

    /**
     * 获取篮球赛事提醒配置
     */
    public MatchTipConfig getBasketballConfigInfo() {
        MatchTipConfig basketballMatchTipConfig = this.basketballMatchTipConfig;
        if (basketballMatchTipConfig == null) {
            try {
                basketballMatchTipConfig = GsonUtils.fromJson(SPUtils.getInstance("sp_other_info").getString("basketball_match_tip_config"), MatchTipConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same defaults as the football fallback, kept separately under
            // basketball_match_tip_config.
            if (basketballMatchTipConfig == null) {
                //设置默认值
                basketballMatchTipConfig = new MatchTipConfig();
                MatchTipConfig.GoalNotice goal_notic = new MatchTipConfig.GoalNotice();
                MatchTipConfig.RedNotice red_notic = new MatchTipConfig.RedNotice();
                basketballMatchTipConfig.setRed_notice(red_notic);
                basketballMatchTipConfig.setGoal_notice(goal_notic);
            }
        }
        return basketballMatchTipConfig;
    }

    /**
     * 更新足球赛事提醒配置
     */
    public void updateFootballMatchTipConfig(MatchTipConfig matchTipConfig) {
        // Stored in sp_other_info, so reminder settings outlive cleanUserInfo; the field ends up
        // holding a reparsed copy of matchTipConfig.
        SPUtils.getInstance("sp_other_info").put("football_match_tip_config", GsonUtils.toJson(matchTipConfig));
        footballMatchTipConfig = null;
        footballMatchTipConfig = getFootballConfigInfo();
    }

    /**
     * 更新篮球赛事提醒配置
     */
    public void updateBasketballMatchTipConfig(MatchTipConfig matchTipConfig) {
        SPUtils.getInstance("sp_other_info").put("basketball_match_tip_config", GsonUtils.toJson(matchTipConfig));
        basketballMatchTipConfig = null;
        basketballMatchTipConfig = getBasketballConfigInfo();
    }

    /**
     * @return 是否已登录
     */
    public boolean userIsLogin() {
        // Login is judged only by a non-empty head_token in sp_user_info, not by the cached
        // UserInfo; once cleanUserInfo has emptied that file, this returns false.
        return !TextUtils.isEmpty(SPUtils.getInstance("sp_user_info").getString("head_token"));
    }

    /**
     * 是否已同意隐私政策
     */
    public boolean isAgreedPrivacyPolicy() {
        // Kept in sp_other_info so consent survives cleanUserInfo; a missing key reads as false.
        return SPUtils.getInstance("sp_other_info").getBoolean("privacy_policy");
    }

    /**
     * 设置显示关注赛事弹框状态
     */
    public void setFollowMatchDialogState(boolean show) {
        // These dialog flags live in sp_user_info, so cleanUserInfo resets them and both checks
        // then return false.
        SPUtils.getInstance("sp_user_info").put("KEY_SHOW_FOLLOW_MATCH_DIALOG", show);
    }

    /**
     * 判断显示关注赛事弹框状态
     */
    public boolean isShowFollowMatchDialog() {
        return SPUtils.getInstance("sp_user_info").getBoolean("KEY_SHOW_FOLLOW_MATCH_DIALOG");
    }

    /**
     * 设置显示关注专家弹框状态
     */
    public void setFollowExpertDialogState(boolean show) {
        SPUtils.getInstance("sp_user_info").put("KEY_SHOW_FOLLOW_EXPERT_DIALOG", show);
    }

    /**
     * 判断显示关注专家弹框状态
     */
    public boolean isShowFollowExpertDialog() {
        return SPUtils.getInstance("sp_user_info").getBoolean("KEY_SHOW_FOLLOW_EXPERT_DIALOG");
    }

    /**
     * 获取足球下关注赛事信息
     */
    public List<String> getFootballFollowMatch() {
        // Parses into a raw List, so Gson takes element types from the JSON; the stored array
        // comes from the List<String> written by updateFootballFollowList, so its elements read
        // back as strings. An empty fallback list is returned without being cached.
        List footballFollowMatch = this.footballFollowMatch;
        if (footballFollowMatch == null) {
            try {
                footballFollowMatch = GsonUtils.fromJson(SPUtils.getInstance("sp_user_info").getString("football_follow_match"), List.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (footballFollowMatch == null) {
                footballFollowMatch = new ArrayList<>();
            }
        }
        return footballFollowMatch;
    }

    /**
     * 更新关注赛事配置信息
     */
    public void updateFootballFollowList(List<String> taskIds) {
        // Passing null writes JSON null, which parses to null, so the field becomes a new empty
        // list.
        SPUtils.getInstance("sp_user_info").put("football_follow_match", GsonUtils.toJson(taskIds));
        footballFollowMatch = null;
        footballFollowMatch = getFootballFollowMatch();
    }
    /**
     * 获取篮球下关注赛事信息
     */
    public List<String> getBasketballFollowMatch() {
        // Same handling as the football list, under basketball_follow_match.
        List basketballFollowMatch = this.basketballFollowMatch;
        if (basketballFollowMatch == null) {
            try {
                basketballFollowMatch = GsonUtils.fromJson(SPUtils.getInstance("sp_user_info").getString("basketball_follow_match"), List.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (basketballFollowMatch == null) {
                basketballFollowMatch = new ArrayList<>();
            }
        }
        return basketballFollowMatch;
    }

    /**
     * 更新关注赛事配置信息
     */
    public void updateBasketballFollowList(List<String> taskIds) {
        SPUtils.getInstance("sp_user_info").put("basketball_follow_match", GsonUtils.toJson(taskIds));
        basketballFollowMatch = null;
        basketballFollowMatch = getBasketballFollowMatch();
    }

}
