/*
 * Callbacks for one high-profit expert result, with onRequestFail receiving the API code instead.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.HighProfitExpertResultBean;

import app.base.BaseView;

/**
 * 推荐专家盈利专家
 */
public interface HighProfitExpertView extends BaseView {

    void showHighProfitExpert(HighProfitExpertResultBean.HighProfitExpertResult result);

    void onRequestFail(int apiCode);
}
