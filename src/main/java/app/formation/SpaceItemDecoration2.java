/*
 * Adds startOffset pixels to the left of every item except adapter position 0, giving equal gaps
 * between items in a horizontal list without leading space.
 */
package app.formation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration2  extends RecyclerView.ItemDecoration {
    int startOffset;

    public SpaceItemDecoration2(final int startOffset) {
        this.startOffset = startOffset;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (parent.getChildAdapterPosition(view) != 0)
            outRect.left = startOffset;

    }
}
