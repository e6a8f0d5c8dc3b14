/*
 * Fetches the user's coupons for a list view. loadCoupons sends the given request bean to
 * matchApi.userCoupons. On code 200 it maps the whole reply into CouponBean and hands its data
 * list to showCoupons.
 */
package ai.resource.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.mine.bean.UserCouponListRequestBean;

import org.json.JSONException;
import org.json.JSONObject;

import ai.resource.view.CouponListView;
import app.base.BaseObserver;
import app.base.BasePresenter;

public class UserCouponPresenter extends BasePresenter<CouponListView> {

    public UserCouponPresenter(CouponListView view) {
        super(view);
    }

    /**
     * 获取优惠券列表
     */
    public void loadCoupons(UserCouponListRequestBean couponListRequestBean) {

        // This is the same endpoint as CouponListPresenter.loadCoupons, but with true as the
        // BaseObserver flag and no empty-list fallback when the code is not 200.
        subscribe(matchApi.userCoupons(couponListRequestBean), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    String datas = jsonObject.getString("data");
                    if (code == 200) {
                        CouponBean couponBean = GsonUtils.fromJson(data, CouponBean.class);
                        UserCouponPresenter.this.view.showCoupons(couponBean.getData());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
