/*
 * Gives every item spacing below it and the first item spacing above it too, so a vertical list
 * has equal gaps between items and at both ends.
 */
package app.formation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

    int spacing;

    public ItemSpaceDecoration(final int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        outRect.bottom = spacing;

        if (parent.getChildAdapterPosition(view) == 0)
            outRect.top = spacing;

    }
}
