package ai.resource.view;

import app.base.BaseView;

public interface LoadingView extends BaseView {
    void showLoading();

    /**
     * Implementers must supply both showLoading and onPushConfigLoaded for this contract.
     */
    void onPushConfigLoaded();
}
