/*
 * Three no-argument callbacks for a dialog's show, hide and dismiss events.
 */
package picture.callback;

/**
 * 弹窗打开、关闭监听事件
 */
public interface DialogListener {
    void onShow();

    void onHide();

    void onDismiss();
}
