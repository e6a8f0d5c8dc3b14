/*
 * Shows a prompt with a close icon and a start button and logs analytics events when it appears
 * and when start is tapped. show stores the listener before createView wires the clicks, builds a
 * wide, non-cancelable dialog through CustomDialog.Builder, and keeps it in the static dialog
 * field. Each button calls the matching listener method if a listener is set, then dismisses the
 * dialog.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.Analytics;
import app.chart.ResourceIds;

public class NotificationDialog {

    /**
     * Holds the most recently built dialog; both click handlers dismiss it through this field when
     * tapped.
     */
    public static Dialog dialog;
    private Context context;
    private PermissionListener listener;

    private View createView(final Context context) {
        View definedView = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("dialog_message_notification_match", context), null);
        ImageView closeIcon = definedView.findViewById(ResourceIds.getIdResId("imageView_notification_expert_close", context));
        TextView startText = definedView.findViewById(ResourceIds.getIdResId("textView_open_expert_notification", context));

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                dialog.dismiss();
            }
        });

        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The start-click event is logged only when a listener is set, but the dialog
                    // is dismissed either way.
                    Analytics.onEvent(context, "push_permission_start_click", null);
                    listener.onStart();
                }
                dialog.dismiss();
            }
        });

        return definedView;
    }

    /**
     * 弹出确认框
     */
    public void show(Context context, PermissionListener permissionListener) {
        this.context = context;
        this.listener = permissionListener;

        // 弹窗出现, 埋点
        Analytics.onEvent(context, "push_permission_start", null);

        // create dialog
        CustomDialog.Builder builder = new CustomDialog.Builder(context);

        // initial content view
        View defineView = createView(context);
        if (defineView != null) {
            builder.setContentView(defineView);
            dialog = builder.buildWideDialog();
            // The back key cannot close it, so only the close icon and the start button dismiss
            // the dialog.
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public static NotificationDialog getInstance() {
        return NotificationDialog.InstanceHolder.INSTANCE;
    }

    /**
     * Holder class: the JVM creates INSTANCE only when getInstance first touches this class.
     */
    public static class InstanceHolder {
        public static final NotificationDialog INSTANCE = new NotificationDialog();
    }

    public interface PermissionListener {
        void onStart();
        void cancel();
    }
}
