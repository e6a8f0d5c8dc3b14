/*
 * About screen: it sets the title from a string resource, then shows a version line made from a
 * string resource followed by the app's version name.
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.callatra.qiudashitiyu.R;

import com.callatra.qiudashitiyu.base.BaseActivity;

import app.base.BasePresenter;
import app.chart.AppUtil;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 2131427356;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(2131689500));
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    @Override
    protected void initData() {
        // The version name is appended straight after the resource text, with no separator added
        // here.
        textView_about_us_version.setText(getResources().getString(2131689702) + AppUtil.getVersionName(this));
    }

    @BindView(R.id.textView_about_us_version)
    public TextView textView_about_us_version;


    @Override
    public void onRequestError() {

    }
}
