/*
 * Two-tab exchange screen with an exchange page and a compose page over a pager that cannot be
 * swiped. initEvent reads the starting tab from the intent extra "showExchangeFragment". initData
 * builds the two fragments, sets that page, and links and titles the tabs. The extra only takes
 * effect if initEvent runs before initData. There is no presenter, since createPresenter returns
 * null.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.mine.fragment.ComposeFragment;
import com.callatra.qiudashitiyu.mine.fragment.ExchangeFragment;
import com.callatra.qiudashitiyu.weight.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.chart.ResourceIds;

/**
 * 金币兑换
 */
public class ExchangeActivity extends BaseActivity {

    @BindView(R.id.tabLayout_exchange_center)
    public TabLayout tabLayout_exchange_center;

    @BindView(R.id.viewPager_exchange_center)
    public NoScrollViewPager viewPager_exchange_center;

    /**
     * Index of the page shown first. It stays 0 when no extras are passed or the key is missing,
     * because Bundle.getInt defaults to 0.
     */
    int tabIndex;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(R.string.mine_exchange_center_text));

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
             tabIndex = bundle.getInt("showExchangeFragment");
        }
    }

    @Override
    protected void initData() {
        pageStatEnabled = false;
        initFragments();
        //设置 viewpager 属性
        viewPager_exchange_center.setAdapter(new ExchangePagerAdapter(getSupportFragmentManager()));
        viewPager_exchange_center.setScroll(false);
        viewPager_exchange_center.setOffscreenPageLimit(fragments.size());
        // The page is chosen before setupWithViewPager, so the linked tab layout starts on the
        // same tab.
        viewPager_exchange_center.setCurrentItem(tabIndex);

        //绑定ViewPager，这样tab的改变就会自动和viewpager的当前页面进行绑定。
        tabLayout_exchange_center.setupWithViewPager(viewPager_exchange_center);
        tabLayout_exchange_center.setTabMode(TabLayout.MODE_FIXED);//设置tab模式
        // Titles come from strings looked up by name and are set after linking, which builds tabs
        // 0 and 1 from the adapter.
        tabLayout_exchange_center.getTabAt(0).setText(ResourceIds.getStringResId("jinbi_exchange", this));
        tabLayout_exchange_center.getTabAt(1).setText(ResourceIds.getStringResId("coupon_compose", this));

    }

    /**
     * 初始化 fragments 集合，这里初始化了两个 fragment
     */
    private void initFragments() {

        // Clearing first means a repeated call leaves exactly two entries instead of appending
        // more.
        if (fragments != null) {
            fragments.clear();
        }

        // Index 0 is the exchange page and index 1 is the compose page, matching the tab titles
        // set in initData.
        ExchangeFragment couponUnusedFragment = new ExchangeFragment();
        ComposeFragment couponUsedFragment = new ComposeFragment();

        fragments.add(couponUnusedFragment);
        fragments.add(couponUsedFragment);
    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 兑换中心ViewPager适配器
     */
    private class ExchangePagerAdapter extends FragmentPagerAdapter {

        public ExchangePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the pre-built fragment for position i from the shared list.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
