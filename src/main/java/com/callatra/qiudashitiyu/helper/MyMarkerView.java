/*
 * Chart marker that shows an expert's record for the highlighted point. The constructor inflates
 * the given layout and keeps its tv_marker text view. On each highlight, refreshContent fills that
 * text from the ExpertBetRecord attached to the entry.
 */
package com.callatra.qiudashitiyu.helper;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ExpertBetRecordChartResult;

import com.github.mikephil.charting.highlight.Highlight;

public class MyMarkerView extends MarkerView {

    private TextView tvMarker;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        tvMarker = findViewById(R.id.tv_marker);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry data must be a non-null ExpertBetRecord, or this line throws. Round 10 and red
        // 7 give 近10中7.
        tvMarker.setText("近" + ((ExpertBetRecordChartResult.ExpertBetRecord) e.getData()).getRound() + "中" + ((ExpertBetRecordChartResult.ExpertBetRecord) e.getData()).getRed());
        // Called after setText so the base class measures and lays out the marker with the new
        // text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker over the point and lifts it above it: width 120 and height 40 give
        // (-60, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
