/*
 * Draws soft shadows built from three alpha steps of one base color: drawCorner paints a radial
 * gradient over an arc, and drawEdge paints a vertical linear gradient over a rectangle.
 * setBaseColor fills the startColor, middleColor and endColor fields, and each draw call copies
 * them into the static colors arrays before it builds a shader. Both draw methods change the RectF
 * they are given and apply the Matrix between save and restore. getFillPaint exposes a solid paint
 * in the strongest shadow color.
 */
package ui.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {

    /**
     * Reused by every drawCorner call; rewound and refilled with a pie-wedge shape each time.
     */
    private final Path path = new Path();
    /**
     * Transparent, so drawing the path with it leaves no visible mark.
     */
    private Paint pathPaint = new Paint();
    private final Paint fillPaint = new Paint();

    public ShadowPainter() {
        this(Color.BLACK);
    }
    public ShadowPainter(int baseColor) {
        setBaseColor(baseColor);
        pathPaint.setColor(Color.TRANSPARENT);
        cornerPaint = new Paint(4);
        cornerPaint.setStyle(Paint.Style.FILL);
        // Starts as a copy of cornerPaint's settings and receives its own linear shader in
        // drawEdge.
        edgePaint = new Paint(cornerPaint);
    }

    /**
     * A positive sweep builds a wedge path and grows rectF outward by shadowSize on every side,
     * which changes the caller's rect. A negative sweep skips both steps and reverses the color
     * order. Worked example: a 20-wide rect with shadowSize 10 grows to 40, giving radius 20,
     * innerRatio 1 - 10/20 = 0.5 and positions {0, 0.5, 0.75, 1}.
     */
    public void drawCorner(Canvas canvas, Matrix matrix, RectF rectF, int shadowSize, float startAngle, float sweepAngle) {
        boolean negativeSweep = false;
        if (sweepAngle < 0.0f) {
            negativeSweep = true;
        }
        Path path = this.path;
        if (negativeSweep) {
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = endColor;
            colors[2] = middleColor;
            colors[3] = startColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();
            float inset = shadowSize;
            rectF.inset(-inset, -inset);
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = startColor;
            colors[2] = middleColor;
            colors[3] = endColor;
        }
        float width = rectF.width() / 2.0f;
        // Returns before the division below, so an empty or inverted rect draws nothing. When
        // shadowSize exceeds the radius, innerRatio becomes negative.
        if (width <= 0.0f) {
            return;
        }
        float innerRatio = 1.0f - (shadowSize / width);
        float[] positions = radialPositions;
        positions[1] = innerRatio;
        positions[2] = (1.0f - innerRatio) / 2.0f + innerRatio;

        cornerPaint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), width, radialColors, radialPositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        if (!negativeSweep) {
            // The DIFFERENCE clip removes the wedge's interior, so the arc below shows only in the
            // ring outside the original corner.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.pathPaint);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }
    public void drawEdge(Canvas canvas, Matrix matrix, RectF rectF, int shadowSize) {
        // The net effect moves only the top edge up by shadowSize. For example, top 100 and bottom
        // 100 with a shadowSize of 8 become top 92 and bottom 100.
        rectF.bottom += shadowSize;
        rectF.offset(0.0f, -shadowSize);
        int[] colors = solidColors;
        colors[0] = endColor;
        colors[1] = middleColor;
        colors[2] = startColor;
        // The gradient runs from top to bottom, from endColor (alpha 0) to startColor, so the
        // shadow is strongest at the bottom edge.
        edgePaint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, colors, solidPositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rectF, edgePaint);
        canvas.restore();
    }
    public void setBaseColor(int color) {
        // Alphas of 68, 20 and 0 out of 255 form the three shadow steps. The constructor calls
        // this method, so the fields are set before any draw.
        startColor = ColorUtils.setAlphaComponent(color, 68);
        middleColor = ColorUtils.setAlphaComponent(color, 20);
        endColor = ColorUtils.setAlphaComponent(color, 0);
        fillPaint.setColor(startColor);
    }
    public Paint getFillPaint() {
        return this.fillPaint;
    }
    /**
     * These static arrays are shared by every instance. Each draw call rewrites them right before
     * building its shader.
     */
    private static final int[] solidColors = new int[3];
    private static final float[] solidPositions = {0.0f, 0.5f, 1.0f};
    private static final int[] radialColors = new int[4];
    /**
     * Indexes 1 and 2 are overwritten on every drawCorner call; indexes 0 and 3 stay fixed at 0
     * and 1.
     */
    private static final float[] radialPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    private int startColor;
    private int middleColor;
    private int endColor;
    private final Paint cornerPaint;
    private final Paint edgePaint;
}
