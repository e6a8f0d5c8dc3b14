package app.recommend.adapter;

import android.widget.ImageView;

import app.chart.ImageLoader;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ValorousExpertResultBean;
import z2.b_2;
import z2.d_2;

import java.util.List;

public class ValorousExpertAdapter extends b_2<ValorousExpertResultBean.ValorousExpertResult, d_2> {
    public ValorousExpertAdapter(int layoutResId, List<ValorousExpertResultBean.ValorousExpertResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 helper, ValorousExpertResultBean.ValorousExpertResult item) {
        ImageView head = helper.e(R.id.iv_recommend_head);
        ImageLoader.loadCircleImage(w, item.getHeadimgurl(), head);
        helper.k(R.id.tv_recommend_name, item.getExpert_name())
                .k(R.id.tv_recommend_hit, "近10中" + item.getCombat_gains_ten().getRed());
        // Only 1 shows the followed label; any other value shows the follow label.
        if (item.getIsFollowExpert() == 1) {
            helper.k(R.id.tv_recommend_follow,w.getResources().getString(R.string.recommend_expert_followed));
        } else {
            helper.k(R.id.tv_recommend_follow,w.getResources().getString(R.string.recommend_expert_follow));
        }
        helper.c(R.id.tv_recommend_follow);
    }
}
