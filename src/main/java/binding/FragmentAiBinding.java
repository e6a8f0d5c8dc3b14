/*
 * Collects 41 child views of an already inflated layout into final public fields, so callers can
 * reach them without their own id lookups. The static bind method is the only way to build an
 * instance. It resolves each id in turn through ViewBindings.findChildViewById and calls the
 * private constructor only when all are found; the constructor stores them unchanged. The views
 * split into one shared refresh layout, a first block of 19 and a second block of 21, the second
 * having two extra views. Any missing id ends binding with an exception, so a returned instance
 * never holds a null field.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.mikephil.charting.charts.LineChart;
import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;

/**
 * Views of fragment_ai: the two model blocks (first = model 1, second = model 2), each with
 * info, rate, league strip, net-win chart and resource list; the info blocks model_one and
 * model_two are siblings in a RelativeLayout.
 */
public final class FragmentAiBinding {
    /**
     * Stored exactly as passed to bind and returned by getRoot. It is never matched against any id
     * itself, because findChildViewById starts its search at the root's children.
     */
    private final View rootView;

    /**
     * Bound by R.id.refreshLayout, an id name the league and month statistic bindings also use.
     * R.id constants are app-wide ints, so each layout just needs its own view carrying that id.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Bound by rv_all_record, while its second-block counterpart uses rv_all_record_ola.
     * First-block ids mix unsuffixed and _1 names, and second-block ids mix _ola and _2 names, so
     * a rename in the layout has to be repeated in bind by hand.
     */
    public final RecyclerView firstRecordList;

    public final RecyclerView firstResourceList;

    /**
     * Typed as plain View, as are the other button-like and container fields; using anything
     * beyond View methods on them needs a cast by the caller.
     */
    public final View firstMoreView;

    public final View firstRecordButton;

    public final View firstYesterdayHit;

    public final View firstDetailButton;

    public final View firstMonthRecord;

    /**
     * Must be a LineChart in the layout: findChildViewById is generic, so a view of another class
     * at chart_ai_1 fails with ClassCastException at the assignment in bind rather than with the
     * missing-view exception.
     */
    public final LineChart firstChart;

    public final ImageView firstLogo;

    public final TextView firstTitle;

    public final TextView firstName;

    public final TextView firstDesc;

    public final TextView firstNetWin;

    public final TextView firstTotal;

    public final TextView firstYesterday;

    /**
     * Every field here is required, so a layout that drops tv_rate_1 or tv_rate_type_1 fails bind
     * even if the caller never touches these views.
     */
    public final TextView firstRate;

    public final TextView firstRateType;

    public final View firstInfoLayout;

    public final View firstLeadTag;

    /**
     * The second-block fields repeat the first block's 19 field types in the same order, so code
     * filling both blocks can treat them as parallel except for the two extra views at the end.
     */
    public final RecyclerView secondRecordList;

    public final RecyclerView secondResourceList;

    public final View secondMoreView;

    public final View secondRecordButton;

    public final View secondYesterdayHit;

    public final View secondDetailButton;

    public final View secondMonthRecord;

    public final LineChart secondChart;

    public final ImageView secondLogo;

    public final TextView secondTitle;

    public final TextView secondName;

    public final TextView secondDesc;

    public final TextView secondNetWin;

    public final TextView secondTotal;

    public final TextView secondYesterday;

    public final TextView secondRate;

    public final TextView secondRateType;

    public final View secondInfoLayout;

    public final View secondLeadTag;

    /**
     * secondDetailDot and secondDetailLabel have no first-block counterparts, so code that handles
     * both blocks through one shared path must treat these two separately.
     */
    public final View secondDetailDot;

    public final View secondDetailLabel;

