/*
 * Chart marker for DataModel entries. The constructor keeps the header and content text views from
 * the given layout. On each highlight, refreshContent writes the month and race count into the
 * content view alone.
 */
package com.callatra.qiudashitiyu.helper;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.utils.chart.DataModel;

import com.github.mikephil.charting.highlight.Highlight;

public class MyMarkerView3 extends MarkerView {

    private TextView tvHeader;
    private TextView tvContent;

    public MyMarkerView3(Context context, int layoutResource) {
        super(context, layoutResource);

        tvHeader = findViewById(R.id.tvHeader);
        tvContent = findViewById(R.id.tvContent);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry data must be a non-null DataModel, read through its public fields.
        String month = ((DataModel) e.getData()).month;
        int race =   ((DataModel) e.getData()).race;
        // Month "May" and race 5 give May净胜场次: 5.
        tvContent.setText(month+"净胜场次: "+race);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
