/*
 * Chart marker for AI race data. The constructor looks up a header and a content text view in the
 * given layout. On each highlight, refreshContent reads the month and race count from the entry's
 * AiRaceBean.DataDTO and shows them.
 */
package com.callatra.qiudashitiyu.helper;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.utils.MPPointF;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.AiRaceBean;

import com.github.mikephil.charting.highlight.Highlight;

public class MyMarkerView2 extends MarkerView {

    private TextView tvMonth;
    private TextView tvWins;

    public MyMarkerView2(Context context, int layoutResource) {
        super(context, layoutResource);

        tvMonth = findViewById(R.id.tvHeader);
        tvWins = findViewById(R.id.tvContent);
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry data must be a non-null AiRaceBean.DataDTO, or the cast or the call throws.
        String month = ((AiRaceBean.DataDTO) e.getData()).getMonth();
        int race = ((AiRaceBean.DataDTO) e.getData()).getRace();
        tvMonth.setText(month);
        // A race count of 5 shows 总净胜场次:5.
        tvWins.setText("总净胜场次:"+race);
        // Comes last so the base class measures the marker with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Places the marker horizontally centred and just above the highlighted point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
