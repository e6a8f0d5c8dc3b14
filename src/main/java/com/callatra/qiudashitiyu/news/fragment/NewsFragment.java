/*
 * News screen made of a scrollable tab strip over a ViewPager. loadData reads the tab list from
 * UserManager's config, and initFragments builds a fixed headline page at index 0 followed by one
 * NewsOtherFragment per config tab. setupViewPager then attaches the adapter, links the tabs and
 * gives each tab a custom label view. Pager position i maps to newsTabs.get(i - 1) for every i of
 * 1 or more. The selected tab's label is drawn at size 19 and the others at 14. The lifecycle
 * overrides only log.
 */
package com.callatra.qiudashitiyu.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseMvpFragment;
import app.chart.Logger2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.news.bean.NewsTabResultBean;

import java.util.ArrayList;
import java.util.List;

import news.view.BaseNewsView;
import news.presenter.NewsEmptyPresenter;

import analytics.Analytics;

/**
 * 资讯页面
 */
public class NewsFragment extends BaseMvpFragment<NewsEmptyPresenter> implements BaseNewsView {


    /**
     * Shared with NewsPagerAdapter, which serves pages straight from this list: index 0 is the
     * headline page, then one page per config tab in config order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Null until loadData runs; a null list leaves only the headline page and its tab.
     */
    private List<NewsTabResultBean.NewsTab> newsTabs = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.logInfo("BaseFragment=onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.logInfo("BaseFragment=onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger2.logInfo("BaseFragment=onDestroyView");
    }


    @Override
    public void onPause() {
        super.onPause();
        Logger2.logInfo("BaseFragment=onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.logInfo("BaseFragment=onResume");
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Fires the analytics event and restyles the status bar when this fragment becomes
        // visible.
        Analytics.onEvent(getContext(), "Information", null);
        ImmersionBar.with(getActivity()).statusBarColor(2131034349).fitsSystemWindows(false).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }


    @BindView(R.id.tabLayout_newsFragment)
    public TabLayout tabLayout_newsFragment;

    @BindView(R.id.viewPager_newsFragment)
    public ViewPager viewPager_newsFragment;

    @Override
    protected void initViews() {

    }


    @Override
    protected void loadData() {
        Logger2.logInfo("initData");
        // The tabs come from config already held by UserManager, not from a request made here.
        newsTabs = UserManager.getInstence().getNewsTabListConfig().getData();
        // Must run after the tab list is read, because setupViewPager builds the pages and tab
        // titles from newsTabs.
        setupViewPager();
    }


    @Override
    protected void initListeners() {
        Logger2.logInfo("initView");
        statisticsEnabled = false;
    }

    /**
     * Rebuilds the page list from scratch. For example, three config tabs give four fragments: the
     * headline at 0 and the tab pages at 1 to 3.
     */
    private void initFragments() {
        if (this.fragments != null) {
            this.fragments.clear();
        }

        TouTiaoFragment toutiaoFragment = TouTiaoFragment.newInstance(0);
        fragments.add(toutiaoFragment);
        if (newsTabs != null) {
            for (int i = 0; i < newsTabs.size(); i++) {
                NewsOtherFragment newsOtherFragment = NewsOtherFragment.newInstance(newsTabs.get(i).getId());
                fragments.add(newsOtherFragment);
            }
        }
    }

    private void setupViewPager() {
        // The pages must exist before the adapter is created, since the adapter's getCount and
        // getItem read the fragments list directly.
        initFragments();
        viewPager_newsFragment.setAdapter(new NewsPagerAdapter(getChildFragmentManager()));
        viewPager_newsFragment.setCurrentItem(0);
        // The limit is at least the page count minus one, so every page stays created once loaded;
        // with three tabs there are four pages and a limit of 4.
        if (newsTabs == null) {
            viewPager_newsFragment.setOffscreenPageLimit(1);
        } else {
            viewPager_newsFragment.setOffscreenPageLimit(newsTabs.size() + 1);
        }
        tabLayout_newsFragment.setTabMode(TabLayout.MODE_SCROLLABLE);
        // NewsPagerAdapter has no getPageTitle, so the generated tabs carry no text; the loop
        // below supplies the visible labels.
        tabLayout_newsFragment.setupWithViewPager(viewPager_newsFragment);
        Logger2.logInfo("fragments=" + fragments.size() + ";" + tabLayout_newsFragment.getTabCount());
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = tabLayout_newsFragment.getTabAt(i);
            if (tab != null) {
                View view = createTabView(i);
                tab.setCustomView(view);
            }
        }
        // Tab 0 starts selected before the listener is added, so onTabSelected never fires for it
        // and its size is set here by hand. At least one tab always exists because the headline
        // page is always added.
        View view = tabLayout_newsFragment.getTabAt(0).getCustomView();
        if (view != null && view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(19);
        }

        // Selecting a tab enlarges its label to 19, and leaving it shrinks the label back to 14;
        // reselecting changes nothing.
        tabLayout_newsFragment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager_newsFragment.setCurrentItem(tab.getPosition());
                View view = tab.getCustomView();
                // The size change only applies when the custom view's root is itself a TextView;
                // otherwise the label keeps its layout size.
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextSize(19);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null && view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextSize(14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Position 0 is always labelled 头条, and any other position takes its title from the config tab
     * one index lower.
     */
    private View createTabView(int i) {
        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tabview_tabipconfig, null);
        TextView textView = view.findViewById(R.id.tv_tabName_tabipconfig);
        if (i == 0) {
            textView.setText("头条");
        } else {
            textView.setText(newsTabs.get(i - 1).getTitle());
        }
        return view;
    }

    @Override
    protected NewsEmptyPresenter createPresenter() {
        return new NewsEmptyPresenter(this);
    }


    /**
     * Hands back the prebuilt fragments rather than creating new ones, and its page count follows
     * the fragments list size.
     */
    private class NewsPagerAdapter extends FragmentPagerAdapter {

        public NewsPagerAdapter(FragmentManager fm) {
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
