/*
 * Callback interface, extending BaseView, for a match detail screen: match info and updates, live
 * data for each sport, stats, injuries, lineups, expert details, video rooms, and error or empty
 * states.
 */
package app.view.callback;

import com.callatra.qiudashitiyu.live.bean.JoinRoomResultBean;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatResultBean;
import com.callatra.qiudashitiyu.match.bean.FootballLiveInfoResultBean;
import com.callatra.qiudashitiyu.match.bean.InjuryResult;
import com.callatra.qiudashitiyu.match.bean.MatchLineupResult;
import com.callatra.qiudashitiyu.match.bean.NewMatch;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsResult;

import app.base.BaseView;

public interface MatchDetailView extends BaseView {

    void showMatchInfo(NewMatch match);

    void showDetailError();

    /**
     * Takes the same NewMatch type as showMatchInfo; implementers can tell the two apart only by
     * which method is called.
     */
    void showMatchUpdate(NewMatch match);

    void onJoinRoom(JoinRoomResultBean joinRoomResultBean);

    void showBasketballLive(BasketballLiveInfoResultBean liveInfoResultBean);

    /**
     * Receives the nested FootballLiveInfo, while showBasketballLive receives the whole result
     * bean.
     */
    void showFootballLive(FootballLiveInfoResultBean.FootballLiveInfo footballLiveInfo);

    void showMatchEmpty();

    void showBasketballStats(BasketballStatResultBean basketballStatResultBean);

    void showInjuries(InjuryResult injuries);

    /**
     * Home and away lineups arrive through separate calls that use the same MatchLineupResult
     * type.
     */
    void showHomeLineup(MatchLineupResult homeLineup);

    void showAwayLineup(MatchLineupResult awayLineup);

    void showExpertDetails(ExpertDetailsResult expertDetails);

    void showVideoLiving(VideoLivingListResultBean.Data dataBean);

}
