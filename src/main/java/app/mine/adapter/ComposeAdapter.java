/*
 * Binds coupon-compose rows: amounts, the owned count, the required count and two 满X减Y texts. It
 * enables the compose button only when the user owns enough coupons.
 */
package app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.widget.Button;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.bean.GetComposeListResultBean;

import java.util.List;

public class ComposeAdapter extends BaseQuickAdapter<GetComposeListResultBean.ComposeResult, BaseViewHolder> {

    public ComposeAdapter(int mLayoutResId, List<GetComposeListResultBean.ComposeResult> data) {
        super(mLayoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetComposeListResultBean.ComposeResult item) {

        helper.setText(R.id.money, item.getReduce() + "")
                .setText(R.id.tv_num, item.getUser_coupon_count() + "")
                .setText(R.id.full_cut, "满" + item.getTarget_full() + "减" + item.getTarget_reduce())
                .setText(R.id.need_num, item.getCount() + "")
                .setText(R.id.full_cut_limit, "满" + item.getFull() + "减" + item.getReduce());

        Button view = helper.getView(R.id.compose);
        // For example, with count 3, owning 2 greys out tv_num and the button and disables it,
        // while owning 3 or more enables it. Both colours are set in each branch so a recycled row
        // never keeps the other state's look.
        if (item.getUser_coupon_count() < item.getCount()) {
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.g_c4c4c4));
            view.setTextColor(mContext.getResources().getColor(R.color.g_c4c4c4));
            view.setEnabled(false);
        } else {
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.g_171717));
            view.setEnabled(true);
            view.setTextColor(mContext.getResources().getColor(R.color.g_ffffff));
            // The child click is registered only in the enabled branch.
            helper.addOnClickListener(R.id.compose);
        }
    }
}
