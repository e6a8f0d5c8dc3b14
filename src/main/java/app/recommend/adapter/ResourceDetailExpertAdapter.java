/*
 * Shows recommended experts as a ranked list, each with an avatar, name, identity text, a rank
 * cell, a follow star and an on-sale count. The rank comes from the row's layout position, not
 * from the item. The top three rows get medal icons and the rest get a number. Taps on the star go
 * to the adapter's child-click listener.
 */
package app.recommend.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.chart.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailRecommendExpert;

import java.util.List;

/**
 * Describe: 推荐达人
 */
public class ResourceDetailExpertAdapter extends BaseQuickAdapter<ResourceDetailRecommendExpert, BaseViewHolder> {
    public ResourceDetailExpertAdapter(int layoutResId, List<ResourceDetailRecommendExpert> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceDetailRecommendExpert item) {
        helper.setText(R.id.rank_num, item.getRecent_red())
                .setText(R.id.d_name_text_view, item.getExpert_name())
                .setText(R.id.d_honnour_text_view, item.getIdentity_desc());

        ImageView imageView = helper.getView(R.id.d_icon_image_view);
        ImageView followView = helper.getView(R.id.follow_image_view);
        TextView textViewRank = helper.getView(R.id.d_rank_text_view);


        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), imageView);
        // A flag of 1 shows the grey star. Any other value shows the normal star.
        if (item.getIsFollowExpert() == 1) {
            followView.setImageResource(R.drawable.icon_card_star_gray);
        } else {
            followView.setImageResource(R.drawable.icon_card_star);
        }

        // Positions 0, 1 and 2 get the first, second and third medal with empty text. Later rows
        // show position plus one, so position 3 reads "4".
        switch (helper.getLayoutPosition()) {
            case 0:
                Drawable icGold = mContext.getResources().getDrawable(R.drawable.ic_rank_num_first);
                // setCompoundDrawables draws only within bounds already set on the drawable, so
                // each medal gets its minimum size as bounds first.
                icGold.setBounds(0, 0, icGold.getMinimumWidth(), icGold.getMinimumHeight());
                textViewRank.setCompoundDrawables(icGold, null, null, null);
                textViewRank.setText("");
                break;
            case 1:
                Drawable icSilver = mContext.getResources().getDrawable(R.drawable.ic_rank_num_second);
                icSilver.setBounds(0, 0, icSilver.getMinimumWidth(), icSilver.getMinimumHeight());
                textViewRank.setCompoundDrawables(icSilver, null, null, null);
                textViewRank.setText("");
                break;
            case 2:
                Drawable icCopper = mContext.getResources().getDrawable(R.drawable.ic_rank_num_third);
                icCopper.setBounds(0, 0, icCopper.getMinimumWidth(), icCopper.getMinimumHeight());
                textViewRank.setCompoundDrawables(icCopper, null, null, null);
                textViewRank.setText("");
                break;
            default:
                // The drawable is cleared because a recycled view may still hold a medal from a
                // top-three row.
                textViewRank.setText((helper.getLayoutPosition() + 1) + "");
                textViewRank.setCompoundDrawables(null, null, null, null);
                break;
        }

        // This registers the star with the adapter's item-child click callback. The code that sets
        // that callback does the follow action.
        helper.addOnClickListener(R.id.follow_image_view);

        // The count is visible only when on_sale is above 0.
        helper.setGone(R.id.d_num_text_view, item.on_sale > 0 ? true : false);
        helper.setText(R.id.d_num_text_view, item.on_sale + "");
    }
}
