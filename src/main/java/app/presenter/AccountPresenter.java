/*
 * Fires account requests for the main screen through the base presenter's userApi and matchApi.
 * Results go to two places: the MainView (signature parameters, launch coupons) and the
 * UserManager cache (user info, push config, followed match numbers, alert configs). Each reply is
 * a JSON envelope whose code is 200 on success. Other codes are ignored except 102 in
 * loadUserInfo, and JSON errors are only printed. Requests are independent and can be issued in
 * any order, but reportDevice and bindPushRegistration read the cached user, so it must be set
 * first.
 */
package app.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.DeviceInfoRequestBean;
import com.callatra.qiudashitiyu.bean.OnlinePackageCouponRequestBean;
import com.callatra.qiudashitiyu.bean.OnlinePackageCouponResultBean;
import com.callatra.qiudashitiyu.bean.PushConfigInfo;
import com.callatra.qiudashitiyu.bean.ReceiveOnlinePackageCouponRequestBean;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.chat.bean.ChatBindRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchConfigRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchTipConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;
import app.chart.AppUtil;
import app.chart.Logger2;
import app.chart.ToastUtil;
import view.MainView;

/**
 * 首页启动和登录状态变化时的账号相关请求：签名参数、设备信息、上线礼包、用户信息、推送配置、
 * 关注的赛事、赛事提醒配置和聊天socket绑定。
 */
public class AccountPresenter extends BasePresenter<MainView> {

    public AccountPresenter(MainView view) {
        super(view);
    }

