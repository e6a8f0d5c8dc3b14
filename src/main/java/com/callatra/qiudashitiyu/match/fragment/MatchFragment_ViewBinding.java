/*
 * Binds MatchFragment's header views and list views to the inflated layout and wires four click
 * handlers onto views in it. Each clickable view is kept in a field of this binder so that unbind
 * can remove its listener. The sport selectors and the right-screen icon both fill a fragment
 * field and get a click handler. The left-setting icon only gets a handler, and the tab, refresh
 * and list views only fill fields. unbind must run at most once: it throws if the target is
 * already gone.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;

public class MatchFragment_ViewBinding implements Unbinder {
    private MatchFragment target;

    /**
     * These four views are stored only so unbind can detach the listeners set on them.
     */
    private View footballSelectView;
    private View basketballSelectView;
    private View rightScreenView;
    private View matchSettingView;

    public MatchFragment_ViewBinding(final MatchFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view reports both in
        // ButterKnife's error.
        view = Utils.findRequiredView(source, R.id.textView_matchSelect_football, "field 'textView_matchSelect_football' and method 'matchSelectFootball'");
        // castView checks the found view against TextView before it is assigned to the field.
        target.textView_matchSelect_football = Utils.castView(view, R.id.textView_matchSelect_football, "field 'textView_matchSelect_football'", TextView.class);
        footballSelectView = view;
        // ButterKnife's DebouncingOnClickListener drops a rapid repeat click that arrives before
        // the previous one has been handled, so matchSelectFootball is not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.matchSelectFootball();
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_matchSelect_basketball, "field 'textView_matchSelect_basketball' and method 'matchSelectBasketball'");
        // 赋值给相应的属性
        target.textView_matchSelect_basketball = Utils.castView(view, R.id.textView_matchSelect_basketball, "field 'textView_matchSelect_basketball'", TextView.class);
        //设置监听
        basketballSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.matchSelectBasketball();
            }
        });


        view = Utils.findRequiredView(source, R.id.imageView_match_rightScreen, "field 'imageView_match_rightScreen' and method 'showScreen'");
        target.imageView_match_rightScreen = Utils.castView(view, R.id.imageView_match_rightScreen, "field 'imageView_match_rightScreen'", ImageView.class);
        rightScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showScreen();
            }
        });
        // These three views are only assigned; no handler is attached, so they need no entry among
        // the stored click views.
        target.tabLayout_match = Utils.findRequiredViewAsType(source, R.id.tabLayout_match, "field 'tabLayout_match'", TabLayout.class);
        target.refreshLayout_matchList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_matchList, "field 'refreshLayout_matchList'", SwipeRefreshLayout.class);
        target.recyclerView_matchList = Utils.findRequiredViewAsType(source, R.id.recyclerView_matchList, "field 'recyclerView_matchList'", RecyclerView.class);
        // This view has no field on the fragment; the binder's own matchSettingView is the only
        // reference to it, and it is used for the listener cleanup.
        view = Utils.findRequiredView(source, R.id.imageView_match_leftSetting, "method 'toMatchSetting'");
        matchSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMatchSetting();
            }
        });
    }

    @Override
    public void unbind() {
        MatchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a later unbind call hits the check above instead of running
        // the cleanup again.
        this.target = null;

        target.textView_matchSelect_football = null;
        target.textView_matchSelect_basketball = null;
        target.imageView_match_rightScreen = null;
        target.tabLayout_match = null;
        target.refreshLayout_matchList = null;
        target.recyclerView_matchList = null;

        // Listeners are removed because each one captures the fragment; leaving them would keep
        // the fragment reachable from its views.
        footballSelectView.setOnClickListener(null);
        footballSelectView = null;
        basketballSelectView.setOnClickListener(null);
        basketballSelectView = null;
        rightScreenView.setOnClickListener(null);
        rightScreenView = null;
        matchSettingView.setOnClickListener(null);
        matchSettingView = null;
    }
}
