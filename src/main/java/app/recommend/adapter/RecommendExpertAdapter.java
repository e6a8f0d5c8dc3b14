/*
 * Shows a row of experts plus one extra trailing entry. getItemCount reports one more row than the
 * data holds. getItemViewType marks the position equal to the data size as type 1 and every other
 * position as type 2. convert draws type 1 as a fixed "more" entry with a gold oval and a text.
 * Type 2 rows are drawn from the expert's avatar, name, hit rate and on-sale count.
 */
package app.recommend.adapter;

import android.widget.ImageView;

import app.chart.ImageLoader;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.RecommendExpertResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendExpertAdapter extends BaseQuickAdapter<RecommendExpertResultBean.RecommendExpert, BaseViewHolder> {
    public RecommendExpertAdapter(int matchRecommendExpertItem, List<RecommendExpertResultBean.RecommendExpert> data) {
        super(matchRecommendExpertItem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendExpertResultBean.RecommendExpert item) {
        // The row type is taken from the holder's layout position, so it follows getItemViewType
        // below.
        switch (getItemViewType(helper.getLayoutPosition())) {
            case 1:
                ImageView head = helper.getView(R.id.iv_recommend_head);
                head.setImageResource(R.drawable.shape_oval_gold);
                // The extra entry uses a fixed label, and its hit text is hidden with setVisible.
                helper.setText(R.id.tv_recommend_name, "更多大咖");
                helper.setVisible(R.id.tv_recommend_hit, false);
                break;
            case 2:
                ImageView recommendHead = helper.getView(R.id.iv_recommend_head);
                ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), recommendHead);
                helper.setText(R.id.tv_recommend_name, item.getExpert_name())
                        .setText(R.id.tv_recommend_hit, "命中：" + item.getMax_bet_record() + "%");
                // The on-sale count is shown only when it is positive, and is GONE otherwise.
                helper.setGone(R.id.tv_my_bet_num, item.on_sale > 0);
                helper.setText(R.id.tv_my_bet_num, item.on_sale + "");

                break;
        }
    }
    private boolean isFooterPosition(int position) {
        // Both branches yield getData().size(), so the extra row always sits at that position. With no
        // data it is position 0 and the only row.
        return position == (getData().size() == 0 ? 0 : (getData().size()));
    }

    /**
     * One row more than the data. For example, 4 experts give 5 rows, and position 4 is the extra
     * entry.
     */
    @Override
    public int getItemCount() {
        return getData().size() +1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position)?1:2;
    }
}
