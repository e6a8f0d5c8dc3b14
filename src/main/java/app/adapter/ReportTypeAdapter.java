/*
 * Shows report reasons as a single-choice radio list. One adapter field holds the chosen row's
 * layout position. Each bind checks only the button in that row, and a tap stores the new position
 * and rebinds all rows so the old choice clears. getCheckedPosition gives the caller the chosen
 * position.
 */
package app.adapter;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.news.bean.ReportTypeResultBean;

import java.util.List;

public class ReportTypeAdapter extends BaseQuickAdapter<ReportTypeResultBean.ReportType, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is checked until the user picks another.
     */
    private int checkedPosition;

    public ReportTypeAdapter(int layoutResId, List<ReportTypeResultBean.ReportType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReportTypeResultBean.ReportType item) {
        RadioButton radioButton = helper.getView(R.id.rbtn_report);
        // The button's view id is replaced by the report type's id.
        radioButton.setId(item.getId());
        radioButton.setText(item.getTitle());
        // The check state is set before the listener, so a recycled row's old listener does not
        // fire (and rebind the list) during this bind.
        radioButton.setOnCheckedChangeListener(null);
        if (checkedPosition == helper.getLayoutPosition()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked acts. The full rebind then unchecks the old row, and
                // because each bind clears the listener before setChecked, those unchecks do not
                // reach this code.
                if (isChecked) {
                    checkedPosition = helper.getLayoutPosition();
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns a layout position, not the report type's id. Callers map it to an item through the
     * data list.
     */
    public int getCheckedPosition() {
        return checkedPosition;
    }
}
