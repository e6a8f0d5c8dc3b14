/*
 * Binds followed-expert entries to rows in a list. Each call to convert fills in the expert's
 * name, identity text, avatar and follow icon, plus three statistics: total profit, best record
 * and longest red streak. A statistic below its threshold is replaced by the shared str_less_hard
 * text and its unit label is hidden. The number on sale sets both the text and the enabled state
 * of the publish view. Taps on the follow icon reach the owner through BaseQuickAdapter's
 * item-child click listener.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;

import java.util.List;

import app.chart.AppUtil;
import app.chart.ImageLoader;

public class FollowExpertAdapter extends BaseQuickAdapter<FollowExpertResultBean.FollowExpert,BaseViewHolder> {

    public FollowExpertAdapter(int layoutResId, List<FollowExpertResultBean.FollowExpert> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowExpertResultBean.FollowExpert item) {

        //方案数量显示隐藏
        if (item.getResource_num() > 0) {
            // The count is followed by the str_str_item suffix; a count of zero or less hides the
            // view in the else branch.
            helper.setText(R.id.recemmend_expert_item_num, item.getResource_num()+mContext.getResources().getString(R.string.str_str_item));
            helper.setVisible(R.id.recemmend_expert_item_num, true);
        } else {
            helper.setVisible(R.id.recemmend_expert_item_num, false);
        }

        // The marquee view is hidden on every binding, whatever the item holds.
        helper.getView(R.id.recommend_expert_activity_score_increase_marquee_tv).setVisibility(View.GONE);

        //专家信息
        helper.setText(R.id.recemmend_expert_item_name, item.getExpert_name())
                .setText(R.id.recemmend_expert_item_extra, item.getIdentity_desc());

        //总收益
        if(item.getProfit_all() < 100){
            // Profit under 100 shows the placeholder text and hides the tv_all label; 99 shows the
            // placeholder, while 100 shows "100" with the label visible.
            helper.setVisible(R.id.tv_all, false);
            helper.setText(R.id.rb_win_money, mContext.getResources().getString(R.string.str_less_hard))
                    .setTypeface(R.id.rb_win_money, AppUtil.getBoldTypeface());
        }else{
            helper.setVisible(R.id.tv_all, true);
            helper.setText(R.id.rb_win_money, item.getProfit_all() + "")
                    .setTypeface(R.id.rb_win_money, AppUtil.getBoldTypeface())
                    .setTypeface(R.id.tv_all, AppUtil.getBoldTypeface());
        }

        //胜率
        if(item.getMax_bet_record() < 60){
            // The same threshold rule applies here with a cut-off of 60: 59 shows the placeholder
            // and 60 shows "60".
            helper.setVisible(R.id.tv_hit_rate, false);
            helper.setText(R.id.tv_hit_num, mContext.getResources().getString(R.string.str_less_hard))
                    .setTypeface(R.id.tv_hit_num, AppUtil.getBoldTypeface());
        }else{
            helper.setVisible(R.id.tv_hit_rate, true);
            helper.setText(R.id.tv_hit_num, item.getMax_bet_record() + "")
                    .setTypeface(R.id.tv_hit_num, AppUtil.getBoldTypeface())
                    .setTypeface(R.id.tv_hit_rate, AppUtil.getBoldTypeface());
        }

        //最高连红
        helper.setText(R.id.tv_max_red,mContext.getResources().getString(R.string.str_str_high_red));
        // Streaks under 3 show the placeholder, so 2 is hidden behind it while 3 is printed as
        // "3".
        if (item.getMax_red_num() < 3){
            helper.setText(R.id.tv_max_red_num, mContext.getResources().getString(R.string.str_less_hard))
                    .setTypeface(R.id.tv_max_red_num, AppUtil.getBoldTypeface());
        }else {
            helper.setText(R.id.tv_max_red_num, item.getMax_red_num() +"")
                    .setTypeface(R.id.tv_max_red_num, AppUtil.getBoldTypeface());
        }

        //专家头像 关注按钮显示
        ImageView mHeadImg = helper.getView(R.id.recommend_expert_item_head_img);
        ImageView mFollowIcon = helper.getView(R.id.recommend_expert_item_follow);
        ImageLoader.loadCircleImage(mContext,item.getHeadimgurl(), mHeadImg);

        // Only the value 1 counts as followed; every other value shows the follow-center icon.
        if(item.getIs_follow_expert() == 1){
            mFollowIcon.setImageResource(R.drawable.ic_followed);
        }else {
            mFollowIcon.setImageResource(R.drawable.ic_follow_center);
        }

        helper.setText(R.id.recommend_expert_item_publish_tv,item.getOnsale()+"");
        // The count is always printed, even as "0", but the view is enabled only when at least one
        // item is on sale.
        if(item.getOnsale() > 0){
            helper.setEnabled(R.id.recommend_expert_item_publish_tv, true);
        }else {
            helper.setEnabled(R.id.recommend_expert_item_publish_tv, false);
        }
        // This registers the follow icon as a child click target, so a tap goes to the adapter's
        // item-child click listener and not to the row click.
        helper.addOnClickListener(R.id.recommend_expert_item_follow);
    }
}
