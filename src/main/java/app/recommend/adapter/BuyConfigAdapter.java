/*
 * Binds purchase options into a list, one row per option: the price in yuan, the coin amount and
 * an optional tag badge, with one row highlighted. The highlight depends on one int,
 * selectedPosition. While it is -1, each row is highlighted from its own enable flag. Once
 * setSelectedPosition stores an index, only the row at that adapter position is highlighted.
 */
package app.recommend.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.BuyConfigResultBean;

import java.util.List;

/**
 * @描述 购买配置器
 */
public class BuyConfigAdapter extends BaseQuickAdapter<BuyConfigResultBean.BuyConfig, BaseViewHolder> {

    /**
     * -1 means nothing has been picked yet, so convert falls back to each item's enable flag to
     * decide the highlight.
     */
    private int selectedPosition = -1;

    public BuyConfigAdapter(int layoutResId, List<BuyConfigResultBean.BuyConfig> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BuyConfigResultBean.BuyConfig item) {
        LinearLayout linearLayout = holder.getView(R.id.ll_layout);
        TextView table = holder.getView(R.id.tv_table);
        TextView gold = holder.getView(R.id.tv_gold);
        TextView buyTableTextView = holder.getView(R.id.tv_buy_table);

        table.setText(item.getMoney() + "元");
        gold.setText(item.getVc() + item.getGift_vc() + mContext.getResources().getString(R.string.buy_page_table_text));
        // The badge is set to GONE when there are no tags, so a recycled row does not keep the tag
        // text of the row it showed before.
        if (TextUtils.isEmpty(item.getTags())) {
            buyTableTextView.setVisibility(View.GONE);
        } else {
            buyTableTextView.setText(item.getTags());
            buyTableTextView.setVisibility(View.VISIBLE);
        }

        // In this mode each item whose enable equals 1 is drawn highlighted, so more than one row
        // can look selected at once.
        if (selectedPosition == -1) {
            if (item.getEnable() == 1) {
                linearLayout.setBackgroundResource(R.drawable.payment_item_selected_bg);
                table.setTextColor(mContext.getResources().getColor(R.color.red_FF7C74));
                gold.setTextColor(mContext.getResources().getColor(R.color.red_FF7C74));
            } else {
                linearLayout.setBackgroundResource(R.drawable.payment_item_bg_light);
                table.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                gold.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            }
        } else {
            // The stored index is compared with getAdapterPosition, so callers must pass an
            // adapter position, not an index counted some other way.
            if (selectedPosition == holder.getAdapterPosition()) {
                linearLayout.setBackgroundResource(R.drawable.payment_item_selected_bg);
                table.setTextColor(mContext.getResources().getColor(R.color.red_FF7C74));
                gold.setTextColor(mContext.getResources().getColor(R.color.red_FF7C74));
            } else {
                linearLayout.setBackgroundResource(R.drawable.payment_item_bg_light);
                table.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
                gold.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row so the row that was highlighted before is redrawn
     * plain. Passing -1 goes back to highlighting rows by their enable flag.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
