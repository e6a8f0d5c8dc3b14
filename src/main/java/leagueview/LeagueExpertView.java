/*
 * Delivers the league expert ranking to its screen and confirms an accepted follow toggle by the
 * list position of the row it concerns.
 */
package leagueview;

import com.callatra.qiudashitiyu.special.bean.LeagueExpertRankResultBean;

import java.util.List;

import app.base.BaseView;

/**
 * League expert ranking screen: the rank list and the answer to a follow toggle of one row.
 */
public interface LeagueExpertView extends BaseView {

    void onFollowSuccess(int position);

    void showExpertRank(List<LeagueExpertRankResultBean.LeagueExpertRank> expertRankList);
}
