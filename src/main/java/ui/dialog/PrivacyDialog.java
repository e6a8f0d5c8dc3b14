/*
 * Shows a singleton, non-cancelable wide dialog with the privacy message, in which two fixed
 * character ranges act as links, plus exit and confirm buttons that report through
 * PrivacyCallback. Each link opens WebViewActivity with a different "type" value in its Bundle.
 * show stores the callback and context, builds the view, and then shows the dialog held in the
 * static dialog field.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.mine.activity.WebViewActivity;

import androidx.core.content.ContextCompat;

import app.chart.ActivityNavigator;
import app.chart.ResourceIds;

/**
 * 隐私政策提示弹窗
 */
public class PrivacyDialog {
    /**
     * Static and replaced by each show; both buttons and dismiss act on whatever it holds.
     */
    public static Dialog dialog;
    private PrivacyCallback callback;
    private Context context;

    private View createContentView(final Context context) {
        View contentView = LayoutInflater.from(context)
                .inflate(ResourceIds.getLayoutResId("dialog_service_privacy", context), null);

        TextView privacyTextView = contentView
                .findViewById(ResourceIds.getIdResId("textView_service_privacy_content", context));
        TextView cancelTextView = contentView
                .findViewById(ResourceIds.getIdResId("textView_exit_app", context));
        TextView confirmTextView = contentView
                .findViewById(ResourceIds.getIdResId("textView_service_privacy_confirm", context));


        // The spans below use fixed character offsets in this string resource. If the wording
        // changes, those offsets must change with it.
        SpannableString spannableString = new SpannableString(context.getResources().getString(R.string.privacy_msg));
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // This span passes type 2 and the other passes type 1. WebViewActivity receives
                // only that int under "type".
                bundle.putInt("type", 2);
                ActivityNavigator.startActivityWithBundle(context, WebViewActivity.class, bundle, false);
            }

            @Override
            public void updateDrawState( TextPaint ds) {
                // Link text is drawn in primary_high without an underline.
                ds.setColor(ContextCompat.getColor(context, R.color.primary_high));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityNavigator.startActivityWithBundle(context, WebViewActivity.class, bundle, false);
            }

            @Override
            public void updateDrawState( TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.primary_high));
                ds.setUnderlineText(false);
            }
        };
        // Ends are exclusive, so the spans cover characters 19 through 27 and 29 through 37, and
        // character 28 has no link. SpannableString.setSpan throws IndexOutOfBoundsException if
        // the string is shorter than 38 characters.
        spannableString.setSpan(clickableSpanPrivacy, 19, 28, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpanUser, 29, 38, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        privacyTextView.setText(spannableString);
        // ClickableSpan.onClick fires only when the TextView has LinkMovementMethod set.
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());


        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit dismisses first and then calls cancel. Confirm does the opposite and calls
                // onConfirm before dismissing.
                dialog.dismiss();
                if (callback != null) {
                    callback.cancel();
                }
            }
        });

        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onConfirm();
                }
                dialog.dismiss();
            }
        });

        return contentView;
    }

    /**
     * Dismisses only when a dialog exists and is showing; otherwise it does nothing.
     */
    public void dismiss() {
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show(Context context, PrivacyCallback callback) {
        this.context = context;
        this.callback = callback;
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        View contentView = createContentView(context);
        if (contentView!= null) {
            builder.setContentView(contentView);
            dialog = builder.buildWideDialog();
            // Not cancelable, so only the exit and confirm buttons close the dialog.
            dialog.setCancelable(false);
            if (!dialog.isShowing())
                dialog.show();
        }
    }

    /**
     * A holder-class singleton: every caller shares one PrivacyDialog and its fields.
     */
    public static class InstanceHolder {

        public static final PrivacyDialog INSTANCE = new PrivacyDialog();
    }

    public static PrivacyDialog getInstance() {
        return PrivacyDialog.InstanceHolder.INSTANCE;
    }

    public interface PrivacyCallback {

        void onConfirm();

        void cancel();

    }
}