    /**
     * 获取短信签名参数 {v,d,w}
     */
    public void loadAutograph() {
        subscribe(userApi.autograph(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The reply reaches the view only when code is 200 and a view is still
                    // attached. The parsed signature bean is handed over for the view to store.
                    if (jsonObject.getInt("code") == 200 && AccountPresenter.this.view != null) {
                        AutographResultBean autographResultBean = GsonUtils.fromJson(jsonObject.getString("data"), AutographResultBean.class);
                        AccountPresenter.this.view.saveAutograph(autographResultBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上报设备信息
     */
    public void uploadDeviceInfo(DeviceInfoRequestBean deviceInfoRequestBean) {
        subscribe(userApi.deviceInfo(deviceInfoRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                // Only the raw reply is logged; nothing else depends on the upload's outcome.
                Logger2.logInfo("deviceInfo=" + data);
            }
        });
    }

    /**
     * 查询本设备可领取的上线礼包，有则交给页面弹出
     */
    public void reportDevice() {
        OnlinePackageCouponRequestBean requestBean = new OnlinePackageCouponRequestBean();
        // 1：首页弹窗
        requestBean.setArea(1);
        requestBean.setDevice_number(AppUtil.getDevice());
        // The device number and the cached user's id go with the query, so getUserInfo must not
        // return null here.
        requestBean.setUser_id(UserManager.getInstence().getUserInfo().getUser_id());
        subscribe(userApi.onlinePackageCoupon(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200 && AccountPresenter.this.view != null) {
                        List<OnlinePackageCouponResultBean.OnlinePackageCoupon> coupons = GsonUtils.fromJson(jsonObject.getString("data"),
                                GsonUtils.getListType(OnlinePackageCouponResultBean.OnlinePackageCoupon.class));
                        // A null parse result is replaced with an empty list, so showOnlineCoupons
                        // never receives null and may receive an empty list.
                        if (coupons == null) {
                            coupons = new ArrayList<>();
                        }
                        AccountPresenter.this.view.showOnlineCoupons(coupons);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 领取上线礼包
     */
    public void receiveCoupon(int packageId) {
        ReceiveOnlinePackageCouponRequestBean requestBean = new ReceiveOnlinePackageCouponRequestBean();
        requestBean.setPackage_id(packageId);
        requestBean.setDevice_number(AppUtil.getDevice());
        subscribe(userApi.receiveOnlinePackageCoupon(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The server's message is toasted whatever the code, for success and failure
                    // alike. optString gives an empty string when the message key is missing.
                    ToastUtil.show(BaseApplication.getInstance(), jsonObject.optString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户信息；token 失效(102)时清除登录信息
     */
    public void loadUserInfo() {
        subscribe(userApi.userInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Code 200 replaces the cached user. Code 102 blanks the stored token and
                    // drops the cached user; UserApiClient's interceptor reads that same key, so
                    // later requests through it send an empty token. Any other code leaves both
                    // token and cache as they were.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        UserInfo userInfo = GsonUtils.fromJson(jsonObject.getString("data"), UserInfo.class);
                        UserManager.getInstence().updateUserInfo(userInfo);
                    } else if (code == 102) {
                        //清除token和用户信息
                        SPUtils.getInstance("sp_user_info").put("head_token", "");
                        UserManager.getInstence().cleanUserInfo();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取推送配置
     */
    public void loadPushConfig() {
        subscribe(userApi.pushConfigInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {
                        PushConfigInfo pushConfigInfo = GsonUtils.fromJson(jsonObject.getString("data"), PushConfigInfo.class);
                        // Only a 200 reply replaces the cached push config. Other codes keep
                        // whatever was cached before.
                        UserManager.getInstence().updatePushConfigInfo(pushConfigInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上报设备及推送注册id
     */
    public void reportPushRegistration(String platform, String version, String device, String registrationId) {
        Map<String, String> map = new HashMap<>();
        map.put("platform", platform);
        map.put("version", version);
        map.put("device", device);
        // A null registration id is sent as an empty string, so the map never holds a null value.
        map.put("registration_id", registrationId == null ? "" : registrationId);
        subscribe(userApi.updateDevice(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                Logger2.logInfo("updateDevice=" + data);
            }
        });
    }

    /**
     * 登录后把推送注册id绑定到当前用户
     */
    public void bindPushRegistration(String registrationId) {
        Map<String, String> map = new HashMap<>();
        map.put("registration_id", registrationId == null ? "" : registrationId);
        // The user id is read from the cache when the call is made, so a user must be cached
        // first. Concatenating with "" turns it into text.
        map.put("user_id", "" + UserManager.getInstence().getUserInfo().getUser_id());
        subscribe(userApi.setJGInfo(map), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                Logger2.logInfo("setJGInfo=" + data);
            }
        });
    }

    /**
     * 获取足球(1)、篮球(2)关注的比赛，保存它们的赛事编号列表
     */
    public void loadFollowLists() {
        // Both sports are requested at once. The replies may arrive in either order, and each
        // writes only its own list.
        loadFollowList(1);
        loadFollowList(2);
    }

    private void loadFollowList(final int matchType) {
        MatchConfigRequestBean requestBean = new MatchConfigRequestBean();
        requestBean.setMatch_type(matchType);
        subscribe(matchApi.getAttentionMatchList(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A non-200 reply returns early and keeps the previous follow list.
                    if (jsonObject.getInt("code") != 200) {
                        return;
                    }
                    List<String> matchNums = new ArrayList<>();
                    JSONArray array = jsonObject.optJSONArray("data");
                    // With no data array the list stays empty, and the cached list is replaced by
                    // an empty one.
                    if (array != null) {
                        // 每一项是一场关注的比赛(NewMatch)，取它的 match_num
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject match = array.optJSONObject(i);
                            // Object items give their match_num, or an empty string if it is
                            // missing, while plain values are taken as text. So
                            // [{"match_num":"A1"},"B2"] yields [A1, B2].
                            matchNums.add(match != null ? match.optString("match_num") : array.getString(i));
                        }
                    }
                    // Type 1 is football; any other value is stored as basketball.
                    if (matchType == 1) {
                        UserManager.getInstence().updateFootballFollowList(matchNums);
                    } else {
                        UserManager.getInstence().updateBasketballFollowList(matchNums);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取足球(1)、篮球(2)赛事提醒配置
     */
    public void loadMatchTipConfigs() {
        // Same pair of requests as loadFollowLists, one per sport, with replies landing
        // independently.
        loadMatchTipConfig(1);
        loadMatchTipConfig(2);
    }

    private void loadMatchTipConfig(final int matchType) {
        MatchConfigRequestBean requestBean = new MatchConfigRequestBean();
        requestBean.setMatch_type(matchType);
        subscribe(matchApi.getMatchConfigInfo(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") != 200) {
                        return;
                    }
                    MatchTipConfig matchTipConfig = GsonUtils.fromJson(jsonObject.getString("data"), MatchTipConfig.class);
                    // A null config keeps the cached one instead of overwriting it.
                    if (matchTipConfig == null) {
                        return;
                    }
                    // Caches the config the same way BasketballSettingPresenter.getMatchConfig
                    // does, but no view is notified.
                    if (matchType == 1) {
                        UserManager.getInstence().updateFootballMatchTipConfig(matchTipConfig);
                    } else {
                        UserManager.getInstence().updateBasketballMatchTipConfig(matchTipConfig);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * socket连接绑定当前用户，之后服务端才会推送好友列表、聊天消息和未读数
     */
    public void bindChat(String clientId, int userId) {
        // The client id and user id form the bind request. The reply is only logged, and nothing
        // here retries a failed bind.
        ChatBindRequestBean requestBean = new ChatBindRequestBean();
        requestBean.setClient_id(clientId);
        requestBean.setUser_id(userId);
        subscribe(userApi.bindChat(requestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                Logger2.logInfo("bindChat=" + data);
            }
        });
    }
}
