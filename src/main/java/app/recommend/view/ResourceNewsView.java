/*
 * A single callback that hands the implementing screen a list of resource entries.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;

import java.util.List;

import app.base.BaseView;

public interface ResourceNewsView extends BaseView {

    void showResourceNews(List<ResourceResult> result);
}
