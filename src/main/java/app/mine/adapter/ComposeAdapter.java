package app.mine.adapter;

import android.widget.Button;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.bean.GetComposeListResultBean;

import java.util.List;

public class ComposeAdapter extends z2.b_2<GetComposeListResultBean.ComposeResult, z2.d_2> {

    public ComposeAdapter(int mLayoutResId, List<GetComposeListResultBean.ComposeResult> data) {
        super(mLayoutResId, data);
    }

    @Override
    protected void n(z2.d_2 helper, GetComposeListResultBean.ComposeResult item) {

        // Numbers are joined with an empty string so they can be set as text.
        helper.k(R.id.money, item.getReduce() + "")
                .k(R.id.tv_num, item.getUser_coupon_count() + "")
                .k(R.id.full_cut, "满" + item.getTarget_full() + "减" + item.getTarget_reduce())
                .k(R.id.need_num, item.getCount() + "")
                .k(R.id.full_cut_limit, "满" + item.getFull() + "减" + item.getReduce());

        Button view = helper.e(R.id.compose);
        // Composing needs at least getCount() owned coupons; e.g. owning 2 with 3 needed greys and
        // disables the button.
        if (item.getUser_coupon_count() < item.getCount()) {
            helper.l(R.id.tv_num, w.getResources().getColor(R.color.g_c4c4c4));
            view.setTextColor(w.getResources().getColor(R.color.g_c4c4c4));
            view.setEnabled(false);
        } else {
            helper.l(R.id.tv_num, w.getResources().getColor(R.color.g_171717));
            view.setEnabled(true);
            view.setTextColor(w.getResources().getColor(R.color.g_ffffff));
            // helper.c is called on the button only when it is enabled.
            helper.c(R.id.compose);
        }
    }
}
