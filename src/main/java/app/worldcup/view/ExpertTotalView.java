package app.worldcup.view;

import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueRecordBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalBean;
import com.callatra.qiudashitiyu.worldcup.bean.ExpertTotalListBean;

import java.util.List;

import app.base.BaseView;

/**
 * View callbacks for the expert totals list, one expert's summary, and league records.
 */
public interface ExpertTotalView extends BaseView {

    void showExpertTotalList(List<ExpertTotalListBean.DataDTO> list);

    void showExpertTotal(ExpertTotalBean.DataDTO dataBean);

    void showLeagueRecords(List<ExpertLeagueRecordBean.DataDTO> data);
}
