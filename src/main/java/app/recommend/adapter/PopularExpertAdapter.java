/*
 * Shows a list of popular experts, each with an avatar, name, identity text, a description, an
 * on-sale count and a checkbox. Checkbox state is kept in a map from list position to boolean, not
 * in the views, so it survives view recycling. The constructor marks every position checked. Each
 * user toggle updates the map and hands the whole map to the listener passed in at construction.
 */
package app.recommend.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.chart.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.PopularExpertResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 热门专家适配器
 */
public class PopularExpertAdapter extends BaseQuickAdapter<PopularExpertResultBean.ExpertResult, BaseViewHolder> {
    private CheckedStatesListener listener;
    // 用来存放CheckBox的选中状态，true为选中,false为没有选中
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * Holds the same list object passed to super. setAllChecked reads its size to decide which
     * positions get an entry.
     */
    List<PopularExpertResultBean.ExpertResult> items;

    public PopularExpertAdapter(int layoutResId, List<PopularExpertResultBean.ExpertResult> data,
                                CheckedStatesListener listener) {
        super(layoutResId, data);
        this.items = data;
        this.listener = listener;
        // Every expert starts checked. The map gets keys 0 to size-1.
        setAllChecked(true);
    }

    /**
     * Only positions that exist when this runs get an entry. Call it again after the list changes
     * size so convert finds a value for every row.
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0; i < items.size(); i++) {
            checkedStates.put(i, checked);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final PopularExpertResultBean.ExpertResult item) {
        ImageView headView = holder.getView(R.id.d_icon_image_view);
        ImageLoader.loadCircleImage(mContext, item.getHeadimgurl(), headView);
        holder.setText(R.id.d_name_text_view, item.getExpert_name() + "");
        TextView honourTextView = holder.getView(R.id.d_honnour_text_view);
        honourTextView.setText(item.getIdentity_desc());

        holder.setText(R.id.d_satisfaction_text_view, item.getShow_content());
        holder.setText(R.id.d_num_text_view, item.getOn_sale() + "");
        // The sale count is visible only when on_sale is above 0.
        holder.setVisible(R.id.d_num_text_view, item.getOn_sale() > 0 ? true : false);

        CheckBox checkBox = holder.getView(R.id.check_box);
        // The old listener is removed before setChecked. Otherwise restoring the saved state on a
        // recycled view would fire the previous row's listener and write to the wrong position.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedStates.get(holder.getAdapterPosition()));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The position is read when the click happens, not when the row was bound. The
                // listener then gets the live shared map, not a copy of the changed entry.
                checkedStates.put(holder.getAdapterPosition(), b);
                if (listener != null) {
                    listener.onStatesChanged(checkedStates);
                }

            }
        });
    }

    public interface CheckedStatesListener {
        void onStatesChanged(Map<Integer, Boolean> states);
    }
}
