package app.match.adapter;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.LiveScore;

import java.util.List;

/**
 * Description：直播分数adaper
 */

public class LiveScoreAdapter extends z2.b_2<LiveScore, z2.d_2> {

    /**
     * One row per team: name, four period scores, overtime and total.
     */
    public LiveScoreAdapter(int view, List<LiveScore> list) {
        super(view, list);
    }

    @Override
    protected void n(z2.d_2 helper, LiveScore item) {
        helper.k(R.id.tv_match_live_team_name, item.getTeam_name());
        helper.k(R.id.tv_live_jieshu1, item.getPeriod1());
        helper.k(R.id.tv_live_jieshu2, item.getPeriod2());
        helper.k(R.id.tv_live_jieshu3, item.getPeriod3());
        helper.k(R.id.tv_live_jieshu4, item.getPeriod4());
        // Overtime gets its own column after the four periods.
        helper.k(R.id.tv_live_jieshu_ot, item.getOT());
        helper.k(R.id.tv_match_live_team_total, item.getTotal());
    }

}
