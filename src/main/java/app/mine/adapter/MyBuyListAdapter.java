/*
 * Binds purchase-history rows: the expert's avatar and name, buy time, sold count, title, a
 * trimmed release time and the price. It also shows a status mark with a greyed title, a VIP tag
 * for resource type 2, and the first attached match if there is one. Avatar and name clicks go to
 * the adapter's child-click listener.
 */
package app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListResultBean;
import com.callatra.qiudashitiyu.mine.bean.ScheduleBean;

import java.util.List;

import app.chart.ImageLoader;
import app.chart.Logger2;

/**
 * 购买记录适配器
 */
public class MyBuyListAdapter extends BaseQuickAdapter<MyBuyListResultBean.MyBuyList, BaseViewHolder> {

    public MyBuyListAdapter(int mLayoutResId, List<MyBuyListResultBean.MyBuyList> data) {
        super(mLayoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBuyListResultBean.MyBuyList item) {

        // Logs open_title on every bind; the field is not shown in the row.
        Logger2.logInfo("myBuyList.getOpen_title()=" + item.getOpen_title());

        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), (ImageView) helper.getView(R.id.ivHead));
        helper.setText(R.id.user_name, item.getExpert_name())
                .setText(R.id.tvBuyTime, item.getBuy_time())
                .setText(R.id.tv_buy_num, item.getSold_num() + mContext.getResources().getString(R.string.bu_renlayijingmaile))
                .setText(R.id.tv_title, item.getTitle());

        // release_time_friendly must be non-null because contains() is called on it.
        String timeFormatBuilder = item.getRelease_time_friendly();
        // Only text containing a dash is trimmed. A 19-character value shaped like yyyy-MM-dd
        // HH:mm:ss keeps 16 characters (yyyy-MM-dd HH:mm), and a 14-character MM-dd HH:mm:ss keeps
        // 11 (MM-dd HH:mm). Other lengths and dash-free text stay unchanged.
        if (timeFormatBuilder.contains("-")) {
            if (timeFormatBuilder.length() == 19) {
                timeFormatBuilder = item.getRelease_time_friendly().substring(0, 16);
            } else if (timeFormatBuilder.length() == 14) {
                timeFormatBuilder = item.getRelease_time_friendly().substring(0, 11);
            }
        }
        // A localized suffix string is appended after the trimmed time.
        helper.setText(R.id.tv_release_time, timeFormatBuilder + mContext.getResources().getString(R.string.qifabuyu));

        // The integer price is followed by a localized unit string.
        helper.setText(R.id.tv_price, item.getPrice_int() + mContext.getResources().getString(R.string.ria));
        ImageView iv_mark = helper.getView(R.id.ivMark);
        // Status 0 uses the normal title colour with no mark; 1, 2, 3, 5, 6 and 7 grey the title
        // and show a mark; 4 and other values are treated like 0.
        switch (item.getBet_status()) {
            case 0:
            // The default branch restores the title colour and hides the mark, undoing a mark left
            // on a recycled holder by an earlier item.
            default:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.g_title));
                iv_mark.setVisibility(View.GONE);
                break;
            case 1:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.g_c4c4c4));
                iv_mark.setImageResource(R.drawable.icon_order_valuable_historical);
                iv_mark.setVisibility(View.VISIBLE);
                break;
            case 2:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.g_c4c4c4));
                iv_mark.setImageResource(R.drawable.icon_order_lucky);
                iv_mark.setVisibility(View.VISIBLE);
                break;
            case 3:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.g_c4c4c4));
                iv_mark.setImageResource(R.drawable.icon_order_trial);
                iv_mark.setVisibility(View.VISIBLE);
                break;
            case 6:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.g_c4c4c4));
                iv_mark.setImageResource(R.drawable.icon_order_win);
                iv_mark.setVisibility(View.VISIBLE);
                break;
            case 5:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.g_c4c4c4));
                iv_mark.setImageResource(R.drawable.icon_order_invalid);
                iv_mark.setVisibility(View.VISIBLE);
                break;
            case 7:
                helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.g_c4c4c4));
                iv_mark.setImageResource(R.drawable.icon_order_lose);
                iv_mark.setVisibility(View.VISIBLE);
                break;
        }

        TextView tv_vip_exclusive = helper.getView(R.id.tv_vip_exclusive);

        // Only resource_type 2 shows the VIP tag. It is hidden explicitly otherwise so recycled
        // rows do not keep it.
        if (item.getResource_type() == 2) {
            tv_vip_exclusive.setVisibility(View.VISIBLE);
        } else {
            tv_vip_exclusive.setVisibility(View.GONE);
        }

        //赛事信息
        RelativeLayout rl_predict = helper.getView(R.id.rlEstimate);

        // A null or empty schedule hides the whole match block.
        if (item.getSchedule() != null && item.getSchedule().size() > 0) {
            rl_predict.setVisibility(View.VISIBLE);
            //显示第一条赛事
            ScheduleBean schedule = item.getSchedule().get(0);
            // The match time is the schedule date and hour joined by one space.
            helper.setText(R.id.tvLeague, schedule.getLeague_name()).setText(R.id.tv_match_time, schedule.getSchedule_date() + " " + schedule.getSchedule_hour());
            // match_type 1 puts the host team in tvHost. Any other type swaps the two, so tvHost
            // shows the guest team.
            if (schedule.getMatch_type() == 1) {
                helper.setText(R.id.tvHost, schedule.getHost_team()).setText(R.id.tvGuest, schedule.getGuest_team());
            } else {
                helper.setText(R.id.tvHost, schedule.getGuest_team()).setText(R.id.tvGuest, schedule.getHost_team());
            }
        } else {
            rl_predict.setVisibility(View.GONE);
        }

        // Both the avatar and the name are routed to the adapter's child-click listener.
        helper.addOnClickListener(R.id.ivHead);
        helper.addOnClickListener(R.id.user_name);
    }
}
