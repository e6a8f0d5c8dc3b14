/*
 * Lists coupons with a radio button for choosing at most one. selectedPosition holds the chosen
 * adapter position. convert checks only the row whose position matches it. setSelectedPosition
 * stores a new choice and redraws every row. Expired coupons are greyed out and their radio is
 * disabled. Taps on the radio are reported through the child-click listener.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.CouponBeanResult, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no coupon is checked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;


    public CouponAdapter(int layoutResId, List<CouponBean.CouponBeanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.CouponBeanResult item) {

        RelativeLayout relativeLayout = helper.getView(R.id.rl_coupon);
        // The row height is set from a dimension resource on every bind, overriding the layout's
        // own height.
        relativeLayout.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.intelligence_height63);
        relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.coupon_bg));
        helper.setText(R.id.tv_coupon_num, item.getDiscount())
                .setText(R.id.tv_coupon_name, item.getPname())
                .setText(R.id.tv_coupon_time, item.getStart_time() + "-" + item.getEnd_time());
        RadioButton coupon_select = helper.getView(R.id.rb_coupon_select);
        coupon_select.setVisibility(View.VISIBLE);
        RelativeLayout couponBackground = helper.getView(R.id.rl_coupon_background);
        // Any nonzero status takes the expired styling, and only 0 is usable. Both branches set
        // every style because recycled rows keep the previous coupon's colours and expiry badge.
        if (item.getStatus() != 0) {
            //已过期
            helper.getView(R.id.iv_expire).setVisibility(View.VISIBLE);
            couponBackground.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_f5));
            helper.setTextColor(R.id.tv_coupon_name, mContext.getResources().getColor(R.color.lightning));
            helper.setTextColor(R.id.tv_coupon_time, mContext.getResources().getColor(R.color.lightning));
            coupon_select.setEnabled(false);
        } else {
            couponBackground.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_fc));
            helper.setTextColor(R.id.tv_coupon_name, mContext.getResources().getColor(R.color.dark));
            helper.setTextColor(R.id.tv_coupon_time, mContext.getResources().getColor(R.color.middle_gray));
            helper.getView(R.id.iv_expire).setVisibility(View.GONE);
            coupon_select.setEnabled(true);
        }
        // Only type 1 shows the coupon's own type text. Every other type shows the fixed
        // view_prompt string.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_coupon_type, item.getType_text());
        } else {
            helper.setText(R.id.tv_coupon_type, mContext.getResources().getString(R.string.view_prompt));
        }
        // The radio state is set on every bind, checked or unchecked, so a recycled row cannot
        // keep an old tick.
        if (selectedPosition == helper.getAdapterPosition()) {
            coupon_select .setChecked(true);
        } else {
            coupon_select .setChecked(false);
        }
        // Taps on the radio reach the child-click listener with the row position, which can then
        // be passed to setSelectedPosition.
        helper.addOnClickListener(R.id.rb_coupon_select);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the old selection is unchecked and the new one
     * checked in one pass.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
