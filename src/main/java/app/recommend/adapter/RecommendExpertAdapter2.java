/*
 * Binds recommended experts to a ranked list. Each row shows the name, identity text, total profit
 * in bold, the avatar and a follow icon. The rank view depends on the row's layout position: the
 * first three rows get a medal drawable, and later rows get a number counted from one. Taps on the
 * follow icon are passed to the owner as child clicks, and the number on sale sets the publish
 * view's text and enabled state.
 */
package app.recommend.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailRecommendExpert;

import java.util.List;

import app.chart.AppUtil;
import app.chart.ImageLoader;

public class RecommendExpertAdapter2 extends BaseQuickAdapter<ResourceDetailRecommendExpert, BaseViewHolder> {

    public RecommendExpertAdapter2(int layoutResId, List<ResourceDetailRecommendExpert> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceDetailRecommendExpert item) {
        // Profit is joined with "" so it is shown as text and not looked up as a string resource
        // id.
        helper.setText(R.id.recemmend_expert_item_name, item.getExpert_name())
                .setText(R.id.recemmend_expert_item_extra, item.getIdentity_desc())
                .setText(R.id.rb_win_money, item.getProfit_all() + "")
                .setTypeface(R.id.rb_win_money, AppUtil.getBoldTypeface())
                .setTypeface(R.id.recemmend_expert_item_follow_tv, AppUtil.getBoldTypeface());
        ImageView headImg = helper.getView(R.id.recommend_expert_item_head_img);
        ImageView followImg = helper.getView(R.id.recommend_expert_item_follow);
        TextView rankTv = helper.getView(R.id.recommend_expert_item_rank);
        ImageLoader.loadCircleImage(mContext,item.getHeadimgurl(), headImg);

        // Only 1 selects the followed icon; any other value shows the follow-center icon.
        if(item.getIsFollowExpert() == 1){
            followImg.setImageResource(R.drawable.ic_followed);
        }else {
            followImg.setImageResource(R.drawable.ic_follow_center);
        }

        // The rank comes from the holder's layout position rather than from a field on the item.
        // Each branch sets both the drawable and the text, so a recycled row does not keep a medal
        // or a number from an earlier binding.
        switch (helper.getLayoutPosition()){
            case 0:
                Drawable drawStart1 = mContext.getResources().getDrawable(R.drawable.ic_top1);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to the drawable's minimum width and height.
                drawStart1.setBounds( 0, 0, drawStart1.getMinimumWidth(), drawStart1.getMinimumHeight());
                rankTv.setCompoundDrawables(drawStart1, null, null, null);
                rankTv.setText("");
                break;
            case 1:
                Drawable drawStart2 = mContext.getResources().getDrawable(R.drawable.ic_top2);
                drawStart2.setBounds( 0, 0, drawStart2.getMinimumWidth(), drawStart2.getMinimumHeight());
                rankTv.setCompoundDrawables(drawStart2, null, null, null);
                rankTv.setText("");
                break;
            case 2:
                Drawable drawStart3 = mContext.getResources().getDrawable(R.drawable.ic_top3);
                drawStart3.setBounds( 0, 0, drawStart3.getMinimumWidth(), drawStart3.getMinimumHeight());
                rankTv.setCompoundDrawables(drawStart3, null, null, null);
                rankTv.setText("");
                break;
            default:
                // Position 3 shows "4" and position 10 shows "11"; the start drawable is cleared
                // so no medal is left over from an earlier binding.
                rankTv.setText(helper.getLayoutPosition()+1+"");
                rankTv.setCompoundDrawables(null,null,null,null);
        }

        helper.addOnClickListener(R.id.recommend_expert_item_follow);

        // The publish view is enabled only when on_sale is positive; its text shows the raw count,
        // including 0.
        helper.setEnabled(R.id.recommend_expert_item_publish_tv, item.on_sale > 0 );
        helper.setText(R.id.recommend_expert_item_publish_tv,item.on_sale+"");

    }
}
