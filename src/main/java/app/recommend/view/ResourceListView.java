/*
 * Callbacks for a paged resource list: items, refresh-spinner state, a message string, a failure
 * code and an end-of-data signal.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.base.BaseView;

/**
 * 专家方案列表
 */
public interface ResourceListView extends BaseView {

    void showResourceItems(List<ResourceResult> result);

    void setRefreshing(boolean refresh);

    void showMessage(String message);

    void onRequestFail(int apiCode);

    /**
     * Takes no data; it only tells the screen that no further items follow.
     */
    void showNoMore();
}
