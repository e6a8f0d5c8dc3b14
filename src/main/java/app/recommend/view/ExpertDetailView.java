/*
 * Contract for filling an expert's detail page: profile, chart points, league stats and records,
 * resource lists, a bet-record chart and a recent-ten list, plus showEmptyState when there is
 * nothing to show.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.ChartBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertBetRecordChartResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.base.BaseView;

/**
 * 专家详情
 */
public interface ExpertDetailView extends BaseView {
    void showExpertDetails(ExpertDetailsResult result);

    void showChart(List<ChartBean.DataDTO> result);

    void showEmptyState();

    void showLeagueStats(List<ExpertLeagueResultBean.ExpertLeague> result);

    void showResourceList(List<ResourceResult> result);

    void showBetRecordChart(ExpertBetRecordChartResult result);

    void showLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> result);

    /**
     * Same element type as showLeagueRecords. A separate callback lets the implementer tell a
     * later page from the first one.
     */
    void showMoreLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> result);

    /**
     * The later-page counterpart of showResourceList.
     */
    void showMoreResourceList(List<ResourceResult> result);

    void showNearTenRecords(List<ExpertNearTenRecordResultBean.ExpertNearTenRecord> result);

}
