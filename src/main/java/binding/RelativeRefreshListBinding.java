/*
 * Binds a RelativeLayout-rooted layout to a RecyclerView and a SwipeRefreshLayout found among its
 * descendants, and throws with the missing id's resource name when either is absent.
 */
package binding;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class RelativeRefreshListBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    private RelativeRefreshListBinding(RelativeLayout rootView, RecyclerView recyclerView,
                                       SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static RelativeRefreshListBinding bind(View view) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.recyclerView;
            // The lookup skips view itself. A RecyclerView serving as the root would not match,
            // and this id would be reported missing.
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) break missingId;

            // The root is cast after both lookups succeed. A different root type gives
            // ClassCastException instead of the missing-view message.
            return new RelativeRefreshListBinding((RelativeLayout) view,
                    recyclerView,
                    refreshLayout);
        }
        // Since recyclerView is checked first, it is the id named when both children are absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
