/*
 * Records an analytics event, then shows a wide dialog that the back key cannot close, with a
 * close icon and an "open" text. Each tap calls the matching listener method and then dismisses
 * the dialog. The static expertDialog holds the dialog from the latest show. Any earlier dialog
 * still showing is dismissed before expertDialog is replaced, so this path shows at most one
 * dialog at a time.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chart.ResourceIds;

import analytics.Analytics;

public class ExpertNotificationDialog {

    private ExpertNotificationListener listener;

    private Context context;

    public static Dialog expertDialog;

    public void show(Context context, ExpertNotificationListener listener) {
        this.context = context;
        this.listener = listener;

        // The event is logged on every show call, before the view is built, so it counts even when
        // show returns early.
        Analytics.trackEvent(context, "push_permission_expert", null);

        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        View view = createView(context);

        if (view == null) {
            return;
        }
        builder.setContentView(view);
        // The field is about to be overwritten, so a dialog still showing is closed first to avoid
        // leaving it open with no reference.
        if (expertDialog != null && expertDialog.isShowing())
            expertDialog.dismiss();
        expertDialog = builder.buildWideDialog();
        expertDialog.setCancelable(false);
        if (!expertDialog.isShowing())
            expertDialog.show();
    }


    private View createView(Context context) {

        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("dialog_message_notification_expert", context), null);

        ImageView btnClose = view.findViewById(ResourceIds.getIdResId("imageView_notification_expert_close", context));
        TextView tvOpen = view.findViewById(ResourceIds.getIdResId("textView_open_expert_notification", context));

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read from the shared field at click time, so it is the one
                // passed to the most recent show.
                if (listener != null) {
                    listener.cancel();
                }
                // Dismisses whatever expertDialog holds at click time. That is this dialog,
                // because show closes any earlier one before replacing it.
                expertDialog.dismiss();
            }
        });

        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpen();
                }
                expertDialog.dismiss();
            }
        });


        return view;
    }


    public interface ExpertNotificationListener {
        void cancel();

        void onOpen();
    }


    public static class InstanceHolder {
        public static final ExpertNotificationDialog INSTANCE = new ExpertNotificationDialog();
    }

    public static ExpertNotificationDialog getInstance() {
        return ExpertNotificationDialog.InstanceHolder.INSTANCE;
    }
}
