/*
 * Connects a BasketballDetailActivity to its layout. The constructor looks up each view by
 * resource id inside the given root view and stores it in the activity's matching field. It also
 * wires two views to activity methods through debounced click listeners. unbind reverses this by
 * nulling those fields and detaching the listeners, and it may run only once per binding instance.
 */
package com.callatra.qiudashitiyu.match.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.weight.TwinkleTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BasketballDetailActivity_ViewBinding implements Unbinder
{
	/**
	 * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
	 * call is detected.
	 */
	private BasketballDetailActivity target;

	/**
	 * Kept only so unbind can remove the follow icon's click listener, which holds a reference to
	 * the activity.
	 */
	private View viewRightCollected;

	/**
	 * The back-navigation view has no activity field, so this is the only reference unbind can use
	 * to detach its listener.
	 */
	private View viewBack;

	public BasketballDetailActivity_ViewBinding( final BasketballDetailActivity target , View source )
	{
		this.target = target;

		View view;
		// Each required lookup throws with the quoted description when the id is absent from
		// source or the view is not of the requested class. A layout that lacks any of these views
		// therefore stops the bind here rather than leaving a null field.
		target.textView_basketball_detail_pace = Utils.findRequiredViewAsType(source, R.id.textView_basketball_detail_pace,
				"field 'textView_basketball_detail_pace'",TextView.class);
		target.imageView_basketball_detail_match_team_1_logo = Utils.findRequiredViewAsType(source,
				R.id.imageView_basketball_detail_match_team_1_logo,
				"field 'imageView_basketball_detail_match_team_1_logo'",ImageView.class);
		target.textView_resourceDetails_match_team_1 = Utils.findRequiredViewAsType(source,
				R.id.textView_resourceDetails_match_team_1,"field 'textView_resourceDetails_match_team_1'",TextView.class);
		target.textView_basketball_detail_score = Utils.findRequiredViewAsType(source, R.id.textView_basketball_detail_score,
				"field 'textView_basketball_detail_score'",TextView.class);
		target.textView_basketball_detail_half_score = Utils.findRequiredViewAsType(source,
				R.id.textView_basketball_detail_half_score,
				"field 'textView_basketball_detail_half_score'",TextView.class);
		target.imageView_basketball_detail_match_team_2_logo = Utils.findRequiredViewAsType(source,
				R.id.imageView_basketball_detail_match_team_2_logo,
				"field 'imageView_basketball_detail_match_team_2_logo'",ImageView.class);
		target.textView_resourceDetails_match_team_2 = Utils.findRequiredViewAsType(source,
				R.id.textView_resourceDetails_match_team_2,"field 'textView_resourceDetails_match_team_2'",TextView.class);
		target.textView_basketball_detail_overtime = Utils.findRequiredViewAsType(source, R.id.textView_basketball_detail_overtime,
				"field 'textView_basketball_detail_overtime'",TextView.class);
		target.txt_center_title = Utils.findRequiredViewAsType(source, R.id.txt_center_title,"field 'txt_center_title'",TextView.class);
		// The follow icon is found once as a plain View, so the same instance can be cast into the
		// activity field and also given the click listener that calls matchFollow.
		view = Utils.findRequiredView(source, R.id.imageView_right_collected,
				"field 'imageView_right_collected' and method 'matchFollow'");
		target.imageView_right_collected = Utils.castView(view, R.id.imageView_right_collected,
				"field 'imageView_right_collected'",ImageView.class);
		viewRightCollected = view;
		// The debouncing listener ignores further clicks that arrive in quick succession, so a
		// fast double tap calls matchFollow once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View v )
			{
				target.matchFollow();
			}
		});
		target.textView_left_league = Utils.findRequiredViewAsType(source, R.id.textView_left_league,"field 'textView_left_league'",TextView.class);
		target.textView_center_time = Utils.findRequiredViewAsType(source, R.id.textView_center_time,"field 'textView_center_time'",TextView.class);
		target.viewPager_basketball_detail = Utils.findRequiredViewAsType(source, R.id.viewPager_basketball_detail,
				"field 'viewPager_basketball_detail'",ViewPager.class);
		target.appBar_basketball_detail = Utils.findRequiredViewAsType(source, R.id.appBar_basketball_detail,"field 'appBar_basketball_detail'",AppBarLayout.class);
		target.tabLayout_basketball_detail = Utils.findRequiredViewAsType(source, R.id.tabLayout_basketball_detail,
				"field 'tabLayout_basketball_detail'",TabLayout.class);
		target.twinkleTextView_basketball_detail_pace = Utils.findRequiredViewAsType(source,
				R.id.twinkleTextView_basketball_detail_pace,
				"field 'twinkleTextView_basketball_detail_pace'",TwinkleTextView.class);
		view = Utils.findRequiredView(source, R.id.txt_nav_back,"method 'back'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View v )
			{
				target.back();
			}
		});
	}

	@Override
	public void unbind()
	{
		// Reading the field into a local and clearing it before anything else makes a second
		// unbind call throw instead of touching views that were already released.
		BasketballDetailActivity target = this.target;
		if( target == null )
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Nulling every bound field lets the views be released with the layout even if the
		// activity object lives on.
		target.textView_basketball_detail_pace = null;
		target.imageView_basketball_detail_match_team_1_logo = null;
		target.textView_resourceDetails_match_team_1 = null;
		target.textView_basketball_detail_score = null;
		target.textView_basketball_detail_half_score = null;
		target.imageView_basketball_detail_match_team_2_logo = null;
		target.textView_resourceDetails_match_team_2 = null;
		target.textView_basketball_detail_overtime = null;
		target.txt_center_title = null;
		target.imageView_right_collected = null;
		target.textView_left_league = null;
		target.textView_center_time = null;
		target.viewPager_basketball_detail = null;
		target.appBar_basketball_detail = null;
		target.tabLayout_basketball_detail = null;
		target.twinkleTextView_basketball_detail_pace = null;

		// Listeners are removed before the references are dropped because each anonymous listener
		// captures the activity.
		viewRightCollected.setOnClickListener(null);
		viewRightCollected = null;
		viewBack.setOnClickListener(null);
		viewBack = null;
	}
}
