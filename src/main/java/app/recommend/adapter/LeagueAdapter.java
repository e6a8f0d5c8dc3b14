package app.recommend.adapter;

import android.view.View;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.LeagueResultBean;

import java.util.List;

import z2.b_2;
import z2.d_2;

/**
 * League picker. Exactly one position is highlighted.
 */
public class LeagueAdapter extends b_2<LeagueResultBean.League, d_2> {
    /**
     * The first league starts selected.
     */
    private int selectedPosition = 0;

    public LeagueAdapter(int layoutResId, List<LeagueResultBean.League> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 helper, LeagueResultBean.League item) {
        helper.k(R.id.tv_league_name, item.getLeague_short_name());
        // The selected state is set on every bind, both ways, so only the current position looks
        // selected.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.e(R.id.tv_select_status).setVisibility(View.VISIBLE);
            helper.e(R.id.ll_league).setSelected(true);
            helper.e(R.id.tv_league_name).setSelected(true);
        } else {
            helper.e(R.id.tv_select_status).setVisibility(View.GONE);
            helper.e(R.id.ll_league).setSelected(false);
            helper.e(R.id.tv_league_name).setSelected(false);
        }
    }

    /**
     * Out-of-range positions are ignored, which means an empty list rejects every position. A full
     * refresh redraws both the old and the new selection.
     */
    public void setSelectedPosition(int position) {
        if (position >= getItemCount() || position < 0) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
