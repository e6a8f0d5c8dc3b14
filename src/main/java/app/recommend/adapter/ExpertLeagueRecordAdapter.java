package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;

import app.chart.ImageLoader;

import java.util.List;

import z2.b_2;
import z2.d_2;

/**
 * Record row that shows either a per-month or a per-league breakdown, depending on mode.
 */
public class ExpertLeagueRecordAdapter extends b_2<ExpertLeagueRecordBean.DataDTO, d_2> {

    /**
     * "my" shows month2 and hides the icon. Any other mode, null included, shows the league name
     * and logo.
     */
    private String mode;

    public ExpertLeagueRecordAdapter(List<ExpertLeagueRecordBean.DataDTO> data, String mode) {
        super(2131427664, data);
        this.mode = mode;
    }

    @Override
    protected void n(d_2 helper, ExpertLeagueRecordBean.DataDTO item) {
        // The four counts are turned into strings so they are never read as resource ids.
        helper.k(R.id.kc_tv, item.getRed() + "")
                .k(R.id.hc_tv, item.getBlack() + "")
                .k(R.id.rgp_tv, item.getTotal() + "")
                .k(R.id.profit_tv, item.getReac() + "");
        TextView profitAll = (TextView) helper.e(R.id.profit_tv);
        TextView leagueTv = helper.e(R.id.league_name_tv);
        ImageView league_icon = helper.e(R.id.league_icon);
        if ("my".equals(mode)) {
            leagueTv.setText(item.month2);
            league_icon.setVisibility(View.GONE);
        } else {
            league_icon.setVisibility(View.VISIBLE);
            leagueTv.setText(item.getLeague_name());
            ImageLoader.loadImage(w, item.getLogo(), league_icon);
        }
        // reac picks one of three colours: one for zero, one for positive and one for negative.
        if (item.getReac() == 0) {
            profitAll.setTextColor(w.getResources().getColor(2131034152));
        } else {
            profitAll.setTextColor(item.getReac() > 0 ? w.getResources().getColor(2131034239) : w.getResources().getColor(2131034167));
        }
    }
}
