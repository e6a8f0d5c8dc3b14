/*
 * Binds coupon rows with the discount, name and validity range. It shows one status label picked
 * from status, plus type text.
 */
package app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.view.View;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;

import java.util.List;

/**
 * 我的优惠券适配器
 */
public class CouponAdapter extends BaseQuickAdapter<CouponBean.CouponBeanResult, BaseViewHolder> {

    public CouponAdapter(int layoutResId, List<CouponBean.CouponBeanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.CouponBeanResult item) {
        helper.setText(R.id.discount, item.getDiscount())
                .setText(R.id.pname, item.getPname())
                .setText(R.id.start_end_time, item.getStart_time() + "-" + item.getEnd_time());


        // All three labels are hidden first because holders are recycled. The switch then shows at
        // most one, so no row keeps a label from an earlier item.
        helper.getView(R.id.tv_unUsed).setVisibility(View.GONE);
        helper.getView(R.id.have_used).setVisibility(View.GONE);
        helper.getView(R.id.overdue).setVisibility(View.GONE);
        // Status 0 shows tv_unUsed and reports its clicks through the adapter's child-click
        // listener. Status 1 shows have_used and 2 shows overdue. Any other value leaves all three
        // hidden.
        switch (item.getStatus()) {
            case 0:
                helper.getView(R.id.tv_unUsed).setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.tv_unUsed);
                break;
            case 1:
                helper.getView(R.id.have_used).setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.getView(R.id.overdue).setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
        // Type text is written only for type 1; other types clear tv_type.
        if (item.getType() == 1)
            helper.setText(R.id.tv_type, item.getType_text());
        else
            helper.setText(R.id.tv_type, "");
    }
}
