/*
 * Contract through which a presenter hands a screen today's and historical calculation lists,
 * expert stats and results, and tip strings.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.AIExpertResult;
import com.callatra.qiudashitiyu.recommend.bean.AIExpertStatResult;
import com.callatra.qiudashitiyu.recommend.bean.AIHistoryCalculateResultBean;
import com.callatra.qiudashitiyu.recommend.bean.AITodayCalculateResultBean;

import java.util.List;

import app.base.BaseView;

public interface AiCalculateView extends BaseView {

    void showTodayCalculate(List<AITodayCalculateResultBean.AITodayCalculate> result);

    /**
     * Carries no data, so the implementer has to work out any follow state it shows by itself.
     */
    void onExpertFollowToggled();

    void showHistoryCalculate(List<AIHistoryCalculateResultBean.AIResource> result);

    void showExpertStat(AIExpertStatResult result);

    void showExpertResult(AIExpertResult result);

    void showCalculateTips(List<String> tips);
}
