/*
 * Shows bought content in two tabs, expert plans and AI models, each backed by its own fragment in
 * a ViewPager. The layout binding is taken from the first child of the base container during
 * initEvent, and then the pager and tabs are wired. The presenter callbacks from MyBuyListView are
 * left empty, so the list data is handled inside the fragments.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListResultBean;

import java.util.ArrayList;
import java.util.List;

import databinding.PurchasedBinding;

import fragment.BeiyesiGuessFragment;
import fragment.MyPurchasedFragment;

import ai.resource.presenter.BuyListPresenter2;
import ai.resource.view.MyBuyListView;

public class PurchasedActivity extends BaseActivity<BuyListPresenter2> implements MyBuyListView {
    /**
     * Shared by reference with the pager adapter, so its order sets the tab order: index 0 is
     * MyPurchasedFragment and index 1 is BeiyesiGuessFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    PurchasedBinding binding;

    private void initFragments() {
        // Clearing first keeps the list at exactly two fragments if setup runs again.
        fragments.clear();

        MyPurchasedFragment projectFragment = new MyPurchasedFragment();
        fragments.add(projectFragment);

        BeiyesiGuessFragment modelFragment = new BeiyesiGuessFragment();
        fragments.add(modelFragment);
    }

    private void setupViewPager() {
        initFragments();
        binding.viewPager.setAdapter(new PurchasedPagerAdapter(getSupportFragmentManager(), fragments));
        binding.viewPager.setCurrentItem(0);// 设置默认位置
        // setupWithViewPager rebuilds the tabs from the adapter, so the tab titles have to be set
        // afterwards. getTabAt(1) depends on the two fragments added in initFragments.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.getTabAt(0).setText("专家方案");
        binding.tabLayout.getTabAt(1).setText("AI模型");
    }

    private class PurchasedPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * The same list instance the activity filled; getCount and getItem read it directly.
         */
        private List<Fragment> fragments;

        public PurchasedPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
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
    protected void initView() {

    }

    @Override
    protected void initData() {
        titleView.setText(getResources().getString(R.string.purchased_redemption_code));
    }

    @Override
    protected void initEvent() {
        // The layout is assumed to be inflated as the only child of base_container, so the binding
        // must be taken here before setupViewPager uses it.
        binding = PurchasedBinding.bind(((FrameLayout) findViewById(R.id.base_container)).getChildAt(0));
        setupViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchased;
    }

    @Override
    protected BuyListPresenter2 createPresenter() {
        return new BuyListPresenter2(this);
    }

    @Override
    public void showMyBuyList(List<MyBuyListResultBean.MyBuyList> buyLists) {

    }

    @Override
    public void onRequestError() {

    }
}
