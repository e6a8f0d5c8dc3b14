package com.callatra.qiudashitiyu.recommend.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseMvpFragment;
import app.base.BasePresenter;
import app.base.EventMessage;
import app.chart.ActivityNavigator;
import app.chart.Logger2;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.bean.TabListResultBean;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.chat.activity.ChatMessageCentreActivity;
import com.callatra.qiudashitiyu.chat.bean.ChatUnReadCountBean;
import com.callatra.qiudashitiyu.news.fragment.NewsOtherFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐主页
 */
public class RecommendFragment extends BaseMvpFragment {

    @BindView(R.id.tabHost_recommentFragment)
    public TabLayout tabLayout_recommentFragment;
    @BindView(R.id.viewPager_recommentFragment)
    public ViewPager viewPager_recommentFragment;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab config from UserManager. It decides which pages exist and the order of the tabs.
     */
    private List<TabListResultBean.RecommendTopTab> tabs = null;

    @BindView(R.id.tipNumberView_messageCount)
    public TextView tipNumberView_messageCount;
    @BindView(R.id.relativeLayout_recommentMessage)
    public RelativeLayout relativeLayout_recommentMessage;
    /**
     * 发现页顶部背景
     */
    @BindView(R.id.imageView_bg)
    ImageView imageView_bg;

    /**
     * Index of the tab shown first. It stays 0 unless some tab has key 1.
     */
    private int selectedIndex = 0;


    @Override
    protected int getLayoutId() {
        return 2131427552;
    }

    @Override
    protected void loadData() {
        Logger2.logInfo("initData");
        // Tabs must be loaded before setupTabs, because page creation and tab views both read
        // them.
        tabs = UserManager.getInstence().getTabListConfig().getTablist1();
        setupTabs();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // Turns off the base class statistics flag for this page.
        statisticsEnabled = false;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This page sends no requests itself, so no presenter is created.
        return null;
    }


