/*
 * Binds recommendation cards. Each card shows the expert's profile, the title, a buyer or viewer
 * count, the release time, a price block, a result badge, rank backgrounds and the first scheduled
 * match. Every optional view is shown or hidden on each bind, so recycled cards never keep an
 * earlier item's state. The price text depends on the free flag, the login state from UserManager
 * and the first-order flag. Taps on the follow area go to the adapter's child-click listener.
 */
package app.recommend.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chart.AppUtil;
import app.chart.DateUtils;
import app.chart.ImageLoader;
import app.chart.Logger2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.RedManResourceResultBean;

import java.util.List;

/**
 * @描述 红人推荐页面适配器
 */
public class RedManResourceAdapter extends BaseQuickAdapter<RedManResourceResultBean.ResourceResult, BaseViewHolder> {
    public RedManResourceAdapter(int layoutResId, List<RedManResourceResultBean.ResourceResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RedManResourceResultBean.ResourceResult item) {
        // Every card reads getExpert() many times, so each item must carry an expert object.
        holder.setText(R.id.d_name_text_view, item.getExpert().getExpert_name())
                .setText(R.id.d_honnour_text_view, item.getExpert().getIdentity_desc())
                .setText(R.id.d_content_text_view, item.getTitle());


        //判断是否是免费的
        if (item.getIs_free() == 1) {
            // Free items count viewers and paid items count buyers. Both use the same "people"
            // suffix.
            holder.setText(R.id.d_buy_text_view, item.getView_num() + mContext.getResources().getString(R.string.number_person_text));
        } else {
            holder.setText(R.id.d_buy_text_view, item.getSold_num() + mContext.getResources().getString(R.string.number_person_text));
        }


        holder.setText(R.id.d_time_text_view, DateUtils.formatShortDateTime(item.getRelease_time())+ mContext.getResources().getString(R.string.date_fa_text));

        // The best-record banner shows only above 60: 61 shows it, and 60 hides it.
        if (item.getExpert().getMax_bet_record() > 60) {
            holder.setVisible(R.id.line_red_good, true);
            holder.setText(R.id.d_red_text_view, "" + item.getExpert().getMax_bet_record())
                    .setTypeface(R.id.d_red_text_view, AppUtil.getHighlightColor());
        } else {
            holder.setVisible(R.id.line_red_good, false);
        }

        // Below 3 recent wins, the card shows the expert's highest win count instead: recent_red 2
        // with max_red_num 8 shows "最高8满意". At 3 or more it shows the recent count.
        if (item.getExpert().getRecent_red() < 3) {
            holder.setText(R.id.d_satisfaction_text_view, "最高" + item.getExpert().getMax_red_num() + "满意");
        } else {
            holder.setText(R.id.d_satisfaction_text_view, item.getExpert().getRecent_red() + "满意");
        }
        // The satisfaction text is shown in both branches above, so it is never hidden here.
        holder.setVisible(R.id.d_satisfaction_text_view, true);
        if (!TextUtils.isEmpty(item.getExpert().getRecent_record())) {
            holder.setVisible(R.id.d_recent_text_view, true);
            holder.setText(R.id.d_recent_text_view, item.getExpert().getRecent_record());
        } else {
            holder.getView(R.id.d_recent_text_view).setVisibility(View.GONE);
        }

        if (item.getExpert().getIsFollowExpert() == 1) {
            holder.setVisible(R.id.d_focus_image_view, true);
        } else {
            holder.setVisible(R.id.d_focus_image_view, false);
        }

        TextView moneyTextView = holder.getView(R.id.org_money_text_view);
        // For free items the main price reads as free. The original price is drawn struck through
        // and is shown only when it is not 0.
        if (item.getIs_free() == 1) {
            holder.setText(R.id.d_money_text_view, mContext.getResources().getString(R.string.free_money_text));
            if (item.getPrice_int() == 0) {
                moneyTextView.setText(item.getPrice_int() + mContext.getResources().getString(R.string.buy_page_table_text));
                moneyTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                moneyTextView.setVisibility(View.GONE);
            } else {
                moneyTextView.setText(item.getPrice_int() + mContext.getResources().getString(R.string.buy_page_table_text));
                moneyTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                moneyTextView.setVisibility(View.VISIBLE);
            }
        } else {
            // When logged in with is_first_order equal to 1, the main text is the plain price and
            // there is no second line. In every other paid case, logged out included, the main
            // text is the label and the price shows as the second line.
            if (UserManager.getInstence().userIsLogin()) {
                if (item.is_first_order == 1) {
                    holder.setText(R.id.d_money_text_view, item.getPrice_int() + mContext.getResources().getString(R.string.buy_page_table_text));
                    moneyTextView.setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.d_money_text_view, item.getLabel());
                    moneyTextView.setText(item.getPrice_int() + mContext.getResources().getString(R.string.buy_page_table_text));
                    moneyTextView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.setText(R.id.d_money_text_view, item.getLabel());
                moneyTextView.setText(item.getPrice_int() + mContext.getResources().getString(R.string.buy_page_table_text));
                moneyTextView.setVisibility(View.VISIBLE);
            }

        }


        //头像
        ImageView iconImageView = holder.getView(R.id.d_icon_image_view);
        ImageLoader.loadCircleImage(mContext, item.getExpert().getHeadimgurl(), iconImageView);

        ImageView dHitImageView = holder.getView(R.id.item_m_r_hit_image);

        // bet_status picks the hit badge. 0 keeps dark text and hides the badge. 1, 2/3, 5, 6 and
        // 7 grey the title and show their own icon. Any other value, 4 included, is shown like 0
        // with dark text and no badge.
        switch (item.getBet_status()) {
            case 0:
                holder.setTextColor(R.id.d_content_text_view, mContext.getResources().getColor(R.color.color_343434));
                dHitImageView.setVisibility(View.GONE);
                break;
            case 1:
                holder.setTextColor(R.id.d_content_text_view, mContext.getResources().getColor(R.color.color_999999));
                dHitImageView.setImageResource(R.drawable.icon_card_pink);
                dHitImageView.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                holder.setTextColor(R.id.d_content_text_view, mContext.getResources().getColor(R.color.color_999999));
                dHitImageView.setImageResource(R.drawable.icon_hit_red_text);
                dHitImageView.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.setTextColor(R.id.d_content_text_view, mContext.getResources().getColor(R.color.color_999999));
                dHitImageView.setImageResource(R.drawable.icon_hit_cancel);
                dHitImageView.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.setTextColor(R.id.d_content_text_view, mContext.getResources().getColor(R.color.color_999999));
                dHitImageView.setImageResource(R.drawable.icon_hit_back_off);
                dHitImageView.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.setTextColor(R.id.d_content_text_view, mContext.getResources().getColor(R.color.color_999999));
                dHitImageView.setImageResource(R.drawable.icon_hit_cut);
                dHitImageView.setVisibility(View.VISIBLE);
                break;
            default:
                holder.setTextColor(R.id.d_content_text_view, mContext.getResources().getColor(R.color.color_343434));
                dHitImageView.setVisibility(View.GONE);
                break;
        }

        // A sort above 3 shows one background and a sort of 1 to 3 shows the other. Zero or below
        // shows neither. For example, sort 2 shows the "less_3" background. Each branch hides the
        // other background so a recycled card never shows both.
        if (item.getSort() > 3) {
            Logger2.logInfo("sort=" + item.getSort());
            holder.setVisible(R.id.item_m_r_bg_sort_3, true);
            holder.getView(R.id.item_m_r_bg_sort_less_3).setVisibility(View.GONE);
        } else if (item.getSort() > 0) {
            Logger2.logInfo("sort=" + item.getSort());
            holder.setVisible(R.id.item_m_r_bg_sort_less_3, true);
            holder.getView(R.id.item_m_r_bg_sort_3).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.item_m_r_bg_sort_less_3).setVisibility(View.GONE);
            holder.getView(R.id.item_m_r_bg_sort_3).setVisibility(View.GONE);
        }

