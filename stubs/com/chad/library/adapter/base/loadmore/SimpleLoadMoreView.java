// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served): the default load-more
// row. Its views are built in code (the library's own layout resource is not available).
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleLoadMoreView extends LoadMoreView {

    private static final int LOADING_ID = View.generateViewId();
    private static final int FAIL_ID = View.generateViewId();
    private static final int END_ID = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        root.addView(text(context, LOADING_ID, "正在加载中..."));
        root.addView(text(context, FAIL_ID, "加载失败，请点我重试"));
        root.addView(text(context, END_ID, "没有更多数据"));
        return root;
    }

    private static TextView text(Context context, int id, String label) {
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setText(label);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(View.GONE);
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    @Override
    public int getLayoutId() {
        // This is a fixed 0 instead of the library's bundled layout resource; the row comes only
        // from the overridden createView above, so this id is never inflated here.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING_ID;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL_ID;
    }

    @Override
    protected int getLoadEndViewId() {
        return END_ID;
    }
}
