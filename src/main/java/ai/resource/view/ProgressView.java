package ai.resource.view;

import app.base.BaseView;

/**
 * Implementers must supply both onPushSwitchesUpdated and onPushConfigLoaded as a pair.
 */
public interface ProgressView extends BaseView {
    void onPushSwitchesUpdated();

    void onPushConfigLoaded();
}
