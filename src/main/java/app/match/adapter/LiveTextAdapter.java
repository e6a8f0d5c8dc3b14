package app.match.adapter;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.Phrases;

import java.util.List;

/**
 * Description：文字直播实体adapter
 */

public class LiveTextAdapter extends z2.b_2<Phrases, z2.d_2> {

    public LiveTextAdapter(int view, List<Phrases> list) {
        super(view, list);
    }

    @Override
    protected void n(z2.d_2 helper, Phrases item) {
        // Background alternates by layout position: even rows white, odd rows gray, so positions
        // 0, 1, 2 are white, gray, white.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(w.getResources().getColor(R.color.colorWhite));
        } else {
            helper.itemView.setBackgroundColor(w.getResources().getColor(R.color.background_grayq));
        }

        helper.k(R.id.tv_live_text_time, item.getTime());
        helper.k(R.id.tv_live_text_home, item.getCn_text());
        // The score is shown in the tv_live_text_visiting view.
        helper.k(R.id.tv_live_text_visiting, item.getScore());

    }

}
