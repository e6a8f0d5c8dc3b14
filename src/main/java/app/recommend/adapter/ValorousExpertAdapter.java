/*
 * Fills a row for each expert with an avatar, the name, a "近10中" line taken from the red count of
 * the last-ten record, and a follow or followed label. Taps on the label go to the child-click
 * listener.
 */
package app.recommend.adapter;

import android.widget.ImageView;

import app.chart.ImageLoader;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ValorousExpertResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ValorousExpertAdapter extends BaseQuickAdapter<ValorousExpertResultBean.ValorousExpertResult, BaseViewHolder> {
    public ValorousExpertAdapter(int layoutResId, List<ValorousExpertResultBean.ValorousExpertResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValorousExpertResultBean.ValorousExpertResult item) {
        ImageView head = helper.getView(R.id.iv_recommend_head);
        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), head);
        helper.setText(R.id.tv_recommend_name, item.getExpert_name())
                .setText(R.id.tv_recommend_hit, "近10中" + item.getCombat_gains_ten().getRed());
        // Only 1 counts as followed. Any other value shows the follow label.
        if (item.getIsFollowExpert() == 1) {
            helper.setText(R.id.tv_recommend_follow,mContext.getResources().getString(R.string.recommend_expert_followed));
        } else {
            helper.setText(R.id.tv_recommend_follow,mContext.getResources().getString(R.string.recommend_expert_follow));
        }
        // The follow label's taps reach OnItemChildClickListener with the row position.
        helper.addOnClickListener(R.id.tv_recommend_follow);
    }
}
