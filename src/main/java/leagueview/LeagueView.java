/*
 * Three separate callbacks for the league page, one per request: ranked experts and upcoming
 * matches arrive as lists, the tab entry as a single object, and none of the three depends on
 * another.
 */
package leagueview;

import com.callatra.qiudashitiyu.special.bean.LeagueExpertRankResultBean;
import com.callatra.qiudashitiyu.special.bean.LeagueFutureMatchResultBean;
import com.callatra.qiudashitiyu.special.bean.LeagueTabResultBean;

import java.util.List;

import app.base.BaseView;

/**
 * League page callbacks: expert rank, upcoming matches and the league's tab entry.
 */
public interface LeagueView extends BaseView {

    void showExpertRank(List<LeagueExpertRankResultBean.LeagueExpertRank> data);

    void showFutureMatches(List<LeagueFutureMatchResultBean.LeagueFutureMatchResult> data);

    void showLeagueTabs(LeagueTabResultBean.LeagueTabResult leagueTabResult);
}
