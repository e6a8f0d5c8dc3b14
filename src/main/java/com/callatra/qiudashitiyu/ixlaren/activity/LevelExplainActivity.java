/*
 * Screen that shows the ranking-level explanation text. initView asks the ExpertSeasonPresenter to
 * load season dates, and the presenter answers through the ExpertSeasonView callbacks. showExplain
 * writes into the view binding that initData creates, so binding must be assigned before that
 * callback arrives.
 */
package com.callatra.qiudashitiyu.ixlaren.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;

import expert.presenter.ExpertSeasonPresenter;

import expert.view.ExpertSeasonView;

import binding.LevelExplainBinding;

public class LevelExplainActivity extends BaseActivity<ExpertSeasonPresenter> implements ExpertSeasonView {

    LevelExplainBinding binding;
    @Override
    protected void initData() {
        FrameLayout flLevelExplain = findViewById(R.id.fl_level_explain);
        // Binds the frame's first child, so the layout must put the explanation view at index 0.
        View view = flLevelExplain.getChildAt(0);
        binding  = LevelExplainBinding.bind(view);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_explain;
    }

    @Override
    protected void initView() {
        presenter.loadSeasonDates();
    }

    @Override
    protected void initEvent() {
        titleView.setText("战绩段位说明");
    }

    @Override
    protected ExpertSeasonPresenter createPresenter() {
        return new ExpertSeasonPresenter(this);
    }

    @Override
    public void showExplain(String explainTxt) {
        // Throws if binding is still null when the presenter calls back.
        binding.tvContent.setText(explainTxt);
    }

    @Override
    public void onRequestError() {

    }
}
