/*
 * Binds recommendation ("resource") items to list rows. Each row gets a title tagged by the first
 * schedule entry, a view or sold count, a shortened release time, a price block, a bet-status
 * icon, rank or honour badges, an optional VIP tag, and an optional match summary. Whether a plan
 * is free, whether the user is logged in and whether this is the user's first order together
 * decide what appears in the tag, price and discount views. Two switches from UserManager's
 * tab-list config decide whether the schedule block and the is-buy block are shown. Every
 * visibility is set on each binding because RecyclerView reuses row views.
 */
package app.recommend.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.callatra.qiudashitiyu.weight.MatchTagTextView;

import java.util.List;

import app.formation.MatchTagHelper;

public class ResourceAdapter extends BaseQuickAdapter<ResourceResult, BaseViewHolder> {

    public ResourceAdapter(int layoutResId, List<ResourceResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResult item) {

        //标题
        MatchTagTextView mTextTitle = helper.getView(R.id.resource_item_title);
        // When a schedule exists, its first entry supplies the match type and lottery type that
        // MatchTagHelper combines with the title; without one, the plain title is shown.
        if (!item.getSchedule().isEmpty()) {
            MatchTagHelper.setMatchTag(mTextTitle, item.getSchedule().get(0).getMatch_type(), item.getSchedule().get(0).getLottery_type(), item.getTitle());
        } else {
            mTextTitle.setText(item.getTitle());
        }

        //浏览量和购买量
        if (item.getIs_free() == 1) {
            // Free plans show the view count and paid plans show the sold count; both use the same
            // str_str_view suffix.
            helper.setText(R.id.resource_item_num, item.getView_num() + mContext.getResources().getString(R.string.str_str_view));
        } else {
            helper.setText(R.id.resource_item_num, item.getSold_num() + mContext.getResources().getString(R.string.str_str_view));
        }

        //发布时间
        String time = item.getRelease_time_friendly();
        // Only values containing "-" are shortened. A 19-character value keeps characters 5 to 15,
        // so a value shaped like yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm. A 14-character value
        // keeps its first 11 characters. Any other value is shown unchanged.
        if (time.contains("-")) {
            if (time.length() == 19) {
                time = item.getRelease_time_friendly().substring(5, 16);
            }else if (time.length() == 14){
                time = item.getRelease_time_friendly().substring(0, 11);
            }
        }
            helper.setText(R.id.resource_item_time, time + mContext.getResources().getString(R.string.str_str_release));

        //方案价格
        TextView mPriceText = helper.getView(R.id.resource_item_price);
        TextView mDiscountText = helper.getView(R.id.resource_item_discount);

        // The price and discount views are hidden and the strike-through is cleared before the
        // branches run, so a recycled row never keeps the state from an earlier item.
        mPriceText.setVisibility(View.GONE);
        mPriceText.getPaint().setFlags(0); //取消删除线
        mDiscountText.setVisibility(View.GONE);

        //免费方案
        if (item.getIs_free() == 1) {
            helper.setText(R.id.resource_item_tag, mContext.getResources().getString(R.string.str_free));

            // A free plan with price 0 still sets the struck text but keeps the view hidden; a
            // nonzero price such as 30 is shown struck through next to the free tag.
            if (item.getPrice_int() == 0) {
                mPriceText.setText(item.getPrice_int() + mContext.getResources().getString(R.string.str_string_coin));
                mPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
                mPriceText.setVisibility(View.GONE);
            } else {
                mPriceText.setText(item.getPrice_int() + mContext.getResources().getString(R.string.str_string_coin));
                mPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mPriceText.setVisibility(View.VISIBLE);
            }
        }
        //收费方案
        else {
            // For paid plans, the login state and the first-order flag decide between showing the
            // full price in the tag and showing a separate price line.
            if (UserManager.getInstence().userIsLogin()) {//登陆时判断
                // When is_first_order is 1, the tag carries the price and the separate price view
                // stays hidden.
                if (item.is_first_order == 1) {
                    //新用户显示原价
                    helper.setText(R.id.resource_item_tag, item.getPrice_int() + mContext.getResources().getString(R.string.str_string_coin));
                    mPriceText.setVisibility(View.GONE);
                } else {
                    // Resource type 2 clears the tag text; other types show the item's label.
                    if (item.getResource_type() == 2) {
                        helper.setText(R.id.resource_item_tag, "");
                    } else {
                        helper.setText(R.id.resource_item_tag, item.getLabel());
                    }
                    mPriceText.setText(item.getPrice_int() + mContext.getResources().getString(R.string.str_string_coin));
                    mPriceText.setVisibility(View.VISIBLE);
                }
            } else {
                // A logged-out user sees the label (or an empty tag for type 2), the price struck
                // through, and the discounted price beside it.
                if (item.getResource_type() == 2) {
                    helper.setText(R.id.resource_item_tag, "");
                } else {
                    helper.setText(R.id.resource_item_tag, item.getLabel());
                }
                mPriceText.setText(item.getPrice_int() + mContext.getResources().getString(R.string.str_string_coin));
                mPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mPriceText.setVisibility(View.VISIBLE);

                // The shown amount is price minus discount_price; a price of 50 with
                // discount_price 10 gives 40 followed by the coin suffix.
                mDiscountText.setText(item.getPrice_int() - item.getDiscount_price() + mContext.getResources().getString(R.string.str_string_coin));
                mDiscountText.setVisibility(View.VISIBLE);
            }
        }

        //方案状态
        ImageView mScheduleStatusIcon = helper.getView(R.id.resource_item_schedule_status_icon);
        // Status 0 restores the base title colour and hides the icon. Statuses 1, 2, 3, 5, 6 and 7
        // turn the title white and pick an icon. No other value has a case, so any other status
        // leaves the colour and icon from the row's last binding.
        switch (item.getBet_status()) {
            case 0:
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
            // A sort value above 3 shows the honour badge, 1 to 3 shows the rank badge, and 0 or
            // below hides both. For example, 5 gives honour and 2 gives rank.
            helper.setVisible(R.id.resource_item_honour, true);
            helper.getView(R.id.resource_item_rank).setVisibility(View.GONE);
        } else if (item.getSort() > 0) {
            helper.setVisible(R.id.resource_item_rank, true);
            helper.getView(R.id.resource_item_honour).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.resource_item_rank).setVisibility(View.GONE);
            helper.getView(R.id.resource_item_honour).setVisibility(View.GONE);
        }

