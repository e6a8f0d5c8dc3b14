/*
 * Contract for an expert's sale page: resource list and details, coupons and coupon ids,
 * recent-red and high-profit details, other experts, two empty-state hooks and a follow toggle.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.recommend.bean.HighProfitExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.OtherSaleExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RecentRedExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.base.BaseView;

public interface ExpertSaleView extends BaseView {

    void showResourceList(List<ResourceResult> result);

    void showResourceDetails(ResourceDetailsResultBean.ResourceDetailsResult result);

    void showCoupons(List<CouponBean.CouponBeanResult> result);

    void showRecentRedDetail(RecentRedExpertResultBean.RecentRedExpertResult result);

    void showHighProfitDetail(HighProfitExpertResultBean.HighProfitExpertResult result);

    void showOtherSaleExperts(List<OtherSaleExpertResultBean.ExpertResult> result);

    /**
     * showNoData and showSaleEmpty both take no data. Which one a presenter calls decides which
     * empty state the screen shows.
     */
    void showNoData();

    void showSaleEmpty();

    /**
     * Ids arrive as strings, unlike the full coupon objects passed to showCoupons.
     */
    void showCouponIds(List<String> result);

    void onExpertFollowToggled();
}
