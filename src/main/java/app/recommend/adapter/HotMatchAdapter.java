/*
 * Binds hot-match rows: team names, scores, logos, a status line and a coloured league tag. Match
 * type 1 puts the host team in the host views. Any other type swaps the sides so the guest team
 * fills them, and each branch maps result codes to status with its own table. Scores are written
 * first and then overwritten with dashes for the codes that show the schedule.
 */
package app.recommend.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.HotmatchResultBean;

import app.chart.ImageLoader;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HotMatchAdapter extends BaseQuickAdapter<HotmatchResultBean.HotMatchResult, BaseViewHolder> {

    public HotMatchAdapter(int layoutResId, List<HotmatchResultBean.HotMatchResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotmatchResultBean.HotMatchResult item) {
        ImageView hostTeamLogo = helper.getView(R.id.iv_host_team_logo);
        ImageView guestTeamLogo = helper.getView(R.id.iv_guest_team_logo);
        TextView status = helper.getView(R.id.tv_match_status);
        // For types other than 1, the inline comments below name the views, not the teams that
        // fill them.
        if (item.getMatch_type() == 1){
            //主队信息
            helper.setText(R.id.tv_host_team_name, item.getHost_team_name());
            //客队信息
            helper.setText(R.id.tv_guest_team_name, item.getGuest_team_name());
            // 主队得分
            helper.setText(R.id.tv_host_team_score, item.getHost_score_all());
            // 客队得分
            helper.setText(R.id.tv_guest_team_score, item.getGuest_score_all());
            ImageLoader.loadImageWithErrorPlaceholder(mContext, item.getHost_team_logo(), hostTeamLogo);
            ImageLoader.loadImageWithErrorPlaceholder(mContext, item.getGuest_team_logo(), guestTeamLogo);
            // Codes 0 and 17 show the schedule date and hour joined by one space and replace both
            // scores with "-". Codes 1–3, 7–9, 11 and 16 show "进行中" in its own colour. Codes 4–6,
            // 10 and 12–15 show "完". Any other code leaves the status view as it was.
            switch (item.getResult()) {
                case 0:
                case 17:
                    status.setText(item.getSchedule_date() + " " + item.getSchedule_hour());
                    status.setTextColor(mContext.getResources().getColor(2131034196));
                    helper.setText(R.id.tv_host_team_score, "-");
                    helper.setText(R.id.tv_guest_team_score, "-");
                    break;
                case 1:
                case 2:
                case 3:
                case 7:
                case 8:
                case 9:
                case 11:
                case 16:
                    status.setText("进行中");
                    status.setTextColor(mContext.getResources().getColor(2131034253));
                    break;
                case 4:
                case 5:
                case 6:
                case 10:
                case 12:
                case 13:
                case 14:
                case 15:
                    status.setText("完");
                    status.setTextColor(mContext.getResources().getColor(2131034196));
                    break;
                default:
                    break;
            }
        } else {
            //主队信息
            helper.setText(R.id.tv_host_team_name, item.getGuest_team_name());
            //客队信息
            helper.setText(R.id.tv_guest_team_name, item.getHost_team_name());
            // 主队得分
            helper.setText(R.id.tv_host_team_score, item.getGuest_score_all());
            // 客队得分
            helper.setText(R.id.tv_guest_team_score, item.getHost_score_all());
            ImageLoader.loadImageWithErrorPlaceholder(mContext, item.getGuest_team_logo(), hostTeamLogo);
            ImageLoader.loadImageWithErrorPlaceholder(mContext, item.getHost_team_logo(), guestTeamLogo);
            // This table groups the codes differently. Only 0 gets the schedule and the dashes,
            // 1–8 and 17 get "进行中", and 9–16 get "完". Any other code leaves the status view
            // untouched.
            switch (item.getResult()) {
                case 0:
                    status.setText(item.getSchedule_date() + " " + item.getSchedule_hour());
                    status.setTextColor(mContext.getResources().getColor(2131034196));
                    helper.setText(R.id.tv_host_team_score, "-");
                    helper.setText(R.id.tv_guest_team_score, "-");
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 17:
                    status.setText("进行中");
                    status.setTextColor(mContext.getResources().getColor(2131034253));
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    status.setText("完");
                    status.setTextColor(mContext.getResources().getColor(2131034196));
                    break;
                default:
                    break;
            }
        }


        helper.setText(R.id.tv_league_short_name, item.getLeague_short_name());
        // A null or empty league colour falls back to a resource colour. Otherwise the string is
        // parsed with Color.parseColor, which accepts forms such as "#RRGGBB".
        if (TextUtils.isEmpty(item.getLeague_color())){
            helper.setTextColor(R.id.tv_league_short_name, mContext.getResources().getColor(2131034196));
        }else {
            helper.setTextColor(R.id.tv_league_short_name, Color.parseColor(item.getLeague_color()));
        }

    }

}
