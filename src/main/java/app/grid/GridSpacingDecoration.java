/*
 * Gives every cell of a fixed-column grid item offsets that split each column gap between
 * neighbouring cells. Spacing on the outer left and right edges is optional.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * Each item is assumed to fill one cell, so column is the position modulo spanCount.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With edges, 3 columns and spacing 30 give left/right pairs of 30/10, 20/20 and
            // 10/30, so every inner gap and both edges total 30. Without edges the pairs are 0/20,
            // 10/10 and 20/0.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        // Only the first row gets top spacing. Every item gets bottom spacing, which also
        // separates the rows.
        if (position < spanCount) { // top edge
            outRect.top = spacing;
        }

        outRect.bottom = spacing; // item bottom
    }

}
