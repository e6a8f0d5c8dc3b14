/*
 * Hosts five expert list pages in a tabbed ViewPager, with no presenter or data loading of its
 * own. initListeners fills the fragments list first, then gives the pager an adapter that reads
 * from that list. It then lets the TabLayout build one tab per page and names each tab by its
 * index. The order in which initFragments adds pages must match the order of the tab titles set
 * afterwards.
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

import app.chart.ResourceIds;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;

public class ExpertFragment extends BaseMvpFragment {
    @BindView(R.id.tabLayout_expert)
    public TabLayout tabLayout_expert;
    @BindView(R.id.viewPager_expert)
    public ViewPager viewPager_expert;

    /**
     * Shared with ExpertPagerAdapter, which reads its size and entries directly. It must be filled
     * before the adapter is attached.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Clears the list first, so a repeated call replaces the pages instead of giving ten. Pages
     * are added in a fixed order: index 0 recent red, 1 high profit, 2 hit rate, 3 league, 4 all.
     */
    private void initFragments() {
        if (fragments != null) {
            fragments.clear();
        }
        RecentRedExpertFragment recentRedExpertFragment = new RecentRedExpertFragment();
        fragments.add(recentRedExpertFragment);

        HighProfitFragment highProfitFragment = new HighProfitFragment();
        fragments.add(highProfitFragment);

        HitRateFragment hitRateFragment = new HitRateFragment();
        fragments.add(hitRateFragment);

        LeagueExpertFragment leagueExpertFragment = new LeagueExpertFragment();
        fragments.add(leagueExpertFragment);

        AllExpertFragment allExpertFragment = new AllExpertFragment();
        fragments.add(allExpertFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this container has no presenter. The child fragments do their own
        // requests.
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
        // Turns off the base class statisticsEnabled flag for this container before the pages are
        // set up.
        this.statisticsEnabled = false;
        initFragments();
        // The child fragment manager is used so the page fragments belong to this fragment, not to
        // the activity.
        viewPager_expert.setAdapter(new ExpertPagerAdapter(getChildFragmentManager()));
        viewPager_expert.setCurrentItem(0);
        // A limit of 4 with five pages keeps every page alive once created. Switching tabs
        // therefore does not recreate a page or reload its data.
        viewPager_expert.setOffscreenPageLimit(4);
        // setupWithViewPager creates the tabs from the adapter's page count. It must come after
        // setAdapter, because getTabAt(0) to getTabAt(4) below return null if fewer tabs exist.
        tabLayout_expert.setupWithViewPager(viewPager_expert);
        tabLayout_expert.setTabMode(TabLayout.MODE_AUTO);

        // Titles are looked up by resource name through ResourceIds, one per index. Adding or
        // removing a page in initFragments requires changing these lines to match.
        tabLayout_expert.getTabAt(0).setText(ResourceIds.getStringResId("recent_red", context));
        tabLayout_expert.getTabAt(1).setText(ResourceIds.getStringResId("high_profit", context));
        tabLayout_expert.getTabAt(2).setText(ResourceIds.getStringResId("hit_rate", context));
        tabLayout_expert.getTabAt(3).setText(ResourceIds.getStringResId("specialty_league", context));
        tabLayout_expert.getTabAt(4).setText(ResourceIds.getStringResId("all_expert", context));

        tabLayout_expert.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab.
                viewPager_expert.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 专家适配器
     */
    private class ExpertPagerAdapter extends FragmentPagerAdapter {

        /**
         * FragmentPagerAdapter keeps the fragments it has created in the manager and asks getItem
         * only for positions it has not created yet.
         */
        public ExpertPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes straight from the shared list, so it is 5 after initFragments
            // and 0 before it.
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
