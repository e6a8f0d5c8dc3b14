/*
 * Binds a layout rooted at a FrameLayout, exposing a RecyclerView, a SwipeRefreshLayout, a
 * LinearLayout, a TextView and a nested TitleBarBinding for an included sub-layout. bind resolves
 * the include first and builds its nested binding. It then resolves the remaining children and
 * casts the root last. If an id cannot be found, bind throws with the resource name of the first
 * missing one.
 */
package binding;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class FrameRecyclerBinding {
    private final FrameLayout rootView;

    public final LinearLayout filterPanel;

    public final TextView emptyText;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Built by TitleBarBinding.bind from the view with id layout_no_login, so its own fields come
     * from that sub-tree, not from the frame.
     */
    public final TitleBarBinding titleInclude;

    private FrameRecyclerBinding(FrameLayout rootView, LinearLayout filterPanel, TextView emptyText,
                                 RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
                                 TitleBarBinding titleInclude) {
        this.rootView = rootView;
        this.filterPanel = filterPanel;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleInclude = titleInclude;
    }

    public static FrameRecyclerBinding bind(View view) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.layout_no_login;
            // Fetched as a plain View because only TitleBarBinding.bind needs it. That nested bind
            // runs before the later lookups, so anything it throws escapes ahead of them.
            View titleInclude = ViewBindings.findChildViewById(view, id);
            if (titleInclude == null) break missingId;
            TitleBarBinding binding = TitleBarBinding.bind(titleInclude);

            id = R.id.nodataLl;
            LinearLayout filterPanel = ViewBindings.findChildViewById(view, id);
            if (filterPanel == null) break missingId;

            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            id = R.id.swipeRefreshLayout;
            // Here the refresh layout is a descendant found by id, not the root as in
            // ChartPageBinding.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) break missingId;

            id = R.id.textView_follow_not_follow;
            TextView emptyText = ViewBindings.findChildViewById(view, id);
            if (emptyText == null) break missingId;

            // The root is cast only after every lookup succeeds. A root that is not a FrameLayout,
            // with all children present, fails here with ClassCastException.
            return new FrameRecyclerBinding((FrameLayout) view,
                    filterPanel,
                    emptyText,
                    recyclerView,
                    refreshLayout,
                    binding);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
