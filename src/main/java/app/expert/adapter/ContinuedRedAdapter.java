/*
 * Binds each entry of an expert ranking list into an item_find_expert_rank_list row through
 * BaseQuickAdapter. The row's layout position sets the rank display: the first three rows get a
 * medal image and later rows get a number. The listType given to the constructor chooses which
 * statistic fills the record text and whether the weekly fans view shows, and "search" hides the
 * rank entirely. Follow, followed and description-info views are registered as child click
 * targets, so taps on them reach the host's child click listener and not this adapter.
 */
package app.expert.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.expert.bean.ContinuedRedBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.chart.ImageLoader;

/**
 * 连红榜单 Adapter
 */

public class ContinuedRedAdapter extends BaseQuickAdapter<ContinuedRedBean.DataDTO.Data2DTO, BaseViewHolder> {

    /**
     * Fixed when the adapter is built and read on every bind. The values "red", "fans",
     * "week_fans" and "search" each pick a record source, and any other value leaves the record
     * text as the layout has it.
     */
    private String listType;

    public ContinuedRedAdapter(List<ContinuedRedBean.DataDTO.Data2DTO> data, String listType) {
        super(R.layout.item_find_expert_rank_list, data);
        this.listType = listType;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContinuedRedBean.DataDTO.Data2DTO item) {
        TextView rank = helper.getView(R.id.tv_rank);
        ImageView rankImg = helper.getView(R.id.iv_find_expert_rank);
        TextView description = helper.getView(R.id.tv_expert_description);
        TextView desc_info = helper.getView(R.id.tv_expert_desc_info);
        View follow = helper.getView(R.id.layout_follow);
        View followed = helper.getView(R.id.layout_followed);
        TextView red_record = helper.getView(R.id.tv_recent_red);
        TextView week_fans = helper.getView(R.id.tv_week_fans);
        TextView tv_on_sale = helper.getView(R.id.tv_on_sale);
        // The rank is 1-based, so position 0 shows "1" and position 7 shows "8".
        rank.setText(helper.getLayoutPosition() + 1 + "");

        helper.setText(R.id.tv_expert_name, item.getExpert_name())
                .setText(R.id.tv_expert_description, item.getIdentity_desc());
        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), (ImageView) helper.getView(R.id.iv_expert_head));
        // An empty identity description hides the view, so an empty line takes no space.
        description.setVisibility(item.getIdentity_desc().isEmpty() ? View.GONE : View.VISIBLE);

        // The on-sale count view is shown only when on_sale is above zero and is gone otherwise.
        helper.setGone(R.id.tv_on_sale, item.on_sale > 0);
        helper.setText(R.id.tv_on_sale, item.on_sale + "");
        // Follow and followed are exclusive. An isFollowExpert of 0 shows only the follow button,
        // and any other value shows only the followed state.
        follow.setVisibility(item.getIsFollowExpert() == 0 ? View.VISIBLE : View.GONE);
        followed.setVisibility(item.getIsFollowExpert() != 0 ? View.VISIBLE : View.GONE);

        week_fans.setVisibility("week_fans".equals(listType) ? View.VISIBLE : View.GONE);

        helper.addOnClickListener(R.id.layout_follow);
        helper.addOnClickListener(R.id.layout_followed);
        helper.addOnClickListener(R.id.tv_expert_desc_info);

        // Positions 0 to 2 show the medal image and hide the number, while position 3 and later
        // show the number, so position 3 reads "4".
        rank.setVisibility(helper.getLayoutPosition() > 2 ? View.VISIBLE : View.GONE);
        rankImg.setVisibility(helper.getLayoutPosition() > 2 ? View.GONE : View.VISIBLE);

        switch (helper.getLayoutPosition()) {
            case 0:
                rankImg.setImageDrawable(mContext.getDrawable(R.drawable.ic_rank_first));
                break;
            case 1:
                rankImg.setImageDrawable(mContext.getDrawable(R.drawable.ic_rank_second));
                break;
            case 2:
                rankImg.setImageDrawable(mContext.getDrawable(R.drawable.ic_rank_third));
                break;
            default:
                break;
        }

        // This runs after the rank visibility above, so the "search" case overrides it and hides
        // both rank views for every row.
        switch (listType) {
            case "red":
                red_record.setText(item.getRecent_red());
                break;
            case "fans":
                red_record.setText(item.getFans());
                break;
            case "week_fans":
                red_record.setText(item.getWeek_fans());
                break;
            case "search":
                red_record.setText(item.getRecent_red());
                rankImg.setVisibility(View.GONE);
                rank.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
