package view;

import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.OnlinePackageCouponResultBean;

import java.util.List;

import app.base.BaseView;

/**
 * The main tab screen as its startup presenter sees it.
 */
public interface MainView extends BaseView {

    /**
     * Reloads what depends on the logged-in user (follow lists, push and match-tip settings) and
     * claims a queued coupon.
     */
    void refreshUserData();

    /**
     * Keeps the autograph values v and d that sign SMS-code requests.
     */
    void saveAutograph(AutographResultBean autographResultBean);

    /**
     * Shows the online-package coupons one after another.
     */
    void showOnlineCoupons(List<OnlinePackageCouponResultBean.OnlinePackageCoupon> coupons);
}
