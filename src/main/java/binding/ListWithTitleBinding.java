/*
 * Binds a LinearLayout-rooted layout that holds an image, a title text, a RecyclerView and a
 * SwipeRefreshLayout. bind resolves the four children by ID in turn and constructs the binding
 * only when all four exist. Otherwise it throws, naming the first ID it could not find. The public
 * fields then give callers typed access without further lookups.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;

public final class ListWithTitleBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleView;

    private ListWithTitleBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView imageView,
                                 @NonNull RecyclerView recyclerView,
                                 @NonNull SwipeRefreshLayout refreshLayout,
                                 @NonNull TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static ListWithTitleBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order imageView, recyclerView, refreshLayout, titleView. If both
        // refreshLayout and titleView were absent, only refreshLayout would be named, because the
        // block is left at the first failure.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with a ClassCastException even when every child was found.
            return new ListWithTitleBinding((LinearLayout) rootView, imageView, recyclerView,
                    refreshLayout, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
