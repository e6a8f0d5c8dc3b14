/*
 * Binds each PlayerStat to one list row by copying the player name, points, assists, rebounds,
 * minutes played and position into their text views, with no formatting, ordering or shared state.
 */
package app.match.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.PlayerStat;

import java.util.List;

/**
 * 球员统计
 */

public class PlayerStatAdapter extends BaseQuickAdapter<PlayerStat, BaseViewHolder> {


    public PlayerStatAdapter(int layoutResId, List<PlayerStat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerStat item) {
        helper.setText(R.id.tv_player, item.getPlayer_name());
        helper.setText(R.id.tv_points, item.getPoints());
        helper.setText(R.id.tv_assists, item.getAssists());
        helper.setText(R.id.tv_rebounds, item.getRebounds());
        helper.setText(R.id.tv_minute_played, item.getMinutes_played());
        helper.setText(R.id.tv_position, item.getPosition());
    }
}
