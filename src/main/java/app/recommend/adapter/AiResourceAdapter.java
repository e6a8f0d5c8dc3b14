/*
 * Binds one AI history pick per row: league name, the date and hour joined by a space, the two
 * team names, and pick text shown only to subscribers. A hit badge is set from the bet status.
 * BaseQuickAdapter calls convert once for each row it binds.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.AIHistoryCalculateResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AiResourceAdapter extends BaseQuickAdapter<AIHistoryCalculateResultBean.AIResource, BaseViewHolder> {
    public AiResourceAdapter(int layoutResId, List<AIHistoryCalculateResultBean.AIResource> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AIHistoryCalculateResultBean.AIResource item) {
        helper.setText(R.id.tv_compete_name, item.getLeague_name());
        helper.setText(R.id.tv_compete_time, item.getSchedule_date() + " " + item.getSchedule_hour());
        // A type of 1 puts the host team in the tv_guest view and the guest team in tv_host. Any
        // other type prefixes the guest team with the home-match string and leaves the host team
        // in tv_host.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_guest, item.getHost_team()).setText(R.id.tv_host, item.getGuest_team());
        } else {
            helper.setText(R.id.tv_guest, mContext.getResources().getString(R.string.recommend_home_match) + item.getGuest_team())
                    .setText(R.id.tv_host, item.getHost_team());
        }
        ImageView imageView = helper.getView(R.id.iv_hit_state);
        TextView recommendView = helper.getView(R.id.tv_ai_recommend);
        // Visibility is set in both branches because recycled views keep what they last showed.
        // Without the GONE branch, a non-subscriber row could show an earlier row's pick.
        if (item.getIs_aiSubscribe()) {
            recommendView.setVisibility(View.VISIBLE);
            recommendView.setText(item.getContent());
        } else {
            recommendView.setVisibility(View.GONE);
        }
        // Only status 1 shows the red hit badge, and 0, 2 and 3 hide it. Any other value leaves
        // the badge as the recycled view last had it.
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
