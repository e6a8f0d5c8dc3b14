/*
 * Binds a RelativeLayout-rooted layout to its RecyclerView and SwipeRefreshLayout by id, throwing
 * with the resource name of the first one it cannot find.
 */
package binding;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class SimpleRefreshBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    private SimpleRefreshBinding(RelativeLayout rootView, RecyclerView recyclerView,
                                 SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static SimpleRefreshBinding bind(View view) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            // If view is not a ViewGroup it has no children to search, so this first lookup fails
            // and recyclerView is the id reported.
            if (recyclerView == null) break missingId;

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) break missingId;

            // The cast is the final check, so a root of the wrong type passes both lookups and
            // then throws ClassCastException.
            return new SimpleRefreshBinding((RelativeLayout) view,
                    recyclerView,
                    refreshLayout);
        }
        // id is the last id assigned before the break, so the message names the child whose lookup
        // returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
