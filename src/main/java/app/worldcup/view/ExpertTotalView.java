package app.worldcup.view;

import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalListBean;
import com.callatra.qiudashitiyu.worldcup.bean.TeamPointRecordResultBean;

import java.util.List;

import app.base.BaseView;

/**
 * View callbacks for the expert totals list, one expert's summary, league records and the team
 * value records.
 */
public interface ExpertTotalView extends BaseView {

    void showExpertTotalList(List<ExpertTotalListBean.DataDTO> list);

    void showExpertTotal(ExpertTotalBean.DataDTO dataBean);

    void showLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> data);

    /**
     * One page of team value records. Only the record screen shows them, so the others keep this
     * empty default.
     */
    default void showTeamPointRecords(List<TeamPointRecordResultBean.Data.Record> records) {
    }
}
