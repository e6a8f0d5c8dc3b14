/*
 * Binds hot-expert cards that show three stats, each with a threshold below which a fallback
 * string replaces the number. The recommend marker is always hidden. The follow icon reflects the
 * follow flag, and its taps go to the adapter's child-click listener. Every number is drawn in the
 * shared number typeface from AppUtil.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.HotExpertResultBean;

import app.chart.AppUtil;
import app.chart.ImageLoader;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HotExpertAdapter extends BaseQuickAdapter<HotExpertResultBean.HotExpert, BaseViewHolder> {


    public HotExpertAdapter(int layoutResId, List<HotExpertResultBean.HotExpert> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HotExpertResultBean.HotExpert item) {
        // This method hides the marker on every bind and never shows it.
        helper.getView(R.id.st_is_recommend).setVisibility(View.GONE);

        helper.setText(R.id.expert_name_tv, item.getExpert_name()).setText(R.id.expert_num_tv, item.getIdentity_desc());
        // A profit below 100 shows the fallback string and makes its check marker INVISIBLE, so
        // the marker keeps its space. A profit of 100 or more shows the value, e.g. 135 as "135",
        // and makes the marker visible.
        if (item.getProfit_all() < 100) {
            helper.setVisible(R.id.hit_100_check, false);
            helper.setText(R.id.profit_all_tv, mContext.getResources().getString(2131689699)).setTypeface(R.id.profit_all_tv, AppUtil.getNumberTypeface());
        } else {
            helper.setVisible(R.id.hit_100_check, true);
            helper.setText(R.id.profit_all_tv, item.getProfit_all() + "").setTypeface(R.id.profit_all_tv, AppUtil.getNumberTypeface());
            helper.setTypeface(R.id.hit_100_check, AppUtil.getNumberTypeface());
        }

        // Same pattern with a cut-off of 60: 59 shows the fallback, while 60 shows "60" with its
        // marker visible.
        if (item.getMax_bet_record() < 60) {
            helper.setVisible(R.id.hit_4_check, false);
            helper.setText(R.id.tv_century, mContext.getResources().getString(2131689699)).setTypeface(R.id.tv_century, AppUtil.getNumberTypeface());
        } else {
            helper.setVisible(R.id.hit_4_check, true);
            helper.setText(R.id.tv_century, item.getMax_bet_record() + "").setTypeface(R.id.tv_century, AppUtil.getNumberTypeface());
            helper.setTypeface(R.id.hit_4_check, AppUtil.getNumberTypeface());
        }

        // The label text is fixed; only the value next to it depends on the item.
        helper.setText(R.id.tv_leagues, mContext.getResources().getString(2131689865));
        // A red count under 3 shows the fallback. Unlike the two stats above, this one has no
        // marker to toggle.
        if (item.getMax_red_num() < 3) {
            helper.setText(R.id.tv_match, mContext.getResources().getString(2131689699)).setTypeface(R.id.tv_match, AppUtil.getNumberTypeface());
        } else {
            helper.setText(R.id.tv_match, item.getMax_red_num() + "").setTypeface(R.id.tv_match, AppUtil.getNumberTypeface());
        }

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageView attentionIcon = helper.getView(R.id.attention_icon);
        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), ivAvatar);
        if (item.getIs_follow_expert() == 1) {
            attentionIcon.setImageResource(2131165601);
        } else {
            attentionIcon.setImageResource(2131165600);
        }
        // The badge text is always set, but the badge is visible only for a positive count.
        helper.setText(R.id.tv_on_sale, item.on_sale + "");
        helper.setGone(R.id.tv_on_sale, item.on_sale > 0);
        helper.addOnClickListener(R.id.attention_icon);
    }
}
