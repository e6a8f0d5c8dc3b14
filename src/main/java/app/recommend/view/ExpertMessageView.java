/*
 * Three string-only callbacks, split into error, warning and success.
 */
package app.recommend.view;

import app.base.BaseView;

public interface ExpertMessageView extends BaseView {

    void showErrorMessage(String message);

    void showWarning(String message);

    void showSuccess(String message);
}
