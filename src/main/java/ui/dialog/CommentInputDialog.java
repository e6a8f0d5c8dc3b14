/*
 * Builds a full-width input dialog pinned to the bottom of the screen for writing a comment or a
 * reply. The constructor stores the reply target and the send listener before it builds the
 * content view, because building the view reads them. The send button starts disabled, and a text
 * watcher keeps it enabled only while the field has text. A click hands the trimmed text to the
 * listener. Dismissing the dialog hides the soft keyboard before the window closes.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.KeyboardUtils;

import app.chart.Logger2;
import app.chart.ResourceIds;

public class CommentInputDialog extends Dialog {

    private Context context;

    private String replyTo;

    private CommentSendListener listener;

    private EditText input;

    private ImageView sendButton;

    View rootView;

    public CommentInputDialog(Context context, int themeResID, String replyTo, CommentSendListener listener) {
        super(context, themeResID);
        // These fields must be assigned before setContentView runs, because createContentView
        // reads context and replyTo.
        this.context = context;
        this.replyTo = replyTo;
        this.listener = listener;
        this.setCancelable(true);
        this.setContentView(this.createContentView());
        final Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The attributes object is edited in place so the dialog spans the screen width, takes its
        // content's height and sits at the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
    }

    private View createContentView() {
        rootView = LayoutInflater.from(context).inflate(ResourceIds.getLayoutResId("layout_comment_input", context), null);
        input = rootView.findViewById(ResourceIds.getIdResId("edit_comment_input", context));
        sendButton = rootView.findViewById(ResourceIds.getIdResId("button_comment_send", context));
        sendButton.setEnabled(false);

        // When replyTo is null or empty, the layout's own hint stays; otherwise the hint names the
        // person being replied to.
        if (!TextUtils.isEmpty(replyTo)) {
            input.setHint("回复" + replyTo + ":");
        }
        KeyboardUtils.showSoftInput(input);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger2.logInfo("onClick" + input.getText().toString().trim());
                // The button state below checks the untrimmed length, so a field holding only
                // spaces enables the button and this call then passes an empty string.
                listener.onSend(input.getText().toString().trim());
            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (input.getText().length() > 0) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
            }
        });
        return rootView;
    }

    @Override
    public void dismiss() {
        Logger2.logInfo("CommentInputDialog dismiss");
        // The keyboard is hidden while the input view is still attached, before the base dismiss
        // tears the window down.
        KeyboardUtils.hideSoftInput(input);
        super.dismiss();
    }

    public interface CommentSendListener {
        void onSend(String msg);
    }
}
