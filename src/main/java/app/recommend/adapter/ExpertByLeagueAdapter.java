package app.recommend.adapter;

import android.widget.ImageView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueResultBean;

import app.chart.AppUtil;
import app.chart.ImageLoader;

import java.util.List;

import z2.b_2;
import z2.d_2;

/**
 * Row for an expert within a league, with a follow flag and an on-sale count.
 */
public class ExpertByLeagueAdapter extends b_2<ExpertByLeagueResultBean.ExpertByLeague, d_2> {

    public ExpertByLeagueAdapter(int layoutResId, List<ExpertByLeagueResultBean.ExpertByLeague> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 helper, ExpertByLeagueResultBean.ExpertByLeague item) {
        ImageView ivAvatar = (ImageView) helper.e(R.id.iv_expert_avatar);
        ImageLoader.loadCircleImage(w, item.getHeadimgurl(), ivAvatar);
        // Only is-follow == 1 gets the first flag image.
        if (item.getIsFollowExpert() == 1) {
            helper.j(R.id.iv_expert_flag, 2131165601);
        } else {
            helper.j(R.id.iv_expert_flag, 2131165600);
        }
        // The league count is suffixed with "场", so 12 reads "12场".
        helper.k(R.id.tv_expert_name, item.getExpert_name()).k(R.id.tv_up_to, item.getLeague_count() + "场").k(R.id.tv_hit_rate, item.getHitRate());
        helper.m(R.id.tv_hit_rate, AppUtil.getNumberTypeface());
        helper.m(R.id.tv_hit_rate_unit, AppUtil.getNumberTypeface());
        helper.c(R.id.iv_expert_flag);
        // The on-sale count is only meant to be seen when it is above 0.
        helper.h(R.id.tv_on_sale, item.on_sale > 0);
        helper.k(R.id.tv_on_sale, item.on_sale + "");
    }
}
