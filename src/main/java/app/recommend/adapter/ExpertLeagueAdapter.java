/*
 * Binds each expert-league entry to one row: the league name, the match count turned into text,
 * and the hit rate. The hit-rate view and tv_content use the bold typeface from AppUtil. The
 * caller supplies the row layout and the list through the constructor.
 */
package app.recommend.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;

import java.util.List;

import app.chart.AppUtil;

/**
 * 擅长联赛Adapter
 */
public class ExpertLeagueAdapter extends BaseQuickAdapter<ExpertLeagueResultBean.ExpertLeague, BaseViewHolder> {

    public ExpertLeagueAdapter(int layoutResId, List<ExpertLeagueResultBean.ExpertLeague> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertLeagueResultBean.ExpertLeague item) {

        helper.setText(R.id.expert_league_name, item.getLeague_name());

        // The count is joined with "" so the CharSequence overload of setText is used; passing a
        // bare int would select the overload that treats the number as a string resource id.
        helper.setText(R.id.expert_league_num,item.getMatch_count() + "");

        helper.setText(R.id.expert_league_hit_rate,item.getHitRate())
                .setTypeface(R.id.expert_league_hit_rate, AppUtil.getBoldTypeface());

        helper.setTypeface(R.id.tv_content, AppUtil.getBoldTypeface());

    }
}
