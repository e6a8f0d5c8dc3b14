/*
 * Callbacks through which the search screen receives a result set, either on a first load or on a
 * refresh, and learns that a follow toggle went through.
 */
package searchview;

import com.callatra.qiudashitiyu.expert.bean.ContinuedRedBean;

import app.base.BaseView;

/**
 * Callbacks of the expert search screen.
 */
public interface ExpertSearchView extends BaseView {

    /**
     * Both show methods take the same data type, and the separate names let the screen treat a
     * first load and a refresh differently.
     */
    void showSearchResult(ContinuedRedBean.DataDTO data);

    void showSearchResultRefresh(ContinuedRedBean.DataDTO data);

    /**
     * The follow toggle of the result at position was accepted by the server.
     */
    void onFollowStateChanged(int position);
}
