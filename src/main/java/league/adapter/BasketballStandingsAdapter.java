/*
 * Binds one basketball standings row for each StandingsResultBean.Standings entry.
 * BaseQuickAdapter inflates the given row layout and calls convert once per item. convert fills
 * the row's views with rank, logo, team name, games played, wins, losses and win percentage.
 */
package league.adapter;

import com.callatra.qiudashitiyu.R;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.special.bean.StandingsResultBean;

import java.util.List;

import app.chart.ImageLoader;

public class BasketballStandingsAdapter extends BaseQuickAdapter<StandingsResultBean.Standings, BaseViewHolder> {
    public BasketballStandingsAdapter(int layoutResId, List<StandingsResultBean.Standings> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StandingsResultBean.Standings item) {
        // Each number is joined with an empty string so that setText gets text. A bare int would
        // be taken by BaseViewHolder.setText as a string resource id.
        helper.setText(R.id.textView_item_standings_rank,item.getRank()+"");
        ImageView teamLogo = helper.getView(R.id.imageView_item_standings_team_logo);
        ImageLoader.loadCircleImage(mContext, item.getLogo(), teamLogo);
        helper.setText(R.id.textView_item_standings_team_name,item.getName());
        helper.setText(R.id.textView_item_standings_team_match,item.getMatch()+"");
        helper.setText(R.id.textView_item_standings_team_victory,item.getWin()+"");
        helper.setText(R.id.textView_item_standings_team_defeat,item.getLoss()+"");
        // The value from getWin_per is printed as it is, with "%" appended. Nothing here scales
        // it, so it must already be a percentage.
        helper.setText(R.id.textView_item_standings_team_winningProbabilit,item.getWin_per()+"%");
    }
}
