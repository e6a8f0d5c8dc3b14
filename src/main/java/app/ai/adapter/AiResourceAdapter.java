/*
 * Binds a match row the same way AiRecordAdapter does, but from a resource list item. Match text
 * and team names are set first, then both logos are loaded through ImageLoader, then the bet
 * status drives the result icon.
 */
package app.ai.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.chart.ImageLoader;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.AiResourceListBean;

import java.util.List;

public class AiResourceAdapter extends BaseQuickAdapter<AiResourceListBean.DataDTO, BaseViewHolder> {

    public AiResourceAdapter(List<AiResourceListBean.DataDTO> data) {
        // Uses the same row layout id as AiRecordAdapter, so the view ids below match that layout.
        super(2131427661, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiResourceListBean.DataDTO item) {
        // The nested team info is read without a null check, so every item needs it for the team
        // names and logos.
        AiResourceListBean.DataDTO.TeamInfoDTO teamInfoDTO = item.getTeam_info();
        helper.setText(R.id.tv_league_name, item.getLeague_name())
                .setText(R.id.time, item.getMatch_date())
                .setText(R.id.tv_round, item.getRound()+"")
                .setText(R.id.tv_home_team, teamInfoDTO.getHost_team_name())
                .setText(R.id.tv_guest_team, teamInfoDTO.getGuest_team_name());
        ImageLoader.loadImage(mContext, teamInfoDTO.getHost_team_logo(), (ImageView) helper.getView(R.id.iv_home_team));
        ImageLoader.loadImage(mContext, teamInfoDTO.getGuest_team_logo(), (ImageView) helper.getView(R.id.iv_guest_team));

        ImageView iv_result = helper.getView(R.id.iv_result);
        // Status 1, 2 or 3 chooses one of three drawables. Other values skip the switch and keep
        // the icon's current image.
        switch (item.getBet_status()){
            case 1:
                iv_result.setImageDrawable(mContext.getResources().getDrawable(2131165654));
                break;
            case 2:
                iv_result.setImageDrawable(mContext.getResources().getDrawable(2131165760));
                break;
            case 3:
                iv_result.setImageDrawable(mContext.getResources().getDrawable(2131165752));
                break;
        }
        // Visibility is decided separately from the drawable: status 0 hides the icon and any
        // other status shows it.
        iv_result.setVisibility(item.getBet_status() == 0 ? View.GONE : View.VISIBLE);
    }
}
