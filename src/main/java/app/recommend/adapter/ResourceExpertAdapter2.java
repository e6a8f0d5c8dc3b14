/*
 * Binds recommendation items that carry an embedded expert to list rows. Each row gets the tagged
 * title, the expert's name, identity, avatar and follow button, a satisfaction figure and recent
 * record, a view or sold count, and a shortened release time. Paid plans get a price that is cut
 * by fixed amounts at set thresholds. The row also gets a bet-status icon, rank or VIP badges and
 * an optional match summary. UserManager's tab-list config decides whether the schedule, is-buy
 * and follow areas appear. Clicks on the tip area and the follow button reach the owner as child
 * clicks.
 */
package app.recommend.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.weight.MatchTagTextView;

import java.util.List;

import app.chart.ImageLoader;
import app.chart.Logger2;
import app.formation.MatchTagHelper;

public class ResourceExpertAdapter2 extends BaseQuickAdapter<ResourceResult, BaseViewHolder>{

    public ResourceExpertAdapter2(int layoutResId, List<ResourceResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResult item) {

        //标题
        MatchTagTextView mTextTitle = helper.getView(R.id.resource_item_title);
        // The schedule list is checked for null before it is checked for emptiness; with no
        // entries, the plain title is set without a match tag.
        if (item.getSchedule() != null && !item.getSchedule().isEmpty()) {
            MatchTagHelper.setMatchTag(mTextTitle, item.getSchedule().get(0).getMatch_type(), item.getSchedule().get(0).getLottery_type(), item.getTitle());
        } else {
            mTextTitle.setText(item.getTitle());
        }

        //专家名字，提示
        helper.setText(R.id.recemmend_expert_item_name, item.getExpert().getExpert_name()).
                setText(R.id.recemmend_expert_item_extra, item.getExpert().getIdentity_desc());

        //浏览量和购买量
        if (item.getIs_free() == 1) {
            // Free plans show the view count and paid plans show the sold count, both with the
            // str_str_view suffix.
            helper.setText(R.id.resource_item_num, item.getView_num() + mContext.getResources().getString(R.string.str_str_view) );
        } else {
            helper.setText(R.id.resource_item_num, item.getSold_num() + mContext.getResources().getString(R.string.str_str_view) );
        }

        //发布时间
        String time = item.getRelease_time_friendly();
        // Values containing "-" are shortened by length. A 19-character value keeps characters 5
        // to 15, for example yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm. A 14-character value keeps
        // its first 11 characters. Any other value is shown as it is.
        if (time.contains("-")) {
            if (time.length() == 19) {
                time = item.getRelease_time_friendly().substring(5, 16);
            }else if (time.length() == 14){
                time = item.getRelease_time_friendly().substring(0, 11);
            }
        }
        helper.setText(R.id.resource_item_time, time + mContext.getResources().getString(R.string.str_str_release));

        //已关注
        TextView followView = helper.getView(R.id.resource_expert_item_follow_status);
        // Text, text colour and background are all set in both branches, so a recycled row shows
        // the correct follow state; only the value 1 counts as followed.
        if (item.getExpert().getIs_follow_expert() == 1) {
            followView.setText(mContext.getResources().getString(R.string.str_followed));
            followView.setTextColor(mContext.getResources().getColor(R.color.white));
            followView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_followed));
        } else {
            followView.setText(mContext.getResources().getString(R.string.str_follow));
            followView.setTextColor(mContext.getResources().getColor(R.color.theme_red_color_match));
            followView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_follow_round));
        }

        // With no recent_red value, the row falls back to the expert's max_red_num prefixed by 最高.
        // Otherwise the value is cast to Double and truncated to an int, so 7.8 shows as 7满意.
        if(item.getExpert().getRecent_red() == null || TextUtils.isEmpty(String.valueOf(item.getExpert().getRecent_red()))){
            helper.setText(R.id.resource_expert_item_full_rate, "最高" + item.getExpert().getMax_red_num() + "满意");
        }else{
            helper.setText(R.id.resource_expert_item_full_rate, ((Double)item.getExpert().getRecent_red()).intValue() + "满意");
        }
        helper.setVisible(R.id.resource_expert_item_full_rate,true);

        // The recent record view is shown only when the text is non-empty; otherwise it is removed
        // from the layout with GONE.
        if(!TextUtils.isEmpty(item.getExpert().getRecent_record())){
            helper.setVisible(R.id.resource_expert_item_bet, true);
            helper.setText(R.id.resource_expert_item_bet, item.getExpert().getRecent_record());
        }else{
            helper.getView(R.id.resource_expert_item_bet).setVisibility(View.GONE);
        }

        //方案价格
        if (item.getIs_free() == 1) {

            helper.setText(R.id.resource_item_tag, mContext.getResources().getString(R.string.str_free));

            TextView mPriceText = helper.getView(R.id.resource_item_price);
            // A free plan with price 0 keeps the struck price hidden; any other price is shown
            // struck through beside the free tag.
            if (item.getPrice_int() == 0) {
                mPriceText.setText(item.getPrice_int() + mContext.getResources().getString(R.string.str_string_coin));
                mPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mPriceText.setVisibility(View.GONE);
            } else {
                mPriceText.setText(item.getPrice_int() + mContext.getResources().getString(R.string.str_string_coin));
                mPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mPriceText.setVisibility(View.VISIBLE);
            }
        } else {
            // Paid plans priced at 88 or more show 60 less in the tag, with the original price
            // struck through. For example, 100 shows 40 in the tag and a struck 100.
            if (item.getPrice_int() >= 88) {
                helper.setText(R.id.resource_item_tag, item.getPrice_int() - 60 + mContext.getResources().getString(R.string.str_string_coin));
                TextView mPriceText = helper.getView(R.id.resource_item_price);
                mPriceText.setText(item.getPrice_int() + mContext.getResources().getString(R.string.str_string_coin));
                mPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                mPriceText.setVisibility(View.VISIBLE);
            } else if (item.getPrice_int() >= 58) {
                // Prices from 58 to 87 are cut by 20, so 58 shows 38 in the tag next to a struck
                // 58.
                helper.setText(R.id.resource_item_tag, item.getPrice_int() - 20 + mContext.getResources().getString(R.string.str_string_coin));
                TextView mPriceText = helper.getView(R.id.resource_item_price);
                mPriceText.setText(item.getPrice_int() + mContext.getResources().getString(R.string.str_string_coin));
                mPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线 
                mPriceText.setVisibility(View.VISIBLE);
            } else {
                // Below 58 the tag shows the full price and the separate price view is hidden.
                helper.setText(R.id.resource_item_tag, item.getPrice_int() + mContext.getResources().getString(R.string.str_string_coin));
                TextView mPriceText = helper.getView(R.id.resource_item_price);
                mPriceText.setVisibility(View.GONE);
            }
        }

        //专家头像
        ImageView headImg = helper.getView(R.id.recommend_expert_item_head_img);
        // The avatar URL comes from the embedded expert and is loaded by ImageLoader as a circle
        // into the head image view.
        ImageLoader.loadCircleImage(mContext,item.getExpert().getHeadimgurl(),headImg);

        //状态
        ImageView mScheduleStatusIcon = helper.getView(R.id.resource_item_schedule_status_icon);
        // Status 0 restores the base title color and hides the icon. Statuses 1, 2, 3, 5, 6 and 7
        // turn the title white and pick an icon. Any other value, 4 included, is treated like 0.
        switch (item.getBet_status()){
            case 0:
            default:
                helper.setTextColor(R.id.resource_item_title, mContext.getResources().getColor(R.color.base_text_color));
                mScheduleStatusIcon.setVisibility(View.GONE);
                break;
            case 1:
                helper.setTextColor(R.id.resource_item_title, mContext.getResources().getColor(R.color.white));
                mScheduleStatusIcon.setImageResource(R.drawable.ic_guessing);
                mScheduleStatusIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setTextColor(R.id.resource_item_title, mContext.getResources().getColor(R.color.white));
                mScheduleStatusIcon.setImageResource(R.drawable.icon_half_complete);
                mScheduleStatusIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.setTextColor(R.id.resource_item_title, mContext.getResources().getColor(R.color.white));
                mScheduleStatusIcon.setImageResource(R.drawable.ic_match);
                mScheduleStatusIcon.setVisibility(View.VISIBLE);
                break;
            case 5:
                helper.setTextColor(R.id.resource_item_title, mContext.getResources().getColor(R.color.white));
                mScheduleStatusIcon.setImageResource(R.drawable.ic_success);
                mScheduleStatusIcon.setVisibility(View.VISIBLE);
                break;
            case 6:
                helper.setTextColor(R.id.resource_item_title, mContext.getResources().getColor(R.color.white));
                mScheduleStatusIcon.setImageResource(R.drawable.ic_fail);
                mScheduleStatusIcon.setVisibility(View.VISIBLE);
                break;
            case 7:
                helper.setTextColor(R.id.resource_item_title, mContext.getResources().getColor(R.color.white));
                mScheduleStatusIcon.setImageResource(R.drawable.ic_refund);
                mScheduleStatusIcon.setVisibility(View.VISIBLE);
                break;
        }

        //推荐名次
        if (item.getSort() > 3) {
            // The sort value is logged in both badge branches. Above 3 shows honour, 1 to 3 shows
            // rank, and 0 or below hides both without logging.
            Logger2.logInfo("sort="+item.getSort());
            helper.setVisible(R.id.resource_item_honour, true);
            helper.getView(R.id.resource_item_rank).setVisibility(View.GONE);
        } else if (item.getSort() > 0) {
            Logger2.logInfo("sort="+item.getSort());
            helper.setVisible(R.id.resource_item_rank, true);
            helper.getView(R.id.resource_item_honour).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.resource_item_rank).setVisibility(View.GONE);
            helper.getView(R.id.resource_item_honour).setVisibility(View.GONE);
        }

        //是否VIP方案
        TextView vipTag = helper.getView(R.id.resource_item_vip);
        // This check comes after the rank logic, so a type 2 plan shows the VIP tag and ends with
        // both rank badges hidden.
        if (item.getResource_type() == 2) {
            vipTag.setVisibility(View.VISIBLE);
            helper.getView(R.id.resource_item_rank).setVisibility(View.GONE);
            helper.getView(R.id.resource_item_honour).setVisibility(View.GONE);
        } else {
            vipTag.setVisibility(View.GONE);
        }

        //赛程开关
        RelativeLayout scheduleRel = helper.getView(R.id.resource_item_schedule);
        // The schedule block needs the config display flag to equal 1 and a non-empty schedule
        // list; only the first entry is shown.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && item.getSchedule() != null && item.getSchedule().size() > 0) {
            scheduleRel.setVisibility(View.VISIBLE);
            ResourceResult.Schedule schedule = item.getSchedule().get(0);
            helper.setText(R.id.resource_item_schedule_game_name, schedule.getLeague_name())
                    .setText(R.id.resource_item_schedule_date, (schedule.getSchedule_date() + " " + schedule.getSchedule_hour()));
            // Match type 1 puts the master team in the zhu slot; any other type swaps master and
            // guest.
            if (schedule.getMatch_type() == 1) {
                helper.setText(R.id.resource_item_schedule_zhu, schedule.getMaster_team())
                        .setText(R.id.resource_item_schedule_ke, schedule.getGuest_team());
            } else {
                helper.setText(R.id.resource_item_schedule_zhu, schedule.getGuest_team())
                        .setText(R.id.resource_item_schedule_ke, schedule.getMaster_team());
            }
        } else {
            scheduleRel.setVisibility(View.GONE);
        }

        //友情提示
        helper.addOnClickListener(R.id.resource_item_tip_rl);

        //点击关注
        helper.addOnClickListener(R.id.resource_expert_item_follow_status);

        // The is-buy area follows the config show flag, while the follow area follows the display
        // flag that also gates the schedule block.
        RelativeLayout mIsBuyRel = helper.getView(R.id.resource_item_is_buy);
        LinearLayout mIsFollowLl = helper.getView(R.id.resource_expert_item_is_follow);
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            mIsBuyRel.setVisibility(View.VISIBLE);
        } else {
            mIsBuyRel.setVisibility(View.GONE);
        }
        // When the display flag is not 1, both the follow container and the follow button are
        // hidden, even though the button was filled in and registered for clicks earlier in this
        // binding.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1) {
            mIsFollowLl.setVisibility(View.VISIBLE);
            followView.setVisibility(View.VISIBLE);
        } else {
            mIsFollowLl.setVisibility(View.GONE);
            followView.setVisibility(View.GONE);
        }
    }
}
