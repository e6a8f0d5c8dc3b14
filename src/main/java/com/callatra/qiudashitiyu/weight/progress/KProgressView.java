/*
 * Holds the HUD settings in fields set through chained setters, and turns them into a Dialog only
 * on the first show(). That dialog is then reused for every later show and dismiss. Style,
 * maxProgress and the starting progress are read only while building, so they must be set before
 * the first show. Label, details label, cancellable and progress also reach the live views once
 * these exist, and dim amount and cancellable are applied again on every show.
 */
package com.callatra.qiudashitiyu.weight.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress HUD: a small rounded dark panel with a spinner (or a horizontal bar for the
 * determinate styles) and an optional label, shown in a dialog in the middle of the screen.
 */
public class KProgressView {

    /**
     * Only SPIN_INDETERMINATE gets a spinner; every other value builds the same horizontal
     * determinate bar.
     */
    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE
    }

    private final Context mContext;
    private Style style = Style.SPIN_INDETERMINATE;
    private String label;
    private String detailsLabel;
    private boolean cancellable;
    private float dimAmount = 0f;
    private int maxProgress = 100;
    private int progress;

    /**
     * These stay null until the first show; the setters check them before touching any view.
     */
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView labelView;
    private TextView detailsView;

    public KProgressView(Context context) {
        this.mContext = context;
    }

    public KProgressView setStyle(Style style) {
        // Null falls back to the spinner, so building never sees a null style.
        this.style = style == null ? Style.SPIN_INDETERMINATE : style;
        return this;
    }

    public KProgressView setLabel(String label) {
        this.label = label;
        if (labelView != null) {
            applyText(labelView, label);
        }
        return this;
    }

    public KProgressView setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
        if (detailsView != null) {
            applyText(detailsView, detailsLabel);
        }
        return this;
    }

    public KProgressView setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        if (dialog != null) {
            dialog.setCancelable(cancellable);
        }
        return this;
    }

    public KProgressView setDimAmount(float dimAmount) {
        // Values outside 0 to 1 are ignored and the previous amount stays; they are not clamped.
        if (dimAmount >= 0 && dimAmount <= 1) {
            this.dimAmount = dimAmount;
        }
        return this;
    }

    public KProgressView setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        return this;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // The value is always stored for a later build, but it reaches the bar only if the bar
        // exists and is determinate, so a spinner ignores it.
        if (progressBar != null && !progressBar.isIndeterminate()) {
            progressBar.setProgress(progress);
        }
    }

    public KProgressView show() {
        // A second call while the dialog is visible returns at once and leaves the window settings
        // as they are.
        if (isShowing()) {
            return this;
        }
        // The dialog and its views are built once, so later style or max changes do not rebuild
        // it.
        if (dialog == null) {
            dialog = buildDialog();
        }
        dialog.setCancelable(cancellable);
        Window window = dialog.getWindow();
        if (window != null) {
            // Window attributes are read and written back on each show, so the current dim amount
            // and centred gravity apply.
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        // Exceptions from show are logged and swallowed, so callers always get this back, even
        // when no window appeared.
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // A finishing activity can no longer show windows.
            e.printStackTrace();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Dismissing a dialog that is absent or hidden does nothing; exceptions are logged as in
        // show.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private Dialog buildDialog() {
        Dialog d = new Dialog(mContext);
        // This must be requested before setContentView; the HUD has no title bar.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = dp(16);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth(dp(100));
        panel.setMinimumHeight(dp(100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#b0000000"));
        background.setCornerRadius(dp(10));
        panel.setBackground(background);

        if (style == Style.SPIN_INDETERMINATE) {
            progressBar = new ProgressBar(mContext);
            progressBar.setIndeterminate(true);
        } else {
            progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(false);
            progressBar.setMax(maxProgress);
            progressBar.setProgress(progress);
        }
        // The spinner keeps its natural size, while the bar gets a fixed 80dp width inside the
        // panel.
        panel.addView(progressBar, new LinearLayout.LayoutParams(
                style == Style.SPIN_INDETERMINATE ? LinearLayout.LayoutParams.WRAP_CONTENT : dp(80),
                LinearLayout.LayoutParams.WRAP_CONTENT));

        labelView = new TextView(mContext);
        labelView.setTextColor(Color.WHITE);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        labelView.setPadding(0, dp(8), 0, 0);
        // Labels are applied from the stored fields at build time, so text set before the first
        // show appears at once.
        applyText(labelView, label);
        panel.addView(labelView);

        detailsView = new TextView(mContext);
        detailsView.setTextColor(Color.WHITE);
        detailsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        applyText(detailsView, detailsLabel);
        panel.addView(detailsView);

        d.setContentView(panel);
        Window window = d.getWindow();
        if (window != null) {
            // A transparent window background lets only the rounded dark panel show, not the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return d;
    }

    private static void applyText(TextView view, String text) {
        view.setText(text);
        // Empty or null text hides the view with GONE, so an unused label takes no space in the
        // panel.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel; for example, 10dp at density 1.75 is 17.5, plus 0.5 casts
        // to 18.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
