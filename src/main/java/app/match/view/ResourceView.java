package app.match.view;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.base.BaseView;

/**
 * 比赛方案列表
 */
public interface ResourceView extends BaseView {

    /**
     * One page of resources; null when the reply carried none.
     */
    void showResources(List<ResourceResult> results);
}
