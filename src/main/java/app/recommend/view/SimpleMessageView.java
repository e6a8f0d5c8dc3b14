/*
 * Two outcome callbacks: success with no data, or failure with a message string.
 */
package app.recommend.view;

import app.base.BaseView;

public interface SimpleMessageView extends BaseView {

    void showSuccess();

    void showFailure(String message);
}
