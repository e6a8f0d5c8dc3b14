package media.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMedia;

import mediautils.ResUtils;
import mediautils.TimeFormat;

import selection.SelectionConfig;

import style.MediaItemStyle;

/**
 * Media cell that also shows a duration label. The label's style is applied once per holder, in
 * the constructor, not on every bind.
 */
public class DurationViewHolder extends MediaHolder {
    private final TextView durationView;

    public DurationViewHolder(View itemView, SelectionConfig config) {
        super(itemView, config);
        durationView = itemView.findViewById(R.id.tv_duration);

        MediaItemStyle itemStyle = this.config.selectorStyle.getItemStyle();
        int durationDrawable = itemStyle.getDurationDrawableLeft();
        // Each style value is applied only when it passes its check, so an unset value keeps the
        // layout's own look.
        if (ResUtils.isValidResource(durationDrawable)) {
            durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(durationDrawable,
                    0, 0, 0);
        }
        int textSize = itemStyle.getDurationTextSize();
        if (ResUtils.isValidSize(textSize)) {
            durationView.setTextSize(textSize);
        }
        int textColor = itemStyle.getDurationTextColor();
        if (ResUtils.isValidResource(textColor)) {
            durationView.setTextColor(textColor);
        }
        int background = itemStyle.getDurationBackground();
        if (ResUtils.isValidResource(background)) {
            durationView.setBackgroundResource(background);
        }

        int[] rules = itemStyle.getDurationRules();
        if (ResUtils.isValidArray(rules)
                && durationView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) durationView.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            for (int rule : rules) {
                ((RelativeLayout.LayoutParams) durationView.getLayoutParams()).addRule(rule);
            }
        }
    }

    @Override
    public void bind(LocalMedia data, int position) {
        super.bind(data, position);
        durationView.setText(TimeFormat.formatDuration(data.n()));
    }

}
