/*
 * A Dialog subclass with a nested Builder that makes window variants. Most build methods create a
 * dialog with a style looked up by name, set the optional content view, and then edit the window's
 * layout params for width, height and gravity. showConfirmDialog and showSingleButtonDialog
 * instead inflate fixed layouts and wire their buttons so that each tap dismisses the dialog
 * before calling the listener. None of the methods shows the dialog, so the caller must call show.
 * The dismiss override catches exceptions, so callers can dismiss without guarding the call.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.chart.ResourceIds;

import com.callatra.qiudashitiyu.R;

@SuppressWarnings("All")
public class CustomDialog extends Dialog {

    /**
     * dialogTheme is a style resource id passed to Dialog, so the window's look comes from that
     * style.
     */
    public CustomDialog(Context context, int dialogTheme) {
        super(context, dialogTheme);
    }

    /**
     * Holds a context and an optional content view. A build method with no content view set
     * returns a dialog with no content.
     */
    public static class Builder {

        private Context context;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns this so the call can be chained into a build method.
         */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * 顶部出现
         * 宽度6/7 高度自适应
         */
        public CustomDialog buildTopDialog() {
            // The style is found by name at run time through ResourceIds instead of through an R
            // constant.
            CustomDialog dialog = new CustomDialog(context, ResourceIds.getStyleResId("DialogTheme", context));
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            // getAttributes returns the window's own params object, so the edits below change it
            // directly with no setAttributes call.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            layoutParams.gravity = Gravity.TOP;
            // Multiplying before dividing keeps integer precision. On a 1080 px wide screen, 6 *
            // 1080 / 7 = 6480 / 7, which truncates to 925.
            layoutParams.width = 6 * metrics.widthPixels / 7;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            return dialog;
        }

        /**
         * 宽度占3/4 ,高度自适应,点击外部不消失
         */

        public CustomDialog buildModalDialog() {
            // Uses the "Dialog" style rather than "DialogTheme".
            CustomDialog loadingDialog = new CustomDialog(context, ResourceIds.getStyleResId("Dialog", context));
            if (contentView != null) {
                loadingDialog.setContentView(contentView);
            }
            Window dialogWindow = loadingDialog.getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // On a 1080 px screen, 1080 * 3 / 4 = 810 px.
            layoutParams.width = dm.widthPixels * 3 / 4;// 宽度
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度

            // Only outside touches are blocked here. setCancelable is not called, so the back key
            // still cancels the dialog.
            loadingDialog.setCanceledOnTouchOutside(false);
            return loadingDialog;
        }


        /**
         * 宽度占3/4 ,高度自適應
         */

        public CustomDialog buildThreeQuarterDialog() {
            // Same window as buildModalDialog, but an outside touch keeps Dialog's default
            // behavior.
            CustomDialog loadingDialog = new CustomDialog(context, ResourceIds.getStyleResId("Dialog", context));
            if (contentView != null) {
                loadingDialog.setContentView(contentView);
            }
            Window dialogWindow = loadingDialog.getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            layoutParams.width = dm.widthPixels * 3 / 4;// 宽度
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
            return loadingDialog;
        }


        /**
         * 底部出现
         * 宽度占满屏幕
         */
        public CustomDialog buildBottomDialog() {
            CustomDialog dialog = new CustomDialog(context, ResourceIds.getStyleResId("WhiteTransparentDialogTheme", context));
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Bottom gravity with MATCH_PARENT width stretches the window across the screen along
            // the bottom edge.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // With bottom gravity, y is measured up from the bottom edge. The dimension resource
            // is converted to pixels and truncated to an int.
            layoutParams.y = (int) context.getResources().getDimension(R.dimen.dp10);
            return dialog;
        }

        public CustomDialog buildFullScreenDialog() {
            CustomDialog dialog = new CustomDialog(context, ResourceIds.getStyleResId("DialogTheme", context));
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // With both sizes set to MATCH_PARENT, the window fills the area the DialogTheme style
            // allows, and outside touches cannot close it.
            layoutParams.height=ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }


        /**
         * 底部出现,宽度占满屏幕,高度自适应
         */
        public CustomDialog buildCenterDialog() {
            // Places the window at the bottom at full width, like buildBottomDialog, but with the
            // DialogTheme style and no vertical offset.
            CustomDialog dialog = new CustomDialog(context, ResourceIds.getStyleResId("DialogTheme", context));
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
            layoutParams.gravity= Gravity.BOTTOM ;
            return dialog;
        }

        /**
         * On a 1080 px screen, 1080 * 5 / 6 = 900 px. Outside touches do not close this dialog,
         * but the back key does unless the caller turns cancelable off.
         */
        public CustomDialog buildWideDialog() {
            CustomDialog loadingDialog = new CustomDialog(context, ResourceIds.getStyleResId("Dialog", context));
            if (contentView != null) {
                loadingDialog.setContentView(contentView);
            }
            Window dialogWindow = loadingDialog.getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            layoutParams.width = metrics.widthPixels * 5 / 6;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//自适应
            loadingDialog.setCanceledOnTouchOutside(false);
            return loadingDialog;
        }

        /**
         * 宽度占满屏幕,高度自适应
         */

        public CustomDialog buildFullWidthDialog() {
            // Uses the screen's pixel width rather than MATCH_PARENT. Outside touches and the back
            // key keep Dialog's default behavior.
            CustomDialog loadingDialog = new CustomDialog(context, ResourceIds.getStyleResId("Dialog", context));
            if (contentView != null) {
                loadingDialog.setContentView(contentView);
            }
            Window dialogWindow = loadingDialog.getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            layoutParams.width = metrics.widthPixels;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            return loadingDialog;
        }


        /**
         * 带取消和确定两个按钮的确认框,宽度占3/4
         */
        public CustomDialog showConfirmDialog(String title, CharSequence content, CustomDialog.DualButtonListener listener) {
            // Inflates a fixed layout through R ids and sets it as content, so any view set with
            // setContentView is not used here.
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_layout, null);
            CustomDialog loadingDialog = new CustomDialog(context, R.style.Dialog);
            loadingDialog.setContentView(dialogView);

            Window dialogWindow = loadingDialog.getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            // On a 1080 px screen, 3 * 1080 / 4 = 810 px.
            layoutParams.width = 3 * context.getResources().getDisplayMetrics().widthPixels / 4;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // An outside touch closes the dialog without calling either listener method, because
            // the listener is wired only to the two buttons.
            loadingDialog.setCanceledOnTouchOutside(true);

            TextView tvTitle = dialogView.findViewById(R.id.tv_title_dialog);
            TextView tvDesc = dialogView.findViewById(R.id.tv_desc_dialog);
            tvTitle.setText(title);
            tvDesc.setText(content);
            // The cancel view maps to onFirstButton and the ok view maps to onSecondButton.
            dialogView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(view -> dismissThenFirstButton(loadingDialog, listener, view));
            dialogView.findViewById(R.id.tv_dialog_ok).setOnClickListener(view -> dismissThenSecondButton(loadingDialog, listener, view));
            return loadingDialog;
        }

        public CustomDialog showSingleButtonDialog(String title, CharSequence content, CustomDialog.SingleButtonListener listener) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_single_button_layout, null);
            CustomDialog loadingDialog = new CustomDialog(context, R.style.Dialog);
            loadingDialog.setContentView(dialogView);

            Window dialogWindow = loadingDialog.getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = 3 * context.getResources().getDisplayMetrics().widthPixels / 4;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;


            loadingDialog.setCanceledOnTouchOutside(false);
            // Blocking both outside touches and the back key leaves the ok button as the only way
            // to close the dialog.
            loadingDialog.setCancelable(false);

            TextView tvTitle = dialogView.findViewById(R.id.tv_title_dialog);
            TextView tvDesc = dialogView.findViewById(R.id.tv_desc_dialog);
            tvTitle.setText(title);
            tvDesc.setText(content);
            dialogView.findViewById(R.id.tv_dialog_ok).setOnClickListener(view -> dismissThenConfirm(loadingDialog, listener, view));
            return loadingDialog;
        }

        /**
         * The dialog is dismissed first, so a listener that opens another dialog does so after
         * this one has closed. The listener is called with no null check.
         */
        private static void dismissThenFirstButton(CustomDialog dialog, DualButtonListener listener, View view) {
            dialog.dismiss();
            listener.onFirstButton();
        }

        private static void dismissThenSecondButton(CustomDialog dialog, DualButtonListener listener, View view) {
            dialog.dismiss();
            listener.onSecondButton();
        }

        private static void dismissThenConfirm(CustomDialog dialog, SingleButtonListener listener, View view) {
            dialog.dismiss();
            listener.onConfirm();
        }
    }

    /**
     * Exceptions thrown while dismissing, such as when the dialog's window is no longer attached,
     * are printed instead of propagating.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In showConfirmDialog, onFirstButton is the cancel view and onSecondButton is the ok view.
     */
    public interface DualButtonListener {
        void onFirstButton();

        void onSecondButton();
    }

    public interface SingleButtonListener {
        void onConfirm();
    }
}
