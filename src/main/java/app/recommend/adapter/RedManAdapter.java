/*
 * Lists featured experts and adds one extra "more" entry after the last one. getItemCount reports
 * one more than the data size, getItemViewType marks that last slot as type 1, and convert draws a
 * fixed "more" icon and label there instead of reading an item.
 */
package app.recommend.adapter;

import android.widget.ImageView;

import app.chart.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.RedManResultBean;

import java.util.List;

/**
 * @描述 红人区适配器
 */
public class RedManAdapter extends BaseQuickAdapter<RedManResultBean.RedManResult, BaseViewHolder> {
    public RedManAdapter(int layoutResId, List<RedManResultBean.RedManResult> data) {
        super(layoutResId, data);
    }

    private boolean isFooterPosition(int position) {
        // Both branches of the ternary give the data size, so the footer is always the position
        // just past the last item. With 3 items, position 3 is the footer.
        return (position == (getData().size() == 0 ? 0 : getData().size()));
    }

    @Override
    public int getItemCount() {
        // The extra slot is the "more" entry. An empty list still shows it, at position 0.
        return getData().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, RedManResultBean.RedManResult item) {
        // The type comes from the layout position, matching how getItemViewType marked the footer
        // slot.
        int type = getItemViewType(holder.getLayoutPosition());
        ImageView imgView = holder.getView(R.id.item_m_r_icon_image_view);
        // The footer branch never reads item, because no data entry exists at that position.
        if (type == 1) {
            imgView.setImageResource(R.drawable.more_big);
            holder.setText(R.id.item_m_r_name_text_view, "更多大咖");
            holder.setVisible(R.id.item_m_r_content_text_view, false);
        } else {
            ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), imgView);
            holder.setText(R.id.item_m_r_name_text_view, item.getExpert_name());
            holder.setText(R.id.item_m_r_content_text_view, item.getShow_content());
            holder.setVisible(R.id.item_m_r_content_text_view, true);
            // The sale count is visible only when on_sale is above 0.
            holder.setGone(R.id.d_num_text_view, item.on_sale > 0 ? true : false);
            holder.setText(R.id.d_num_text_view, item.on_sale + "");
        }
    }
}
