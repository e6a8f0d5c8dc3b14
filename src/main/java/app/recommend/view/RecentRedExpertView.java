/*
 * Callbacks for one recent-red expert result, with onRequestFail receiving the API code instead.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.RecentRedExpertResultBean;

import app.base.BaseView;

/**
 * 推荐专家近期红单专家
 */
public interface RecentRedExpertView extends BaseView {

    void showRecentRedExpert(RecentRedExpertResultBean.RecentRedExpertResult result);

    void onRequestFail(int apiCode);

}
