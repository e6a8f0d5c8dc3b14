package app.recommend.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chart.AppUtil;
import app.chart.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.OtherSaleExpertResultBean;

import java.util.List;

/**
 * Shows other experts on sale, each with an avatar, name, identity text and optional parts: a
 * best-record banner, a satisfaction count, recent-record text and a follow marker. Each part is
 * shown or hidden on every bind, so recycled rows never keep state from an earlier item.
 */
public class RecommendExpertAdapter3 extends BaseQuickAdapter<OtherSaleExpertResultBean.ExpertResult, BaseViewHolder> {
    public RecommendExpertAdapter3(int layoutResId, List<OtherSaleExpertResultBean.ExpertResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherSaleExpertResultBean.ExpertResult item) {
        helper.setText(R.id.d_name_text_view, item.getExpert_name())
                .setText(R.id.d_honnour_text_view, item.getIdentity_desc());
        ImageView imageView = helper.getView(R.id.d_icon_image_view);
        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), imageView);

        String maxBetRecord = item.getMax_bet_record();
        // "--" means no record and hides the banner. Any other value must parse as a number. It is
        // cut to an int before display, so "75.6" shows as "75".
        if (!"--".equals(maxBetRecord)) {
            helper.setVisible(R.id.line_red_good, true);
            helper.setText(R.id.d_red_text_view, "" + (int) Double.parseDouble(maxBetRecord))
                    .setTypeface(R.id.d_red_text_view, AppUtil.getHighlightColor());
            helper.setTypeface(R.id.hot_text_view, AppUtil.getHighlightColor());
        } else {
            helper.setVisible(R.id.line_red_good, false);
        }

        TextView satisfactionTextView = helper.getView(R.id.d_satisfaction_text_view);
        // The count shows only above 3: a value of 4 shows "4满意", and 3 hides the view.
        if (item.getRecent_red() > 3) {
            helper.setText(R.id.d_satisfaction_text_view, item.getRecent_red() + "满意");
            satisfactionTextView.setVisibility(View.VISIBLE);
        } else {
            satisfactionTextView.setVisibility(View.GONE);
        }


        // A null or empty recent record hides the view.
        if (!TextUtils.isEmpty(item.getRecent_record())) {
            helper.setVisible(R.id.d_recent_text_view, true);
            helper.setText(R.id.d_recent_text_view, item.getRecent_record());
        } else {
            helper.getView(R.id.d_recent_text_view).setVisibility(View.GONE);
        }

        // The follow marker shows only when the flag is exactly 1.
        if (item.getIsFollowExpert() == 1) {
            helper.setVisible(R.id.d_focus_image_view, true);
        } else {
            helper.setVisible(R.id.d_focus_image_view, false);
        }
    }
}
