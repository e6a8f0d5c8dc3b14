/*
 * Binds a RelativeLayout-rooted layout to its RecyclerView and SwipeRefreshLayout, found by id,
 * and fails with the missing id's resource name.
 */
package binding;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    private RefreshListBinding(RelativeLayout rootView, RecyclerView recyclerView,
                               SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static RefreshListBinding bind(View view) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.recyclerView;
            // Both views are descendants of the root, and the refresh layout is not the root here.
            // The root itself must be a RelativeLayout for the cast below.
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) break missingId;

            return new RefreshListBinding((RelativeLayout) view,
                    recyclerView,
                    refreshLayout);
        }
        // id holds whichever of recyclerView or swipeRefreshLayout failed first. If both are
        // absent, only recyclerView is named.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
