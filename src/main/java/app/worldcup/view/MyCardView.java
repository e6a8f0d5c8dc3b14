/*
 * Callback through which a presenter delivers the user's card list.
 */
package app.worldcup.view;

import com.callatra.qiudashitiyu.worldcup.bean.MyCardListResultBean;

import app.base.BaseView;

public interface MyCardView extends BaseView {

    void showMyCardList(MyCardListResultBean cardListResultBean);
}
