/*
 * Binds the views of the expert details screen into ExpertDetailsActivity's fields, and wires four
 * clickable views to its follow, toChat, toRedManRank and toExpertLeague methods. The constructor
 * looks up each view by id in the source view and casts it, so the layout must contain every id
 * with a matching type. The four clickable views are also kept in this class's fields so that
 * unbind can detach their listeners later. unbind then nulls the bound fields and the listeners,
 * and it may run only once per binding; a second call throws.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.callatra.qiudashitiyu.R;

public class ExpertDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in here; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private ExpertDetailsActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. Each listener captures the
     * activity, so a listener left attached would keep the activity reachable from its view.
     */
    private View followView;
    private View chatView;
    private View leagueView;
    private View rankView;

    public ExpertDetailsActivity_ViewBinding(final ExpertDetailsActivity target, View source) {
        this.target = target;

        // Reused for the four views that need both a field and a click listener: each is found
        // once as a plain View, then cast for the field and given its listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type; the quoted text names the field in that message.
        target.imageView_expert_head = Utils.findRequiredViewAsType(source, R.id.imageView_expert_head, "field 'imageView_expert_head'", ImageView.class);
        target.textView_expert_name = Utils.findRequiredViewAsType(source, R.id.textView_expert_name, "field 'textView_expert_name'", TextView.class);
        target.textView_expert_identity = Utils.findRequiredViewAsType(source, R.id.textView_expert_identity, "field 'textView_expert_identity'", TextView.class);
        // The description names the method as well, so an error for a missing view points at both
        // the field and the click handler bound to it.
        view = Utils.findRequiredView(source, R.id.textView_follow, "field 'textView_follow' and method 'follow'");
        target.textView_follow = Utils.castView(view, R.id.textView_follow, "field 'textView_follow'", TextView.class);
        followView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on debounced views until
        // the current click has been handled, so a quick double tap calls follow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This uses the final constructor parameter captured by the listener, not
                // this.target, so it would still reach the activity after unbind nulls the field;
                // removing the listener in unbind is what stops these calls.
                target.follow();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_chat, "field 'relativeLayout_chat' and method 'toChat'");
        target.relativeLayout_chat = Utils.castView(view, R.id.relativeLayout_chat, "field 'relativeLayout_chat'", RelativeLayout.class);
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toChat();
            }
        });
        target.textView_expertDetails_description = Utils.findRequiredViewAsType(source, R.id.textView_expertDetails_description, "field 'textView_expertDetails_description'", TextView.class);
        target.textView_item_profit = Utils.findRequiredViewAsType(source, R.id.textView_item_profit, "field 'textView_item_profit'", TextView.class);
        target.textView_item_rate_profit = Utils.findRequiredViewAsType(source, R.id.textView_item_rate_profit, "field 'textView_item_rate_profit'", TextView.class);
        target.textView_item_fit = Utils.findRequiredViewAsType(source, R.id.textView_item_fit, "field 'textView_item_fit'", TextView.class);
        target.textView_item_rate_fit = Utils.findRequiredViewAsType(source, R.id.textView_item_rate_fit, "field 'textView_item_rate_fit'", TextView.class);
        target.textView_item_max_red = Utils.findRequiredViewAsType(source, R.id.textView_item_max_red, "field 'textView_item_max_red'", TextView.class);
        // The field name suggests a RelativeLayout, but the view is cast to LinearLayout, so the
        // view with this id must be a LinearLayout or castView throws.
        view = Utils.findRequiredView(source, R.id.relativeLayout_expert_rank, "field 'relativeLayout_expert_rank' and method 'toRedManRank'");
        target.relativeLayout_expert_rank = Utils.castView(view, R.id.relativeLayout_expert_rank, "field 'relativeLayout_expert_rank'", LinearLayout.class);
        rankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toRedManRank();
            }
        });
        target.textView_expert_rank = Utils.findRequiredViewAsType(source, R.id.textView_expert_rank, "field 'textView_expert_rank'", TextView.class);
        target.linearLayout_neatTenBet = Utils.findRequiredViewAsType(source, R.id.linearLayout_neatTenBet, "field 'linearLayout_neatTenBet'", LinearLayout.class);
        target.recyclerView_nearTenBet = Utils.findRequiredViewAsType(source, R.id.recyclerView_nearTenBet, "field 'recyclerView_nearTenBet'", RecyclerView.class);
        target.recyclerView_new_recommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_new_recommend, "field 'recyclerView_new_recommend'", RecyclerView.class);
        target.textView_historyRecommend = Utils.findRequiredViewAsType(source, R.id.textView_historyRecommend, "field 'textView_historyRecommend'", TextView.class);
        target.recyclerView_history_recommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_history_recommend, "field 'recyclerView_history_recommend'", RecyclerView.class);
        target.textView_newRecommend = Utils.findRequiredViewAsType(source, R.id.textView_newRecommend, "field 'textView_newRecommend'", TextView.class);
        target.lineChart_expertDetails_betRecord = Utils.findRequiredViewAsType(source, R.id.lineChart_expertDetails_betRecord, "field 'lineChart_expertDetails_betRecord'", LineChart.class);
        target.relativeLayout_hide_type_match_expert_identity = Utils.findRequiredViewAsType(source, R.id.relativeLayout_hide_type_match_expert_identity, "field 'relativeLayout_hide_type_match_expert_identity'", RelativeLayout.class);
        target.linearLayout_expert_all_rate = Utils.findRequiredViewAsType(source, R.id.linearLayout_expert_all_rate, "field 'linearLayout_expert_all_rate'", LinearLayout.class);
        target.linearLayout_expertDetails_betRecord = Utils.findRequiredViewAsType(source, R.id.linearLayout_expertDetails_betRecord, "field 'linearLayout_expertDetails_betRecord'", LinearLayout.class);
        target.space_expertDetails_betRecord = Utils.findRequiredViewAsType(source, R.id.space_expertDetails_betRecord, "field 'space_expertDetails_betRecord'", Space.class);
        target.space_expert_shanchang_league = Utils.findRequiredViewAsType(source, R.id.space_expert_shanchang_league, "field 'space_expert_shanchang_league'", Space.class);
        // The league block is the fourth clickable view; its listener calls toExpertLeague, and
        // the view is stored in leagueView for unbind.
        view = Utils.findRequiredView(source, R.id.relativeLayout_expert_shanchang_league, "field 'relativeLayout_expert_shanchang_league' and method 'toExpertLeague'");
        target.relativeLayout_expert_shanchang_league = Utils.castView(view, R.id.relativeLayout_expert_shanchang_league, "field 'relativeLayout_expert_shanchang_league'", RelativeLayout.class);
        leagueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toExpertLeague();
            }
        });
        target.textView_expert_shanchang_league_1 = Utils.findRequiredViewAsType(source, R.id.textView_expert_shanchang_league_1, "field 'textView_expert_shanchang_league_1'", TextView.class);
        target.textView_expert_shanchang_league_2 = Utils.findRequiredViewAsType(source, R.id.textView_expert_shanchang_league_2, "field 'textView_expert_shanchang_league_2'", TextView.class);
        target.textView_expert_shanchang_league_3 = Utils.findRequiredViewAsType(source, R.id.textView_expert_shanchang_league_3, "field 'textView_expert_shanchang_league_3'", TextView.class);
        // The remaining plain lookups fill the level, season and spacer views. Their order does
        // not matter, since each one reads only its own id.
        target.tv_expert_level_list = Utils.findRequiredViewAsType(source, R.id.tv_expert_level_list, "field 'tv_expert_level_list'", TextView.class);
        target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
        target.tv_current_season_star = Utils.findRequiredViewAsType(source, R.id.tv_current_season_star, "field 'tv_current_season_star'", TextView.class);
        target.tv_season = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tv_season'", TextView.class);
        target.tv_max_v5_count = Utils.findRequiredViewAsType(source, R.id.tv_max_v5_count, "field 'tv_max_v5_count'", TextView.class);
        target.tv_max_star = Utils.findRequiredViewAsType(source, R.id.tv_max_star, "field 'tv_max_star'", TextView.class);
        target.space_expert_newRecommend = Utils.findRequiredViewAsType(source, R.id.space_expert_newRecommend, "field 'space_expert_newRecommend'", Space.class);
        target.space_expert_nearTenBet = Utils.findRequiredViewAsType(source, R.id.space_expert_nearTenBet, "field 'space_expert_nearTenBet'", Space.class);
        target.space_expert_rank = Utils.findRequiredViewAsType(source, R.id.space_expert_rank, "field 'space_expert_rank'", Space.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local and nulls the field before anything else, so a second call
        // sees null and throws IllegalStateException instead of clearing twice.
        ExpertDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to views that are no longer shown;
        // any activity code that reads these fields after unbind gets null.
        target.imageView_expert_head = null;
        target.textView_expert_name = null;
        target.textView_expert_identity = null;
        target.textView_follow = null;
        target.relativeLayout_chat = null;
        target.textView_expertDetails_description = null;
        target.textView_item_profit = null;
        target.textView_item_rate_profit = null;
        target.textView_item_fit = null;
        target.textView_item_rate_fit = null;
        target.textView_item_max_red = null;
        target.relativeLayout_expert_rank = null;
        target.textView_expert_rank = null;
        target.linearLayout_neatTenBet = null;
        target.recyclerView_nearTenBet = null;
        target.recyclerView_new_recommend = null;
        target.textView_historyRecommend = null;
        target.recyclerView_history_recommend = null;
        target.textView_newRecommend = null;
        target.lineChart_expertDetails_betRecord = null;
        target.relativeLayout_hide_type_match_expert_identity = null;
        target.linearLayout_expert_all_rate = null;
        target.linearLayout_expertDetails_betRecord = null;
        target.space_expertDetails_betRecord = null;
        target.space_expert_shanchang_league = null;
        target.relativeLayout_expert_shanchang_league = null;
        target.textView_expert_shanchang_league_1 = null;
        target.textView_expert_shanchang_league_2 = null;
        target.textView_expert_shanchang_league_3 = null;
        target.tv_expert_level_list = null;
        target.iv_level = null;
        target.tv_current_season_star = null;
        target.tv_season = null;
        target.tv_max_v5_count = null;
        target.tv_max_star = null;
        target.space_expert_newRecommend = null;
        target.space_expert_nearTenBet = null;
        target.space_expert_rank = null;

        // Detaching each listener drops the reference from the view back to the activity captured
        // inside it, and nulling the saved view drops this binding's own reference to it.
        followView.setOnClickListener(null);
        followView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        rankView.setOnClickListener(null);
        rankView = null;
        leagueView.setOnClickListener(null);
        leagueView = null;
    }
}
