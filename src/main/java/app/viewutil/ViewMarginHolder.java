/*
 * Wraps one view's MarginLayoutParams so width, height, left margin and top margin can each be set
 * alone; every setter writes the params back to the view so the change is laid out.
 */
package app.viewutil;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.LinearLayout;

public class ViewMarginHolder {
    private final View view;
    private final MarginLayoutParams layoutParams;
    public ViewMarginHolder(View v) {
        view = v;
        // The view's params must be MarginLayoutParams for this cast; LinearLayout params also get
        // START gravity.
        layoutParams = (MarginLayoutParams) v.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) { ((LinearLayout.LayoutParams) layoutParams).gravity = Gravity.START; }
    }

    public void setWidth(float width) {
        // Rounded to the nearest pixel, e.g. 12.5f becomes 13 and 12.4f becomes 12.
        layoutParams.width = Math.round(width);
        view.setLayoutParams(layoutParams);
    }

    public void setHeight(float height) {
        layoutParams.height = Math.round(height);
        view.setLayoutParams(layoutParams);
    }

    public void setLeftMargin(int p) {
        layoutParams.leftMargin = p;
        view.setLayoutParams(layoutParams);
    }

    public void setTopMargin(int p) {
        layoutParams.topMargin = p;
        view.setLayoutParams(layoutParams);
    }
}
