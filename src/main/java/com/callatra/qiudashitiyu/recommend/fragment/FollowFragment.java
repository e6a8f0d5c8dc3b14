/*
 * Hosts two follow pages, followed experts and followed resources, in a tabbed ViewPager with no
 * presenter of its own. initListeners fills the fragments list, attaches an adapter that reads
 * from it, lets the TabLayout build tabs from the pager, and then names the tabs by index. Each
 * time the fragment becomes visible, it logs an "attention" analytics event.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import app.chart.ResourceIds;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;

public class FollowFragment extends BaseMvpFragment {
    @BindView(R.id.tabLayout_follow)
    public TabLayout tabLayout_follow;
    @BindView(R.id.viewPager_follow)
    public ViewPager viewPager_follow;

    /**
     * Read directly by FollowPagerAdapter. It holds FollowExpertFragment at index 0 and
     * FollowResourceFragment at index 1, matching the tab titles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void initFragments() {
        // Clearing first keeps a repeated call from doubling the pages.
        if (fragments != null) {
            fragments.clear();
        }
        FollowExpertFragment followExpertFragment = new FollowExpertFragment();
        fragments.add(followExpertFragment);

        FollowResourceFragment followResourceFragment = new FollowResourceFragment();
        fragments.add(followResourceFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {
        this.statisticsEnabled = false;
        initFragments();
        viewPager_follow.setAdapter(new FollowPagerAdapter(getChildFragmentManager()));
        viewPager_follow.setCurrentItem(0);
        // With two pages, a limit of 2 keeps both alive once created, so switching tabs does not
        // reload them.
        viewPager_follow.setOffscreenPageLimit(2);
        tabLayout_follow.setupWithViewPager(viewPager_follow);
        // Fixed mode spreads the two tabs across the width instead of letting them scroll.
        tabLayout_follow.setTabMode(TabLayout.MODE_FIXED);

        // Both tabs exist only after setupWithViewPager. Changing the page count requires changing
        // these titles as well.
        tabLayout_follow.getTabAt(0).setText(ResourceIds.getStringResId("follow_expert", context));
        tabLayout_follow.getTabAt(1).setText(ResourceIds.getStringResId("follow_resource", context));

        tabLayout_follow.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager_follow.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Logged on each call to onVisibleStart, not just the first, with no extra parameters.
        Analytics.logEvent(getContext(), "attention", null);
    }

    /**
     * 关注页适配器
     */
    private class FollowPagerAdapter extends FragmentPagerAdapter {

        public FollowPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onRequestError() {
        super.onRequestError();
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        super.showError(errorCode, errorMsg);
    }
}
