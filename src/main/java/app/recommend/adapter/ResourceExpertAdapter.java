package app.recommend.adapter;

import android.widget.ImageView;

import app.chart.ImageLoader;
import app.chart.AppUtil;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailRecommendExpert;
import z2.a_2;
import z2.d_2;

import java.util.List;

/**
 * Type 0 rows use the expert layout and type 1 rows the history layout; n fills the shared name,
 * intro and avatar first, then the fields for that type.
 */
public class ResourceExpertAdapter extends a_2<ResourceDetailRecommendExpert, d_2> {
    public ResourceExpertAdapter(List data) {
        super(data);
        // 设置不同type 显示item layout
        i0(0, R.layout.item_recommend_expert);
        i0(1, R.layout.item_recommend_expert_history);
    }

    @Override
    protected void n(d_2 helper, ResourceDetailRecommendExpert item) {
        ImageView imageView = helper.e(R.id.iv_expert_head);
        helper.k(R.id.tv_expert_name, item.getExpert_name())
                .k(R.id.tv_expert_intro, item.getIdentity_desc());
        ImageLoader.loadCircleImage(w, item.getHeadimgurl(), imageView);
        // A view type other than 0 or 1 gets only the shared fields.
        switch (helper.getItemViewType()) {
            case 0:
                // Appending "" turns the number into text, e.g. 5 becomes "5".
                helper.k(R.id.tv_resource_detail_near_hit, item.getRecent_red() + "");
                break;
            case 1:
                helper.k(R.id.tv_recommend_profit, item.getProfit_all() + "").m(R.id.tv_recommend_profit, AppUtil.getNumberFont());
                helper.m(R.id.tv_profit_percent, AppUtil.getNumberFont());
                break;
        }

    }
}
