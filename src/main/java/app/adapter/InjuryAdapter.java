/*
 * Binds one match per row in an injury list. Each row shows the teams, league, match time and a
 * "host vs guest" line, then an injury analysis text. It hands the host and guest injury lists to
 * InjuryHelper, which fills the two LinearLayouts.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import app.formation.InjuryHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.news.bean.NewsDetailsInjuryResult;

import java.util.List;

/**
 * 伤停列表detail
 */
public class InjuryAdapter extends BaseQuickAdapter<NewsDetailsInjuryResult.ContentInjury, BaseViewHolder> {

    public InjuryAdapter(int layoutResId, List<NewsDetailsInjuryResult.ContentInjury> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsDetailsInjuryResult.ContentInjury item) {

        helper.setText(R.id.tv_guest_name, item.getGuest_team_name())
                .setText(R.id.tv_host_name, item.getHost_team_name())
                .setText(R.id.tv_league_name, item.getLeague_name())
                .setText(R.id.tv_match_time, item.getHour())
                .setText(R.id.tv_letter, item.getHost_team_name() + " vs " + item.getGuest_team_name());

        // An empty or null analysis shows "暂无数据" (no data), so a recycled row never keeps the
        // previous match's text.
        if (TextUtils.isEmpty(item.getInjury_analysis())) {
            helper.setText(R.id.tv_injury_analysis, "暂无数据");
        } else {
            helper.setText(R.id.tv_injury_analysis, item.getInjury_analysis());
        }

        LinearLayout guestLayout = helper.getView(R.id.layout_guest_injury);
        LinearLayout homeLayout = helper.getView(R.id.layout_home_injury);
        // The host list goes into the home layout and the guest list into the guest layout, one
        // InjuryHelper call each.
        InjuryHelper.populateInjuries(mContext, homeLayout, item.getHost_injury());
        InjuryHelper.populateInjuries(mContext, guestLayout, item.getGuest_injury());

    }
}
