package app.recommend.adapter;

import android.widget.ImageView;

import app.chart.ImageLoader;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.RecommendExpertResultBean;
import z2.b_2;
import z2.d_2;

import java.util.List;

/**
 * The list always has one extra row after the data, which acts as a "more experts" entry.
 */
public class RecommendExpertAdapter extends b_2<RecommendExpertResultBean.RecommendExpert, d_2> {
    public RecommendExpertAdapter(int matchRecommendExpertItem, List<RecommendExpertResultBean.RecommendExpert> data) {
        super(matchRecommendExpertItem, data);
    }

    @Override
    protected void n(d_2 helper, RecommendExpertResultBean.RecommendExpert item) {
        // Type 1 is that extra row. It shows a gold placeholder and fixed text and ignores item.
        // Type 2 rows show a real expert.
        switch (getItemViewType(helper.getLayoutPosition())) {
            case 1:
                ImageView head = helper.e(R.id.iv_recommend_head);
                head.setImageResource(R.drawable.shape_oval_gold);
                helper.k(R.id.tv_recommend_name, "更多大咖");
                helper.o(R.id.tv_recommend_hit, false);
                break;
            case 2:
                ImageView recommendHead = helper.e(R.id.iv_recommend_head);
                ImageLoader.loadCircleImage(w, item.getHeadimgurl(), recommendHead);
                helper.k(R.id.tv_recommend_name, item.getExpert_name())
                        .k(R.id.tv_recommend_hit, "命中：" + item.getMax_bet_record() + "%");
                helper.h(R.id.tv_my_bet_num, item.on_sale > 0);
                helper.k(R.id.tv_my_bet_num, item.on_sale + "");

                break;
        }
    }
    private boolean isFooterPosition(int position) {
        // Both branches yield r().size(), so the extra row always sits at that position. With no
        // data it is position 0 and the only row.
        return position == (r().size() == 0 ? 0 : (r().size()));
    }

    @Override
    public int getItemCount() {
        // +1 reserves the slot for the extra row.
        return r().size() +1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position)?1:2;
    }
}
