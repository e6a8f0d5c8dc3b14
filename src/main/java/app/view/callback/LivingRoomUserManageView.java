package app.view.callback;

import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import app.base.BaseView;

/**
 * Callbacks for the online user list and for muting or blacklisting one user.
 */
public interface LivingRoomUserManageView extends BaseView {

    void showManageLoading(int userId);

    void showManageUser(LivingRoomUserListResultBean.Data data, int code);

    void updateManageState(int status, int userId);

}
