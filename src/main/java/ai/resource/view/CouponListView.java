/*
 * Declares one view callback that receives a list of coupon results.
 */
package ai.resource.view;

import app.base.BaseView;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;

import java.util.List;

public interface CouponListView extends BaseView {
    void showCoupons(List<CouponBean.CouponBeanResult> coupons);
}
