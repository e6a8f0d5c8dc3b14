/*
 * Declares a single no-argument callback asking the view to reload data.
 */
package ai.resource.view;

import app.base.BaseView;

public interface RetryView extends BaseView {
    void reloadData();
}
