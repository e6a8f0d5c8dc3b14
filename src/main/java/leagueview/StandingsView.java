/*
 * Single callback handing the league table, already split into groups, as a list of standings
 * results.
 */
package leagueview;

import com.callatra.qiudashitiyu.special.bean.StandingsResultBean;

import java.util.List;

import app.base.BaseView;

/**
 * Receives the groups of a league table.
 */
public interface StandingsView extends BaseView {

    void showStandings(List<StandingsResultBean.StandingsResult> standingsResults);
}
