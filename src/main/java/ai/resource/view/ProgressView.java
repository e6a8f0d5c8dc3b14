package ai.resource.view;

import app.base.BaseView;

/**
 * Implementers must supply both showProgress and hideProgress as a pair.
 */
public interface ProgressView extends BaseView {
    void showProgress();

    void hideProgress();
}
