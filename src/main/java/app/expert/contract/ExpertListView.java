package app.expert.contract;

import com.callatra.qiudashitiyu.expert.bean.ContinuedRedBean;

import app.base.BaseView;

/**
 * Callbacks of one expert ranking list.
 */
public interface ExpertListView extends BaseView {

    /**
     * The follow toggle of the row at position was accepted by the server.
     */
    void toggleFollow(int position);

    /**
     * One page of the paged "red" list.
     */
    void showMoreRedList(ContinuedRedBean.DataDTO dataDTO);

    /**
     * A whole list loaded in one request ("week_fans", "fans").
     */
    void showRefreshRedList(ContinuedRedBean.DataDTO dataDTO);
}
