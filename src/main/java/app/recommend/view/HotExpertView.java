/*
 * Callbacks that deliver hot experts and followed experts, and report a follow change for one row.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;
import com.callatra.qiudashitiyu.recommend.bean.HotExpertResultBean;

import java.util.List;

import app.base.BaseView;

public interface HotExpertView  extends BaseView{

    void showHotExperts(List<HotExpertResultBean.HotExpert> result);

    void showFollowExperts(List<FollowExpertResultBean.FollowExpert> result);

    /**
     * position identifies the row and isFollow gives its new state, so only that row needs
     * redrawing.
     */
    void onFollowChanged(int position, boolean isFollow);

}
