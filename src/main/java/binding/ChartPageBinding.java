/*
 * Wraps an inflated layout whose root is a SwipeRefreshLayout and holds direct references to a
 * line chart, two RecyclerViews, five LinearLayouts and four TextViews, so callers skip repeated
 * findViewById calls. The static bind method is the only way to build an instance, because the
 * constructor is private. bind resolves each child by id inside a labeled block, casts the root
 * and hands everything to the constructor. Any failed lookup breaks out of the block to a shared
 * throw that turns the last id tried into its resource name. Every field is final and set once,
 * and the binding keeps no other state.
 */
package binding;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

public final class ChartPageBinding {
    /**
     * Same object as refreshLayout; it stays private, so callers reach the root through the public
     * refreshLayout field.
     */
    private final SwipeRefreshLayout rootView;

    public final LinearLayout footerPanel;
    public final LinearLayout legendPanel;
    public final LinearLayout middlePanel;
    public final LinearLayout statsPanel;
    public final LinearLayout topPanel;

    public final LineChart lineChart;

    public final RecyclerView gridView;
    public final RecyclerView listView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView headerText;
    public final TextView titleText;
    public final TextView unitText;
    public final TextView valueText;

    /**
     * Stores each argument as given with no null checks, since bind calls it only after every
     * lookup has succeeded.
     */
    private ChartPageBinding(SwipeRefreshLayout rootView, LinearLayout footerPanel,
                             LinearLayout legendPanel, LinearLayout middlePanel,
                             LinearLayout statsPanel, LinearLayout topPanel, LineChart lineChart,
                             RecyclerView gridView, RecyclerView listView,
                             SwipeRefreshLayout refreshLayout, TextView headerText, TextView titleText,
                             TextView unitText, TextView valueText) {
        this.rootView = rootView;
        this.footerPanel = footerPanel;
        this.legendPanel = legendPanel;
        this.middlePanel = middlePanel;
        this.statsPanel = statsPanel;
        this.topPanel = topPanel;
        this.lineChart = lineChart;
        this.gridView = gridView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.headerText = headerText;
        this.titleText = titleText;
        this.unitText = unitText;
        this.valueText = valueText;
    }

    /**
     * Returns a filled binding or throws; it never returns null. If view is not a ViewGroup,
     * findChildViewById finds nothing, so chart_ai is the id reported.
     */
    public static ChartPageBinding bind(View view) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        // break missingId jumps past the block to the throw, while success returns from inside it,
        // so the throw runs only on failure and id then holds the id that was not found.
        missingId: {
            id = R.id.chart_ai;
            // findChildViewById searches below view, not view itself. Its generic result is cast
            // at this assignment, so a child with this id but another class throws
            // ClassCastException instead of being reported missing.
            LineChart lineChart = ViewBindings.findChildViewById(view, id);
            if (lineChart == null) break missingId;

            id = R.id.linearLayout_expertDetails_betRecord;
            LinearLayout footerPanel = ViewBindings.findChildViewById(view, id);
            if (footerPanel == null) break missingId;

            id = R.id.ll_yesterday_hit_count;
            LinearLayout legendPanel = ViewBindings.findChildViewById(view, id);
            if (legendPanel == null) break missingId;

            id = R.id.ly_record;
            LinearLayout middlePanel = ViewBindings.findChildViewById(view, id);
            if (middlePanel == null) break missingId;

            id = R.id.ly_total_red_1;
            LinearLayout statsPanel = ViewBindings.findChildViewById(view, id);
            if (statsPanel == null) break missingId;

            id = R.id.rv_all_record;
            RecyclerView gridView = ViewBindings.findChildViewById(view, id);
            if (gridView == null) break missingId;

            id = R.id.rv_today_guess_1;
            RecyclerView listView = ViewBindings.findChildViewById(view, id);
            if (listView == null) break missingId;

            // The root view is also the refresh layout.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;

            id = R.id.tv_ai_desc_1;
            TextView headerText = ViewBindings.findChildViewById(view, id);
            if (headerText == null) break missingId;

            id = R.id.tv_beiyesi_more_record;
            // The view with id tv_beiyesi_more_record must be a LinearLayout or a subclass, or
            // this assignment throws ClassCastException.
            LinearLayout topPanel = ViewBindings.findChildViewById(view, id);
            if (topPanel == null) break missingId;

            id = R.id.tv_send_serve_1;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;

            id = R.id.tv_total_1;
            TextView unitText = ViewBindings.findChildViewById(view, id);
            if (unitText == null) break missingId;

            id = R.id.tv_yesterday_1;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) break missingId;

            // refreshLayout is passed twice, once as the private root and once as the public
            // field. Arguments are positional and several share a type, so swapping two
            // LinearLayouts or two TextViews compiles but binds the wrong views.
            return new ChartPageBinding(refreshLayout,
                    footerPanel,
                    legendPanel,
                    middlePanel,
                    statsPanel,
                    topPanel,
                    lineChart,
                    gridView,
                    listView,
                    refreshLayout,
                    headerText,
                    titleText,
                    unitText,
                    valueText);
        }
        // getResourceName returns the package-qualified name, such as package:id/tv_total_1 when
        // that id is absent. The message carries that name, though the exception type is
        // NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
