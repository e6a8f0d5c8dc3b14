/*
 * Binds each AI resource item into the item_ai_resource row. It fills in the league, match date,
 * round, both team names and logos, and the model title, then shows a status badge chosen from
 * bet_status.
 */
package app.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.AiResourceListBean;

import java.util.List;

import app.chart.ImageLoader;

public class AiResourceAdapter extends BaseQuickAdapter<AiResourceListBean.DataDTO, BaseViewHolder> {
    public AiResourceAdapter(List<AiResourceListBean.DataDTO> data) {
        // The layout is fixed here, so callers only supply the data list.
        super(R.layout.item_ai_resource, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AiResourceListBean.DataDTO bean) {

        // team_info must be non-null, because every team name and logo below is read through it.
        AiResourceListBean.DataDTO.TeamInfoDTO teamInfoDTO = bean.getTeam_info();

        // Appending "" to the round turns it into a String before it reaches setText.
        holder.setText(R.id.tv_league, bean.getLeague_name())
                .setText(R.id.time, bean.getMatch_date())
                .setText(R.id.round_num, bean.getRound() + "")
                .setText(R.id.tv_host_team, teamInfoDTO.getHost_team_name())
                .setText(R.id.tv_guest_team, teamInfoDTO.getGuest_team_name()).setText(R.id.model_title, bean.getModel_title());

        ImageLoader.loadImage(mContext, teamInfoDTO.getHost_team_logo(), (ImageView) holder.getView(R.id.iv_home_team));
        ImageLoader.loadImage(mContext, teamInfoDTO.getGuest_team_logo(), (ImageView) holder.getView(R.id.iv_guest_team));

        ImageView iv_bet_status = holder.getView(R.id.status);

        // Only values 1, 2 and 3 set a badge drawable; the switch changes nothing for any other
        // value.
        switch (bean.getBet_status()) {
            case 1:
                iv_bet_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_valuable_historical));
                break;
            case 2:
                iv_bet_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_lucky));
                break;
            case 3:
                iv_bet_status.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_order_trial));
                break;
            default:
                break;

        }
        // Only status 0 hides the badge, and GONE means it takes no layout space. For example,
        // status 2 shows the lucky icon and stays visible.
        iv_bet_status.setVisibility(bean.getBet_status() ==  0 ? View.GONE : View.VISIBLE);
    }
}
