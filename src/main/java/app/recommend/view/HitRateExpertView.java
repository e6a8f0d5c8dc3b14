/*
 * Callbacks for one hit-rate expert result, with onRequestFail receiving an API code instead.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertResultBean;

import app.base.BaseView;

public interface HitRateExpertView extends BaseView {

    void showHitRateExpert(HitRateExpertResultBean.HitRateExpertResult result);

    void onRequestFail(int apiCode);
}
