/*
 * Binds a layout whose root is a LinearLayout to its RecyclerView and SwipeRefreshLayout children.
 * The static bind method looks up each child by ID in a fixed order and builds an instance only
 * once both are found. The first missing child ends the lookup and is named in the thrown
 * exception.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;

public final class ListRefreshBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private ListRefreshBinding(@NonNull LinearLayout rootView,
                               @NonNull RecyclerView recyclerView,
                               @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ListRefreshBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves this block with id still holding the ID that failed, so the
        // message below names exactly that view. For example, a missing refreshLayout reports the
        // resource name of refreshLayout, not list_recycler.
        missingId: {
            id = R.id.list_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new ListRefreshBinding((LinearLayout) rootView, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
