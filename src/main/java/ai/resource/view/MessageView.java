/*
 * Declares callbacks for showing a message string or an empty state.
 */
package ai.resource.view;

import app.base.BaseView;

public interface MessageView extends BaseView {
    void onMessageEmpty();

    void showMessage(String message);
}
