/*
 * Binds one team's score row for each LiveScore item: team name, four period scores, overtime and
 * total, each in its own TextView of the layout passed to the constructor.
 */
package app.match.adapter;

import com.callatra.qiudashitiyu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.match.bean.LiveScore;

import java.util.List;

/**
 * Description：直播分数adaper
 */

public class LiveScoreAdapter extends BaseQuickAdapter<LiveScore, BaseViewHolder> {

    /**
     * The layout id comes from the caller, so any layout used must contain all seven ids set in
     * convert.
     */
    public LiveScoreAdapter(int view, List<LiveScore> list) {
        super(view, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveScore item) {
        helper.setText(R.id.tv_match_live_team_name, item.getTeam_name());
        helper.setText(R.id.tv_live_jieshu1, item.getPeriod1());
        helper.setText(R.id.tv_live_jieshu2, item.getPeriod2());
        helper.setText(R.id.tv_live_jieshu3, item.getPeriod3());
        helper.setText(R.id.tv_live_jieshu4, item.getPeriod4());
        helper.setText(R.id.tv_live_jieshu_ot, item.getOT());
        helper.setText(R.id.tv_match_live_team_total, item.getTotal());
    }

}
