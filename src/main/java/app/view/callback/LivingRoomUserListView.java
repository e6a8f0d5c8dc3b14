/*
 * Receives a live room's user list with a status code, and follow-state updates for single users.
 */
package app.view.callback;

import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import app.base.BaseView;

public interface LivingRoomUserListView extends BaseView {

    void showUserList(LivingRoomUserListResultBean.Data data, int code);

    void updateFollowState(int status, int userId);


}
