/*
 * Drives the blinking with a Runnable that reposts itself on a main-thread Handler, toggling alpha
 * on each tick while the run flag is set.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that blinks (a score change, the live minute): once begun, its text is shown and hidden
 * in turn every delayMillis until release().
 */
public class TwinkleTextView extends AppCompatTextView {

    /**
     * Bound to the main looper, so the alpha changes always run on the UI thread, whichever thread
     * calls beginRun.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long delayMillis = 500;
    private boolean run;
    private boolean textShown = true;

    private final Runnable twinkle = new Runnable() {
        @Override
        public void run() {
            // Checking the flag ends the chain as soon as run is cleared.
            if (!run) {
                return;
            }
            textShown = !textShown;
            // Alpha instead of visibility keeps the view's size and layout unchanged while the
            // text is hidden.
            setAlpha(textShown ? 1f : 0f);
            handler.postDelayed(this, delayMillis);
        }
    };

    public TwinkleTextView(Context context) {
        super(context);
    }

    public TwinkleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwinkleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean isRun() {
        return run;
    }

    public void beginRun() {
        // Guards against a second post, which would double the blink rate.
        if (run) {
            return;
        }
        run = true;
        handler.postDelayed(twinkle, delayMillis);
    }

    /**
     * Stops blinking and leaves the text shown.
     */
    public void release() {
        run = false;
        handler.removeCallbacks(twinkle);
        textShown = true;
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releasing on detach removes the pending Runnable, so the Handler stops holding and
        // repainting a view that is no longer shown.
        release();
        super.onDetachedFromWindow();
    }
}
