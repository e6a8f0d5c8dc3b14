/*
 * Wires the six view fields of FootballInformationFragment to views found under a given root, and
 * clears them again. The constructor looks up each view by resource id with
 * Utils.findRequiredViewAsType. That call throws an exception quoting the field description if the
 * view is missing or has another type. unbind then nulls the same six fields. Construction must
 * come before unbind, and unbind may run only once per instance.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.callatra.qiudashitiyu.R;

import butterknife.internal.Utils;

public class FootballInformationFragment_ViewBinding implements Unbinder {
    /**
     * Set only from construction until unbind; a null value afterwards marks the bindings as
     * cleared.
     */
    private FootballInformationFragment target;

    public FootballInformationFragment_ViewBinding(FootballInformationFragment target, View source) {
        this.target = target;

        target.linearLayout_football_information_data = Utils.findRequiredViewAsType(source, R.id.linearLayout_football_information_data, "field 'linearLayout_football_information_data'", LinearLayout.class);
        target.layout_football_information_empty = Utils.findRequiredViewAsType(source, R.id.layout_football_information_empty, "field 'layout_football_information_empty'", RelativeLayout.class);
        target.textView_football_information_injury_analysis = Utils.findRequiredViewAsType(source, R.id.textView_football_information_injury_analysis, "field 'textView_football_information_injury_analysis'", TextView.class);
        target.layout_football_injury_hostTeam = Utils.findRequiredViewAsType(source, R.id.layout_football_injury_hostTeam, "field 'layout_football_injury_hostTeam'", LinearLayout.class);
        target.layout_football_injury_guestTeam = Utils.findRequiredViewAsType(source, R.id.layout_football_injury_guestTeam, "field 'layout_football_injury_guestTeam'", LinearLayout.class);
        target.imageView_football_injury_empty = Utils.findRequiredViewAsType(source, R.id.imageView_football_injury_empty, "field 'imageView_football_injury_empty'", ImageView.class);
    }

    @Override
    public void unbind() {
        FootballInformationFragment target = this.target;
        // A second call finds target null and throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout_football_information_data = null;
        target.layout_football_information_empty = null;
        target.textView_football_information_injury_analysis = null;
        target.layout_football_injury_hostTeam = null;
        target.layout_football_injury_guestTeam = null;
        target.imageView_football_injury_empty = null;
    }
}
