package com.callatra.qiudashitiyu.ixlaren.view;

import com.callatra.qiudashitiyu.ixlaren.bean.IxlaRenListResultBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertResultBean;

import java.util.List;

import app.base.BaseView;

/**
 * Callbacks of expert.presenter.FollowExpertPresenter, shared by the followed-experts list and the
 * expert level ranking. Each screen leaves the callbacks it does not use empty.
 */
public interface IxlaRenView extends BaseView {

    /**
     * The follow toggle of the row at position was accepted by the server.
     */
    void toggleFollow(int position);

    /**
     * One page of the user's followed experts.
     */
    void showExpertList(List<FollowExpertResultBean.FollowExpert> list);

    /**
     * One page of the level ranking; resultBean is null and code -1 when the request failed.
     */
    void showExpertLevels(IxlaRenListResultBean resultBean, int code);

    /**
     * The current season's dates and number.
     */
    void showLevelInfo(String dates, int season);
}
