/*
 * Single callback that receives the league list loaded for filtering.
 */
package app.match.view;

import com.callatra.qiudashitiyu.match.bean.NewLeagueResult;

import app.base.BaseView;

/**
 * 联赛筛选
 */
public interface ResultCallback extends BaseView {

    void onResult(NewLeagueResult result);
}