        TextView sortTextView = holder.getView(R.id.rank_text_view);
        // Resource type 2 shows the rank text and hides both sort backgrounds, overriding the
        // block above. That is why this step must run after it.
        if (item.getResource_type() == 2) {
            sortTextView.setVisibility(View.VISIBLE);
            holder.getView(R.id.item_m_r_bg_sort_less_3).setVisibility(View.GONE);
            holder.getView(R.id.item_m_r_bg_sort_3).setVisibility(View.GONE);
        } else {
            sortTextView.setVisibility(View.GONE);
        }

        RelativeLayout scheduleRelativeLayout = holder.getView(R.id.schedule_relative_layout);
        // Only the first schedule in the list is shown. A null or empty list hides the whole match
        // block.
        if (item.getSchedule() != null && item.getSchedule().size() > 0) {
            scheduleRelativeLayout.setVisibility(View.VISIBLE);
            RedManResourceResultBean.Schedule schedule = item.getSchedule().get(0);
            holder.setText(R.id.league_text_view, schedule.getLeague_name())
                    .setText(R.id.item_m_r_schedule_time_text_view, schedule.getSchedule_date() + " " + schedule.getSchedule_hour());
            // Match type 1 puts the master team on the home side. Any other type swaps the two
            // teams.
            if (schedule.getMatch_type() == 1) {
                holder.setText(R.id.item_m_r_home_team_text_view, schedule.getMaster_team())
                        .setText(R.id.item_m_r_away_team_text_view, schedule.getGuest_team());
            } else {
                holder.setText(R.id.item_m_r_home_team_text_view, schedule.getGuest_team())
                        .setText(R.id.item_m_r_away_team_text_view, schedule.getMaster_team());
            }

        } else {
            scheduleRelativeLayout.setVisibility(View.GONE);
        }


        // Taps on the follow area are sent to the adapter's child-click callback rather than
        // handled here.
        holder.addOnClickListener(R.id.follow_layout);
    }
}
