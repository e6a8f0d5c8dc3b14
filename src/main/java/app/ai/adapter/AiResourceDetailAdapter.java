/*
 * Binds a match row that adds a highlight line and a buy-or-result area. Team info and the
 * ten-match and all-time record objects are read from the item first. Match text and logos are
 * filled the same way as in AiResourceAdapter. A chain of thresholds then picks the highlight
 * text, and the bet status decides whether a result icon or a buy button is shown. For the buy
 * button, the purchase flag sets its label and background.
 */
package app.ai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.chart.ImageLoader;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.AiResourceListBean;

import java.util.List;

public class AiResourceDetailAdapter extends BaseQuickAdapter<AiResourceListBean.DataDTO, BaseViewHolder> {

    public AiResourceDetailAdapter(List<AiResourceListBean.DataDTO> data) {
        super(2131427675, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiResourceListBean.DataDTO item) {
        AiResourceListBean.DataDTO.TeamInfoDTO teamInfoDTO = item.getTeam_info();
        // Both record objects are read up front and used by the threshold checks without null
        // checks, so each item must carry them.
        AiResourceListBean.DataDTO.RecentRecordTenDTO recentRecordTenDTO = item.getRecent_record_ten();
        AiResourceListBean.DataDTO.RecentRecordAllDTO recentRecordAllDTO = item.getRecent_record_all();
        helper.setText(R.id.tv_league_name, item.getLeague_name())
                .setText(R.id.time, item.getMatch_date())
                .setText(R.id.tv_round, item.getRound() + "")
                .setText(R.id.tv_home_team, teamInfoDTO.getHost_team_name())
                .setText(R.id.tv_guest_team, teamInfoDTO.getGuest_team_name());
        ImageLoader.loadImage(mContext, teamInfoDTO.getHost_team_logo(), (ImageView) helper.getView(R.id.iv_home_team));
        ImageLoader.loadImage(mContext, teamInfoDTO.getGuest_team_logo(), (ImageView) helper.getView(R.id.iv_guest_team));
        // Checks run in order and the first one that passes wins: recent_red above 5, then the
        // ten-match hit above 70, then the all-time hit above 70. For example, recent_red 6 shows
        // the first label even if both hit values exceed 70, while recent_red 5 with a ten-match
        // hit of 71 shows the ten-match red and black counts.
        if (item.getRecent_red() > 5) {
            helper.getView(R.id.tv_evistory).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_evistory, item.getLeague_name() + item.getRecent_red() + "满意");
        } else if (recentRecordTenDTO.getHit() > 70) {
            helper.getView(R.id.tv_evistory).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_evistory, item.getLeague_name() + recentRecordTenDTO.getRed() + "场中" + recentRecordTenDTO.getBlack() + "场");
        } else if (recentRecordAllDTO.getHit() > 70) {
            helper.getView(R.id.tv_evistory).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_evistory, item.getLeague_name() + "历史" + recentRecordAllDTO.getRed() + "场中" + recentRecordAllDTO.getBlack() + "场");
        } else {
            // Hiding the view when no threshold passes keeps a recycled row from showing an
            // earlier item's label.
            helper.getView(R.id.tv_evistory).setVisibility(View.GONE);
        }

        ImageView iv_result = helper.getView(R.id.iv_result);
        TextView tv_go_buy = helper.getView(R.id.tv_go_buy);

        // Only positive statuses reach the icon switch. Status 0 or below goes to the buy-button
        // branch.
        if (item.getBet_status() > 0) {
            switch (item.getBet_status()) {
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
        } else {
            // When is_buy is 1, the button gets a fixed label and one background. Any other value
            // shows the price followed by a unit suffix on a different background; for example,
            // price 10 gives "10料豆".
            tv_go_buy.setText(item.getIs_buy() == 1 ? "查看" : item.getPrice() + "料豆");
            tv_go_buy.setBackgroundResource(item.getIs_buy() == 1 ? 2131165952 : 2131165946);
        }
        // The two views swap on status 0: the buy button shows only for 0, and the icon shows for
        // every other status.
        iv_result.setVisibility(item.getBet_status() == 0 ? View.GONE : View.VISIBLE);
        tv_go_buy.setVisibility(item.getBet_status() == 0 ? View.VISIBLE : View.GONE);
    }
}
