/*
 * Hosts four expert tabs in a ViewPager: a followed-experts list and three ExpertListFragment
 * instances for "red", "week_fans" and "fans". It opens on the second tab, labels the tabs after
 * linking them to the pager, and opens expert search when the tab container is tapped. It uses no
 * presenter and loads nothing itself; each page fetches its own data.
 */
package app.expert;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.expert.activity.SearchExpertActivity;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;
import app.base.EventMessage;
import app.chart.ActivityNavigator;
import binding.TabPagerBinding;
import analytics.Analytics;
import app.worldcup.WorldCupPresenter;

public class ExpertTabFragment extends BaseMvpFragment<BasePresenter> {

    TabPagerBinding binding;
    /**
     * Shared by reference with TabPagerAdapter; its order fixes the tab order and the titles set
     * below.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * 初始化fragment列表
     */
    private void addFragments() {
        // Cleared first so a repeated setup does not append a second set of four.
        fragments.clear();
        fragments.add(new FollowExpertFragment());
        fragments.add(ExpertListFragment.newInstance("red"));
        fragments.add(ExpertListFragment.newInstance("week_fans"));
        fragments.add(ExpertListFragment.newInstance("fans"));
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        addFragments();
        binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments));
        // A limit of 4 keeps all four pages alive, so switching tabs does not destroy and rebuild
        // their lists.
        binding.viewPager.setOffscreenPageLimit(4);
        // Index 1 is the "red" list, so it opens first.
        binding.viewPager.setCurrentItem(1);


        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Titles are set after setupWithViewPager because that call creates the tabs from the
        // adapter; indices match the order in addFragments.
        binding.tabLayout.getTabAt(0).setText("关注");
        binding.tabLayout.getTabAt(1).setText("满意榜");
        binding.tabLayout.getTabAt(2).setText("周人气榜");
        binding.tabLayout.getTabAt(3).setText("总粉丝榜");
    }

    @Override
    protected WorldCupPresenter createPresenter() {
        // No presenter is used, so null is returned.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_pager;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The tab layout is the root's second child (index 1).
        binding = TabPagerBinding.bind(((ViewGroup) view).getChildAt(1));
        setupViewPager();

        binding.tabContainer.setOnClickListener(this::openSearch);
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Logs the "My" event on every visible start, not only the first.
        Analytics.onEvent(getContext(), "My", null);

        // Status bar colour and font are reapplied each time the tab becomes visible.
        com.gyf.immersionbar.ImmersionBar.with(getActivity()).statusBarColor(R.color.colorPrimary).statusBarDarkFont(false).fitsSystemWindows(true).init();
    }

    private void openSearch(View view) {
        ActivityNavigator.startActivityByClass(requireActivity(), SearchExpertActivity.class, false);
    }

    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
    }

    /**
     * Serves the prebuilt instances; FragmentPagerAdapter calls getItem only for a page not
     * already held by the fragment manager.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }
}
