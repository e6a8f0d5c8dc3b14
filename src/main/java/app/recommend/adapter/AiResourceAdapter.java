package app.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.AIHistoryCalculateResultBean;
import z2.b_2;
import z2.d_2;

import java.util.List;

public class AiResourceAdapter extends b_2<AIHistoryCalculateResultBean.AIResource, d_2> {
    public AiResourceAdapter(int layoutResId, List<AIHistoryCalculateResultBean.AIResource> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 helper, AIHistoryCalculateResultBean.AIResource item) {
        helper.k(R.id.tv_compete_name, item.getLeague_name());
        helper.k(R.id.tv_compete_time, item.getSchedule_date() + " " + item.getSchedule_hour());
        // For type 1 the host team goes into tv_guest and the guest team into tv_host. Other types
        // put the guest team, prefixed with the home-match string, into tv_guest.
        if (item.getType() == 1) {
            helper.k(R.id.tv_guest, item.getHost_team()).k(R.id.tv_host, item.getGuest_team());
        } else {
            helper.k(R.id.tv_guest, w.getResources().getString(R.string.recommend_home_match) + item.getGuest_team())
                    .k(R.id.tv_host, item.getHost_team());
        }
        ImageView imageView = helper.e(R.id.iv_hit_state);
        TextView recommendView = helper.e(R.id.tv_ai_recommend);
        // The text shows only for subscribed items. The GONE branch matters because a reused row
        // would otherwise keep the previous row's text.
        if (item.getIs_aiSubscribe()) {
            recommendView.setVisibility(View.VISIBLE);
            recommendView.setText(item.getContent());
        } else {
            recommendView.setVisibility(View.GONE);
        }
        // Only status 1 shows the red hit icon. 0, 2 and 3 hide it, and any other value leaves the
        // icon as the reused row had it.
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
