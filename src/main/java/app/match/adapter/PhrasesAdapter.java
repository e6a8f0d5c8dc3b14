/*
 * Binds Phrases items to commentary rows showing period and time, cn_text and score, with row
 * colours alternating by position as in LiveTextAdapter.
 */
package app.match.adapter;

import com.callatra.qiudashitiyu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.match.bean.Phrases;

import java.util.List;

/**
 * Description：文字直播adapter
 */

public class PhrasesAdapter extends BaseQuickAdapter<Phrases, BaseViewHolder> {

    /**
     * The layout id comes from the caller and must contain the three ids set in convert.
     */
    public PhrasesAdapter(int layoutResId, List<Phrases> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Phrases item) {
        //颜色交错变色
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.background_grayq));
        }
        // Period and time are split over two lines; for example, period 2 and time "08:15" give
        // "第2节" on the first line and "08:15" on the second.
        helper.setText(R.id.tv_phrases_time, "第" + item.getPeriod() + "节\n" + item.getTime());
        helper.setText(R.id.tv_phrases_content, item.getCn_text());
        helper.setText(R.id.tv_phrases_score, item.getScore());
    }

}
