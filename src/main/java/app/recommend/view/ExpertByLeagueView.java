/*
 * Callbacks that deliver experts grouped by league and the league list itself, with onRequestFail
 * receiving an API code.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueResultBean;
import com.callatra.qiudashitiyu.recommend.bean.LeagueResultBean;

import java.util.List;

import app.base.BaseView;

public interface ExpertByLeagueView extends BaseView {

    void showExpertsByLeague(List<ExpertByLeagueResultBean.ExpertByLeague> result);

    void onRequestFail(int apiCode);

    void showLeagueList(List<LeagueResultBean.League> result);
}
