/*
 * Renders the like-combo pictures once, as text, and hands them out by index. Default builds all
 * ten digit bitmaps and the level bitmaps in its constructor with one shared Paint, and it shrinks
 * the text size between the two loops. The getters only look the bitmaps up.
 */
package com.callatra.qiudashitiyu.live.view.like;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;

/**
 * Bitmap providers for the like combo.
 */
public final class LikeProviders {

    /**
     * No instances; the class only groups providers.
     */
    private LikeProviders() {
    }

    /**
     * Draws the digits and the level labels as text, in the room's accent colour. Bitmaps are made
     * once per provider and reused.
     */
    public static class Default implements BitmapProvider {

        /**
         * Level 0 for combos 1-10, 1 for 11-20, 2 beyond.
         */
        private static final String[] LEVEL_TEXTS = {"赞!", "太棒了!", "超级赞!"};

        private final Bitmap[] digits = new Bitmap[10];
        /**
         * One slot per entry of LEVEL_TEXTS, so adding a text adds a level bitmap.
         */
        private final Bitmap[] levels = new Bitmap[LEVEL_TEXTS.length];
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private Default(Context context) {
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                    context.getResources().getDisplayMetrics());
            paint.setTextSize(textSize);
            paint.setColor(Color.parseColor("#F24F2F"));
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
            for (int i = 0; i < digits.length; i++) {
                digits[i] = textBitmap(String.valueOf(i));
            }
            // Levels use three quarters of the digit size, e.g. 28sp becomes 21sp.
            paint.setTextSize(textSize * 0.75f);
            for (int i = 0; i < levels.length; i++) {
                levels[i] = textBitmap(LEVEL_TEXTS[i]);
            }
        }

        public static BitmapProvider create(Context context) {
            return new Default(context);
        }

        private Bitmap textBitmap(String text) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
            // ascent is negative, so the height spans the whole line, e.g. ascent -30 and descent
            // 8 give 38 pixels. Drawing at baseline -ascent (30) puts the top of the line at row
            // 0. Both sizes are at least 1 because createBitmap rejects a zero size.
            int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
            return bitmap;
        }

        @Override
        public Bitmap getDigitBitmap(int digit) {
            // Out-of-range digits, e.g. -1 or 10, get null rather than an exception.
            if (digit < 0 || digit >= digits.length) {
                return null;
            }
            return digits[digit];
        }

        @Override
        public Bitmap getLevelBitmap(int level) {
            if (level < 0 || level >= levels.length) {
                return null;
            }
            return levels[level];
        }
    }
}
