/*
 * Reserves space for single-colour dividers between RecyclerView items and paints them.
 * getItemOffsets reserves dividerSize pixels below each item in a vertical LinearLayoutManager, or
 * to the right of each item otherwise, and onDraw paints a ColorDrawable into that gap. Both
 * passes use the same cut-off: an item gets a divider when its index is below the adapter count,
 * or below the count minus one when includeLast is false, so by default the last item has none.
 * DividerBuilder resolves dimension resources and a colour into pixel values and hands them to the
 * constructor.
 */
package app.formation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * description ： Item divider
 */

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * One drawable is reused for every divider, and its bounds are reset before each draw.
     */
    private Drawable divider;
    private int dividerSize;
    private boolean includeLast;
    private int startPadding;
    private int endPadding;

    /**
     * All sizes are in pixels; the builder converts dimension resources before calling this.
     */
    public DividerDecoration(int dividerSize, int startPadding, int endPadding, final int dividerColor, boolean includeLast) {
        this.dividerSize = dividerSize;
        this.includeLast = includeLast;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        divider = new ColorDrawable(dividerColor);
    }


    /**
     * Used for non-vertical layouts. It draws upright strips of full padded height just right of
     * each child's right margin, shifted by the child's translationX rounded.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // The strip spans the parent's full height inside its vertical padding; startPadding and
        // endPadding are not applied on this axis.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int itemCount = parent.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the translation keeps the divider attached to a child while it is animated
            // sideways.
            int left = child.getRight() + layoutParams.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            int right = left + dividerSize;
            if (i < (includeLast ? parent.getAdapter().getItemCount() : parent.getAdapter().getItemCount() - 1)) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

        }
    }


    /**
     * Draws horizontal lines under children, the case for vertical lists, inset by startPadding
     * and endPadding. Example: width 1080, parent padding 0, start 32 and end 16 give a line from
     * x 32 to x 1064.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft() + startPadding;
        final int right = parent.getWidth() - parent.getPaddingRight() - endPadding;

        final int itemCount = parent.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            final View child = parent.getChildAt(i);
            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // translationY is added so the line follows a child while it is animated vertically.
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + dividerSize;
            if (i < (includeLast ? parent.getAdapter().getItemCount() : parent.getAdapter().getItemCount() - 1)) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            } else {
                divider.setBounds(left, top, right, top);
                divider.draw(canvas);
            }
        }

    }


    /**
     * Only a LinearLayoutManager or subclass such as GridLayoutManager with VERTICAL orientation
     * counts as vertical; any other layout manager is treated as horizontal.
     */
    private boolean isVertical(RecyclerView parent) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation()
                == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: 5 adapter items with includeLast false give a limit of 4, so positions 0 to 3
        // get an offset and position 4 gets none; with includeLast true all 5 do. A view reporting
        // NO_POSITION (-1) is below the limit and keeps its offset.
        final int adapterItemCount = includeLast ? parent.getAdapter().getItemCount() : parent.getAdapter().getItemCount() - 1;
        if (isVertical(parent)) {
            if (parent.getChildAdapterPosition(view) < adapterItemCount) {
                outRect.set(0, 0, 0, dividerSize);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            if (parent.getChildAdapterPosition(view) < adapterItemCount) {
                outRect.set(0, 0, dividerSize, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }


    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // A vertical list needs horizontal lines between rows, hence drawHorizontal here and
        // drawVertical for the other orientation.
        if (isVertical(parent)) {
            drawHorizontal(canvas, parent);
        } else {
            drawVertical(canvas, parent);
        }
    }


    /**
     * Fluent builder: every setter returns this so calls chain, and build uses the defaults for
     * anything not set.
     */
    public static class DividerBuilder {
        private Resources resources;
        private Context context;
        private int dividerSize;
        private boolean includeLast;
        private int startPadding;
        private int endPadding;
        private int color;

        public DividerBuilder(Context context) {
            this.context = context;
            resources = context.getResources();
            // COMPLEX_UNIT_PX leaves the value unscaled, so the default divider is 1 pixel on
            // every screen density.
            dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, resources.getDisplayMetrics());
            startPadding = 0;
            endPadding = 0;
            includeLast = false;
            color = Color.BLACK;
        }


        /**
         * Takes a dimension resource ID, not a pixel count, and resolves it for both sides.
         */
        public DividerBuilder setPadding(int padding) {
            setStartPadding(padding);
            setEndPadding(padding);
            return this;
        }


        /**
         * Each build returns a new decoration holding the current primitive values, so later
         * setter calls do not change decorations already built.
         */
        public DividerDecoration build() {
            return new DividerDecoration(dividerSize, startPadding, endPadding, color, includeLast);
        }
        public DividerBuilder setColor(final int color) {
            this.color = color;
            return this;
        }


        /**
         * Resolves a colour resource ID to an ARGB int through ContextCompat; setColor takes the
         * ARGB value directly.
         */
        public DividerBuilder setColorResource(int resource) {
            setColor(ContextCompat.getColor(context, resource));
            return this;
        }


        public DividerBuilder setStartPadding(int startPadding) {
            // getDimensionPixelSize rounds the dimension to whole pixels, and any non-zero size
            // becomes at least 1 pixel.
            this.startPadding = resources.getDimensionPixelSize(startPadding);
            return this;
        }


        public DividerBuilder setEndPadding(int endPadding) {
            this.endPadding = resources.getDimensionPixelSize(endPadding);
            return this;
        }


        public DividerBuilder setIncludeLast(boolean drawLast) {
            this.includeLast = drawLast;
            return this;
        }


        public DividerBuilder setDividerSize(int size) {
            // Like the paddings, this expects a dimension resource ID rather than a pixel count.
            this.dividerSize = resources.getDimensionPixelSize(size);
            return this;
        }

        // The names below are the ones the screens call; each does what the setter above of the
        // same kind does. Sizes and paddings take dimension resource IDs, colours colour resource
        // IDs.

        public DividerBuilder setHeight(int size) {
            return setDividerSize(size);
        }

        public DividerBuilder height(int size) {
            return setDividerSize(size);
        }

        public DividerBuilder heightRes(int size) {
            return setDividerSize(size);
        }

        public DividerBuilder size(int size) {
            return setDividerSize(size);
        }

        public DividerBuilder setSize(int size) {
            return setDividerSize(size);
        }

        public DividerBuilder setDividerHeight(int size) {
            return setDividerSize(size);
        }

        public DividerBuilder setWidth(int size) {
            return setDividerSize(size);
        }

        public DividerBuilder color(int resource) {
            return setColorResource(resource);
        }

        public DividerBuilder colorRes(int resource) {
            return setColorResource(resource);
        }

        public DividerBuilder setDividerColor(int resource) {
            return setColorResource(resource);
        }

        public DividerBuilder backgroundColor(int resource) {
            return setColorResource(resource);
        }

        public DividerBuilder setMarginColor(int resource) {
            return setColorResource(resource);
        }

        public DividerBuilder setLeftMargin(int padding) {
            return setStartPadding(padding);
        }

        public DividerBuilder leftMargin(int padding) {
            return setStartPadding(padding);
        }

        public DividerBuilder leftMarginRes(int padding) {
            return setStartPadding(padding);
        }

        public DividerBuilder startMargin(int padding) {
            return setStartPadding(padding);
        }

        public DividerBuilder marginStart(int padding) {
            return setStartPadding(padding);
        }

        public DividerBuilder setPaddingLeft(int padding) {
            return setStartPadding(padding);
        }

        public DividerBuilder setRightMargin(int padding) {
            return setEndPadding(padding);
        }

        public DividerBuilder rightMargin(int padding) {
            return setEndPadding(padding);
        }

        public DividerBuilder rightMarginRes(int padding) {
            return setEndPadding(padding);
        }

        public DividerBuilder endMargin(int padding) {
            return setEndPadding(padding);
        }

        public DividerBuilder marginEnd(int padding) {
            return setEndPadding(padding);
        }

        public DividerBuilder setPaddingRight(int padding) {
            return setEndPadding(padding);
        }

        public DividerBuilder setShowLastDivider(boolean drawLast) {
            return setIncludeLast(drawLast);
        }

        public DividerBuilder setShowLastLine(boolean drawLast) {
            return setIncludeLast(drawLast);
        }
    }


}
