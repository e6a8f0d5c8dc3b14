/*
 * Hosts a scrollable tab bar and pager with one LeagueFragment per league tab in the config held
 * by UserManager, and shows the selected league's cover behind the tabs. loadData reads the tab
 * list, and only a non-empty list leads to setupTabs. setupTabs builds the fragments, attaches the
 * pager adapter, links the TabLayout, gives each tab a custom title view and installs the
 * selection listener. leagueTabs and fragments share indices, so tab i shows fragment i and cover
 * i. initListeners makes room for the status bar, and the visibility callbacks switch the status
 * bar style.
 */
package com.callatra.qiudashitiyu.special.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.special.bean.LeagueTabResultBean;

import news.view.BaseNewsView;

import java.util.ArrayList;
import java.util.List;

import app.chart.ImageLoader;
import app.chart.Logger2;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;

public class SpecialFragment extends BaseMvpFragment {

    @BindView(R.id.frameLayout_specialFragment)
    public FrameLayout frameLayout_specialFragment;
    @BindView(R.id.imageView_specialFragment_tabBg)
    public ImageView imageView_specialFragment_tabBg;
    @BindView(R.id.tabLayout_specialFragment)
    public TabLayout tabLayout_specialFragment;
    @BindView(R.id.viewPager_specialFragment)
    public ViewPager viewPager_specialFragment;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays null until loadData runs; updateTabBackground checks for null because visibility
     * callbacks can come before that.
     */
    private List<LeagueTabResultBean.LeagueTabResult> leagueTabs = null;

    @Override
    protected BasePresenter<BaseNewsView> createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 2131427554;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {
        leagueTabs = UserManager.getInstence().getLeagueTabListConfig().getData();
        Logger2.logInfo("initData special tabListSize=" + leagueTabs.size());
        if (leagueTabs.size() > 0) {
            setupTabs();
        }
    }

    @Override
    protected void initListeners() {
        statisticsEnabled = false;
        int statusBarHeight = BarUtils.getStatusBarHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout_specialFragment.getLayoutParams();
        // Header height is the status bar height plus a fixed dimension; a 72 px status bar and a
        // 150 px dimension give 222 px.
        layoutParams.height = (int) (statusBarHeight + getResources().getDimension(2131100117));
        frameLayout_specialFragment.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) tabLayout_specialFragment.getLayoutParams();
        // A top margin equal to the status bar height keeps the tabs below it, while the
        // background image fills the whole header.
        layoutParams1.setMargins(0, statusBarHeight, 0, 0);
        tabLayout_specialFragment.setLayoutParams(layoutParams1);

    }

    private void setupTabs() {

        buildFragments();

        viewPager_specialFragment.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        viewPager_specialFragment.setCurrentItem(0);
        // A limit equal to the tab count keeps every league page alive, so switching tabs does not
        // rebuild them.
        viewPager_specialFragment.setOffscreenPageLimit(leagueTabs.size());
        // Mode 0 is TabLayout's scrollable mode, so long league lists scroll instead of squeezing.
        tabLayout_specialFragment.setTabMode(0);
        // setupWithViewPager creates the tabs from the adapter, so custom views can only be
        // attached after this call.
        tabLayout_specialFragment.setupWithViewPager(viewPager_specialFragment);

        Logger2.logInfo("fragments=" + fragments.size() + ";" + tabLayout_specialFragment.getTabCount());
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = tabLayout_specialFragment.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // Tab 0 starts selected without firing onTabSelected, so its title is enlarged here by
        // hand.
        View selectedTabView = tabLayout_specialFragment.getTabAt(0).getCustomView();
        if (selectedTabView != null && selectedTabView instanceof TextView) {
            ((TextView) selectedTabView).setTextSize(19f);
        }

        // onTabSelected moves the pager, enlarges the tab title to 19 and refreshes the background.
        // onTabUnselected returns a tab title to 14.
        tabLayout_specialFragment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager_specialFragment.setCurrentItem(tab.getPosition());
                View selectedTabView = tab.getCustomView();
                if (selectedTabView != null && selectedTabView instanceof TextView) {
                    ((TextView) selectedTabView).setTextSize(19f);
                }

                updateTabBackground();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View selectedTabView = tab.getCustomView();
                if (selectedTabView != null && selectedTabView instanceof TextView) {
                    ((TextView) selectedTabView).setTextSize(14f);
                }
            }
        });

        // Loads the cover for the initially selected tab, because the listener fires only on later
        // changes.
        updateTabBackground();

    }

    /**
     * Rebuilds the pages in tab order, so page i always belongs to leagueTabs entry i.
     */
    private void buildFragments() {
        if (fragments != null) {
            fragments.clear();
        }
        for (int i = 0; i < leagueTabs.size(); i++) {
            LeagueFragment leagueFragment = LeagueFragment.newInstance(leagueTabs.get(i));
            fragments.add(leagueFragment);
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Restores a colored status bar with light text when the screen is hidden while still
        // resumed, undoing the edge-to-edge mode set in updateTabBackground.
        if (isResumed()) {
            ImmersionBar.with(this).reset();
            ImmersionBar.with(this).statusBarColor(2131034349).statusBarDarkFont(false).fitsSystemWindows(true).init();
        }
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        updateTabBackground();
    }

    /**
     * Shows the selected league's cover behind the tabs and lets content draw under the status
     * bar. It returns early when the views are unbound or there are no tabs.
     */
    private void updateTabBackground() {
        if (tabLayout_specialFragment == null || leagueTabs == null || leagueTabs.size() == 0) {
            return;
        }
        int index = tabLayout_specialFragment.getSelectedTabPosition();
        if (index < leagueTabs.size()) {
            ImageLoader.loadImageWithPlaceholder(context, leagueTabs.get(index).getCover(), imageView_specialFragment_tabBg);
            ImmersionBar.with(this).reset();
            ImmersionBar.with(this).fitsSystemWindows(false).init();
        }
    }

    private View createTabView(int index) {
        // Inflated with no parent, so TabLayout sizes it as the tab's custom view.
        View wordsTabView = LayoutInflater.from(context).inflate(2131427856, null);
        TextView tabWordTv = wordsTabView.findViewById(R.id.textView_leagueTab_title);
        tabWordTv.setText(leagueTabs.get(index).getLeague_name());
        return wordsTabView;
    }

    /**
     * Reads the shared fragments list directly, so the pages must be built before this adapter is
     * attached.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
