/*
 * Binds one grid tile of the media picker for an item whose duration is shown, adding a duration
 * label to what the base holder binds. The constructor styles that label once from the selector's
 * main style, and it applies each value only when StyleUtils accepts it, so the layout's defaults
 * stay in place otherwise. bindData then sets the label's text for each item bound.
 */
package media.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.holder.BaseRecyclerMediaHolder;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.StyleUtils;

public class DurationViewHolder extends BaseRecyclerMediaHolder {
    private final TextView durationView;

    public DurationViewHolder(View itemView, SelectorConfig config) {
        super(itemView, config);
        durationView = itemView.findViewById(R.id.tv_duration);

        // Drawable, size, color and background are each checked on their own, so a style may
        // override any subset of them.
        SelectMainStyle itemStyle = this.selectorConfig.selectorStyle.getSelectMainStyle();
        int durationDrawable = itemStyle.getAdapterDurationDrawableLeft();
        if (StyleUtils.checkStyleValidity(durationDrawable)) {
            durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(durationDrawable,
                    0, 0, 0);
        }
        int textSize = itemStyle.getAdapterDurationTextSize();
        if (StyleUtils.checkSizeValidity(textSize)) {
            durationView.setTextSize(textSize);
        }
        int textColor = itemStyle.getAdapterDurationTextColor();
        if (StyleUtils.checkStyleValidity(textColor)) {
            durationView.setTextColor(textColor);
        }
        int background = itemStyle.getAdapterDurationBackgroundResources();
        if (StyleUtils.checkStyleValidity(background)) {
            durationView.setBackgroundResource(background);
        }

        // Custom gravity rules replace the default bottom alignment and are added one by one; they
        // take effect only when the label sits in a RelativeLayout.
        int[] rules = itemStyle.getAdapterDurationGravity();
        if (StyleUtils.checkArrayValidity(rules)
                && durationView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) durationView.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            for (int rule : rules) {
                ((RelativeLayout.LayoutParams) durationView.getLayoutParams()).addRule(rule);
            }
        }
    }

    @Override
    public void bindData(LocalMedia data, int position) {
        super.bindData(data, position);
        // The duration is formatted by DateUtils on every bind, since a recycled holder shows a
        // different item each time.
        durationView.setText(DateUtils.formatDurationTime(data.getDuration()));
    }

}
