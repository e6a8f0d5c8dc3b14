package app.recommend.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import z2.b_2;
import z2.d_2;

import java.util.List;

public class CouponAdapter extends b_2<CouponBean.CouponBeanResult, d_2> {

    /**
     * -1 means nothing is selected. No row position equals it, so every radio starts unchecked.
     */
    private int selectedPosition = -1;


    public CouponAdapter(int layoutResId, List<CouponBean.CouponBeanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 helper, CouponBean.CouponBeanResult item) {

        RelativeLayout relativeLayout = helper.e(R.id.rl_coupon);
        relativeLayout.getLayoutParams().height = (int) w.getResources().getDimension(R.dimen.intelligence_height63);
        relativeLayout.setBackground(w.getResources().getDrawable(R.drawable.coupon_bg));
        helper.k(R.id.tv_coupon_num, item.getDiscount())
                .k(R.id.tv_coupon_name, item.getPname())
                .k(R.id.tv_coupon_time, item.getStart_time() + "-" + item.getEnd_time());
        RadioButton coupon_select = helper.e(R.id.rb_coupon_select);
        coupon_select.setVisibility(View.VISIBLE);
        RelativeLayout couponBackground = helper.e(R.id.rl_coupon_background);
        // Any nonzero status counts as expired, which greys the row and disables selection. Each
        // branch sets every styled view, so a reused row never keeps the other state.
        if (item.getStatus() != 0) {
            //已过期
            helper.e(R.id.iv_expire).setVisibility(View.VISIBLE);
            couponBackground.setBackground(w.getResources().getDrawable(R.drawable.shape_rectangle_f5));
            helper.l(R.id.tv_coupon_name, w.getResources().getColor(R.color.lightning));
            helper.l(R.id.tv_coupon_time, w.getResources().getColor(R.color.lightning));
            coupon_select.setEnabled(false);
        } else {
            couponBackground.setBackground(w.getResources().getDrawable(R.drawable.shape_rectangle_fc));
            helper.l(R.id.tv_coupon_name, w.getResources().getColor(R.color.dark));
            helper.l(R.id.tv_coupon_time, w.getResources().getColor(R.color.middle_gray));
            helper.e(R.id.iv_expire).setVisibility(View.GONE);
            coupon_select.setEnabled(true);
        }
        if (item.getType() == 1) {
            helper.k(R.id.tv_coupon_type, item.getType_text());
        } else {
            helper.k(R.id.tv_coupon_type, w.getResources().getString(R.string.view_prompt));
        }
        // The checked state is recomputed on every bind, so at most one row shows as checked.
        if (selectedPosition == helper.getAdapterPosition()) {
            coupon_select .setChecked(true);
        } else {
            coupon_select .setChecked(false);
        }
        helper.c(R.id.rb_coupon_select);
    }

    /**
     * The whole list is bound again so the previously checked row is cleared. Any int is accepted,
     * and a value outside the list simply checks nothing.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
