/*
 * Binds FootballDetailActivity's views in the ButterKnife pattern. The constructor looks up each
 * required view in source by id, casts it, and writes it into the activity's public fields. It
 * also attaches debounced click listeners that call matchFollow on the follow icon and back on the
 * back button. unbind undoes all of this exactly once: it nulls the fields and detaches both
 * listeners, and a second call throws.
 */
package com.callatra.qiudashitiyu.match.activity;

import com.callatra.qiudashitiyu.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.weight.TwinkleTextView;

public class FootballDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which doubles as the guard against a second unbind.
     */
    private FootballDetailActivity target;
    /**
     * The follow and back views are kept only so unbind can remove their listeners.
     */
    private View followView;
    private View backView;

    public FootballDetailActivity_ViewBinding(FootballDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent from source or the view has another
        // type, and the quoted description names the field in that error.
        target.textView_football_detail_pace = Utils.findRequiredViewAsType(source, R.id.textView_football_detail_pace, "field 'textView_football_detail_pace'", TextView.class);
        target.imageView_football_detail_match_team_1_logo = Utils.findRequiredViewAsType(source, R.id.imageView_football_detail_match_team_1_logo, "field 'imageView_football_detail_match_team_1_logo'", ImageView.class);
        target.textView_resourceDetails_match_team_1 = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_match_team_1, "field 'textView_resourceDetails_match_team_1'", TextView.class);
        target.textView_football_detail_score = Utils.findRequiredViewAsType(source, R.id.textView_football_detail_score, "field 'textView_football_detail_score'", TextView.class);
        target.twinkleTextView_football_detail_pace = Utils.findRequiredViewAsType(source, R.id.twinkleTextView_football_detail_pace, "field 'twinkleTextView_football_detail_pace'", TwinkleTextView.class);
        target.textView_football_detail_half_score = Utils.findRequiredViewAsType(source, R.id.textView_football_detail_half_score, "field 'textView_football_detail_half_score'", TextView.class);
        target.imageView_football_detail_match_team_2_logo = Utils.findRequiredViewAsType(source, R.id.imageView_football_detail_match_team_2_logo, "field 'imageView_football_detail_match_team_2_logo'", ImageView.class);
        target.textView_resourceDetails_match_team_2 = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_match_team_2, "field 'textView_resourceDetails_match_team_2'", TextView.class);
        target.textView_football_detail_overtime = Utils.findRequiredViewAsType(source, R.id.textView_football_detail_overtime, "field 'textView_football_detail_overtime'", TextView.class);
        target.txt_center_title = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txt_center_title'", TextView.class);
        // The follow icon is both a field and a click target, so it is found once, cast for the
        // field, and kept for the listener.
        View view = Utils.findRequiredView(source, R.id.imageView_right_collected, "field 'imageView_right_collected' and method 'matchFollow'");
        target.imageView_right_collected = Utils.castView(view, R.id.imageView_right_collected, "field 'imageView_right_collected'", ImageView.class);
        followView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so a double tap does not call matchFollow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.matchFollow();
            }
        });
        target.textView_left_league = Utils.findRequiredViewAsType(source, R.id.textView_left_league, "field 'textView_left_league'", TextView.class);
        target.textView_center_time = Utils.findRequiredViewAsType(source, R.id.textView_center_time, "field 'textView_center_time'", TextView.class);
        target.viewPager_football_detail = Utils.findRequiredViewAsType(source, R.id.viewPager_football_detail, "field 'viewPager_football_detail'", ViewPager.class);
        target.appBar_football_detail = Utils.findRequiredViewAsType(source, R.id.appBar_football_detail, "field 'appBar_football_detail'", AppBarLayout.class);
        target.tabLayout_football_detail = Utils.findRequiredViewAsType(source, R.id.tabLayout_football_detail, "field 'tabLayout_football_detail'", TabLayout.class);
        // The back button is bound only as a click target and is not stored in the activity.
        view = Utils.findRequiredView(source, R.id.txt_left_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.back();
            }
        });
    }

    /**
     * Clears every field so the activity no longer holds the views, then detaches both click
     * listeners.
     */
    @Override
    public void unbind() {
        FootballDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before any field is touched, so a second call fails at the null
        // check instead of clearing again.
        this.target = null;

        target.textView_football_detail_pace = null;
        target.imageView_football_detail_match_team_1_logo = null;
        target.textView_resourceDetails_match_team_1 = null;
        target.textView_football_detail_score = null;
        target.twinkleTextView_football_detail_pace = null;
        target.textView_football_detail_half_score = null;
        target.imageView_football_detail_match_team_2_logo = null;
        target.textView_resourceDetails_match_team_2 = null;
        target.textView_football_detail_overtime = null;
        target.txt_center_title = null;
        target.imageView_right_collected = null;
        target.textView_left_league = null;
        target.textView_center_time = null;
        target.viewPager_football_detail = null;
        target.appBar_football_detail = null;
        target.tabLayout_football_detail = null;

        followView.setOnClickListener(null);
        followView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
