/*
 * Binds expert recommendation rows: a prefixed title, a view or sold count, a shortened publish
 * time, a price, a bet status marker, a ranking badge and the first scheduled match. The free flag
 * chooses between view count and sold count and between free text and a price. Resource type 2
 * hides the ranking views after the sort-based choice has been made, so that check has to stay
 * after the ranking block. Whether the schedule block and the empty-schedule layout show depends
 * on the shared tab list config from UserManager, so every row follows the same flags.
 */
package app.expert.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalListBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExpertTotalAdapter extends BaseQuickAdapter<ExpertTotalListBean.DataDTO, BaseViewHolder> {

    public ExpertTotalAdapter(List<ExpertTotalListBean.DataDTO> data) {
        super(R.layout.item_expert_total, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpertTotalListBean.DataDTO item) {
        // Every title gets the same literal prefix ahead of the item's own title.
        helper.setText(R.id.tv_title, "【含分析过程】" + item.getTitle());

        // An is_free of 1 counts views, and any other value counts sales. Either number is
        // followed by the click string resource.
        if (item.getIs_free() == 1) {//免费
            helper.setText(R.id.tv_views, item.getView_num() + mContext.getResources().getString(R.string.click));
        } else {//收费
            helper.setText(R.id.tv_views, item.getSold_num() + mContext.getResources().getString(R.string.click));
        }
        // The release time is shortened only when it contains '-'. A 19-character value keeps
        // characters 5 to 15, dropping five characters at the front and three at the end. A
        // 14-character value keeps its first 11 characters. Any other value is shown unchanged.
        String date = item.getRelease_time_friendly();
        if (date.contains("-")) {
            if (date.length() == 19) {
                date = item.getRelease_time_friendly().substring(5, 16);
            } else if (date.length() == 14) {
                date = item.getRelease_time_friendly().substring(0, 11);
            }
        }

        // The publish string resource is appended to the time that was possibly trimmed above.
        helper.setText(R.id.tv_pub_time, date + mContext.getResources().getString(R.string.publish));//发布时间
        if (item.getIs_free() == 1) {//免费
            // Free items show the free string resource in place of a price.
            helper.setText(R.id.tv_price, mContext.getResources().getString(R.string.txt_free));
            item.getPrice_int();
        } else {
            // Paid items show the integer price followed by a literal unit.
            helper.setText(R.id.tv_price, item.getPrice_int() + "料豆");
            if (!UserManager.getInstence().userIsLogin()) {
                item.getResource_type();
            }
        }

        // Rows are recycled, so every status branch sets this marker's visibility as well as its
        // image, so an old marker cannot stay on screen.
        ImageView imageView = helper.getView(R.id.iv_btn_bet_status);
        // Status 0 gives a black title and no marker. Statuses 1 to 3 and 5 to 7 give a grey title
        // and their own marker. Status 4 and unknown values are treated like 0.
        switch (item.getBet_status()) {
            case 0:
            default:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_color_black));
                imageView.setVisibility(View.GONE);
                break;
            case 1:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_color_divider_gray));
                imageView.setImageResource(R.drawable.mark_reserved);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_color_divider_gray));
                imageView.setImageResource(R.drawable.mark_bet);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_color_divider_gray));
                imageView.setImageResource(R.drawable.ic_recommend_bet);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 5:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_color_divider_gray));
                imageView.setImageResource(R.drawable.ic_often_bet);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 6:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_color_divider_gray));
                imageView.setImageResource(R.drawable.mark_collect);
                imageView.setVisibility(View.VISIBLE);
                break;
            case 7:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_color_divider_gray));
                imageView.setImageResource(R.drawable.mark_bought);
                imageView.setVisibility(View.VISIBLE);
                break;
        }

        // A sort above 3 shows the number, so a sort of 5 shows "5". Sorts 1 to 3 show only the
        // ranking image, and 0 or below hides both views.
        if (item.getSort() > 3) {
            helper.setVisible(R.id.tv_ranking, true);
            helper.setText(R.id.tv_ranking, String.valueOf(item.getSort()));
            helper.getView(R.id.iv_ranking).setVisibility(View.GONE);
        } else if (item.getSort() > 0) {
            helper.setVisible(R.id.iv_ranking, true);
            helper.getView(R.id.tv_ranking).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_ranking).setVisibility(View.GONE);
            helper.getView(R.id.tv_ranking).setVisibility(View.GONE);
        }

        TextView eventMatch = helper.getView(R.id.tv_event_match);

        // Resource type 2 shows the event match label and hides both ranking views whatever the
        // sort value chose above.
        if (item.getResource_type() == 2) {
            eventMatch.setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_ranking).setVisibility(View.GONE);
            helper.getView(R.id.tv_ranking).setVisibility(View.GONE);
        } else {
            eventMatch.setVisibility(View.GONE);
        }

        final RelativeLayout showView = helper.getView(R.id.layout_expert_schedule);
        // The schedule block needs the config display flag set to 1 and a non-empty schedule. Only
        // the first schedule entry is shown, with its date and hour joined by a space.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1
            && item.getSchedule()!=null
            && item.getSchedule().size()>0) {
            showView.setVisibility(View.VISIBLE);
            ExpertTotalListBean.DataDTO.ScheduleDTO match = item.getSchedule().get(0);
            helper.setText(R.id.tv_schedule_match, match.getLeague_name())
                    .setText(R.id.tv_schedule_start_time, match.getSchedule_date()+" "+match.getSchedule_hour());

            // A match type of 1 puts the master team in the home slot, and any other type swaps
            // the two teams.
            if (match.getMatch_type() == 1){
                helper.setText(R.id.tv_match_home_team, match.getMaster_team())
                        .setText(R.id.tv_match_away_team, match.getGuest_team());
            } else {
                helper.setText(R.id.tv_match_home_team, match.getGuest_team())
                        .setText(R.id.tv_match_away_team, match.getMaster_team());
            }

        } else {
            showView.setVisibility(View.GONE);
        }

        final RelativeLayout emptyLayout = helper.getView(R.id.layout_empty_schedule);
        // The empty-schedule layout depends only on the config show flag and not on the block
        // above, so both can be visible at once.
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
