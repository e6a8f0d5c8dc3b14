package league.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.special.bean.StandingsResultBean;

import java.util.List;

import app.chart.ImageLoader;

/**
 * One team row of a basketball standings table. Unlike the football rows, it has no draw, goal or
 * point columns.
 */
public class BasketballStandingsAdapter extends BaseQuickAdapter<StandingsResultBean.Standings, BaseViewHolder> {
    public BasketballStandingsAdapter(int layoutResId, List<StandingsResultBean.Standings> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StandingsResultBean.Standings item) {
        // Numbers get +"" because an int passed to setText is taken as a string resource id.
        helper.setText(2131232358,item.getRank()+"");
        ImageView teamLogo = helper.getView(2131231157);
        ImageLoader.loadCircleImage(mContext, item.getLogo(), teamLogo);
        helper.setText(2131232364,item.getName());
        helper.setText(2131232363,item.getMatch()+"");
        helper.setText(2131232365,item.getWin()+"");
        helper.setText(2131232359,item.getLoss()+"");
        // win_per is shown as received with "%" appended, e.g. 62 becomes "62%". No scaling is
        // done.
        helper.setText(2131232366,item.getWin_per()+"%");
    }
}
