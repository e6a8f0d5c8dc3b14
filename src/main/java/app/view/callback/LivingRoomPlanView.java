/*
 * Callback interface, extending BaseView, through which plan and resource lists reach a live-room
 * screen, along with room events such as muting, blacklisting, room info changes and the live
 * session starting or closing.
 */
package app.view.callback;

import com.callatra.qiudashitiyu.live.bean.LivingRoomPlansResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.base.BaseView;

public interface LivingRoomPlanView extends BaseView {

    void onUserMuted(int userId);

    void onResourcesLoaded(List<ResourceResult> listContent);

    void onPlansChanged();

    void onRoomInfoUpdated(String title, String notice);

    void onLiveStarted();

    void onPlansLoaded(List<ResourceResult> listContent);

    void onRoomPlansLoaded(LivingRoomPlansResultBean.DataBean dataBean, boolean isRefresh, boolean isShowPopupWindow);

    void onAddedToBlacklist(int status, int userId);

    void onLiveClosed();
}
