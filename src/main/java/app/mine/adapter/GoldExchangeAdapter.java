package app.mine.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.GetGoldExchangeResultBean;

import java.util.List;

/**
 * 金币商城适配器
 */
public class GoldExchangeAdapter extends z2.b_2<GetGoldExchangeResultBean.GoldExchangeResult, z2.d_2> {

    public GoldExchangeAdapter(int mLayoutResId, List<GetGoldExchangeResultBean.GoldExchangeResult> data) {
        super(mLayoutResId, data);
    }

    @Override
    protected void n(z2.d_2 helper, GetGoldExchangeResultBean.GoldExchangeResult item) {
        helper.k(R.id.tv_gold_reduce, item.getReduce() + "")
                .k(R.id.tv_gold_num, item.getGold() + "")
                .k(R.id.tv_gold_full_cut, "满" + item.getFull() + "减" + item.getReduce())
                .k(R.id.tv_gold_package, item.getPackage_name());

        Button view = helper.e(R.id.buy);
        TextView tv_num = helper.e(R.id.tv_gold_num);
        // Disabled only when the cost exceeds the balance; e.g. cost 100 with balance 100 stays
        // enabled.
        if (item.getGold() > UserManager.getInstence().getUserInfo().getGold_balance()) {

            view.setEnabled(false);
            tv_num.setEnabled(false);
            tv_num.setTextColor(w.getResources().getColor(R.color.g_c4c4c4));
            view.setTextColor(w.getResources().getColor(R.color.g_c4c4c4));

        } else {

            view.setEnabled(true);
            tv_num.setEnabled(true);
            tv_num.setTextColor(w.getResources().getColor(R.color.g_171717));
            view.setTextColor(w.getResources().getColor(R.color.g_ffffff));
            // helper.c is called on the buy button only when it is enabled.
            helper.c(R.id.buy);
        }
    }
}
