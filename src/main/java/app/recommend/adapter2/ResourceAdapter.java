/*
 * Binds ResourceResult entries to a single row layout through BaseMultiItemQuickAdapter. convert
 * fills each reused row from the item and its expert: counts, shortened release time, record and
 * satisfaction text, follow button, displayed and struck-through prices, avatar, result icon, rank
 * badge, type label and the first scheduled match. Because rows are recycled, many settings are
 * made in both branches of a condition so that a previous item's state is overwritten.
 */
package app.recommend.adapter2;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.chart.AppUtil;
import app.chart.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResourceAdapter extends BaseMultiItemQuickAdapter<ResourceResult, BaseViewHolder> {

    /**
     * Registers item type 0 with the row layout; convert handles only that type, so every item
     * should report type 0.
     */
    public ResourceAdapter(List<ResourceResult> data) {
        super(data);
        //为recyclerview的每项Item定制布局
        addItemType(0, R.layout.expert_resource_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResult item) {
        // The row's view type is checked again here; any type other than 0 leaves the row unbound.
        switch (helper.getItemViewType()) {
            case 0:

                //设置控件的一些信息
                helper.setText(R.id.expert_name_tv, item.getExpert().getExpert_name())
                        .setText(R.id.expert_winning_rate_tv, item.getExpert().getIdentity_desc())
                        .setText(R.id.resource_title_tv, item.getTitle());
                //设置购买或者查看人数
                if (item.getIs_free()==1){
                    // Free items show the view count and paid items the sold count, both with the
                    // same suffix string.
                    helper.setText(R.id.expert_check_people_num_tv,item.getView_num()+mContext.getResources().getString(R.string.expert_check_num));
                }else {
                    helper.setText(R.id.expert_check_people_num_tv,item.getSold_num()+mContext.getResources().getString(R.string.expert_check_num));
                }
                //设置发布时间
                String time = item.getRelease_time_friendly();
                // A time containing "-" is trimmed. A 19-character value keeps indices 5 to 15,
                // dropping the first five and last three characters, and a 14-character value
                // keeps its first 11. Other lengths, and times without "-", are shown whole, and
                // every result gets the time_before suffix.
                if (time.contains("-")) {
                    if (time.length() == 19) {
                        time = item.getRelease_time_friendly().substring(5, 16);
                    } else if (time.length() == 14) {
                        time = item.getRelease_time_friendly().substring(0, 11);
                    }
                }
                helper.setText(R.id.time_tv, time + mContext.getResources().getString(R.string.time_before));

                //设置资料类型
                String max_bet_record = item.getExpert().getMax_bet_record();
                // The literal "--" hides the record block; any other value is parsed as a double
                // and truncated, so "7.9" shows 7, and non-numeric text throws
                // NumberFormatException.
                if (!"--".equals(max_bet_record)) {
                    helper.setVisible(R.id.type_layout, true);
                    int record = (int) Double.parseDouble(max_bet_record);
                    // 控制输出的颜色
                    helper.setText(R.id.win_result_tv, record + "").setTypeface(R.id.win_result_tv,
                            AppUtil.getThemeColor());
                    helper.setTypeface(R.id.win_result_vs, AppUtil.getThemeColor());
                } else {
                    helper.setVisible(R.id.type_layout, false);
                }
                // Without a recent_red value, the text falls back to the expert's maximum with a
                // fixed prefix; otherwise the value is truncated, so 5.8 shows 5.
                if (item.getExpert().getRecent_red() == null
                        || TextUtils.isEmpty(String.valueOf(item.getExpert().getRecent_red()))) {
                    helper.setText(R.id.satisfaction_tv, "最高" + item.getExpert().getMax_red_num() +
                            "满意");
                } else {
                    int red = (int) (double) item.getExpert().getRecent_red();
                    helper.setText(R.id.satisfaction_tv, red + "满意");
                }
                helper.setVisible(R.id.satisfaction_tv, true);
                // An empty recent_record hides the view with GONE, so it takes no space.
                if (!TextUtils.isEmpty(item.getExpert().getRecent_record())) {//设置近期战绩
                    helper.setVisible(R.id.record_tv, true);
                    helper.setText(R.id.record_tv, item.getExpert().getRecent_record());
                } else {
                    helper.getView(R.id.record_tv).setVisibility(View.GONE);
                }

                if (item.getExpert().getIs_follow_expert() == 1) {
                    // The follow button shows only when is_follow_expert is exactly 1; any other
                    // value hides it.
                    helper.setVisible(R.id.attentionBtn, true);
                } else {
                    helper.setVisible(R.id.attentionBtn, false);
                }
                // The struck-through original-price view is shown or hidden in every price branch
                // below, because the row may be reused.
                final TextView expert_resource_item_price_before_tv = helper.getView(R.id.expert_resource_item_price_before_tv);

                // Free items show the free label; the struck original price is visible only when
                // price_int is not 0.
                if (item.getIs_free() == 1) {
                    helper.setText(R.id.expert_buy_price_tv, mContext.getResources().getString(R.string.free));
                    if (item.getPrice_int()==0){
                        expert_resource_item_price_before_tv.setText(item.getPrice_int()+mContext.getResources().getString(R.string.price_unit));
                        // setFlags replaces the paint's whole flag set with strike-through alone
                        // rather than adding to it.
                        expert_resource_item_price_before_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        expert_resource_item_price_before_tv.setVisibility(View.GONE);
                    }else {
                        expert_resource_item_price_before_tv.setText(item.getPrice_int()+mContext.getResources().getString(R.string.price_unit));
                        expert_resource_item_price_before_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        expert_resource_item_price_before_tv.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Logged-in users see the plain price; logged-out users may see a discounted
                    // price next to the struck original.
                    if (UserManager.getInstence().userIsLogin()){
                        helper.setText(R.id.expert_buy_price_tv, item.getPrice_int() + mContext.getResources().getString(R.string.price_unit));
                        expert_resource_item_price_before_tv.setVisibility(View.GONE);

                    } else {
                        // Discount tiers: 88 or more loses 60 and 58 to 87 loses 20, so 88 shows
                        // 28 and 60 shows 40. Below 58, for example 57, the price is shown
                        // unchanged with no struck price.
                        if (item.getPrice_int() >= 88) {
                            helper.setText(R.id.expert_buy_price_tv, item.getPrice_int() - 60 + mContext.getResources().getString(R.string.price_unit));
                            expert_resource_item_price_before_tv.setText(item.getPrice_int() + mContext.getResources().getString(R.string.price_unit));
                            expert_resource_item_price_before_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            expert_resource_item_price_before_tv.setVisibility(View.VISIBLE);
                        } else if (item.getPrice_int() >= 58) {
                            helper.setText(R.id.expert_buy_price_tv, item.getPrice_int() - 20 + mContext.getResources().getString(R.string.price_unit));
                            expert_resource_item_price_before_tv.setText(item.getPrice_int() + mContext.getResources().getString(R.string.price_unit));
                            expert_resource_item_price_before_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            expert_resource_item_price_before_tv.setVisibility(View.VISIBLE);
                        } else {
                            helper.setText(R.id.expert_buy_price_tv, item.getPrice_int() + mContext.getResources().getString(R.string.price_unit));
                            expert_resource_item_price_before_tv.setVisibility(View.GONE);
                        }
                    }

                }

                ImageLoader.loadCircleImage(mContext, item.getExpert().getHeadimgurl(), (ImageView) helper.getView(R.id.expert_iv));

                //设置胜负图标信息
                ImageView imgResult = helper.getView(R.id.resource_result_iv);
                // Status 0 uses one title colour and hides the icon; 1, 2, 3, 5, 6 and 7 share
                // another colour and each sets its own icon. Statuses not listed, such as 4,
                // change neither colour nor icon, so the row keeps what the reused view last
                // showed.
                switch (item.getBet_status()) {
                    case 0:
                        helper.setTextColor(R.id.resource_title_tv, mContext.getResources().getColor(2131034152));
                        imgResult.setVisibility(View.GONE);
                        break;
                    case 1:
                        helper.setTextColor(R.id.resource_title_tv, mContext.getResources().getColor(2131034211));
                        imgResult.setImageResource(2131165654);
                        imgResult.setVisibility(View.VISIBLE);

                        break;
                    case 2:
                        helper.setTextColor(R.id.resource_title_tv, mContext.getResources().getColor(2131034211));
                        imgResult.setImageResource(2131165760);
                        imgResult.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        helper.setTextColor(R.id.resource_title_tv, mContext.getResources().getColor(2131034211));
                        imgResult.setImageResource(2131165752);
                        imgResult.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        helper.setTextColor(R.id.resource_title_tv, mContext.getResources().getColor(2131034211));
                        imgResult.setImageResource(2131165655);
                        imgResult.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        helper.setTextColor(R.id.resource_title_tv, mContext.getResources().getColor(2131034211));
                        imgResult.setImageResource(2131165656);
                        imgResult.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        helper.setTextColor(R.id.resource_title_tv, mContext.getResources().getColor(2131034211));
                        imgResult.setImageResource(2131165657);
                        imgResult.setVisibility(View.VISIBLE);
                        break;
                }

                //排行信息
                if (item.getSort() > 3) {
                    // A sort above 3 shows the low-rank badge, 1 to 3 shows the top-three badge,
                    // and 0 or below hides both; for example, sort 2 shows only the top-three
                    // badge.
                    helper.setVisible(R.id.resource_sort_low_rl, true);
                    helper.getView(R.id.resource_sort_three_rl).setVisibility(View.GONE);
                } else if (item.getSort() > 0) {
                    helper.setVisible(R.id.resource_sort_three_rl, true);
                    helper.getView(R.id.resource_sort_low_rl).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.resource_sort_three_rl).setVisibility(View.GONE);
                    helper.getView(R.id.resource_sort_low_rl).setVisibility(View.GONE);
                }


                TextView expertBuyPriceTv = helper.getView(R.id.resource_type_tv);
                // Runs after the rank block and overrides it: resource_type 2 shows the type label
                // and hides both rank badges whatever the sort.
                if (item.getResource_type() == 2) {
                    expertBuyPriceTv.setVisibility(View.VISIBLE);
                    helper.getView(R.id.resource_sort_three_rl).setVisibility(View.GONE);
                    helper.getView(R.id.resource_sort_low_rl).setVisibility(View.GONE);
                } else {
                    expertBuyPriceTv.setVisibility(View.GONE);
                }
                //设置赛程信息
                RelativeLayout matchInfoRl = helper.getView(R.id.match_info_rl);
                // Only the first schedule entry is shown; a null or empty list hides
                // match_info_rl.
                if (item.getSchedule() != null && item.getSchedule().size() > 0) {
                    matchInfoRl.setVisibility(View.VISIBLE);
                    ResourceResult.Schedule schedule = (ResourceResult.Schedule) item.getSchedule().get(0);
                    helper.setText(R.id.match_name_tv, schedule.getLeague_name())
                            .setText(R.id.match_time_tv, schedule.getSchedule_date() + " " + schedule.getSchedule_hour());
                    // match_type 1 puts the host in the home slot and the guest in the away slot;
                    // any other value swaps them.
                    if (schedule.getMatch_type() == 1) {
                        helper.setText(R.id.match_home_team_name_tv, schedule.getHost_team())
                                .setText(R.id.match_away_team_name_tv, schedule.getGuest_team());
                    } else {
                        helper.setText(R.id.match_home_team_name_tv, schedule.getGuest_team())
                                .setText(R.id.match_away_team_name_tv, schedule.getHost_team());
                    }
                } else {
                    matchInfoRl.setVisibility(View.GONE);
                }

                // Clicks on ll_expert_view go to the adapter's item-child click listener rather
                // than its item click listener.
                helper.addOnClickListener(R.id.ll_expert_view);
                break;
        }
    }
}
