/*
 * Callbacks of the football match detail screen: the presenter delivers live event info, the
 * match, the lineup result and the injury result. It also reports that a follow request succeeded.
 */
package app.match.view;

import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;

import app.base.BaseView;

/**
 * 足球比分详情界面
 */
public interface FootballDetailView extends BaseView {

    /**
     * The follow request succeeded: the screen flips its follow state.
     */
    void toggleAttention();

    void showLiveInfo(FootballLiveInfoResultBean.FootballLiveInfo result);

    void onMatchLoaded(NewMatch match);

    void showLineup(MatchLineupResult result);

    void showInjury(InjuryResult result);
}
