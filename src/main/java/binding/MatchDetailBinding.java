/*
 * Binds a layout rooted at a LinearLayout that holds twenty-seven child views: four custom views
 * from the weight package, three FrameLayouts, five ImageViews, a LinearLayout, a RecyclerView and
 * thirteen TextViews. bind looks up all twenty-seven by id in alphabetical order of their id
 * names. It then casts the root and calls the private constructor, whose parameter order follows
 * the field declarations instead. Field names do not follow the id names, so the id behind each
 * field is noted on the field. The refresh layout is a child here, not the root.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;

import com.callatra.qiudashitiyu.weight.BeiyesiBarView;
import com.callatra.qiudashitiyu.weight.BeiyesiCheckView;
import com.callatra.qiudashitiyu.weight.LineChartView;
import com.callatra.qiudashitiyu.weight.VpSwipeRefreshLayout;

public final class MatchDetailBinding {
    private final LinearLayout rootView;

    /**
     * Bound to R.id.beiyesi_bar_view.
     */
    public final BeiyesiBarView barView;

    /**
     * Bound to R.id.check_view.
     */
    public final BeiyesiCheckView checkView;

    /**
     * Bound to R.id.zsGroup.
     */
    public final FrameLayout awayFrame;

    /**
     * Bound to R.id.ksGroup.
     */
    public final FrameLayout homeFrame;

    /**
     * Bound to R.id.toolbar, which must be a FrameLayout or a subclass.
     */
    public final FrameLayout oddsFrame;

    /**
     * Bound to R.id.zsIm.
     */
    public final ImageView awayIcon;

    /**
     * Bound to R.id.iv_team_1_logo, a different view from homeIcon, which is R.id.ksIm.
     */
    public final ImageView homeBadge;

    public final ImageView homeIcon;

    /**
     * Bound to R.id.iv_team_2_logo.
     */
    public final ImageView oddsBadge;

    /**
     * Bound to R.id.txt_left_title. The view with that id must be an ImageView, or bind throws
     * ClassCastException.
     */
    public final ImageView oddsIcon;

    /**
     * Bound to R.id.tv_beiyesi_more_league_match_record, typed as a LinearLayout.
     */
    public final LinearLayout oddsPanel;

    /**
     * Bound to R.id.chart.
     */
    public final LineChartView lineChartView;

    public final RecyclerView recyclerView;

    /**
     * Bound to R.id.zstv.
     */
    public final TextView awayNameText;

    /**
     * Bound to R.id.name.
     */
    public final TextView emptyText;

    /**
     * Bound to R.id.ksTv.
     */
    public final TextView homeNameText;

    /**
     * Bound to R.id.jsTv.
     */
    public final TextView infoText;

    /**
     * Bound to R.id.tv_team_2_name.
     */
    public final TextView oddsAwayText;

    /**
     * Bound to R.id.tv_team_1_name.
     */
    public final TextView oddsDrawText;

    /**
     * Bound to R.id.tv_vs.
     */
    public final TextView oddsFooterText;

    /**
     * Bound to R.id.tv_league_match.
     */
    public final TextView oddsHomeText;

    /**
     * Bound to R.id.league_id.
     */
    public final TextView oddsLabelText;

    /**
     * Bound to R.id.txt_main_title.
     */
    public final TextView oddsValueText;

    /**
     * Bound to R.id.czTv.
     */
    public final TextView scoreText;

    /**
     * Bound to R.id.d.
     */
    public final TextView statusText;

    /**
     * Bound to R.id.time.
     */
    public final TextView timeText;

    /**
     * Bound to R.id.refresh.
     */
    public final VpSwipeRefreshLayout refreshLayout;

    /**
     * Assigns by position. With thirteen TextView parameters, a swapped pair still compiles and
     * silently binds the wrong views.
     */
    private MatchDetailBinding(LinearLayout rootView, BeiyesiBarView barView,
                               BeiyesiCheckView checkView, FrameLayout awayFrame, FrameLayout homeFrame,
                               FrameLayout oddsFrame, ImageView awayIcon, ImageView homeBadge, ImageView homeIcon,
                               ImageView oddsBadge, ImageView oddsIcon, LinearLayout oddsPanel,
                               LineChartView lineChartView, RecyclerView recyclerView, TextView awayNameText,
                               TextView emptyText, TextView homeNameText, TextView infoText,
                               TextView oddsAwayText, TextView oddsDrawText, TextView oddsFooterText,
                               TextView oddsHomeText, TextView oddsLabelText, TextView oddsValueText,
                               TextView scoreText, TextView statusText, TextView timeText,
                               VpSwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.barView = barView;
        this.checkView = checkView;
        this.awayFrame = awayFrame;
        this.homeFrame = homeFrame;
        this.oddsFrame = oddsFrame;
        this.awayIcon = awayIcon;
        this.homeBadge = homeBadge;
        this.homeIcon = homeIcon;
        this.oddsBadge = oddsBadge;
        this.oddsIcon = oddsIcon;
        this.oddsPanel = oddsPanel;
        this.lineChartView = lineChartView;
        this.recyclerView = recyclerView;
        this.awayNameText = awayNameText;
        this.emptyText = emptyText;
        this.homeNameText = homeNameText;
        this.infoText = infoText;
        this.oddsAwayText = oddsAwayText;
        this.oddsDrawText = oddsDrawText;
        this.oddsFooterText = oddsFooterText;
        this.oddsHomeText = oddsHomeText;
        this.oddsLabelText = oddsLabelText;
        this.oddsValueText = oddsValueText;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The root cast is the last step before construction. A root that is not a LinearLayout
     * therefore fails with ClassCastException only when every child is present.
     */
    public static MatchDetailBinding bind(View view) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.beiyesi_bar_view;
            // Custom view types are checked by the cast at assignment. A plain View carrying this
            // id throws ClassCastException rather than being reported missing.
            BeiyesiBarView barView = ViewBindings.findChildViewById(view, id);
            if (barView == null) break missingId;

            id = R.id.chart;
            LineChartView lineChartView = ViewBindings.findChildViewById(view, id);
            if (lineChartView == null) break missingId;

            id = R.id.check_view;
            BeiyesiCheckView checkView = ViewBindings.findChildViewById(view, id);
            if (checkView == null) break missingId;

            id = R.id.czTv;
            TextView scoreText = ViewBindings.findChildViewById(view, id);
            if (scoreText == null) break missingId;

            id = R.id.d;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) break missingId;

            id = R.id.iv_team_1_logo;
            ImageView homeBadge = ViewBindings.findChildViewById(view, id);
            if (homeBadge == null) break missingId;

            id = R.id.iv_team_2_logo;
            ImageView oddsBadge = ViewBindings.findChildViewById(view, id);
            if (oddsBadge == null) break missingId;

            id = R.id.jsTv;
            TextView infoText = ViewBindings.findChildViewById(view, id);
            if (infoText == null) break missingId;

            id = R.id.ksGroup;
            FrameLayout homeFrame = ViewBindings.findChildViewById(view, id);
            if (homeFrame == null) break missingId;

            id = R.id.ksIm;
            ImageView homeIcon = ViewBindings.findChildViewById(view, id);
            if (homeIcon == null) break missingId;

            id = R.id.ksTv;
            TextView homeNameText = ViewBindings.findChildViewById(view, id);
            if (homeNameText == null) break missingId;

            id = R.id.league_id;
            TextView oddsLabelText = ViewBindings.findChildViewById(view, id);
            if (oddsLabelText == null) break missingId;

            id = R.id.name;
            TextView emptyText = ViewBindings.findChildViewById(view, id);
            if (emptyText == null) break missingId;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;

            id = R.id.refresh;
            VpSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            // The view with id refresh must be a VpSwipeRefreshLayout or a subclass. A view of any
            // other class with that id fails the cast at this assignment.
            if (refreshLayout == null) break missingId;

            id = R.id.time;
            TextView timeText = ViewBindings.findChildViewById(view, id);
            if (timeText == null) break missingId;

            id = R.id.toolbar;
            FrameLayout oddsFrame = ViewBindings.findChildViewById(view, id);
            if (oddsFrame == null) break missingId;

            id = R.id.tv_beiyesi_more_league_match_record;
            LinearLayout oddsPanel = ViewBindings.findChildViewById(view, id);
            if (oddsPanel == null) break missingId;

            id = R.id.tv_league_match;
            TextView oddsHomeText = ViewBindings.findChildViewById(view, id);
            if (oddsHomeText == null) break missingId;

            id = R.id.tv_team_1_name;
            TextView oddsDrawText = ViewBindings.findChildViewById(view, id);
            if (oddsDrawText == null) break missingId;

            id = R.id.tv_team_2_name;
            TextView oddsAwayText = ViewBindings.findChildViewById(view, id);
            if (oddsAwayText == null) break missingId;

            id = R.id.tv_vs;
            TextView oddsFooterText = ViewBindings.findChildViewById(view, id);
            if (oddsFooterText == null) break missingId;

            id = R.id.txt_left_title;
            ImageView oddsIcon = ViewBindings.findChildViewById(view, id);
            if (oddsIcon == null) break missingId;

            id = R.id.txt_main_title;
            TextView oddsValueText = ViewBindings.findChildViewById(view, id);
            if (oddsValueText == null) break missingId;

            id = R.id.zsGroup;
            FrameLayout awayFrame = ViewBindings.findChildViewById(view, id);
            if (awayFrame == null) break missingId;

            id = R.id.zsIm;
            ImageView awayIcon = ViewBindings.findChildViewById(view, id);
            if (awayIcon == null) break missingId;

            id = R.id.zstv;
            TextView awayNameText = ViewBindings.findChildViewById(view, id);
            if (awayNameText == null) break missingId;

            // Arguments follow the constructor's order, not the lookup order above, so adding a
            // view means editing both lists consistently.
            return new MatchDetailBinding((LinearLayout) view,
                    barView,
                    checkView,
                    awayFrame,
                    homeFrame,
                    oddsFrame,
                    awayIcon,
                    homeBadge,
                    homeIcon,
                    oddsBadge,
                    oddsIcon,
                    oddsPanel,
                    lineChartView,
                    recyclerView,
                    awayNameText,
                    emptyText,
                    homeNameText,
                    infoText,
                    oddsAwayText,
                    oddsDrawText,
                    oddsFooterText,
                    oddsHomeText,
                    oddsLabelText,
                    oddsValueText,
                    scoreText,
                    statusText,
                    timeText,
                    refreshLayout);
        }
        // Reached only through a break, with id set to the last id assigned. For example, if zsIm
        // is absent, the message names zsIm, because zsGroup just before it was found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
