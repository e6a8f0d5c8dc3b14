/*
 * Shows only the league name of each per-league record item in one text field, using the same item
 * type as AiAllRecordAdapter.
 */
package app.ai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.AiAllRecordBean;

import java.util.List;

public class LeagueNameAdapter extends BaseQuickAdapter<AiAllRecordBean.DataDTO, BaseViewHolder> {

    public LeagueNameAdapter(List<AiAllRecordBean.DataDTO> data) {
        // Uses its own row layout id, separate from the statistics row.
        super(2131427561, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiAllRecordBean.DataDTO item ) {
        helper.setText(R.id.tv_game, item.getLeagueName());
    }
}
