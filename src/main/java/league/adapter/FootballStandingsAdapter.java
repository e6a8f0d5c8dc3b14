/*
 * Binds one football standings row for each Standings entry, in the same way as the basketball
 * rows. It adds draws, a goals column and points, and has no win percentage.
 */
package league.adapter;

import com.callatra.qiudashitiyu.R;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.special.bean.StandingsResultBean;

import java.util.List;

import app.chart.ImageLoader;

public class FootballStandingsAdapter extends BaseQuickAdapter<StandingsResultBean.Standings, BaseViewHolder> {
    public FootballStandingsAdapter(int layoutResId, List<StandingsResultBean.Standings> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StandingsResultBean.Standings item) {
        // Appending "" turns each number into text. Without it, BaseViewHolder.setText would treat
        // the int as a string resource id.
        helper.setText(R.id.textView_item_standings_rank,item.getRank()+"");
        ImageView teamLogo = helper.getView(R.id.imageView_item_standings_team_logo);
        ImageLoader.loadCircleImage(mContext, item.getLogo(), teamLogo);
        helper.setText(R.id.textView_item_standings_team_name,item.getName());
        helper.setText(R.id.textView_item_standings_team_match,item.getMatch()+"");
        helper.setText(R.id.textView_item_standings_team_victory,item.getWin()+"");
        helper.setText(R.id.textView_item_standings_team_draw,item.getDraw()+"");
        helper.setText(R.id.textView_item_standings_team_defeat,item.getLoss()+"");
        // The goals column joins getGoal and getFumble with a slash, so 30 and 12 show as "30/12".
        helper.setText(R.id.textView_item_standings_team_goal,item.getGoal()+"/"+item.getFumble());
        helper.setText(R.id.textView_item_standings_team_integral,item.getPoint()+"");
    }
}
