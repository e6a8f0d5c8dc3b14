package league.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.special.bean.StandingsResultBean;

import java.util.List;

import app.chart.ImageLoader;

/**
 * One team row of a football standings table. Numbers get +"" so setText does not treat an int as
 * a string resource id.
 */
public class FootballStandingsAdapter extends BaseQuickAdapter<StandingsResultBean.Standings, BaseViewHolder> {
    public FootballStandingsAdapter(int layoutResId, List<StandingsResultBean.Standings> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StandingsResultBean.Standings item) {
        helper.setText(2131232358,item.getRank()+"");
        ImageView teamLogo = helper.getView(2131231157);
        ImageLoader.loadCircleImage(mContext, item.getLogo(), teamLogo);
        helper.setText(2131232364,item.getName());
        helper.setText(2131232363,item.getMatch()+"");
        helper.setText(2131232365,item.getWin()+"");
        helper.setText(2131232360,item.getDraw()+"");
        helper.setText(2131232359,item.getLoss()+"");
        // Goal and fumble are shown as one pair, e.g. 45 and 20 become "45/20".
        helper.setText(2131232361,item.getGoal()+"/"+item.getFumble());
        helper.setText(2131232362,item.getPoint()+"");
    }
}
