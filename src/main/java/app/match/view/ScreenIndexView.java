/*
 * Callback through which a presenter delivers the matches found by an index filter.
 */
package app.match.view;

import com.callatra.qiudashitiyu.match.bean.ScreenIndexResultBean;

import java.util.List;

import app.base.BaseView;

/**
 * 指数筛选
 */
public interface ScreenIndexView extends BaseView {

    void onMatchIndexesLoaded(List<ScreenIndexResultBean.MatchIndex> matchIndexes);
}
