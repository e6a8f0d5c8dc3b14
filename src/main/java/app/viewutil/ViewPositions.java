/*
 * Keeps a static table of screen bounds, one entry per adapter position of a RecyclerView or
 * ListView. capture fills it from the visible children and pads off-screen positions with
 * zero-sized entries so that the index equals the adapter position. get reads an entry and gives
 * null past the end, and clear empties the table. capture must run before get, and each capture
 * replaces the whole table.
 */
package app.viewutil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.magical.ViewParams;

import java.util.ArrayList;
import java.util.List;

public class ViewPositions {
    /**
     * A single table for the whole process, shared by every caller, so a new capture overwrites
     * the last.
     */
    private final static List<ViewParams> cache = new ArrayList<>();

    public static void clear() {
        if (cache.size() > 0) { cache.clear(); }
    }

    /**
     * With 10 items, first 3 and last 5, three nulls go in front and 10-1-5=4 behind the three
     * views, giving 10 entries.
     */
    private static void padList(List<View> list, int len, int first, int last) {
        // null entries stand for the items before the first and after the last visible one
        if (first > 0) {
            for (int i = first; i >= 1; --i) { list.add(0, null); }
        }
        if (last < len) {
            for (int i = len - 1 - last; i >= 1; --i) { list.add(null); }
        }
    }

    // Records the on-screen bounds of every item, with empty entries for items off screen;
    // y is subtracted from each top.
    public static void capture(ViewGroup view, int y) {
        List<View> list = new ArrayList<>();

        int len;
        boolean isRecyclerView = false;
        if (view instanceof RecyclerView) {
            len = ((RecyclerView) view).getChildCount();
            isRecyclerView = true;
        } else if (view instanceof ListView) {
            len = ((ListView) view).getChildCount();
        } else {
            throw new IllegalArgumentException(view.getClass().getCanonicalName() + " Must be " + RecyclerView.class + " or " + ListView.class);
        }

        for (int i = 0; i < len; ++i) {
            View child = view.getChildAt(i);
            if (child != null) { list.add(child); }
        }

        int allItems;
        int first;
        int last;
        if (isRecyclerView) {
            RecyclerView.LayoutManager manager = ((RecyclerView) view).getLayoutManager();
            // Returning here leaves the previous cache unchanged.
            if (manager == null) { return; }
            // The layout manager must be a GridLayoutManager for this cast.
            GridLayoutManager grid = (GridLayoutManager) manager;
            allItems = grid.getItemCount();
            first = grid.findFirstVisibleItemPosition();
            last = grid.findLastVisibleItemPosition();
        } else {
            ListView listView = (ListView) view;
            ListAdapter adapter = listView.getAdapter();
            if (adapter == null) { return; }
            allItems = adapter.getCount();
            first = listView.getFirstVisiblePosition();
            last = listView.getLastVisiblePosition();
        }
        if (last > allItems) { last = allItems - 1; }

        padList(list, allItems, first, last);

        // The table is cleared only after every input has been read, just before it is rebuilt.
        ViewPositions.cache.clear();
        for (int i = 0; i < list.size(); ++i) {
            ViewParams params = new ViewParams();

            View childView = list.get(i);

            if (childView == null) {
                // Off-screen positions get zero bounds instead of null, so get still returns an
                // object for them.
                params.setLeft(0);
                params.setTop(0);
                params.setWidth(0);
                params.setHeight(0);
            } else {
                int[] screenPositions = new int[2];
                childView.getLocationOnScreen(screenPositions);

                params.setLeft(screenPositions[0]);
                // A child whose screen top is 300 with y of 80 is stored with top 220.
                params.setTop(screenPositions[1] - y);
                params.setWidth(childView.getWidth());
                params.setHeight(childView.getHeight());
            }

            cache.add(params);
        }
    }

    public static ViewParams get(int index) {
        // Any index at or past the table size gives null.
        if (cache.size() > index) {
            return cache.get(index);
        }

        return null;
    }
}