    /**
     * 创建Fragment
     */
    private void initFragments() {
        // Clearing first lets setupTabs rebuild the page list without keeping earlier fragments.
        if (fragments != null) {
            fragments.clear();
        }

        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getKey()) {
                case 1:
                    // If several tabs have key 1, the last one wins.
                    selectedIndex = i;
                    DiscoverFragment discoverFragment = new DiscoverFragment();
                    fragments.add(discoverFragment);
                    break;
                case 2:
                    FreeFragment freeFragment = new FreeFragment();
                    fragments.add(freeFragment);
                    break;
                case 3:
                    RecentRedResourceFragment recentRedResourceFragment = new RecentRedResourceFragment();
                    fragments.add(recentRedResourceFragment);
                    break;
                case 4:
                    HighProfitResourceFragment highProfitResourceFragment = new HighProfitResourceFragment();
                    fragments.add(highProfitResourceFragment);
                    break;
                case 5:
                    ExpertFragment expertFragment = new ExpertFragment();
                    fragments.add(expertFragment);
                    break;
                case 6:
                    FollowFragment followFragment = new FollowFragment();
                    fragments.add(followFragment);
                    break;
                case 7:
                    AIFragment aiFragment = new AIFragment();
                    fragments.add(aiFragment);
                    break;
                case 8:
                    fragments.add(NewsOtherFragment.newInstance(29));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 创建标签视图
     */
    @SuppressLint("SetTextI18n")
    private View createTabView(final int position) {
        View view = LayoutInflater.from(context).inflate(2131427857, null);
        TextView tabView = view.findViewById(R.id.textView_tabTitle);
        if (tabs.get(position).getKey() == 5) {
            view.findViewById(R.id.imageView_tag_expert_rank).setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins((int) getResources().getDimension(2131099862), 0, 0, 0);
            tabView.setLayoutParams(params);
        }
        tabView.setText(tabs.get(position).getValue());
        return view;
    }

    private void setupTabs() {

        initFragments();
        viewPager_recommentFragment.setAdapter(new RecommendPagerAdapter(getChildFragmentManager()));
        viewPager_recommentFragment.setCurrentItem(selectedIndex);
        // Keeps every page alive, so switching tabs does not recreate fragments.
        viewPager_recommentFragment.setOffscreenPageLimit(tabs.size());

        tabLayout_recommentFragment.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout_recommentFragment.setupWithViewPager(viewPager_recommentFragment);

        // Gives each tab a custom view, built from the tab config at the same index.
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = tabLayout_recommentFragment.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }

        // The first selection fires before the listener below is added, so the selected tab is
        // styled here by hand. The background is shown on the assumption that this is the key-1
        // tab.
        TabLayout.Tab tab = tabLayout_recommentFragment.getTabAt(selectedIndex);
        // 发现背景图显示
        imageView_bg.setVisibility(View.VISIBLE);

        LinearLayout tabView = (LinearLayout) tab.getCustomView();
        TextView tabTitle = tabView.findViewById(R.id.textView_tabTitle);
        tabTitle.setTextSize(19f);

        // Selected tab titles are 19sp and unselected ones 14sp. The background is shown only on
        // the key-1 tab.
        tabLayout_recommentFragment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager_recommentFragment.setCurrentItem(tab.getPosition());

                LinearLayout tabView = (LinearLayout) tab.getCustomView();
                TextView tabTitle = tabView.findViewById(R.id.textView_tabTitle);
                tabTitle.setTextSize(19f);
                // 超出标签数量的页面隐藏背景
                if (tab.getPosition() == tabs.size()) {
                    imageView_bg.setVisibility(View.GONE);
                } else if (tabs.get(tab.getPosition()).getKey() == 1) {
                    imageView_bg.setVisibility(View.VISIBLE);
                } else {
                    imageView_bg.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabView = (LinearLayout) tab.getCustomView();
                TextView tabTitle = tabView.findViewById(R.id.textView_tabTitle);
                tabTitle.setTextSize(14f);
            }
        });

    }

    /**
     * 类描述：推荐Fragment-ViewPager适配器
     */
    private class RecommendPagerAdapter extends FragmentPagerAdapter {


        /**
         * Pages come straight from the fragments list, so the list must be built before this
         * adapter is set.
         */
        RecommendPagerAdapter(FragmentManager fm) {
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

    @Override
    protected void onEventReceived(EventMessage eventMessage) {
        super.onEventReceived(eventMessage);
        int code = eventMessage.getCode();

        // Unread message count: shown as a number when above 0, hidden otherwise.
        if (10010 == code) {
            ChatUnReadCountBean chatUnReadCountBean = (ChatUnReadCountBean) eventMessage.getData();
            if (chatUnReadCountBean.getMsgCount() > 0) {
                tipNumberView_messageCount.setVisibility(View.VISIBLE);
                tipNumberView_messageCount.setText("" + chatUnReadCountBean.getMsgCount());
            } else {
                tipNumberView_messageCount.setVisibility(View.GONE);
            }
        } else if (10013 == eventMessage.getCode()) {
            // 切换到专家标签及其子标签
            for (int i = 0; i < tabs.size(); i++) {
                // Selects the expert tab, then the fourth sub-tab of its ExpertFragment. The cast
                // needs the page at this index to be that fragment.
                if (tabs.get(i).getKey() == 5) {
                    tabLayout_recommentFragment.selectTab(tabLayout_recommentFragment.getTabAt(i));
                    ExpertFragment expertFragment = (ExpertFragment) fragments.get(i);
                    expertFragment.tabLayout_expert.selectTab(expertFragment.tabLayout_expert.getTabAt(3));
                }
            }
        }
    }

    @Override
    public void onVisibleStart() {
        super.onVisibleStart();
        // Sets the status bar color and light icons each time this page becomes visible.
        com.gyf.immersionbar.ImmersionBar.with(getActivity()).statusBarColor(2131034349).statusBarDarkFont(false).fitsSystemWindows(true).init();
    }

    @OnClick
    public void toMessage() {
        ActivityNavigator.startActivityByClass(getActivity(), ChatMessageCentreActivity.class, true);
    }

}
