package ai.resource.view;

import app.base.BaseView;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;

import java.util.List;

/**
 * Coupon tab contract covering sign state, empty state, items, and load failure.
 */
public interface CouponStateView extends BaseView {

    void setSignEnabled(boolean b);

    void showCouponEmpty();

    void showCouponItems(List<CouponBean.CouponBeanResult> data);

    void onCouponLoadFailed();
}
