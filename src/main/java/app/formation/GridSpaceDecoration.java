/*
 * Spaces items in a horizontal row: the first item gets edgeSpacing on the left and spacing on the
 * right, the last gets edgeSpacing on the right, and the rest get spacing on the right.
 */
package app.formation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    int spacing;
    int edgeSpacing;

    public GridSpaceDecoration(final int spacing, final int edgeSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = edgeSpacing;
            outRect.right = spacing;
        } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.right = edgeSpacing;
        } else {
            outRect.right = spacing;
        }

    }
}
