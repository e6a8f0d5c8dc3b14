/*
 * Animates the integer text of a TextView from its current value to a target with a ValueAnimator,
 * and writes each frame's value back as text.
 */
package anim;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Counts a number shown in a TextView up or down to a new value.
 */
public class NumberAnimator {

    /**
     * Animates from the number the view shows now (0 when it shows none) to value over duration
     * ms, writing every step into the view.
     */
    public static void animateNumber(final TextView textView, int value, int duration) {
        int start = 0;
        try {
            // Text that is empty, has a decimal point or is outside the int range fails to parse,
            // so the count starts at 0; "12" animated to 20 shows 12, 13, … 20.
            start = Integer.parseInt(textView.getText().toString().trim());
        } catch (NumberFormatException e) {
            start = 0;
        }
        ValueAnimator animator = ValueAnimator.ofInt(start, value);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
