/*
 * Binds a BasketballSettingActivity to its layout. Five views are looked up by id into the
 * activity's fields, and the tipLimit and settingFollowPush rows call the activity methods of the
 * same names through debounced click listeners. unbind may run once; it nulls the fields and
 * detaches both listeners.
 */
package com.callatra.qiudashitiyu.match.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BasketballSettingActivity_ViewBinding implements Unbinder
{
	private BasketballSettingActivity target;

	/**
	 * The two clickable rows have no activity fields, so these references are the only way unbind
	 * can reach them to remove their listeners.
	 */
	private View viewTipLimit;

	private View viewSettingFollowPush;

	public BasketballSettingActivity_ViewBinding( final BasketballSettingActivity target , View source )
	{
		this.target = target;

		View view;
		// A missing id or a view of another class makes the lookup throw with the quoted
		// description, so the bind fails here rather than leaving a null field.
		target.textView_basketball_setting_follow_match_push = Utils.findRequiredViewAsType(source,
				R.id.textView_basketball_setting_follow_match_push,
				"field 'textView_basketball_setting_follow_match_push'",TextView.class);
		target.textView_basketball_setting_tipLimit = Utils.findRequiredViewAsType(source,
				R.id.textView_basketball_setting_tipLimit,
				"field 'textView_basketball_setting_tipLimit'",TextView.class);
		target.switch_basketball_setting_voice = Utils.findRequiredViewAsType(source,
				R.id.switch_basketball_setting_voice,"field 'switch_basketball_setting_voice'"
				,SwitchCompat.class);
		target.switch_basketball_setting_shake = Utils.findRequiredViewAsType(source,
				R.id.switch_basketball_setting_shake,"field 'switch_basketball_setting_shake'"
				,SwitchCompat.class);
		target.switch_basketball_setting_show_rank = Utils.findRequiredViewAsType(source,
				R.id.switch_basketball_setting_show_rank,
				"field 'switch_basketball_setting_show_rank'",SwitchCompat.class);
		view = Utils.findRequiredView(source, R.id.tipLimit,"method 'tipLimit'");
		viewTipLimit = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View v )
			{
				target.tipLimit();
			}
		});
		view = Utils.findRequiredView(source, R.id.settingFollowPush,"method 'settingFollowPush'");
		viewSettingFollowPush = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick( View v )
			{
				target.settingFollowPush();
			}
		});
	}

	@Override
	public void unbind()
	{
		BasketballSettingActivity target = this.target;
		// The target is cleared first so that a second unbind call throws instead of repeating the
		// cleanup.
		if( target == null )
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.textView_basketball_setting_follow_match_push = null;
		target.textView_basketball_setting_tipLimit = null;
		target.switch_basketball_setting_voice = null;
		target.switch_basketball_setting_shake = null;
		target.switch_basketball_setting_show_rank = null;

		// Removing the listeners matters because each one captures the activity.
		viewTipLimit.setOnClickListener(null);
		viewTipLimit = null;
		viewSettingFollowPush.setOnClickListener(null);
		viewSettingFollowPush = null;
	}
}
