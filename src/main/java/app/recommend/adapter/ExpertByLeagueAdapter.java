/*
 * Binds each expert-by-league row: the expert's round avatar, a follow flag, the name, a league
 * match count, a hit rate and an on-sale badge. The host screen supplies the row layout and the
 * list, and it learns about taps on the follow flag through the adapter's child-click listener,
 * which it registers itself.
 */
package app.recommend.adapter;

import android.widget.ImageView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueResultBean;

import app.chart.AppUtil;
import app.chart.ImageLoader;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExpertByLeagueAdapter extends BaseQuickAdapter<ExpertByLeagueResultBean.ExpertByLeague, BaseViewHolder> {

    public ExpertByLeagueAdapter(int layoutResId, List<ExpertByLeagueResultBean.ExpertByLeague> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertByLeagueResultBean.ExpertByLeague item) {
        ImageView ivAvatar = helper.getView(R.id.iv_expert_avatar);
        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), ivAvatar);
        // A follow value of exactly 1 selects one flag drawable, and any other value, 0 included,
        // selects the other.
        if (item.getIsFollowExpert() == 1) {
            helper.setImageResource(R.id.iv_expert_flag, 2131165601);
        } else {
            helper.setImageResource(R.id.iv_expert_flag, 2131165600);
        }
        // The match count gets the 场 suffix, so 12 is shown as "12场".
        helper.setText(R.id.tv_expert_name, item.getExpert_name()).setText(R.id.tv_up_to, item.getLeague_count() + "场").setText(R.id.tv_hit_rate, item.getHitRate());
        helper.setTypeface(R.id.tv_hit_rate, AppUtil.getNumberTypeface());
        helper.setTypeface(R.id.tv_hit_rate_unit, AppUtil.getNumberTypeface());
        helper.addOnClickListener(R.id.iv_expert_flag);
        // The badge is VISIBLE only for a positive count and GONE otherwise. Its text is still
        // written when it is hidden, so 0 becomes "0".
        helper.setGone(R.id.tv_on_sale, item.on_sale > 0);
        helper.setText(R.id.tv_on_sale, item.on_sale + "");
    }
}
