/*
 * Binds a layout rooted at a RelativeLayout to its RecyclerView and SwipeRefreshLayout, looked up
 * by id, and throws with the resource name of whichever is missing first.
 */
package binding;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class RefreshRecyclerBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    private RefreshRecyclerBinding(RelativeLayout rootView, RecyclerView recyclerView,
                                   SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public static RefreshRecyclerBinding bind(View view) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.recyclerView;
            // A child with this id whose class is not RecyclerView throws ClassCastException at
            // this assignment rather than being reported missing.
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) break missingId;

            // The root cast runs only once both children are found, so a non-RelativeLayout root
            // surfaces as ClassCastException here.
            return new RefreshRecyclerBinding((RelativeLayout) view,
                    recyclerView,
                    refreshLayout);
        }
        // The message names the package-qualified resource, for example
        // package:id/swipeRefreshLayout when only the refresh layout is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
