/*
 * Fills a sectioned expert list. Header rows show a single text. Each data row shows name,
 * identity, three stats, avatar, follow icon and an on-sale count. Each stat switches to the
 * lengthen_end placeholder string when its value is below a fixed threshold: profit below 100,
 * best streak below 60, recent red below 3. Taps on the follow icon go to the adapter's
 * child-click listener, not to convert.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import app.chart.ImageLoader;
import app.chart.AppUtil;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.AllExpertResult;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Section rows are bound by convertHead from item.header. Data rows read the expert from item.t.
 */
public class AllExpertAdapter extends BaseSectionQuickAdapter<AllExpertResult, BaseViewHolder> {
    public AllExpertAdapter(int layoutResId, int sectionHeadResId, List<AllExpertResult> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllExpertResult item) {
        AllExpertResult.AllExpert data = item.t;
        // The red marker view is hidden on every data row, whatever the data holds.
        helper.getView(R.id.view_item_red).setVisibility(View.GONE);
        helper.setText(R.id.tv_expert_name, data.getExpert_name())
                .setText(R.id.tv_expert_intro, data.getIdentity_desc());
        // Profit below 100 shows the placeholder and hides tv_percent. For example, 85 gives the
        // placeholder, while 120 gives "120" with tv_percent visible, and both get the number
        // font.
        if (data.getProfit_all() < 100) {
            helper.setVisible(R.id.tv_percent, false);
            helper.setText(R.id.tv_recommend_profit, mContext.getResources().getString(R.string.lengthen_end)).setTypeface(R.id.tv_recommend_profit, AppUtil.getNumberFont());
        } else {
            helper.setVisible(R.id.tv_percent, true);
            helper.setText(R.id.tv_recommend_profit, data.getProfit_all() + "").setTypeface(R.id.tv_recommend_profit, AppUtil.getNumberFont());
            helper.setTypeface(R.id.tv_percent, AppUtil.getNumberFont());
        }
        // Same pattern with a threshold of 60. A value of 59 shows the placeholder with tv_hit
        // hidden, and 60 shows "60" with tv_hit visible.
        if (data.getMax_bet_record() < 60) {
            helper.setVisible(R.id.tv_hit, false);
            helper.setText(R.id.tv_hit_content, mContext.getResources().getString(R.string.lengthen_end)).setTypeface(R.id.tv_hit_content, AppUtil.getNumberFont());
        } else {
            helper.setVisible(R.id.tv_hit, true);
            helper.setText(R.id.tv_hit_content, data.getMax_bet_record() + "").setTypeface(R.id.tv_hit_content, AppUtil.getNumberFont());
            helper.setTypeface(R.id.tv_hit, AppUtil.getNumberFont());
        }
        // Recent red below 3 shows the placeholder. No companion view is toggled here, so only the
        // text changes.
        if (data.getRecent_red() < 3) {
            helper.setText(R.id.tv_near_hit_content, mContext.getResources().getString(R.string.lengthen_end)).setTypeface(R.id.tv_near_hit_content, AppUtil.getNumberFont());
        } else {
            helper.setText(R.id.tv_near_hit_content, data.getRecent_red() + "").setTypeface(R.id.tv_near_hit_content, AppUtil.getNumberFont());
        }
        ImageView ivHead = helper.getView(R.id.iv_expert_head);
        ImageView ivFollow = helper.getView(R.id.iv_expert_follow);
        ImageLoader.loadCircleImage(mContext, data.getHeadimgurl(), ivHead);
        // Only the value 1 counts as followed, and every other value shows the plain focus icon.
        if (data.getIsFollowExpert() == 1) {
            ivFollow.setImageResource(R.drawable.ic_focus_red);
        } else {
            ivFollow.setImageResource(R.drawable.ic_focus);
        }
        // Registering the follow icon sends its taps to the adapter's OnItemChildClickListener
        // together with the row position.
        helper.addOnClickListener(R.id.iv_expert_follow);
        // With setGone, the count view is visible only when on_sale is positive and GONE
        // otherwise. The text is still written either way.
        helper.setGone(R.id.tv_my_bet_num, data.on_sale > 0);
        helper.setText(R.id.tv_my_bet_num, data.on_sale + "");
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AllExpertResult item) {
        // Header rows show only the section's header string in tv_follow_num.
        helper.setText(R.id.tv_follow_num, item.header);
    }
}
