/*
 * Callbacks for a full expert list, plus a failure hook that receives an API code.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.AllExpertResult;

import java.util.List;

import app.base.BaseView;

public interface AllExpertView extends BaseView {

    void showAllExperts(List<AllExpertResult> experts);

    void onRequestFail(int apiCode);
}
