/*
 * Binds the children of one inflated layout to typed fields, so callers reach each view without
 * repeated lookups. bind(View) looks up every required child by id under the given root. The
 * private constructor only ever receives the complete set, so a WorldCupBinding never exists with
 * a missing view. getRoot hands back the same root that was passed to bind. Instances come only
 * from bind, after the layout has been inflated.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callatra.qiudashitiyu.R;

/**
 * Views of include_world_cup: card grid, task list, the record/rules/task buttons, the draw
 * button and the activity texts.
 */
public final class WorldCupBinding {
    /**
     * The view given to bind. It is kept private and read through getRoot, so callers can't
     * replace it.
     */
    private final View rootView;

    /**
     * All public view fields are final and are set once in the constructor, and bind never passes
     * a null to it.
     */
    public final RecyclerView cardRecyclerView;

    public final RecyclerView taskRecyclerView;

    public final View pointRecordButton;

    public final View rulesButton;

    public final View taskExplainButton;

    public final View drawCardButton;

    public final TextView cardCountText;

    public final TextView teamValuesText;

    public final TextView activityTimeText;

    public final TextView exchangeRuleText;

    public final TextView drawCostText;

    /**
     * Only bind calls this constructor, and only after all eleven lookups have succeeded.
     */
    private WorldCupBinding(View rootView,
            RecyclerView cardRecyclerView,
            RecyclerView taskRecyclerView,
            View pointRecordButton,
            View rulesButton,
            View taskExplainButton,
            View drawCardButton,
            TextView cardCountText,
            TextView teamValuesText,
            TextView activityTimeText,
            TextView exchangeRuleText,
            TextView drawCostText) {
        this.rootView = rootView;
        this.cardRecyclerView = cardRecyclerView;
        this.taskRecyclerView = taskRecyclerView;
        this.pointRecordButton = pointRecordButton;
        this.rulesButton = rulesButton;
        this.taskExplainButton = taskExplainButton;
        this.drawCardButton = drawCardButton;
        this.cardCountText = cardCountText;
        this.teamValuesText = teamValuesText;
        this.activityTimeText = activityTimeText;
        this.exchangeRuleText = exchangeRuleText;
        this.drawCostText = drawCostText;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Looks only among rootView's descendants, so rootView must be the root of this layout. A view
     * with a matching id elsewhere in the window is not found.
     */
    public static WorldCupBinding bind(View rootView) {
        // Views are looked up in field order; the first one missing is named in the exception.
        int id;
        // Each null check breaks out of this block and so skips the return at its end. Leaving the
        // block is therefore only possible when a view is missing.
        missingId: {
            id = R.id.rv_card;
            // The result is assigned to a typed variable, so a view with this id but of another
            // class throws ClassCastException here instead of reaching the missing-view message.
            RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cardRecyclerView == null) {
                break missingId;
            }

            id = R.id.rv_task;
            RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (taskRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_point_record;
            View pointRecordButton = ViewBindings.findChildViewById(rootView, id);
            if (pointRecordButton == null) {
                break missingId;
            }

            id = R.id.tv_rules;
            View rulesButton = ViewBindings.findChildViewById(rootView, id);
            if (rulesButton == null) {
                break missingId;
            }

            id = R.id.tv_task_explain;
            View taskExplainButton = ViewBindings.findChildViewById(rootView, id);
            if (taskExplainButton == null) {
                break missingId;
            }

            id = R.id.bt_draw_card;
            View drawCardButton = ViewBindings.findChildViewById(rootView, id);
            if (drawCardButton == null) {
                break missingId;
            }

            id = R.id.tv_card_count;
            TextView cardCountText = ViewBindings.findChildViewById(rootView, id);
            if (cardCountText == null) {
                break missingId;
            }

            id = R.id.tv_team_values;
            TextView teamValuesText = ViewBindings.findChildViewById(rootView, id);
            if (teamValuesText == null) {
                break missingId;
            }

            id = R.id.tv_activity_time;
            TextView activityTimeText = ViewBindings.findChildViewById(rootView, id);
            if (activityTimeText == null) {
                break missingId;
            }

            id = R.id.tv_exchange_rule;
            TextView exchangeRuleText = ViewBindings.findChildViewById(rootView, id);
            if (exchangeRuleText == null) {
                break missingId;
            }

            id = R.id.tv_draw_cost;
            TextView drawCostText = ViewBindings.findChildViewById(rootView, id);
            if (drawCostText == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a non-null view.
            return new WorldCupBinding(rootView, cardRecyclerView, taskRecyclerView, pointRecordButton, rulesButton, taskExplainButton, drawCardButton, cardCountText, teamValuesText, activityTimeText, exchangeRuleText, drawCostText);
        }
        // Turns the numeric id into its resource name for the message. For example, if
        // tv_team_values is absent, id still holds R.id.tv_team_values and the message ends in
        // id/tv_team_values.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
