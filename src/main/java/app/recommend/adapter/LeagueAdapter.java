/*
 * Shows league names with one selected entry. The selected row has its status view visible, and
 * the row and its name are in the selected state. The selection index lives in the adapter and
 * starts at 0. Only setSelectedPosition changes it, and that call redraws every row.
 */
package app.recommend.adapter;

import android.view.View;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.LeagueResultBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LeagueAdapter extends BaseQuickAdapter<LeagueResultBean.League, BaseViewHolder> {
    /**
     * The first league is selected until the host calls setSelectedPosition.
     */
    private int selectedPosition = 0;

    public LeagueAdapter(int layoutResId, List<LeagueResultBean.League> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeagueResultBean.League item) {
        helper.setText(R.id.tv_league_name, item.getLeague_short_name());
        // Both branches set all three views because recycled holders carry the state of their last
        // row.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.getView(R.id.tv_select_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_league).setSelected(true);
            helper.getView(R.id.tv_league_name).setSelected(true);
        } else {
            helper.getView(R.id.tv_select_status).setVisibility(View.GONE);
            helper.getView(R.id.ll_league).setSelected(false);
            helper.getView(R.id.tv_league_name).setSelected(false);
        }
    }

    public void setSelectedPosition(int position) {
        // Out-of-range values, such as -1 or a value equal to getItemCount(), are ignored and keep
        // the current selection.
        if (position >= getItemCount() || position < 0) {
            return;
        }
        selectedPosition = position;
        // A full refresh rebinds the old and new rows together, so the previously selected row
        // loses its mark.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
