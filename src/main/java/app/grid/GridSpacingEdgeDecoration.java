/*
 * Splits column gaps between neighbouring cells as in a no-edge grid. The one exception is the
 * adapter's first item, which also gets a full spacing on its left.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingEdgeDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    public GridSpacingEdgeDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // Position 0 is always in column 0, so its left offset equals spacing, while other
        // first-column items get 0. With 2 columns and spacing 20, items 0, 1 and 2 get left/right
        // 20/10, 10/0 and 0/10.
        if (position == 0) {
            outRect.left = spacing - column * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
        }
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position < spanCount) { // top edge
            outRect.top = spacing;
        }

        outRect.bottom = spacing; // item bottom
    }

}
