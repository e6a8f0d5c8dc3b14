/*
 * Two no-argument callbacks, onConfirm and onCancel, for a confirmation outcome.
 */
package picture.callback;

/**
 * 确认监听
 */
public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
