package app.mine.adapter;

import android.view.View;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;

import java.util.List;

/**
 * 我的优惠券适配器
 */
public class CouponAdapter extends z2.b_2<CouponBean.CouponBeanResult, z2.d_2> {

    public CouponAdapter(int layoutResId, List<CouponBean.CouponBeanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(z2.d_2 helper, CouponBean.CouponBeanResult item) {
        helper.k(R.id.discount, item.getDiscount())
                .k(R.id.pname, item.getPname())
                .k(R.id.start_end_time, item.getStart_time() + "-" + item.getEnd_time());


        // Statuses outside 0 to 2 make none of the three views visible.
        switch (item.getStatus()) {
            case 0:
                helper.e(R.id.tv_unUsed).setVisibility(View.VISIBLE);
                // Only unused coupons, status 0, get helper.c on tv_unUsed.
                helper.c(R.id.tv_unUsed);
                break;
            case 1:
                helper.e(R.id.have_used).setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.e(R.id.overdue).setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
        // Type text is written only for type 1; other types leave tv_type untouched.
        if (item.getType() == 1)
            helper.k(R.id.tv_type, item.getType_text());
    }
}
