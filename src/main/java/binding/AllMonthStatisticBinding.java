/*
 * Binds the month list and refresh layout of all_month_statistic, and returns a binding only when
 * both are found under the root.
 */
package binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;

/**
 * Views of all_month_statistic: the month list and its pull-to-refresh.
 */
public final class AllMonthStatisticBinding {
    private final View rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    private AllMonthStatisticBinding(View rootView,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public View getRoot() {
        return rootView;
    }

    public static AllMonthStatisticBinding bind(View rootView) {
        // Views are looked up in field order; the first one missing is named in the exception.
        int id;
        // Each check either falls through to the next lookup or breaks out with id naming the view
        // that was not found.
        missingId: {
            id = R.id.recyclerView;
            // The root itself is not searched, so a root that carries this id still fails here.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new AllMonthStatisticBinding(rootView, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name; for example, it ends with id/recyclerView when
        // the list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
