package ai.resource.view;

import app.base.BaseView;

public interface LoadingView extends BaseView {
    void onPushSwitchesUpdated();

    /**
     * Implementers must supply both onPushSwitchesUpdated and onPushConfigLoaded for this contract.
     */
    void onPushConfigLoaded();
}
