/*
 * Callbacks for a list of recommended resources, with onRequestFail receiving an API code instead.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.base.BaseView;

public interface RecommendResourceView extends BaseView {

    void showRecommendResources(List<ResourceResult> result);

    void onRequestFail(int apiCode);

}
