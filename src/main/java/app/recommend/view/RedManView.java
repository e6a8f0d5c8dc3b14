/*
 * Callbacks for a red-man resource, a string message, the red-man ranking list, and a failure hook
 * that takes an API code.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.RedManRankResultBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManResourceResultBean;

import java.util.List;

import app.base.BaseView;

public interface RedManView extends BaseView {

    void showRedManResource(RedManResourceResultBean.RedManResource result);

    void showRedManMessage(String message);

    void showRedManRank(List<RedManRankResultBean.RedManRankExpert> result);

    void onRequestFail(int apiCode);
}
