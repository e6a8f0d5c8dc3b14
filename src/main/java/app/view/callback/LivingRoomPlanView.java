package app.view.callback;

import com.callatra.qiudashitiyu.live.bean.LivingRoomPlansResultBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.base.BaseView;

/**
 * Callbacks for loading, showing and updating plans and resources in a living room.
 */
public interface LivingRoomPlanView extends BaseView {

    void showPlanLoading(int position);

    void showRecommendResources(List<ResourceResult> listContent);

    void hidePlanLoading();

    void showPlanError(String code, String msg);

    void showPlanRetry();

    void showResourceList(List<ResourceResult> listContent);

    /**
     * Both flags come from the caller and pick how the plan detail is shown.
     */
    void showPlanDetail(LivingRoomPlansResultBean.DataBean dataBean, boolean isNewUserPlan, boolean isVideo123);

    void updatePlanState(int position, int isOk);

    void showPlanEmpty();
}
