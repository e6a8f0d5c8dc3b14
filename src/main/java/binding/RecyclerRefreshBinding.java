/*
 * Binds a LinearLayout-rooted layout to its RecyclerView, SwipeRefreshLayout and one TextView.
 * Each is resolved by id, and bind throws with the resource name of the first one missing.
 */
package binding;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRefreshBinding {
    private final LinearLayout rootView;

    /**
     * Bound to R.id.tv_no_speaking_count.
     */
    public final TextView emptyText;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    private RecyclerRefreshBinding(LinearLayout rootView, TextView emptyText,
                                   RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static RecyclerRefreshBinding bind(View view) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.recyclerView;
            // findChildViewById searches only below view. If view is not a ViewGroup it finds
            // nothing, and recyclerView is the id reported.
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) break missingId;

            id = R.id.tv_no_speaking_count;
            TextView emptyText = ViewBindings.findChildViewById(view, id);
            if (emptyText == null) break missingId;

            // The root is cast last, so a root of another type passes every lookup and then throws
            // ClassCastException.
            return new RecyclerRefreshBinding((LinearLayout) view,
                    emptyText,
                    recyclerView,
                    refreshLayout);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