    /**
     * Private and reached only from bind. All 42 parameters are positional and many share a type,
     * so swapping two TextView arguments in the call compiles silently and wires the wrong views
     * to fields.
     */
    private FragmentAiBinding(View rootView,
            SwipeRefreshLayout refreshLayout,
            RecyclerView firstRecordList,
            RecyclerView firstResourceList,
            View firstMoreView,
            View firstRecordButton,
            View firstYesterdayHit,
            View firstDetailButton,
            View firstMonthRecord,
            LineChart firstChart,
            ImageView firstLogo,
            TextView firstTitle,
            TextView firstName,
            TextView firstDesc,
            TextView firstNetWin,
            TextView firstTotal,
            TextView firstYesterday,
            TextView firstRate,
            TextView firstRateType,
            View firstInfoLayout,
            View firstLeadTag,
            RecyclerView secondRecordList,
            RecyclerView secondResourceList,
            View secondMoreView,
            View secondRecordButton,
            View secondYesterdayHit,
            View secondDetailButton,
            View secondMonthRecord,
            LineChart secondChart,
            ImageView secondLogo,
            TextView secondTitle,
            TextView secondName,
            TextView secondDesc,
            TextView secondNetWin,
            TextView secondTotal,
            TextView secondYesterday,
            TextView secondRate,
            TextView secondRateType,
            View secondInfoLayout,
            View secondLeadTag,
            View secondDetailDot,
            View secondDetailLabel) {
        // No null checks here, because bind has already rejected every missing view before calling
        // this constructor.
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.firstRecordList = firstRecordList;
        this.firstResourceList = firstResourceList;
        this.firstMoreView = firstMoreView;
        this.firstRecordButton = firstRecordButton;
        this.firstYesterdayHit = firstYesterdayHit;
        this.firstDetailButton = firstDetailButton;
        this.firstMonthRecord = firstMonthRecord;
        this.firstChart = firstChart;
        this.firstLogo = firstLogo;
        this.firstTitle = firstTitle;
        this.firstName = firstName;
        this.firstDesc = firstDesc;
        this.firstNetWin = firstNetWin;
        this.firstTotal = firstTotal;
        this.firstYesterday = firstYesterday;
        this.firstRate = firstRate;
        this.firstRateType = firstRateType;
        this.firstInfoLayout = firstInfoLayout;
        this.firstLeadTag = firstLeadTag;
        this.secondRecordList = secondRecordList;
        this.secondResourceList = secondResourceList;
        this.secondMoreView = secondMoreView;
        this.secondRecordButton = secondRecordButton;
        this.secondYesterdayHit = secondYesterdayHit;
        this.secondDetailButton = secondDetailButton;
        this.secondMonthRecord = secondMonthRecord;
        this.secondChart = secondChart;
        this.secondLogo = secondLogo;
        this.secondTitle = secondTitle;
        this.secondName = secondName;
        this.secondDesc = secondDesc;
        this.secondNetWin = secondNetWin;
        this.secondTotal = secondTotal;
        this.secondYesterday = secondYesterday;
        this.secondRate = secondRate;
        this.secondRateType = secondRateType;
        this.secondInfoLayout = secondInfoLayout;
        this.secondLeadTag = secondLeadTag;
        this.secondDetailDot = secondDetailDot;
        this.secondDetailLabel = secondDetailLabel;
    }

    /**
     * Returns the same view given to bind. There is no inflate method in this class, so the caller
     * inflates the layout and attaches it where needed.
     */
    public View getRoot() {
        return rootView;
    }

