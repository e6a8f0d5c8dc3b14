/*
 * Binds one AI pick for today's matches per row, with the same layout rules as the history list.
 * It shows league, date and hour, team names, pick text only when subscribed, and a red hit badge
 * only for bet status 1. convert is the only method, and BaseQuickAdapter calls it for each row.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.AITodayCalculateResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiTodayAdapter extends BaseQuickAdapter<AITodayCalculateResultBean.AITodayCalculate, BaseViewHolder> {

    public AiTodayAdapter(int layoutResId, List<AITodayCalculateResultBean.AITodayCalculate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AITodayCalculateResultBean.AITodayCalculate item) {
        helper.setText(R.id.tv_compete_name, item.getLeague_name());
        helper.setText(R.id.tv_compete_time, item.getSchedule_date() + " " + item.getSchedule_hour());
        // Type 1 puts the host team in tv_guest and the guest team in tv_host. Other types add the
        // home-match string before the guest team name.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_guest, item.getHost_team()).setText(R.id.tv_host, item.getGuest_team());
        } else {
            helper.setText(R.id.tv_guest, mContext.getResources().getString(R.string.recommend_home_match) + item.getGuest_team())
                    .setText(R.id.tv_host, item.getHost_team());
        }
        ImageView imageView = helper.getView(R.id.iv_hit_state);
        TextView recommendView = helper.getView(R.id.tv_ai_recommend);
        // Both branches set visibility so a recycled row never keeps another row's pick text.
        if (item.getIs_aiSubscribe()) {
            recommendView.setVisibility(View.VISIBLE);
            recommendView.setText(item.getContent());
        } else {
            recommendView.setVisibility(View.GONE);
        }
        // Status 1 shows the red hit badge and 0, 2 or 3 hide it. Unlisted values leave the badge
        // as the recycled view had it.
        switch (item.getBet_status()) {
            case 2:
            case 3:
                imageView.setVisibility(View.GONE);
                break;
            case 0:
                imageView.setVisibility(View.GONE);
                break;
            case 1:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.ic_hit_red);
                break;
        }
    }
}
