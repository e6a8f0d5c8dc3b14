package app.view.callback;

import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import app.base.BaseView;

/**
 * Callbacks for managing one user at a given list position.
 */
public interface LivingRoomUserManageView extends BaseView {

    void showManageLoading(int position);

    void showManageUser(LivingRoomUserListResultBean.Data data, int position);

    void updateManageState(int position, int type);

}
