/*
 * Callbacks a screen gives presenters and BaseObserver for showing loading and errors.
 */
package app.base;

public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg, String errorCode);

    void onRequestError();

}
