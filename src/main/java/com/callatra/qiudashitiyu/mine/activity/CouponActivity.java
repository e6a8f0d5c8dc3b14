/*
 * Hosts three coupon lists (unused, used, expired) as fixed tabs over a pager that cannot be
 * swiped. initData builds the fragment list, gives it to a FragmentPagerAdapter and keeps every
 * page alive. It then links the tab layout and replaces each tab's text with a string looked up by
 * name. The screen has no presenter, since createPresenter returns null.
 */
package com.callatra.qiudashitiyu.mine.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.mine.fragment.CouponExpiredFragment;
import com.callatra.qiudashitiyu.mine.fragment.CouponUnusedFragment;
import com.callatra.qiudashitiyu.mine.fragment.CouponUsedFragment;
import com.callatra.qiudashitiyu.weight.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.chart.ResourceIds;

/**
 * 我的优惠券
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.tabLayout_coupon)
    public TabLayout tabLayout_coupon;

    @BindView(R.id.viewPager_coupon)
    public NoScrollViewPager viewPager_coupon;

    /**
     * The list order is the tab order: 0 unused, 1 used, 2 expired, matching the three getTabAt
     * calls.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(R.string.mine_coupon_text));

    }

    @Override
    protected void initData() {
        pageStatEnabled = false;
        initFragments();
        //设置 viewpager 属性
        viewPager_coupon.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
        // With swiping off, tapping a tab is the only way to change page.
        viewPager_coupon.setScroll(false);
        // The limit equals the fragment count of 3, so no page is torn down when switching.
        viewPager_coupon.setOffscreenPageLimit(fragments.size());
        viewPager_coupon.setCurrentItem(0);

        //绑定ViewPager，这样tab的改变就会自动和viewpager的当前页面进行绑定。
        tabLayout_coupon.setupWithViewPager(viewPager_coupon);
        tabLayout_coupon.setTabMode(TabLayout.MODE_FIXED);//设置tab模式
        // Titles are set after setupWithViewPager because that call builds the tabs from the
        // adapter. getTabAt(0..2) relies on all three fragments being in the list.
        tabLayout_coupon.getTabAt(0).setText(ResourceIds.getStringResId("weishiyong", this));
        tabLayout_coupon.getTabAt(1).setText(ResourceIds.getStringResId("yishiyong", this));
        tabLayout_coupon.getTabAt(2).setText(ResourceIds.getStringResId("yishixiao", this));

    }

    /**
     * 初始化 fragments 集合，这里初始化了三个 fragment
     */
    private void initFragments() {

        // New fragment instances are created and appended in the order the tabs expect.
        CouponUnusedFragment couponUnusedFragment = new CouponUnusedFragment();
        CouponUsedFragment couponUsedFragment = new CouponUsedFragment();
        CouponExpiredFragment couponExpiredFragment = new CouponExpiredFragment();

        fragments.add(couponUnusedFragment);
        fragments.add(couponUsedFragment);
        fragments.add(couponExpiredFragment);

    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * 优惠券ViewPager适配器
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the pre-built instance for position i, so the pager shows exactly the
            // fragments in the list.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
