/*
 * Receives a live room's user list with a status code, and a user id after a kick action.
 */
package app.view.callback;

import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import app.base.BaseView;

public interface RoomUserActionView extends BaseView {

    void showUserList(LivingRoomUserListResultBean.Data data, int code);

    void showKickResult(int userId);



}
