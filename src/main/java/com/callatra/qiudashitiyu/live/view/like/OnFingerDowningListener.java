/*
 * Declares what the like button reports: a tap, a repeating long press and the release; onUp has
 * no view argument.
 */
package com.callatra.qiudashitiyu.live.view.like;

import android.view.View;

/**
 * Touch callbacks of the like button (LikeView): a short tap, a long press that repeats while the
 * finger stays down, and the release that ends a long press.
 */
public interface OnFingerDowningListener {

    void onClick(View view);

    void onLongPress(View view);

    void onUp();
}
