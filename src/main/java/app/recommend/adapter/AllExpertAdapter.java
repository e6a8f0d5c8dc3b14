package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import app.chart.ImageLoader;
import app.chart.AppUtil;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.AllExpertResult;
import z2.c_2;
import z2.d_2;

import java.util.List;

/**
 * Section rows are bound by i0 from item.header. Data rows read the expert from item.t.
 */
public class AllExpertAdapter extends c_2<AllExpertResult, d_2> {
    public AllExpertAdapter(int layoutResId, int sectionHeadResId, List<AllExpertResult> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void n(d_2 helper, AllExpertResult item) {
        AllExpertResult.AllExpert data = item.t;
        helper.e(R.id.view_item_red).setVisibility(View.GONE);
        helper.k(R.id.tv_expert_name, data.getExpert_name())
                .k(R.id.tv_expert_intro, data.getIdentity_desc());
        // Below 100, the profit is replaced by the lengthen_end string and tv_percent is switched
        // off. For example, 99 shows the placeholder and 100 shows "100".
        if (data.getProfit_all() < 100) {
            helper.o(R.id.tv_percent, false);
            helper.k(R.id.tv_recommend_profit, w.getResources().getString(R.string.lengthen_end)).m(R.id.tv_recommend_profit, AppUtil.getNumberFont());
        } else {
            helper.o(R.id.tv_percent, true);
            helper.k(R.id.tv_recommend_profit, data.getProfit_all() + "").m(R.id.tv_recommend_profit, AppUtil.getNumberFont());
            helper.m(R.id.tv_percent, AppUtil.getNumberFont());
        }
        // Same rule with a threshold of 60 for the max bet record, toggling tv_hit.
        if (data.getMax_bet_record() < 60) {
            helper.o(R.id.tv_hit, false);
            helper.k(R.id.tv_hit_content, w.getResources().getString(R.string.lengthen_end)).m(R.id.tv_hit_content, AppUtil.getNumberFont());
        } else {
            helper.o(R.id.tv_hit, true);
            helper.k(R.id.tv_hit_content, data.getMax_bet_record() + "").m(R.id.tv_hit_content, AppUtil.getNumberFont());
            helper.m(R.id.tv_hit, AppUtil.getNumberFont());
        }
        // Below 3, recent red also shows the placeholder, but no unit view is toggled.
        if (data.getRecent_red() < 3) {
            helper.k(R.id.tv_near_hit_content, w.getResources().getString(R.string.lengthen_end)).m(R.id.tv_near_hit_content, AppUtil.getNumberFont());
        } else {
            helper.k(R.id.tv_near_hit_content, data.getRecent_red() + "").m(R.id.tv_near_hit_content, AppUtil.getNumberFont());
        }
        ImageView ivHead = helper.e(R.id.iv_expert_head);
        ImageView ivFollow = helper.e(R.id.iv_expert_follow);
        ImageLoader.loadCircleImage(w, data.getHeadimgurl(), ivHead);
        // Only 1 counts as followed.
        if (data.getIsFollowExpert() == 1) {
            ivFollow.setImageResource(R.drawable.ic_focus_red);
        } else {
            ivFollow.setImageResource(R.drawable.ic_focus);
        }
        helper.c(R.id.iv_expert_follow);
        // Only this flag depends on on_sale > 0. The count text is written for every row,
        // including 0.
        helper.h(R.id.tv_my_bet_num, data.on_sale > 0);
        helper.k(R.id.tv_my_bet_num, data.on_sale + "");
    }

    @Override
    protected void i0(d_2 helper, AllExpertResult item) {
        helper.k(R.id.tv_follow_num, item.header);
    }
}
