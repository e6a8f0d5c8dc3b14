/*
 * Binds one row for each match of a league, putting either the host or the guest in the first slot
 * according to hostFirst. Names, scores and logos are filled first. A switch on getResult then
 * sets the status cell. For most codes it writes an in-progress or finished label with a colour.
 * For not-started codes it shows the match time and replaces both scores with a dash. The two
 * orderings group the result codes differently, so a change to one switch does not carry over to
 * the other.
 */
package league.adapter;

import com.callatra.qiudashitiyu.R;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.special.bean.LeagueFutureMatchResultBean;

import java.util.List;

import app.chart.ImageLoader;

public class LeagueFutureMatchAdapter extends BaseQuickAdapter<LeagueFutureMatchResultBean.LeagueFutureMatchResult, BaseViewHolder> {
    /**
     * Only the value 1 puts the host in slot 1; any other value puts the guest there.
     */
    private int hostFirst;

    public LeagueFutureMatchAdapter(int layoutResId, List<LeagueFutureMatchResultBean.LeagueFutureMatchResult> data, int hostFirst) {
        super(layoutResId, data);
        this.hostFirst = hostFirst;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeagueFutureMatchResultBean.LeagueFutureMatchResult match) {
        // home and guest name the layout's slots 1 and 2, not the teams. In the else branch the
        // guest's logo goes into home.
        ImageView home = helper.getView(R.id.imageView_item_match_notice_team_1_logo);
        ImageView guest = helper.getView(R.id.imageView_item_match_notice_team_2_logo);
        TextView state = helper.getView(R.id.textView_item_match_notice_shcedule_ongoing);
        if (hostFirst == 1) {
            helper.setText(R.id.textView_item_match_notice_team_1, match.getHost().getName())
                    .setText(R.id.textView_item_match_notice_team_2, match.getGuest().getName())
                    .setText(R.id.textView_item_match_notice_team_1_score, match.getHost().getScore_all())
                    .setText(R.id.textView_item_match_notice_team_2_score, match.getGuest().getScore_all());
            ImageLoader.loadImageWithErrorPlaceholder(mContext, match.getHost().getLogo(), home);
            ImageLoader.loadImageWithErrorPlaceholder(mContext, match.getGuest().getLogo(), guest);

            // Values outside 0 to 17 match no case. The status view then keeps the text and colour
            // from whatever match the recycled row showed before.
            switch (match.getResult()) {
                case 1:
                case 2:
                case 3:
                case 7:
                case 8:
                case 9:
                case 11:
                case 16:
                    state.setText("进行中");
                    state.setTextColor(mContext.getResources().getColor(2131034253));
                    break;

                case 4:
                case 5:
                case 6:
                case 10:
                case 12:
                case 13:
                case 14:
                case 15:
                    state.setText("完");
                    state.setTextColor(mContext.getResources().getColor(2131034196));
                    break;
                case 0:
                case 17:
                    // substring(5) drops the first five characters of the match time. It throws if
                    // the string is shorter than five characters.
                    state.setText(match.getMatch_time().substring(5));
                    state.setTextColor(mContext.getResources().getColor(2131034196));
                    // The dashes overwrite the scores written in the chain above, so they must
                    // come after it.
                    helper.setText(R.id.textView_item_match_notice_team_1_score, "-");
                    helper.setText(R.id.textView_item_match_notice_team_2_score, "-");
                    break;
            }
        } else {
            helper.setText(R.id.textView_item_match_notice_team_1, match.getGuest().getName())
                    .setText(R.id.textView_item_match_notice_team_2, match.getHost().getName())
                    .setText(R.id.textView_item_match_notice_team_1_score, match.getGuest().getScore_all())
                    .setText(R.id.textView_item_match_notice_team_2_score, match.getHost().getScore_all());
            ImageLoader.loadImageWithErrorPlaceholder(mContext, match.getGuest().getLogo(), home);
            ImageLoader.loadImageWithErrorPlaceholder(mContext, match.getHost().getLogo(), guest);

            // In guest-first order, 9 to 16 count as finished, 1 to 8 and 17 as in progress, and
            // only 0 shows the match time.
            switch (match.getResult()) {
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    state.setText("完");
                    state.setTextColor(mContext.getResources().getColor(2131034196));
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
                    state.setText("进行中");
                    state.setTextColor(mContext.getResources().getColor(2131034253));
                    break;
                case 0:
                    state.setText(match.getMatch_time().substring(5));
                    state.setTextColor(mContext.getResources().getColor(2131034196));
                    helper.setText(R.id.textView_item_match_notice_team_1_score, "-");
                    helper.setText(R.id.textView_item_match_notice_team_2_score, "-");
                    break;
            }
        }
        // The league alias is set outside both branches because it does not depend on the
        // ordering.
        helper.setText(R.id.textView_item_match_notice_shcedule_name,match.getLeague_cn_alias());
    }
}
