/*
 * Callbacks through which a presenter hands one screen its card list, team values, live video
 * list, event info, luck card and tasks. showLivingList also passes an int type alongside its
 * result.
 */
package app.worldcup.view;

import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.LuckCardResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.MyCardListResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.TeamPointResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.WorldCupInfoResultBean;
import com.callatra.qiudashitiyu.worldcup.bean.WorldCupTaskResultBean;

import app.base.BaseView;

public interface WorldCupView extends BaseView {

    void showMyCardList(MyCardListResultBean cardListResultBean);

    void showTeamPoints(TeamPointResultBean resultBean);

    void showLivingList(VideoLivingListResultBean resultBean, int type);

    void showWorldCupInfo(WorldCupInfoResultBean resultBean);

    void showLuckCard(LuckCardResultBean resultBean);

    void showTasks(WorldCupTaskResultBean bean);
}
