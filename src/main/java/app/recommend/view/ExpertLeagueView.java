/*
 * A single callback that gives the implementing screen a list of expert league entries.
 */
package app.recommend.view;

import com.callatra.qiudashitiyu.recommend.bean.ExpertLeagueResultBean;

import java.util.List;

import app.base.BaseView;

public interface ExpertLeagueView extends BaseView {
    void showLeagues(List<ExpertLeagueResultBean.ExpertLeague> result);
}
