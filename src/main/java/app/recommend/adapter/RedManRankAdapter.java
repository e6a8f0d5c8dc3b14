/*
 * Shows the ranking list of featured experts, each with an avatar, name, identity text, a
 * description, an on-sale count and a follow star. The star is drawn from the follow flag. Taps on
 * it go to the adapter's child-click listener, so the screen that owns the adapter handles
 * following.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import app.chart.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.RedManRankResultBean;

import java.util.List;

/**
 * @描述 红人排行榜适配器
 */
public class RedManRankAdapter extends BaseQuickAdapter<RedManRankResultBean.RedManRankExpert, BaseViewHolder> {
    public RedManRankAdapter(int layoutResId, List<RedManRankResultBean.RedManRankExpert> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RedManRankResultBean.RedManRankExpert item) {
        holder.setText(R.id.d_show_content_text_view, item.getShow_content())
                .setText(R.id.d_name_text_view, item.getExpert_name())
                .setText(R.id.d_honnour_text_view, item.getIdentity_desc());
        View lineView = holder.getView(R.id.line_rank_good);
        // The rank line is always hidden in this list, whatever the item holds.
        lineView.setVisibility(View.GONE);
        ImageView imgView = holder.getView(R.id.d_icon_image_view);
        ImageView followImage = holder.getView(R.id.follow_image_view);

        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), imgView);
        // A flag of 1 shows the grey star. Any other value shows the normal star.
        if (item.getIsFollowExpert() == 1) {
            followImage.setImageResource(R.drawable.icon_card_star_gray);
        } else {
            followImage.setImageResource(R.drawable.icon_card_star);
        }

        holder.setText(R.id.d_num_text_view, item.on_sale + "");
        // The count is visible only when on_sale is above 0.
        holder.setGone(R.id.d_num_text_view, item.on_sale > 0 ? true : false);
        // This registers the star with the adapter's item-child click callback. The code that sets
        // that callback does the follow action.
        holder.addOnClickListener(R.id.follow_image_view);
    }
}
