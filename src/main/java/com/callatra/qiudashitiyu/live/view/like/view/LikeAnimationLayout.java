/*
 * Plays one like per showAt call. burst adds five short-lived icon views that fly out and remove
 * themselves. showCombo counts likes that come within COMBO_INTERVAL of each other and shows the
 * count in a single reused number view. The combo count, the last like time and the hideNumber
 * task are shared by showAt, showCombo and the hide timer.
 */
package com.callatra.qiudashitiyu.live.view.like.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callatra.qiudashitiyu.live.view.like.BitmapProvider;

import java.util.Random;

/**
 * Overlay of the live room that plays the like burst: a few like icons fly up from the tapped
 * point and fade, and a combo number (NumberLevelView) counts likes that follow each other within
 * COMBO_INTERVAL. The layout takes no touches itself.
 */
public class LikeAnimationLayout extends FrameLayout {

    /**
     * Likes closer together than this (ms) continue the combo; the number hides after it.
     */
    private static final long COMBO_INTERVAL = 1000;
    private static final int ICON_COUNT = 5;
    private static final long ICON_DURATION = 800;

    /**
     * Without a provider the icons still fly, but no number is shown.
     */
    private BitmapProvider provider;
    private final Random random = new Random();
    /**
     * Current combo length; it is 0 once hideNumber has run, so the next like starts over at 1.
     */
    private int combo;
    private long lastShowTime;
    private NumberLevelView numberView;
    /**
     * The x the current number view was built for; -1 means none has been built yet.
     */
    private int numberAnchorX = -1;

    private final Runnable hideNumber = new Runnable() {
        @Override
        public void run() {
            combo = 0;
            if (numberView != null) {
                numberView.animate().alpha(0f).setDuration(300).start();
            }
        }
    };

    public LikeAnimationLayout(Context context) {
        this(context, null);
    }

    public LikeAnimationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeAnimationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProvider(BitmapProvider provider) {
        this.provider = provider;
    }

    /**
     * Plays one like at (x, y), in this layout's coordinates.
     */
    public void showAt(int x, int y) {
        long now = System.currentTimeMillis();
        // e.g. likes at 0 ms, 800 ms and 1500 ms give 1, 2 and 3; a like 1200 ms after the last
        // gives 1 again.
        combo = (combo > 0 && now - lastShowTime <= COMBO_INTERVAL) ? combo + 1 : 1;
        lastShowTime = now;
        burst(x, y);
        showCombo(x, y);
    }

    private void burst(int x, int y) {
        int size = dp(28);
        for (int i = 0; i < ICON_COUNT; i++) {
            final ImageView icon = new ImageView(getContext());
            icon.setImageResource(2131165536); // the like icon, as LikeView's
            addView(icon, new LayoutParams(size, size));
            icon.setX(x - size / 2f);
            icon.setY(y - size / 2f);
            // Upwards, spread between 30 and 150 degrees above the horizontal.
            double angle = Math.toRadians(-30 - random.nextInt(121));
            // Travel is 60 to 139 dp. With angle -150 degrees and 100 px, the icon moves about 87
            // px left and 50 px up, since screen y grows downward.
            float distance = dp(60 + random.nextInt(80));
            icon.animate()
                    .translationXBy((float) (Math.cos(angle) * distance))
                    .translationYBy((float) (Math.sin(angle) * distance))
                    .scaleX(1.4f)
                    .scaleY(1.4f)
                    .alpha(0f)
                    .setDuration(ICON_DURATION)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Each icon removes itself, so repeated taps do not pile up views.
                            removeView(icon);
                        }
                    })
                    .start();
        }
    }

    private void showCombo(int x, int y) {
        if (provider == null) {
            return;
        }
        // The number view draws to the left of its anchor, fixed when it is made.
        if (numberView == null || numberAnchorX != x) {
            if (numberView != null) {
                removeView(numberView);
            }
            numberView = new NumberLevelView(getContext(), provider, x, null, 0);
            numberAnchorX = x;
            addView(numberView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(60)));
        }
        // Stops a fade started by hideNumber, so the number does not keep fading after it is shown
        // again.
        numberView.animate().cancel();
        numberView.setAlpha(1f);
        // Places the number 140 dp above the tap, clamped to the top, e.g. y 100 with 140 dp = 140
        // px gives 0.
        numberView.setY(Math.max(0, y - dp(140)));
        numberView.setNumber(combo);
        // Restarting the timer makes the number hide COMBO_INTERVAL after the latest like, not the
        // first.
        removeCallbacks(hideNumber);
        postDelayed(hideNumber, COMBO_INTERVAL);
    }

    private int dp(float value) {
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 28 dp at density 1.5
        // gives 42.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending hide so it cannot run on a detached layout.
        removeCallbacks(hideNumber);
        super.onDetachedFromWindow();
    }
}
