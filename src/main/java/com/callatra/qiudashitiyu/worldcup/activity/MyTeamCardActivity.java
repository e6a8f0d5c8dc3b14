/*
 * Shows the user's team cards in a four-column grid. The presenter is asked for the list in
 * initView and answers through showMyCardList. The cards list is the adapter's backing data, so
 * the callback refills it in place and notifies the adapter instead of building a new one. The
 * callback also writes an owned-team count into the header text. It uses binding and adapter, so
 * initData must have created them before the presenter's response arrives.
 */
package com.callatra.qiudashitiyu.worldcup.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.worldcup.view.MyCardView;
import binding.ActivityCardBinding;
import app.chart.ImageLoader;

import com.gyf.immersionbar.ImmersionBar;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.weight.badgeview.BadgeViewPro;
import com.callatra.qiudashitiyu.worldcup.bean.MyCardListResultBean;

import java.util.ArrayList;
import java.util.List;

import presenter.MyTeamCardPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我的球队卡
 */
public class MyTeamCardActivity extends BaseActivity<MyTeamCardPresenter> implements MyCardView {
    ActivityCardBinding binding;
    CardAdapter adapter;
    /**
     * Backing list handed to CardAdapter. The adapter keeps this same reference, so it must be
     * changed in place and never reassigned.
     */
    private List<MyCardListResultBean.Data> cards = new ArrayList<>();

    /**
     * A failed request changes nothing, and the grid keeps whatever it last showed.
     */
    @Override
    public void onRequestError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override
    protected MyTeamCardPresenter createPresenter() {
        return new MyTeamCardPresenter(this);
    }

    @Override
    protected void initView() {
        presenter.getMyCardList();
    }

    @Override
    protected void initEvent() {
        titleView.setText("我的球队卡");
    }

    @Override
    protected void initData() {
        // Binds to the first child of fl_container, so the content layout must be that container's
        // child at index 0.
        binding = ActivityCardBinding.bind(((FrameLayout) findViewById(R.id.fl_container)).getChildAt(0));
        ImmersionBar barpParams = ImmersionBar.with(this);
        barpParams.statusBarColor(R.color.c_660C02)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
        toolbar.setBackgroundColor(getResources().getColor(R.color.c_660C02));
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new CardAdapter(cards);
        binding.recyclerView.setAdapter(adapter);
        // Load-more is off because the whole list arrives in one response.
        adapter.setEnableLoadMore(false);


    }

    @Override
    public void showMyCardList(MyCardListResultBean bean) {
        // Clear then addAll keeps the adapter's reference valid while replacing every row.
        cards.clear();
        cards.addAll(bean.getData());
        adapter.notifyDataSetChanged();
        // Counts cards with my_card above zero. For example, owning 3 teams gives "(3/32)"; the 32
        // is fixed text and is not the list size.
        int i = 0;
        for (MyCardListResultBean.Data data : cards) {
            if (data.getMy_card() > 0) {
                i++;
            }
        }
        binding.cardCountText.setText("(" + i + "/32)");
    }

    /**
     * Renders one team card, picking image and badge from the my_card count.
     */
    public static class CardAdapter extends BaseQuickAdapter<MyCardListResultBean.Data, BaseViewHolder> {
        public CardAdapter(List<MyCardListResultBean.Data> data) {
            super(R.layout.item_team_card, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyCardListResultBean.Data item) {
            ImageView imageView = helper.getView(R.id.iv_care);
            BadgeViewPro num = helper.getView(R.id.view_get_num);
            // A zero count hides the badge with INVISIBLE, so it keeps its space, and loads the
            // unchecked image. Any other count, for example 2, shows "2" and loads the normal
            // image. A negative count also takes this second branch, although the header count
            // above skips it.
            if (item.getMy_card() == 0) {
                num.setVisibility(View.INVISIBLE);
                ImageLoader.loadImage(mContext, item.getUncheck_img(), imageView);
            } else {
                num.setVisibility(View.VISIBLE);
                num.setText(item.getMy_card() + "");
                ImageLoader.loadImage(mContext, item.getImg(), imageView);
            }
        }
    }

}
