/*
 * Fills one match row from a record and its nested team info. The league name, date, round and
 * both team names are set as text, both team logos are loaded through ImageLoader, and the bet
 * status either picks a result icon or hides it.
 */
package app.ai.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.chart.ImageLoader;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.AiRecordDetailBean;

import java.util.List;

public class AiRecordAdapter extends BaseQuickAdapter<AiRecordDetailBean.Record, BaseViewHolder> {

    public AiRecordAdapter(List<AiRecordDetailBean.Record> data) {
        // Shares its row layout id with AiResourceAdapter, so both bind the same view ids.
        super(2131427661, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiRecordDetailBean.Record item) {
        // The team info is dereferenced without a check, so each record must carry it or binding
        // throws.
        AiRecordDetailBean.Record.TeamInfoDTO teamInfoDTO = item.getTeam_info();
        helper.setText(R.id.tv_league_name, item.getLeague_name())
                .setText(R.id.time, item.getMatch_date())
                .setText(R.id.tv_round, item.getRound() + "")
                .setText(R.id.tv_home_team, teamInfoDTO.getHost_team_name())
                .setText(R.id.tv_guest_team, teamInfoDTO.getGuest_team_name());
        ImageLoader.loadImage(mContext, teamInfoDTO.getHost_team_logo(), (ImageView) helper.getView(R.id.iv_home_team));
        ImageLoader.loadImage(mContext, teamInfoDTO.getGuest_team_logo(), (ImageView) helper.getView(R.id.iv_guest_team));

        ImageView iv_result = helper.getView(R.id.iv_result);
        // Statuses 1, 2 and 3 each set their own drawable. Any other value leaves the icon's image
        // as it was before this bind.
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
        // Only status 0 hides the icon. Every other value, including ones without a case above,
        // keeps it visible.
        iv_result.setVisibility(item.getBet_status() == 0 ? View.GONE : View.VISIBLE);
    }
}
