/*
 * Binds recommendation article cards: expert header, title, view or sale count, release time,
 * expert stats, price area, bet-status badge, top/hot/type tags and the first scheduled match. The
 * price area depends, in order, on whether the article is free, whether UserManager reports a
 * logged-in user, and the first-order flag. Most views have their visibility set on every path so
 * that recycled rows show no leftover state. The host handles taps on the expert header through
 * the child-click listener.
 */
package app.recommend.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import app.chart.AppUtil;
import app.chart.ImageLoader;
import app.chart.Logger2;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ResourceAdapter2 extends BaseQuickAdapter<ResourceResult, BaseViewHolder> {
    public ResourceAdapter2(int layoutResId, List<ResourceResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResult item) {
        //专家头像，专家编号，推荐对阵信息，用户购买量
        helper.setText(R.id.expert_name_tv, item.getExpert().getExpert_name()).setText(R.id.expert_num_tv, item.getExpert().getIdentity_desc()).setText(R.id.article_title, item.getTitle());
        // Free articles show the view count and paid ones the sale count, and both take the same
        // suffix string.
        if (item.getIs_free() == 1) {
            helper.setText(R.id.buys_tv, item.getView_num() + mContext.getResources().getString(2131690093));
        } else {
            helper.setText(R.id.buys_tv, item.getSold_num() + mContext.getResources().getString(2131690093));
        }
        // A time that contains '-' is trimmed by length. A 19-character "yyyy-MM-dd HH:mm:ss"
        // keeps indices 5–15, giving "MM-dd HH:mm". A 14-character "MM-dd HH:mm:ss" keeps its
        // first 11 characters, giving the same shape. Any other length, or a string without '-',
        // is shown whole.
        String tempTime = item.getRelease_time_friendly();
        if (tempTime.contains("-")){
            if (tempTime.length()==19){
                tempTime = item.getRelease_time_friendly().substring(5,16);
            }else if (tempTime.length()==14){
                tempTime = item.getRelease_time_friendly().substring(0,11);
            }
        }
        helper.setText(R.id.release_time_friendly, tempTime + mContext.getResources().getString(2131690050));
        helper.setText(R.id.profit_all_tv, item.getExpert().getProfit_all() + "").setTypeface(R.id.profit_all_tv, AppUtil.getNumberTypeface());
        helper.setTypeface(R.id.profit_all_unit_tv, AppUtil.getNumberTypeface());
        // With no recent red value, the text falls back to "最高" plus the maximum red count.
        // Otherwise the value is cast to Double and truncated, so 7.9 shows as "7满意".
        if (item.getExpert().getRecent_red() == null || TextUtils.isEmpty(String.valueOf(item.getExpert().getRecent_red()))){
            helper.setText(R.id.hit_num, "最高" + item.getExpert().getMax_red_num() + "满意");
        }else {
            helper.setText(R.id.hit_num, ((Double)item.getExpert().getRecent_red()).intValue() + "满意");
        }

        helper.setVisible(R.id.hit_num, true);
        // The recent-record text is shown only when it is non-empty. Otherwise the view is GONE
        // and takes no space.
        if (!TextUtils.isEmpty(item.getExpert().getRecent_record())) {
            helper.setVisible(R.id.iv_newly_recommended, true);
            helper.setText(R.id.iv_newly_recommended, item.getExpert().getRecent_record());
        } else {
            helper.getView(R.id.iv_newly_recommended).setVisibility(View.GONE);
        }
        // The followed marker shows only when the flag is 1.
        if (item.getExpert().getIs_follow_expert() == 1){
            helper.setVisible(R.id.is_attention, true);
        }else {
            helper.getView(R.id.is_attention).setVisibility(View.GONE);
        }
        TextView priceTxt = helper.getView(R.id.article_money);
        TextView priceSpriteTxt = helper.getView(R.id.article_money_sprite);
        // Both price views start hidden and the paint flags are cleared, so every branch below
        // starts from the same state on a recycled row.
        priceTxt.setVisibility(View.GONE);
        priceTxt.getPaint().setFlags(0);
        priceSpriteTxt.setVisibility(View.GONE);
        // For a free article the label gets a fixed string and the price is struck through. The
        // price is made visible only when it is non-zero, so 0 stays hidden.
        if (item.getIs_free() == 1) {
            helper.setText(R.id.article_label, mContext.getResources().getString(2131689782));
            if (item.getPrice_int() == 0) {
                priceTxt.setText(item.getPrice_int() + mContext.getResources().getString(2131689839));
                priceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceTxt.setVisibility(View.GONE);
            } else {
                priceTxt.setText(item.getPrice_int() + mContext.getResources().getString(2131689839));
                priceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceTxt.setVisibility(View.VISIBLE);
            }
        }else {
            // For a paid article and a logged-in user with is_first_order 1, the price itself
            // becomes the label and the separate price stays hidden. Otherwise the label is the
            // item's label, left blank for resource type 2, and the price is shown without
            // strike-through.
            if (UserManager.getInstence().userIsLogin()) {
                if (item.is_first_order == 1){
                    helper.setText(R.id.article_label, item.getPrice_int() + mContext.getResources().getString(2131689839));
                    priceTxt.setVisibility(View.GONE);
                }else {
                    if (item.getResource_type() == 2) {
                        helper.setText(R.id.article_label, "");
                    } else {
                        helper.setText(R.id.article_label, item.getLabel());
                    }
                    priceTxt.setText(item.getPrice_int() + mContext.getResources().getString(2131689839));
                    priceTxt.setVisibility(View.VISIBLE);
                }
            } else {
                // When no user is logged in, the label follows the same rule, and the full price
                // is struck through next to a second price view.
                if (item.getResource_type() == 2) {
                    helper.setText(R.id.article_label, "");
                } else {
                    helper.setText(R.id.article_label, item.getLabel());
                }
                priceTxt.setText(item.getPrice_int() + mContext.getResources().getString(2131689839));
                priceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceTxt.setVisibility(View.VISIBLE);
                // The discount has three tiers. A price of 88 or more loses 60 (98 becomes 38), a
                // price from 58 to 87 loses 20 (68 becomes 48), and anything lower is repeated
                // unchanged. The subtraction happens before the string join because + is evaluated
                // left to right.
                if (item.getPrice_int() >= 88) {
                    priceSpriteTxt.setText(item.getPrice_int() - 60 + mContext.getResources().getString(2131689839));
                } else if (item.getPrice_int() >= 58) {
                    priceSpriteTxt.setText(item.getPrice_int() - 20 + mContext.getResources().getString(2131689839));
                } else {
                    priceSpriteTxt.setText(item.getPrice_int() + mContext.getResources().getString(2131689839));
                }
                priceSpriteTxt.setVisibility(View.VISIBLE);
            }

        }
        // The view is cast because it is passed straight to ImageLoader without a typed local.
        ImageLoader.loadCircleImage(mContext, item.getExpert().getHeadimgurl(), (ImageView) helper.getView(R.id.iv_avatar));

        ImageView iv_status = helper.getView(R.id.iv_status);
        // Status 0 restores the title colour and hides the badge. 1, 2, 3, 5, 6 and 7 each set
        // another title colour and their own badge. Any other value, 4 included, is treated like 0.
        switch (item.getBet_status()) {
            case 0:
            default:
                helper.setTextColor(R.id.article_title, mContext.getResources().getColor(2131034152));
                iv_status.setVisibility(View.GONE);
                break;
            case 1:
                helper.setTextColor(R.id.article_title, mContext.getResources().getColor(2131034211));
                iv_status.setImageResource(2131165654);
                iv_status.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setTextColor(R.id.article_title, mContext.getResources().getColor(2131034211));
                iv_status.setImageResource(2131165760);
                iv_status.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.setTextColor(R.id.article_title, mContext.getResources().getColor(2131034211));
                iv_status.setImageResource(2131165752);
                iv_status.setVisibility(View.VISIBLE);
                break;
            case 5:
                helper.setTextColor(R.id.article_title, mContext.getResources().getColor(2131034211));
                iv_status.setImageResource(2131165655);
                iv_status.setVisibility(View.VISIBLE);
                break;
            case 6:
                helper.setTextColor(R.id.article_title, mContext.getResources().getColor(2131034211));
                iv_status.setImageResource(2131165656);
                iv_status.setVisibility(View.VISIBLE);
                break;
            case 7:
                helper.setTextColor(R.id.article_title, mContext.getResources().getColor(2131034211));
                iv_status.setImageResource(2131165657);
                iv_status.setVisibility(View.VISIBLE);
                break;
        }
        // A sort value above 3 shows the hot tag, 1 to 3 shows the top tag, and 0 or below shows
        // neither. Each branch hides the other tag, and only the two visible cases are logged.
        if (item.getSort() > 3) {
            Logger2.logInfo("sort=" + item.getSort());
            helper.setVisible(R.id.tv_hot, true);
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
        } else if (item.getSort() > 0) {
            Logger2.logInfo("sort=" + item.getSort());
            helper.setVisible(R.id.tv_top, true);
            helper.getView(R.id.tv_hot).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
            helper.getView(R.id.tv_hot).setVisibility(View.GONE);
        }
        TextView tvType = helper.getView(R.id.tv_type);

        // Resource type 2 shows the type tag and hides both the top and hot tags, which overrides
        // the sort-based choice. This block must therefore stay after the sort block.
        if (item.getResource_type() == 2){
            tvType.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
            helper.getView(R.id.tv_hot).setVisibility(View.GONE);
        }else {
            tvType.setVisibility(View.GONE);
        }

        RelativeLayout leagueLayout = helper.getView(R.id.rl_league);
        // Only the first schedule entry is shown, and a null or empty list hides the whole league
        // row.
        if (item.getSchedule()!=null && item.getSchedule().size()>0){
            leagueLayout.setVisibility(View.VISIBLE);
            ResourceResult.Schedule schedule = item.getSchedule().get(0);
            helper.setText(R.id.tv_league, schedule.getLeague_name()).
                    setText(R.id.tv_time, schedule.getSchedule_date() + " " + schedule.getSchedule_hour());
            // Match type 1 puts the master team on the left. Other types put the guest team on the
            // left with a prefix string, and the master team on the right.
            if (schedule.getMatch_type()==1){
                helper.setText(R.id.tv_host_team,schedule.getMaster_team()).setText(R.id.tv_guest_team,schedule.getGuest_team());
            }else {
                helper.setText(R.id.tv_host_team,mContext.getResources().getString(2131689789)+schedule.getGuest_team()).setText(R.id.tv_guest_team,schedule.getMaster_team());
            }
        }else {
            leagueLayout.setVisibility(View.GONE);
        }

        // The whole expert header is registered for child clicks, so the host gets one event for a
        // tap anywhere in it.
        helper.addOnClickListener(R.id.ll_expert);
    }
}
