/*
 * Adds endOffset pixels to the right of every item, including the last, which leaves trailing
 * space after the final item in a horizontal list.
 */
package app.formation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {
    int endOffset;

    public HorizontalSpaceDecoration(final int offset) {
        this.endOffset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.right = endOffset;

    }
}
