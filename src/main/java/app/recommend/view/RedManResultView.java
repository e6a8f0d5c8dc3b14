/*
 * A single callback that gives the implementing screen a list of red-man results.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.RedManResultBean;

import java.util.List;

import app.base.BaseView;

public interface RedManResultView extends BaseView {

    void showRedManResults(List<RedManResultBean.RedManResult> result);

}
