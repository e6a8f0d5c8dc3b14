/*
 * Binds one row for each expert in a league ranking. The rank cell shows a drawable for ranks 1 to
 * 3 and the plain number for any other rank. An optional follow icon shows the follow state and
 * reports taps, and the rest of the row holds the avatar, name, count and hit rate. The follow
 * icon's click is registered only when the adapter was built with showFollowButton set, so
 * otherwise the host's child-click listener gets no follow taps.
 */
package league.adapter;

import com.callatra.qiudashitiyu.R;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.special.bean.LeagueExpertRankResultBean;

import java.util.List;

import app.chart.AppUtil;
import app.chart.ImageLoader;
import app.chart.Logger2;

public class LeagueExpertRankAdapter extends BaseQuickAdapter<LeagueExpertRankResultBean.LeagueExpertRank, BaseViewHolder> {
    /**
     * Fixed at construction; it decides for every row whether the follow icon is shown and
     * clickable.
     */
    private boolean showFollowButton;
    public LeagueExpertRankAdapter(int layoutResId, List<LeagueExpertRankResultBean.LeagueExpertRank> data, boolean showFollowButton) {
        super(layoutResId, data);
        this.showFollowButton = showFollowButton;
    }
    @Override
    protected void convert(BaseViewHolder helper, LeagueExpertRankResultBean.LeagueExpertRank item) {
        TextView textView=helper.getView(R.id.textView_item_league_expert_rank);
        int pos = item.getRank();
        Logger2.logInfo("LeagueExpertRankAdapter.position="+pos+item.getExpert_name());
        // Each branch sets both the drawable and the text because rows are recycled. A view that
        // once showed a medal keeps it unless the default branch clears it, and a medal row must
        // blank any number left from an earlier bind.
        switch (pos){
            case 1:
                Drawable draw_firstPlace = mContext.getResources().getDrawable(2131165608);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size first.
                draw_firstPlace.setBounds(0, 0, draw_firstPlace.getMinimumWidth(), draw_firstPlace.getMinimumHeight());
                textView.setCompoundDrawables(draw_firstPlace, null, null, null);
                textView.setText("");
                break;
            case 2:
                Drawable draw_secondPlace = mContext.getResources().getDrawable(2131165609);
                draw_secondPlace.setBounds(0, 0, draw_secondPlace.getMinimumWidth(), draw_secondPlace.getMinimumHeight());
                textView.setCompoundDrawables(draw_secondPlace, null, null, null);
                textView.setText("");
                break;
            case 3:
                Drawable draw_thirdPlace = mContext.getResources().getDrawable(2131165610);
                draw_thirdPlace.setBounds(0, 0, draw_thirdPlace.getMinimumWidth(), draw_thirdPlace.getMinimumHeight());
                textView.setCompoundDrawables(draw_thirdPlace, null, null, null);
                textView.setText("");
                break;
            default:
                textView.setText(pos + "");
                textView.setCompoundDrawables(null, null, null, null);
                break;
        }
        ImageView ivFollow = helper.getView(R.id.imageView_item_league_expert_follow);
        if (showFollowButton) {
            helper.addOnClickListener(R.id.imageView_item_league_expert_follow);
            ivFollow.setVisibility(View.VISIBLE);
            // Only 1 selects the first icon. Every other value, including 0 or any unknown code,
            // falls through to the second icon.
            int isFollow = item.getIsFollowExpert();
            switch (isFollow) {
                case 1://已关注
                    ivFollow.setImageResource(2131165601);
                    break;
                default://未关注
                    ivFollow.setImageResource(2131165600);
                    break;
            }
        } else {
            // When the button is off, the icon is hidden with GONE, so it takes no space in the
            // row.
            ivFollow.setVisibility(View.GONE);
        }
        ImageView teamLogo = helper.getView(R.id.imageView_item_league_expert_rank_head);
        ImageLoader.loadCircleImage(mContext,item.getHeadimgurl(),teamLogo);
        helper.setText(R.id.textView_item_league_expert_rank_name,item.getExpert_name())
                .setText(R.id.textView_item_league_expert_rank_count,item.getLeague_count()+"场")
                .setText(R.id.textView_item_hit,item.getHitRate());
        helper.setTypeface(R.id.textView_item_hit, AppUtil.getTextColor());
        helper.setTypeface(R.id.textView_item_rate, AppUtil.getTextColor());
    }
}
