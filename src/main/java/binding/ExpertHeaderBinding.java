/*
 * Holds the ten required views of the expert list header, built either by inflating expert_header
 * or by binding an existing root. bind looks each view up in turn and throws at the first one
 * missing, so a returned binding has every field set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.callatra.qiudashitiyu.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the views of the expert page list header (layout expert_header): latest plan, leagues, record chart and month statistics.
 */
public final class ExpertHeaderBinding {
    private final View rootView;

    public final LinearLayout llLatestPlan;

    public final TextView tvLatestPlanTitle;

    public final RecyclerView rvLatestPlan;

    public final LinearLayout llLeague;

    public final TextView tvLeagueNames;

    public final LinearLayout llChart;

    public final TextView tvTotalWin;

    public final LineChart lineChart;

    public final RecyclerView rvNearTen;

    public final LinearLayout llMonthStatistic;

    /**
     * Private; reached only from bind after all lookups succeed.
     */
    private ExpertHeaderBinding(View rootView, LinearLayout llLatestPlan, TextView tvLatestPlanTitle, RecyclerView rvLatestPlan, LinearLayout llLeague, TextView tvLeagueNames, LinearLayout llChart, TextView tvTotalWin, LineChart lineChart, RecyclerView rvNearTen, LinearLayout llMonthStatistic) {
        this.rootView = rootView;
        this.llLatestPlan = llLatestPlan;
        this.tvLatestPlanTitle = tvLatestPlanTitle;
        this.rvLatestPlan = rvLatestPlan;
        this.llLeague = llLeague;
        this.tvLeagueNames = tvLeagueNames;
        this.llChart = llChart;
        this.tvTotalWin = tvTotalWin;
        this.lineChart = lineChart;
        this.rvNearTen = rvNearTen;
        this.llMonthStatistic = llMonthStatistic;
    }

    public View getRoot() {
        return rootView;
    }

    public static ExpertHeaderBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's layout_ attributes produce no
        // LayoutParams; whoever adds it to a parent must supply them.
        View root = inflater.inflate(R.layout.expert_header, null, false);
        // A layout that lacks any of the views fails here with the NullPointerException thrown by
        // bind.
        return bind(root);
    }

    public static ExpertHeaderBinding bind(View rootView) {
        int id;
        // Views are looked up in field order; the first one missing is named in the exception.
        missingId: {
            id = R.id.ll_latest_plan;
            // findChildViewById looks only below rootView and yields null if rootView is not a
            // ViewGroup.
            LinearLayout llLatestPlan = ViewBindings.findChildViewById(rootView, id);
            if (llLatestPlan == null) {
                break missingId;
            }

            id = R.id.tv_latest_plan_title;
            TextView tvLatestPlanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLatestPlanTitle == null) {
                break missingId;
            }

            id = R.id.rv_latest_plan;
            RecyclerView rvLatestPlan = ViewBindings.findChildViewById(rootView, id);
            if (rvLatestPlan == null) {
                break missingId;
            }

            id = R.id.ll_league;
            LinearLayout llLeague = ViewBindings.findChildViewById(rootView, id);
            if (llLeague == null) {
                break missingId;
            }

            id = R.id.tv_league_names;
            TextView tvLeagueNames = ViewBindings.findChildViewById(rootView, id);
            if (tvLeagueNames == null) {
                break missingId;
            }

            id = R.id.ll_chart;
            LinearLayout llChart = ViewBindings.findChildViewById(rootView, id);
            if (llChart == null) {
                break missingId;
            }

            id = R.id.tv_total_win;
            TextView tvTotalWin = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalWin == null) {
                break missingId;
            }

            id = R.id.lineChart;
            // The result is cast to LineChart on assignment, so a view of another type under this
            // id throws ClassCastException instead of breaking out.
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.rv_near_ten;
            RecyclerView rvNearTen = ViewBindings.findChildViewById(rootView, id);
            if (rvNearTen == null) {
                break missingId;
            }

            id = R.id.ll_month_statistic;
            LinearLayout llMonthStatistic = ViewBindings.findChildViewById(rootView, id);
            if (llMonthStatistic == null) {
                break missingId;
            }

            return new ExpertHeaderBinding(rootView, llLatestPlan, tvLatestPlanTitle, rvLatestPlan, llLeague, tvLeagueNames, llChart, tvTotalWin, lineChart, rvNearTen, llMonthStatistic);
        }
        // Example: if rv_near_ten is missing, the eight views before it were found and the message
        // ends with id/rv_near_ten.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
