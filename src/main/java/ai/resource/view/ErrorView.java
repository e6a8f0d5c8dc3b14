/*
 * Declares callbacks to report a load error, hide its page, or show text.
 */
package ai.resource.view;

import app.base.BaseView;

public interface ErrorView extends BaseView {
    void onLoadError();

    void hideErrorPage();

    void showErrorMessage(String toastMessage);
}