        //是否VIP方案
        TextView mVipTag = helper.getView(R.id.resource_item_vip);
        // This check runs after the rank logic, so a type 2 (VIP) plan always ends with both rank
        // badges hidden, whatever its sort value.
        if (item.getResource_type() == 2) {
            mVipTag.setVisibility(View.VISIBLE);
            helper.getView(R.id.resource_item_rank).setVisibility(View.GONE);
            helper.getView(R.id.resource_item_honour).setVisibility(View.GONE);
        } else {
            mVipTag.setVisibility(View.GONE);
        }

        //比赛赛程开关
        RelativeLayout mScheduleRel = helper.getView(R.id.resource_item_schedule);
        // The match block needs the config display flag to equal 1 and at least one schedule
        // entry; only the first entry is shown, with its date and hour joined by a space.
        if (UserManager.getInstence().getTabListConfig().getDisplay() == 1 && item.getSchedule() != null && item.getSchedule().size() > 0) {
            mScheduleRel.setVisibility(View.VISIBLE);
            ResourceResult.Schedule schedule = item.getSchedule().get(0);
            helper.setText(R.id.resource_item_schedule_game_name, schedule.getLeague_name());
            helper.setText(R.id.resource_item_schedule_date, (schedule.getSchedule_date() + " " + schedule.getSchedule_hour()));
            // Match type 1 puts the master team in the zhu slot and the guest team in the ke slot;
            // any other type swaps them.
            if (schedule.getMatch_type() == 1) {
                helper.setText(R.id.resource_item_schedule_zhu, schedule.getMaster_team());
                helper.setText(R.id.resource_item_schedule_ke, schedule.getGuest_team());
            } else {
                helper.setText(R.id.resource_item_schedule_zhu, schedule.getGuest_team());
                helper.setText(R.id.resource_item_schedule_ke, schedule.getMaster_team());
            }
        } else {
            mScheduleRel.setVisibility(View.GONE);
        }

        //是否购买显示
        RelativeLayout mIsBuyRel = helper.getView(R.id.resource_item_is_buy);
        // The is-buy block follows the config's show flag: 1 shows it and any other value hides
        // it.
        if (UserManager.getInstence().getTabListConfig().getShow() == 1) {
            mIsBuyRel.setVisibility(View.VISIBLE);
        } else {
            mIsBuyRel.setVisibility(View.GONE);
        }

    }
}