    /**
     * Each of the 41 lookups walks part of the root's subtree, so calling this once per inflated
     * view and keeping the result avoids repeating that walk on each use.
     */
    public static FragmentAiBinding bind(View rootView) {
        // Views are looked up in field order; the first one missing is named in the exception.
        int id;
        // The break statements jump past the return to the throw below. Because id is assigned
        // before every lookup, it still holds the id that failed when control lands there.
        missingId: {
            id = R.id.refreshLayout;
            // findChildViewById checks each direct child of the root in turn with findViewById and
            // returns the first hit. If the root is not a ViewGroup it returns null, so bind then
            // fails at this first id.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_all_record;
            RecyclerView firstRecordList = ViewBindings.findChildViewById(rootView, id);
            if (firstRecordList == null) {
                break missingId;
            }

            id = R.id.rv_today_guess_1;
            RecyclerView firstResourceList = ViewBindings.findChildViewById(rootView, id);
            if (firstResourceList == null) {
                break missingId;
            }

            id = R.id.ly_more_guess;
            View firstMoreView = ViewBindings.findChildViewById(rootView, id);
            if (firstMoreView == null) {
                break missingId;
            }

            id = R.id.ly_record;
            View firstRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRecordButton == null) {
                break missingId;
            }

            id = R.id.ll_yesterday_hit_count;
            View firstYesterdayHit = ViewBindings.findChildViewById(rootView, id);
            if (firstYesterdayHit == null) {
                break missingId;
            }

            id = R.id.tv_detail_1;
            View firstDetailButton = ViewBindings.findChildViewById(rootView, id);
            if (firstDetailButton == null) {
                break missingId;
            }

            id = R.id.ly_month_record;
            View firstMonthRecord = ViewBindings.findChildViewById(rootView, id);
            if (firstMonthRecord == null) {
                break missingId;
            }

            id = R.id.chart_ai_1;
            LineChart firstChart = ViewBindings.findChildViewById(rootView, id);
            if (firstChart == null) {
                break missingId;
            }

            id = R.id.iv_ai_logo_1;
            ImageView firstLogo = ViewBindings.findChildViewById(rootView, id);
            if (firstLogo == null) {
                break missingId;
            }

            id = R.id.tv_ai_title_1;
            TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstTitle == null) {
                break missingId;
            }

            id = R.id.tv_ai_name_1;
            TextView firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.tv_ai_desc_1;
            TextView firstDesc = ViewBindings.findChildViewById(rootView, id);
            if (firstDesc == null) {
                break missingId;
            }

            id = R.id.tv_net_win_1;
            TextView firstNetWin = ViewBindings.findChildViewById(rootView, id);
            if (firstNetWin == null) {
                break missingId;
            }

            id = R.id.tv_total_1;
            TextView firstTotal = ViewBindings.findChildViewById(rootView, id);
            if (firstTotal == null) {
                break missingId;
            }

            id = R.id.tv_yesterday_1;
            TextView firstYesterday = ViewBindings.findChildViewById(rootView, id);
            if (firstYesterday == null) {
                break missingId;
            }

            id = R.id.tv_rate_1;
            TextView firstRate = ViewBindings.findChildViewById(rootView, id);
            if (firstRate == null) {
                break missingId;
            }

            id = R.id.tv_rate_type_1;
            TextView firstRateType = ViewBindings.findChildViewById(rootView, id);
            if (firstRateType == null) {
                break missingId;
            }

