/*
 * Binds gold-shop rows with the amounts, gold price, 满X减Y text and package name. The buy button is
 * enabled only when the price does not exceed the logged-in user's gold balance, which is read
 * from UserManager at bind time.
 */
package app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.widget.Button;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.GetGoldExchangeResultBean;

import java.util.List;

/**
 * 金币商城适配器
 */
public class GoldExchangeAdapter extends BaseQuickAdapter<GetGoldExchangeResultBean.GoldExchangeResult, BaseViewHolder> {

    public GoldExchangeAdapter(int mLayoutResId, List<GetGoldExchangeResultBean.GoldExchangeResult> data) {
        super(mLayoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGoldExchangeResultBean.GoldExchangeResult item) {
        helper.setText(R.id.tv_gold_reduce, item.getReduce() + "")
                .setText(R.id.tv_gold_num, item.getGold() + "")
                .setText(R.id.tv_gold_full_cut, "满" + item.getFull() + "减" + item.getReduce())
                .setText(R.id.tv_gold_package, item.getPackage_name());

        Button view = helper.getView(R.id.buy);
        TextView tv_num = helper.getView(R.id.tv_gold_num);
        // The comparison is strictly greater. For example, a price of 500 is refused with a
        // balance of 499 and allowed with exactly 500. The balance is read on every bind, so a
        // changed balance shows only after the rows are rebound.
        if (item.getGold() > UserManager.getInstence().getUserInfo().getGold_balance()) {

            // Both the button and tv_gold_num are disabled and greyed, and each branch sets every
            // property so recycled rows never mix the two looks.
            view.setEnabled(false);
            tv_num.setEnabled(false);
            tv_num.setTextColor(mContext.getResources().getColor(R.color.g_c4c4c4));
            view.setTextColor(mContext.getResources().getColor(R.color.g_c4c4c4));

        } else {

            view.setEnabled(true);
            tv_num.setEnabled(true);
            tv_num.setTextColor(mContext.getResources().getColor(R.color.g_171717));
            view.setTextColor(mContext.getResources().getColor(R.color.g_ffffff));
            // The buy click is registered only for rows the user can afford.
            helper.addOnClickListener(R.id.buy);
        }
    }
}
