/*
 * Binds a layout whose root is a NestedScrollView, holding a chart, two RecyclerViews and three
 * LinearLayouts. bind looks up the six children by id and casts the root only after all are found.
 * It then passes the views to the private constructor. A missing id is turned into its resource
 * name in the exception message. The binding keeps no state beyond these final references.
 */
package binding;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

public final class NestedChartBinding {
    /**
     * Held privately; no accessor for the scroll container exists here.
     */
    private final NestedScrollView rootView;

    /**
     * Bound to R.id.tv_more_league_match_statistic.
     */
    public final LinearLayout leftPanel;

    /**
     * Bound to R.id.tv_more_month_statistic.
     */
    public final LinearLayout rightPanel;

    /**
     * Bound to R.id.ll_statistic.
     */
    public final LinearLayout topPanel;

    public final LineChart lineChart;

    /**
     * Bound to R.id.lszj.
     */
    public final RecyclerView firstList;

    /**
     * Bound to R.id.myRv.
     */
    public final RecyclerView secondList;

    private NestedChartBinding(NestedScrollView rootView, LinearLayout leftPanel,
                               LinearLayout rightPanel, LinearLayout topPanel, LineChart lineChart,
                               RecyclerView firstList, RecyclerView secondList) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.topPanel = topPanel;
        this.lineChart = lineChart;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    public static NestedChartBinding bind(View view) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.lineChart;
            // LineChart is the charting library's class. The view with this id must be one or a
            // subclass, or the assignment throws ClassCastException.
            LineChart lineChart = ViewBindings.findChildViewById(view, id);
            if (lineChart == null) break missingId;

            id = R.id.ll_statistic;
            LinearLayout topPanel = ViewBindings.findChildViewById(view, id);
            if (topPanel == null) break missingId;

            id = R.id.lszj;
            RecyclerView firstList = ViewBindings.findChildViewById(view, id);
            if (firstList == null) break missingId;

            id = R.id.myRv;
            RecyclerView secondList = ViewBindings.findChildViewById(view, id);
            if (secondList == null) break missingId;

            id = R.id.tv_more_league_match_statistic;
            LinearLayout leftPanel = ViewBindings.findChildViewById(view, id);
            if (leftPanel == null) break missingId;

            id = R.id.tv_more_month_statistic;
            LinearLayout rightPanel = ViewBindings.findChildViewById(view, id);
            if (rightPanel == null) break missingId;

            // A root that is not a NestedScrollView throws ClassCastException here, after all six
            // lookups have passed.
            return new NestedChartBinding((NestedScrollView) view,
                    leftPanel,
                    rightPanel,
                    topPanel,
                    lineChart,
                    firstList,
                    secondList);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
