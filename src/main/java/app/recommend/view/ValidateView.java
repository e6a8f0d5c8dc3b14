/*
 * Two callbacks: a no-data ready signal and a detail message string.
 */
package app.recommend.view;

import app.base.BaseView;

public interface ValidateView extends BaseView {

    void showReady();

    void showDetailMessage(String message);

}
