/*
 * Shows recommended experts in two layouts. BaseMultiItemQuickAdapter picks the layout for each
 * row from the item's own type through the addItemType mapping.
 */
package app.recommend.adapter;

import android.widget.ImageView;

import app.chart.ImageLoader;
import app.chart.AppUtil;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailRecommendExpert;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Type 0 rows use the expert layout and type 1 rows the history layout; convert fills the shared name,
 * intro and avatar first, then the fields for that type.
 */
public class ResourceExpertAdapter extends BaseMultiItemQuickAdapter<ResourceDetailRecommendExpert, BaseViewHolder> {
    /**
     * Takes a raw List and hands it to the base adapter as the row data.
     */
    public ResourceExpertAdapter(List data) {
        super(data);
        // 设置不同type 显示item layout
        addItemType(0, R.layout.item_recommend_expert);
        // These keys must match the types the items report, or the row has no layout mapped here.
        addItemType(1, R.layout.item_recommend_expert_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceDetailRecommendExpert item) {
        ImageView imageView = helper.getView(R.id.iv_expert_head);
        helper.setText(R.id.tv_expert_name, item.getExpert_name())
                .setText(R.id.tv_expert_intro, item.getIdentity_desc());
        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), imageView);
        // Items of any other type get only the shared name, intro and avatar.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_resource_detail_near_hit, item.getRecent_red() + "");
                break;
            case 1:
                helper.setText(R.id.tv_recommend_profit, item.getProfit_all() + "").setTypeface(R.id.tv_recommend_profit, AppUtil.getNumberFont());
                helper.setTypeface(R.id.tv_profit_percent, AppUtil.getNumberFont());
                break;
        }

    }
}