            // model_one is looked up after the rate views, so a layout lacking both model_one and
            // tv_rate_1 reports tv_rate_1.
            id = R.id.model_one;
            View firstInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInfoLayout == null) {
                break missingId;
            }

            id = R.id.iv_lead_tag_1;
            View firstLeadTag = ViewBindings.findChildViewById(rootView, id);
            if (firstLeadTag == null) {
                break missingId;
            }

            id = R.id.rv_all_record_ola;
            RecyclerView secondRecordList = ViewBindings.findChildViewById(rootView, id);
            if (secondRecordList == null) {
                break missingId;
            }

            id = R.id.rv_today_guess_2;
            RecyclerView secondResourceList = ViewBindings.findChildViewById(rootView, id);
            if (secondResourceList == null) {
                break missingId;
            }

            id = R.id.ly_ola_more_guess;
            View secondMoreView = ViewBindings.findChildViewById(rootView, id);
            if (secondMoreView == null) {
                break missingId;
            }

            id = R.id.ly_record_ola;
            View secondRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRecordButton == null) {
                break missingId;
            }

            id = R.id.ll_yesterday_hit_count_2;
            View secondYesterdayHit = ViewBindings.findChildViewById(rootView, id);
            if (secondYesterdayHit == null) {
                break missingId;
            }

            id = R.id.tv_detail_2;
            View secondDetailButton = ViewBindings.findChildViewById(rootView, id);
            if (secondDetailButton == null) {
                break missingId;
            }

            id = R.id.ly_month_record_ola;
            View secondMonthRecord = ViewBindings.findChildViewById(rootView, id);
            if (secondMonthRecord == null) {
                break missingId;
            }

            id = R.id.chart_ai_2;
            LineChart secondChart = ViewBindings.findChildViewById(rootView, id);
            if (secondChart == null) {
                break missingId;
            }

            id = R.id.iv_ai_logo_2;
            ImageView secondLogo = ViewBindings.findChildViewById(rootView, id);
            if (secondLogo == null) {
                break missingId;
            }

            // If tv_ai_title_2 is absent, the break leaves id equal to R.id.tv_ai_title_2 and the
            // exception message ends in id/tv_ai_title_2, even if later second-block views are
            // missing too.
            id = R.id.tv_ai_title_2;
            TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }

            id = R.id.tv_ai_name_2;
            TextView secondName = ViewBindings.findChildViewById(rootView, id);
            if (secondName == null) {
                break missingId;
            }

            id = R.id.tv_ai_desc_2;
            TextView secondDesc = ViewBindings.findChildViewById(rootView, id);
            if (secondDesc == null) {
                break missingId;
            }

            id = R.id.tv_net_win_2;
            TextView secondNetWin = ViewBindings.findChildViewById(rootView, id);
            if (secondNetWin == null) {
                break missingId;
            }

            id = R.id.tv_total_2;
            TextView secondTotal = ViewBindings.findChildViewById(rootView, id);
            if (secondTotal == null) {
                break missingId;
            }

            id = R.id.tv_yesterday_2;
            TextView secondYesterday = ViewBindings.findChildViewById(rootView, id);
            if (secondYesterday == null) {
                break missingId;
            }

            id = R.id.tv_rate_2;
            TextView secondRate = ViewBindings.findChildViewById(rootView, id);
            if (secondRate == null) {
                break missingId;
            }

            id = R.id.tv_rate_type_2;
            TextView secondRateType = ViewBindings.findChildViewById(rootView, id);
            if (secondRateType == null) {
                break missingId;
            }

            id = R.id.model_two;
            View secondInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInfoLayout == null) {
                break missingId;
            }

            id = R.id.iv_lead_tag_2;
            View secondLeadTag = ViewBindings.findChildViewById(rootView, id);
            if (secondLeadTag == null) {
                break missingId;
            }

            // A layout whose second block lacks both extra views passes all 39 earlier checks and
            // fails here, naming view_detail_dot_2.
            id = R.id.view_detail_dot_2;
            View secondDetailDot = ViewBindings.findChildViewById(rootView, id);
            if (secondDetailDot == null) {
                break missingId;
            }

            id = R.id.tv_detail_label_2;
            View secondDetailLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondDetailLabel == null) {
                break missingId;
            }

            // Reached only when all 41 lookups succeeded; the arguments must follow the
            // constructor's parameter order exactly.
            return new FragmentAiBinding(rootView, refreshLayout, firstRecordList, firstResourceList, firstMoreView, firstRecordButton, firstYesterdayHit, firstDetailButton, firstMonthRecord, firstChart, firstLogo, firstTitle, firstName, firstDesc, firstNetWin, firstTotal, firstYesterday, firstRate, firstRateType, firstInfoLayout, firstLeadTag, secondRecordList, secondResourceList, secondMoreView, secondRecordButton, secondYesterdayHit, secondDetailButton, secondMonthRecord, secondChart, secondLogo, secondTitle, secondName, secondDesc, secondNetWin, secondTotal, secondYesterday, secondRate, secondRateType, secondInfoLayout, secondLeadTag, secondDetailDot, secondDetailLabel);
        }
        // getResourceName turns the int into a package:type/entry string, such as one ending in
        // id/tv_rate_1. The local reuses the label's name, which Java allows because labels have
        // their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null or a half-filled instance: a missing view ends it with this
        // NullPointerException, which reaches whoever called bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
