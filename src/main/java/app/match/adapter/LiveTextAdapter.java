/*
 * Binds text-commentary Phrases to rows showing time, cn_text and score, with the background
 * alternating by position.
 */
package app.match.adapter;

import com.callatra.qiudashitiyu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.match.bean.Phrases;

import java.util.List;

/**
 * Description：文字直播实体adapter
 */

public class LiveTextAdapter extends BaseQuickAdapter<Phrases, BaseViewHolder> {

    public LiveTextAdapter(int view, List<Phrases> list) {
        super(view, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Phrases item) {
        // Even layout positions are white and odd ones grey; for example, rows 0, 1 and 2 are
        // white, grey and white. The colour is set on every bind because holders are recycled.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.background_grayq));
        }

        helper.setText(R.id.tv_live_text_time, item.getTime());
        helper.setText(R.id.tv_live_text_home, item.getCn_text());
        // The score goes into the view with the visiting id.
        helper.setText(R.id.tv_live_text_visiting, item.getScore());

    }

}
