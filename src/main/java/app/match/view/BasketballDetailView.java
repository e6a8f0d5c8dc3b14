/*
 * Callbacks a basketball match detail screen implements so its presenter can deliver loaded data:
 * live info, the match itself, lineups and statistics. It also reports that a follow request
 * succeeded.
 */
package app.match.view;

import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;

import app.base.BaseView;

/**
 * 篮球比分详情界面
 */
public interface BasketballDetailView extends BaseView {

    /**
     * The follow request succeeded: the screen flips its follow state.
     */
    void toggleAttention();

    void showLiveInfo(BasketballLiveInfoResultBean bean);

    void showMatch(NewMatch match);

    void showLineup(MatchLineupResult match);

    void showStatistics(BasketballStatResultBean bean);
}
