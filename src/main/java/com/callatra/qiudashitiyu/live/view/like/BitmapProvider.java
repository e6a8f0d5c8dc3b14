/*
 * Lets the like combo fetch digit and level pictures by index without knowing how they are made.
 */
package com.callatra.qiudashitiyu.live.view.like;

import android.graphics.Bitmap;

/**
 * Supplies the pictures of the like combo: one bitmap per digit (0-9) and one per combo level.
 * Either may return null when it has no picture for the index.
 */
public interface BitmapProvider {

    Bitmap getDigitBitmap(int digit);

    Bitmap getLevelBitmap(int level);
}
