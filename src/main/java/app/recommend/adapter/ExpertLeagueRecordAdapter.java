/*
 * Renders one row of an expert's record table: red, black and total counts, plus a profit value
 * whose colour depends on its sign. The row layout is fixed in the constructor. The mode string
 * passed there decides, for every row, whether the first column shows a month with no icon or a
 * league name with its logo.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;

import app.chart.ImageLoader;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExpertLeagueRecordAdapter extends BaseQuickAdapter<ExpertLeagueRecordBean.DataDTO, BaseViewHolder> {

    /**
     * Set once at construction. Only the exact value "my" switches rows to the month view; any
     * other value, or null, gives the league view.
     */
    private String mode;

    public ExpertLeagueRecordAdapter(List<ExpertLeagueRecordBean.DataDTO> data, String mode) {
        super(2131427664, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertLeagueRecordBean.DataDTO item) {
        // Each number is joined with "" so setText receives a String, never an int that it would
        // read as a resource id.
        helper.setText(R.id.kc_tv, item.getRed() + "")
                .setText(R.id.hc_tv, item.getBlack() + "")
                .setText(R.id.rgp_tv, item.getTotal() + "")
                .setText(R.id.profit_tv, item.getReac() + "");
        TextView profitAll = helper.getView(R.id.profit_tv);
        TextView leagueTv = helper.getView(R.id.league_name_tv);
        ImageView league_icon = helper.getView(R.id.league_icon);
        // Both branches set the icon's visibility explicitly because a recycled row keeps the
        // state from its previous binding.
        if ("my".equals(mode)) {
            leagueTv.setText(item.month2);
            league_icon.setVisibility(View.GONE);
        } else {
            league_icon.setVisibility(View.VISIBLE);
            leagueTv.setText(item.getLeague_name());
            ImageLoader.loadImage(mContext, item.getLogo(), league_icon);
        }
        // A profit of 0 gets a neutral colour. Otherwise a positive value such as 3 and a negative
        // value such as -2 each get their own colour.
        if (item.getReac() == 0) {
            profitAll.setTextColor(mContext.getResources().getColor(2131034152));
        } else {
            profitAll.setTextColor(item.getReac() > 0 ? mContext.getResources().getColor(2131034239) : mContext.getResources().getColor(2131034167));
        }
    }
}
