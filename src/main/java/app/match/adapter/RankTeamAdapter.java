/*
 * Binds one standings row per team: the name, the record, the wdl text, the goal text, a score
 * column and the rank. Empty values show "--", and the goal column also shows "--" when its value
 * is "//". The constructor's scoreType chooses the score column's source once, for every row.
 */
package app.match.adapter;

import android.text.TextUtils;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeResult;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RankTeamAdapter extends BaseQuickAdapter<MatchAnalyzeResult.RankTeam, BaseViewHolder> {

    private int scoreType;

    public RankTeamAdapter(int layoutResId, List<MatchAnalyzeResult.RankTeam> data, int scoreType) {
        super(layoutResId, data);
        this.scoreType = scoreType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchAnalyzeResult.RankTeam item) {
        helper.setText(R.id.txt_team_name, item.getName());

        // These two cells are passed through as they are, without the "--" fallback the other
        // cells get.
        helper.setText(R.id.txt_record, item.getMatchs());
        helper.setText(R.id.txt_odd, item.getWdl());

        if (TextUtils.isEmpty(item.getGfg()) || "//".equals(item.getGfg())) {
            helper.setText(R.id.txt_goal, "--");
        } else {
            helper.setText(R.id.txt_goal, item.getGfg());
        }

        // type 1 shows total score, otherwise win rate
        if (scoreType == 1) {
            // Only exactly 1 selects total score, and any other value such as 0 or 2 falls to the
            // win-rate branch. In both branches an empty value shows "--".
            if (TextUtils.isEmpty(item.getTotal_score())) {
                helper.setText(R.id.txt_rank_score, "--");
            } else {
                helper.setText(R.id.txt_rank_score, item.getTotal_score());
            }
        } else {
            if (TextUtils.isEmpty(item.getWin_rate())) {
                helper.setText(R.id.txt_rank_score, "--");
            } else {
                helper.setText(R.id.txt_rank_score, item.getWin_rate());
            }
        }
        // An empty rank shows "--" in the position cell.
        if (TextUtils.isEmpty(item.getRank())) {
            helper.setText(R.id.txt_position, "--");
        } else {
            helper.setText(R.id.txt_position, item.getRank());
        }
    }
}
