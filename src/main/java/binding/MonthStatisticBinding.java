/*
 * Binds four required child views of an inflated month statistic layout into final fields through
 * the static bind method. bind resolves each id and builds the instance only when all are present,
 * so any returned binding has all four fields set.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;

/**
 * Views of expert_month_statistic: the summary line, the net-win count and the paged resource
 * list.
 */
public final class MonthStatisticBinding {
    private final View rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * summaryText and raceCountText are only located here and this class never writes their text;
     * both must exist in the layout for bind to succeed.
     */
    public final TextView summaryText;

    public final TextView raceCountText;

    private MonthStatisticBinding(View rootView,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            TextView summaryText,
            TextView raceCountText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.summaryText = summaryText;
        this.raceCountText = raceCountText;
    }

    public View getRoot() {
        return rootView;
    }

    public static MonthStatisticBinding bind(View rootView) {
        // Views are looked up in field order; the first one missing is named in the exception.
        int id;
        missingId: {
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

            // A view at tv_summary that is not a TextView passes the null check yet fails with
            // ClassCastException at this assignment, since the lookup's return type is inferred
            // from the variable.
            id = R.id.tv_summary;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.tv_race_count;
            TextView raceCountText = ViewBindings.findChildViewById(rootView, id);
            if (raceCountText == null) {
                break missingId;
            }

            // Argument order matches the constructor. Swapping recyclerView and refreshLayout
            // would not compile because their types differ, but the two TextViews could be swapped
            // unnoticed.
            return new MonthStatisticBinding(rootView, recyclerView, refreshLayout, summaryText, raceCountText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
