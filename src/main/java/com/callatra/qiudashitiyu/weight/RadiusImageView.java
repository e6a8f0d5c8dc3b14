/*
 * Clips the image to a rounded rectangle rebuilt on every draw from the current size. The radius
 * starts at 6dp and setRadius can replace it, in pixels.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with rounded corners (6dp): the picture is clipped to a rounded rectangle.
 */
public class RadiusImageView extends AppCompatImageView {

    /**
     * The path and rectangle are reused across draws so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 6 * getResources().getDisplayMetrics().density;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less, or a view not yet measured, falls back to plain drawing. For
        // example, at density 3 the default radius is 18px.
        if (radius > 0 && getWidth() > 0 && getHeight() > 0) {
            clipPath.reset();
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            // Restoring to this save count undoes the clip, so later drawing on the same canvas is
            // not cut.
            int save = canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
