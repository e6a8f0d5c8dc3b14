/*
 * Binds one upcoming-match row per item: the date, the league alias, a day count followed by "天",
 * both team aliases and an attention icon. The constructor's isHostView flag fixes the team order
 * for every row. The yellow icon is used only when getIs_attention() is 1, and any other value
 * gives the white-stroke one.
 */
package app.match.adapter;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeResult;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MatchAttentionAdapter extends BaseQuickAdapter<MatchAnalyzeResult.Matches, BaseViewHolder> {

    private boolean isHostView;

    public MatchAttentionAdapter(int layoutResId, List<MatchAnalyzeResult.Matches> data, boolean isHostView) {
        super(layoutResId, data);
        this.isHostView = isHostView;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchAnalyzeResult.Matches item) {
        helper.setText(R.id.txt_upcoming_time, item.getDate());
        helper.setText(R.id.txt_upcoming_league_name, item.getLeague_alias());
        helper.setText(R.id.txt_match_day, item.getDays() + "天");
        // When isHostView is false, the guest alias goes in the home-team slot and the host alias
        // in the away-team slot.
        if (isHostView) {
            helper.setText(R.id.txt_home_team_name, item.getHost_team_alias());
            helper.setText(R.id.txt_away_team_name, item.getGuest_team_alias());
        } else {
            helper.setText(R.id.txt_home_team_name, item.getGuest_team_alias());
            helper.setText(R.id.txt_away_team_name, item.getHost_team_alias());
        }
        if (item.getIs_attention() == 1) {
            helper.setImageDrawable(R.id.img_attention,mContext.getResources().getDrawable(R.drawable.icon_attention_yellow));
        } else {
            helper.setImageDrawable(R.id.img_attention,mContext.getResources().getDrawable(R.drawable.icon_attention_white_stroke_2));
        }
        // Makes the icon a child-click target, so a tap on it reaches the adapter's
        // item-child-click listener.
        helper.addOnClickListener(R.id.img_attention);
    }
}
