/*
 * Creates exactly five 24dp ImageViews in the constructor and never adds or removes any. End
 * gravity keeps the row against the right edge. The screen fills the slots through
 * setAvatarListListener, which calls the listener at once.
 */
package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of overlapping round avatar slots (buyers of a resource). The screen fills the slots
 * through ShowAvatarListener, which receives all slots from left to right.
 */
public class AvatarListLayout extends LinearLayout {

    private static final int SLOT_COUNT = 5;

    private final List<ImageView> imageViews = new ArrayList<>();

    public interface ShowAvatarListener {
        void showImageView(List<ImageView> imageViewList);
    }

    public AvatarListLayout(Context context) {
        this(context, null);
    }

    public AvatarListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        float density = getResources().getDisplayMetrics().density;
        // 24dp in pixels, truncated by the cast; for example 72 px at density 3.0.
        int size = (int) (24 * density);
        int overlap = (int) (8 * density);
        for (int i = 0; i < SLOT_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // Each later slot is pulled 8dp over its left neighbour, so the five slots span 24
                // + 4 × 16 = 88dp.
                params.leftMargin = -overlap;
            }
            addView(imageView, params);
            imageViews.add(imageView);
        }
    }

    public void setAvatarListListener(ShowAvatarListener listener) {
        // Runs synchronously and ignores null; every call gets the same view list, with the slots
        // as earlier calls left them.
        if (listener != null) {
            listener.showImageView(imageViews);
        }
    }
}
