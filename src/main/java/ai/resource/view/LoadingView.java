package ai.resource.view;

import app.base.BaseView;

public interface LoadingView extends BaseView {
    void showLoading();

    /**
     * Implementers must supply both showLoading and hideLoading2 for this contract.
     */
    void hideLoading2();
}
