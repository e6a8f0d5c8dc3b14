/*
 * Keeps chart text defaults in static fields shared across the whole process: size, colour and
 * alignment. A setter converts the size through DimenUtils.
 */
package app.chart.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import app.util.DimenUtils;

/**
 * 文本样式
 */
public class ChartTextStyle {
    /**
     * 文本的字号
     */
    private static int textSize = 12;
    /**
     * 文本的颜色
     */
    private static int textColor = Color.parseColor("#636363");
    /**
     * 文字对齐方式
     */
    private static Paint.Align textAlign = Paint.Align.CENTER;

    /**
     * 设置文字的字号, 经 DimenUtils 换算后保存
     */
    public static void setTextSize(Context context, int textSize) {
        // Overwrites the shared static field, so every later reader gets the converted value, not
        // the number passed in.
        ChartTextStyle.textSize = DimenUtils.toPixel(context, textSize);
    }

}
