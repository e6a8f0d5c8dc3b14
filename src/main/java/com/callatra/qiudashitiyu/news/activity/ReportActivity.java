/*
 * Screen where the user writes a report and picks a report type before submitting it through
 * ReportPresenter. initView asks the presenter for the types, which come back through
 * showReportTypes into the list the adapter already holds. initData wires that list and a watcher
 * that caps the text at 200 characters and updates the counter, and initEvent reads a request bean
 * from the intent. feedback validates the input, fills the reason and type into that bean and
 * submits it, and showReportSuccess closes the screen.
 */
package com.callatra.qiudashitiyu.news.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.news.bean.ReportTypeResultBean;
import com.callatra.qiudashitiyu.news.bean.SubmitReportRequestBean;

import app.adapter.ReportTypeAdapter;

import app.chart.ToastUtil;

import app.formation.DividerDecoration;

import news.presenter.ReportPresenter;

import news.view.ReportView;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */

public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportView {

    @BindView(R.id.recyclerView_report_type)
    public RecyclerView recyclerView_report_type;
    @BindView(R.id.edit_report_text)
    public EditText edit_report_text;
    @BindView(R.id.textView_report_text_num)
    public TextView textView_report_text_num;

    /**
     * Latest text seen by the watcher; it stays null until the user first types, and feedback
     * treats null the same as too short.
     */
    CharSequence currentText;//当前输入字符
    private ReportTypeAdapter reportTypeAdapter;
    /**
     * The same list instance is handed to the adapter, so appending here and then notifying is how
     * loaded types appear on screen.
     */
    private List<ReportTypeResultBean.ReportType> reportTypes = new ArrayList<>();
    private SubmitReportRequestBean reportRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        presenter.loadReportTypes();
    }

    @Override
    protected void initData() {
        //布局
        LinearLayoutManager LayoutManager = new CustomLinearLayoutManager(this);
        LayoutManager.setOrientation(OrientationHelper.VERTICAL);
        //自定义分割线
        DividerDecoration divider = new DividerDecoration.
                DividerBuilder(this).
                setDividerSize(R.dimen.divider).
                setColorResource(R.color.bg_DEDEDE).
                build();
        recyclerView_report_type.addItemDecoration(divider);
        recyclerView_report_type.setLayoutManager(LayoutManager);
        reportTypeAdapter = new ReportTypeAdapter(R.layout.item_report_type, reportTypes);
        recyclerView_report_type.setAdapter(reportTypeAdapter);
        edit_report_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The selection is read before any truncation, so the delete below is measured
                // from where the user's cursor stood.
                int editStart = edit_report_text.getSelectionStart();
                int editEnd = edit_report_text.getSelectionEnd();

                // 超过200字时删掉刚输入的字符
                if (currentText.length() > 200) {
                    // Deletes the characters past 200 just before the cursor. For example, typing a
                    // 201st character with the cursor at 201 deletes the range 200..201.
                    s.delete(editStart - (currentText.length() - 200), editEnd);
                    edit_report_text.setText(s);
                    // By now the text is 200 characters long, so the cursor is placed after the
                    // last one.
                    edit_report_text.setSelection(currentText.length());
                }
                // The counter shows the current length against the cap, for example 57/200.
                textView_report_text_num.setText(currentText.length() + "/200");
            }
        });
    }

    @Override
    protected void initEvent() {
        titleView.setText(getResources().getString(R.string.title_report));
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry a SubmitReportRequestBean under the "reportInfo" key;
        // feedback later writes into this same instance.
        reportRequest = (SubmitReportRequestBean) bundle.getSerializable("reportInfo");
    }

    @Override
    public void showReportTypes(List<ReportTypeResultBean.ReportType> types) {
        // A null or empty result is ignored. A non-empty one is appended, so a second delivery
        // would list each type twice.
        if (types != null && types.size() > 0) {
            reportTypes.addAll(types);
            reportTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showReportSuccess() {
        ToastUtil.showSuccess(this, "举报成功");
        finish();
    }

    @OnClick(R.id.btn_feedback)
    public void feedback() {
        // Checks run in order: first text under 5 characters, where null counts as none and 4
        // typed characters already warns, then whether the types have been loaded.
        if (currentText == null || currentText.length() < 5) {
            ToastUtil.showWarning(this, "举报内容不得少于5个字");
        } else if (reportTypes.isEmpty()) {
            ToastUtil.showWarning(this, "举报类型未加载");
        } else {
            reportRequest.setReason(currentText.toString());
            // The adapter's checked position indexes reportTypes, because the adapter was built on
            // that same list.
            reportRequest.setReport_type(reportTypes.get(reportTypeAdapter.getCheckedPosition()).getId());
            presenter.submitReport(reportRequest);
        }
    }

    @Override
    public void onRequestError() {

    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }
}
