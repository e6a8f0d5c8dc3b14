/*
 * Shows a non-cancelable account-removal confirmation whose confirm button counts down from 5
 * seconds before its label becomes 注销. show() resets the counter, builds the view and queues the
 * first Handler tick; each tick lowers the count and queues the next one a second later. Both
 * buttons notify the optional RemoveAccountListener and then dismiss the dialog held in the static
 * field.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.chart.ResourceIds;

import ui.dialog.CustomDialog;

public class RemoveAccountDialog {

    Button confirmButton;
    public static Dialog dialog;

    private Context context;

    private int countdownSeconds;

    private RemoveAccountListener listener;

    public interface RemoveAccountListener {
        void onConfirm();
        void cancel();
    }

    /**
     * Each message with what == 1 is one tick. Traced from show(): the label starts at 5s, and the
     * ticks show 4s, 3s, 2s and 1s. The fifth tick, about five seconds in, finds the count at 1,
     * so it sets the plain label, enables the button and clears pending messages to end the loop.
     */
    private Handler countdownHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks are ignored while confirmButton is null, before any view has been built.
            if (msg.what == 1 && confirmButton != null) {
                if (countdownSeconds == 1) {
                    confirmButton.setText("注销");
                    confirmButton.setEnabled(true);
                    countdownHandler.removeCallbacksAndMessages(null);
                    return;
                }
                countdownSeconds--;
                confirmButton.setText("注销（" + countdownSeconds + "s）");
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("dialog_remove_account",context), null);
        confirmButton = view.findViewById(ResourceIds.getIdResId("button_confirm",context));
        Button cancelButton = view.findViewById(ResourceIds.getIdResId("button_cancel",context));
        confirmButton.setText("注销（"+ countdownSeconds +"s）");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.cancel();
                }
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onConfirm();
                }
                dialog.dismiss();
            }
        });
        return view;
    }

    public void show(Context context, RemoveAccountListener listener) {
        this.context = context;
        this.listener = listener;
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // The counter must be reset before createView, because createView writes it into the first
        // label.
        countdownSeconds = 5;
        View view = createView(context);
        if (view != null) {
            builder.setContentView(view);
            dialog = builder.buildWideDialog();
            // Back press and outside touches do not close the dialog, so closing it goes through
            // the cancel or confirm button and reaches the listener.
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                // The first tick is queued just before the dialog is shown, so the label reaches
                // 4s about one second after it appears.
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
                dialog.show();
            }
        }
    }
    public static RemoveAccountDialog getInstance() {
        return RemoveAccountDialog.Holder.INSTANCE;
    }

    public static class Holder {
        public static final RemoveAccountDialog INSTANCE = new RemoveAccountDialog();
    }
}
