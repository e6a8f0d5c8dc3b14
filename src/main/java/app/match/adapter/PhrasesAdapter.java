package app.match.adapter;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.Phrases;

import java.util.List;

/**
 * Description：文字直播adapter
 */

public class PhrasesAdapter extends z2.b_2<Phrases, z2.d_2> {

    public PhrasesAdapter(int layoutResId, List<Phrases> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(z2.d_2 helper, Phrases item) {
        //颜色交错变色
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(w.getResources().getColor(R.color.colorWhite));
        } else {
            helper.itemView.setBackgroundColor(w.getResources().getColor(R.color.background_grayq));
        }
        // Shows the period and the time on two lines, e.g. period 2 with time "08:15" gives
        // "第2节\n08:15".
        helper.k(R.id.tv_phrases_time, "第" + item.getPeriod() + "节\n" + item.getTime());
        helper.k(R.id.tv_phrases_content, item.getCn_text());
        helper.k(R.id.tv_phrases_score, item.getScore());
    }

}
