/*
 * Backs a coupon screen with four independent requests. loadCoupons delivers a coupon list and
 * falls back to an empty list on any non-200 code. loadSignStatus passes the sign flag to the
 * view. loadSystemConfig caches the raw config JSON in the default preferences under
 * system_config. refreshUserInfo updates the shared UserManager, or clears the saved login on code
 * 102. All four pass false as the BaseObserver flag and stop at the catch when the reply lacks a
 * field they read.
 */
package ai.resource.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.mine.bean.IsSignBean;
import com.callatra.qiudashitiyu.mine.bean.UserCouponListRequestBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ai.resource.view.CouponStateView;
import app.base.BaseObserver;
import app.base.BasePresenter;

public class CouponListPresenter extends BasePresenter<CouponStateView> {


    public CouponListPresenter(CouponStateView view) {
        super(view);
    }

    public void loadCoupons(UserCouponListRequestBean couponListRequestBean) {

        subscribe(matchApi.userCoupons(couponListRequestBean), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    if (code == 200) {
                        // Mapping the whole reply lets CouponBean carry the list under its own
                        // data field, which getData then returns.
                        CouponBean couponBean = GsonUtils.fromJson(data, CouponBean.class);
                        CouponListPresenter.this.view.showCouponItems(couponBean.getData());
                    } else {
                        // On any non-200 code the view still receives a list, an empty one, so
                        // showCouponItems is called in both branches.
                        CouponListPresenter.this.view.showCouponItems(new ArrayList<>());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadSignStatus() {
        subscribe(matchApi.isSign(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    if (code == 200) {
                        // Maps only the "data" field; setSignEnabled receives the sign state.
                        IsSignBean couponBean = GsonUtils.fromJson(datas, IsSignBean.class);
                        CouponListPresenter.this.view.setSignEnabled(couponBean.isSign());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void loadSystemConfig() {
        subscribe(matchApi.getSystemConfig(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    // This endpoint's text is read from msg, not message. If msg is absent, the
                    // JSONException path skips the caching below.
                    String message = jsonObject.getString("msg");

                    if (code == 200) {
                        // The data field is stored as raw JSON text in the default preferences
                        // file, replacing any earlier value.
                        SPUtils.getInstance().put("system_config", datas);
                        CouponListPresenter.this.view.showCouponEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void refreshUserInfo() {
        subscribe(matchApi.userInfo(), new BaseObserver<String>(view, false) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        //更新用户信息
                        UserInfo userInfo = GsonUtils.fromJson(datas, UserInfo.class);
                        UserManager.getInstence().updateUserInfo(userInfo);
                    } else if (code == 102) {
                        SPUtils.getInstance("sp_user_info").put("head_token", "");
                        UserManager.getInstence().cleanUserInfo();
                    }
                    // This runs after either branch, and for any other code too, as long as
                    // parsing got this far.
                    CouponListPresenter.this.view.onCouponLoadFailed();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
