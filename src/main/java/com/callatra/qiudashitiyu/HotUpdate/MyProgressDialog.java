/*
 * Shows download progress in a dialog that can't be cancelled, built from the dialog_progress
 * layout. The views are looked up in onCreate, which Dialog runs when the dialog is first shown.
 * So setMax, setProgress, setProgressText and setVersion work only after show() has been called.
 * onCancelClick wires the layout's cancel button to a caller-supplied listener.
 */
package com.callatra.qiudashitiyu.HotUpdate;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callatra.qiudashitiyu.R;

public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context) {
        super(context);
    }

    public MyProgressDialog(Context context, int themeResId) {
        super(context, themeResId);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    private ProgressBar mProgressBar;
    private TextView   mprogress;
    private TextView mVersion;
    private void init(Context context) {
        setCancelable(false);
        // requestWindowFeature must come before setContentView, which the order here keeps.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        /* 设置为无标题 */
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        /* 设置内容区域为自定义View */
        setContentView(R.layout.dialog_progress);
        mProgressBar = findViewById(R.id.dialog_progressbar);
        mprogress = findViewById(R.id.dialog_mprogress);
        mVersion = findViewById(R.id.my_version_name1);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
    }

    public void setMax(int max) {
        mProgressBar.setMax(max);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void setProgressText(String progress) {
        // Appends a percent sign, so "50" shows as "50%". Callers pass the bare number.
        mprogress.setText(progress+"%");
    }

    public void onCancelClick(View.OnClickListener listener) {
        // Each call replaces the button's previous listener. The caller decides what cancelling
        // does, including whether to dismiss.
        findViewById(R.id.progress_button1).setOnClickListener(listener);
    }

    public void setVersion(String version){
        mVersion.setText(version);
    }

}
