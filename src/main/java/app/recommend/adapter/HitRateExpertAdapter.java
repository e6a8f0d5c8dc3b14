/*
 * Binds a ranked list of experts: name, identity text, bet rate, round avatar, follow icon and
 * on-sale badge. The rank column comes from the row's layout position, not from any field of the
 * item. The first three rows each get their own drawable, and later rows get a number. The host
 * screen handles taps on the follow icon through the adapter's child-click listener.
 */
package app.recommend.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertResultBean;

import app.chart.AppUtil;
import app.chart.ImageLoader;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HitRateExpertAdapter extends BaseQuickAdapter<HitRateExpertResultBean.HitRateExpert, BaseViewHolder> {
    public HitRateExpertAdapter(int layoutResId, List<HitRateExpertResultBean.HitRateExpert> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HitRateExpertResultBean.HitRateExpert item) {
        helper.setText(R.id.expert_name_tv, item.getExpert_name()).setText(R.id.expert_num_tv, item.getIdentity_desc());
        // The bet rate is joined with "" so setText gets a String, and it is drawn in the shared
        // number typeface from AppUtil.
        helper.setText(R.id.tv_bet_rate, item.getBet_rate() + "").setTypeface(R.id.tv_bet_rate, AppUtil.getNumberTypeface());
        helper.setTypeface(R.id.profit_all_unit_tv, AppUtil.getNumberTypeface());
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageView attentionIcon = helper.getView(R.id.attention_icon);
        TextView rankImage = helper.getView(R.id.tv_rank);
        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), ivAvatar);
        // A value of 1 picks one icon, and any other value picks the other.
        if (item.getIsFollowExpert() == 1) {
            attentionIcon.setImageResource(2131165601);
        } else {
            attentionIcon.setImageResource(2131165600);
        }
        // Layout position is zero-based, so position 0 is rank 1.
        int layoutPosition = helper.getLayoutPosition();
        switch (layoutPosition){
            case 0:
                Drawable img = mContext.getResources().getDrawable(
                        2131165684);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to its minimum size first.
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                rankImage.setCompoundDrawables(img, null, null, null);
                // The text is cleared because a recycled view may still hold a number from a lower
                // rank.
                rankImage.setText("");
                break;
            case 1:
                 img = mContext.getResources().getDrawable(
                        2131165685);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                rankImage.setCompoundDrawables(img, null, null, null);
                rankImage.setText("");
                break;
            case 2:
                 img = mContext.getResources().getDrawable(
                        2131165686);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                rankImage.setCompoundDrawables(img, null, null, null);
                rankImage.setText("");
                break;
            default:
                // Rank 4 and below is numbered, so position 3 shows "4". The drawable is removed
                // because this view may earlier have shown one of the top three.
                rankImage.setText(String.valueOf(layoutPosition + 1));
                rankImage.setCompoundDrawables(null,null,null,null);
                break;
        }
        helper.addOnClickListener(R.id.attention_icon);
        // The badge is shown only when on_sale is positive.
        helper.setGone(R.id.tv_on_sale, item.on_sale > 0);
        helper.setText(R.id.tv_on_sale, item.on_sale + "");
    }
}
