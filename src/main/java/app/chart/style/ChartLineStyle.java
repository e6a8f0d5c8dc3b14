package app.chart.style;

import android.graphics.Color;
import android.graphics.PathEffect;

/**
 * 线条样式
 */
public class ChartLineStyle {
    /**
     * 网格颜色
     */
    private static int gridColor = Color.parseColor("#e6e6e6");
    /**
     * 线条的宽度
     */
    private float lineWidth = -1.0F;
    /**
     * 线条的颜色
     */
    private int lineColor = Color.WHITE;
    /**
     * 线条的路径效果
     */
    private PathEffect pathEffect = new PathEffect();

}
