/*
 * Binds a flat list of index options, each shown as its pan value followed by its match count in
 * brackets, e.g. a count of 5 shows as "(5)" after the pan. Selection is a position-keyed map of
 * Boolean values rendered through setSelected, with no header rows to skip. toggleAll, selectAll
 * and toggleItemAndRefresh redraw after changing the map, but toggleItem does not.
 */
package app.match.adapter;

import android.widget.TextView;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.ScreenIndexResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ScreenIndexAdapter extends BaseQuickAdapter<ScreenIndexResultBean.MatchIndex, BaseViewHolder> {

    // adapter position -> selected
    private Map selectionMap = new HashMap();

    public ScreenIndexAdapter(int layoutResId, List<ScreenIndexResultBean.MatchIndex> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenIndexResultBean.MatchIndex item) {
        TextView txtName = helper.getView(R.id.txt_name);
        txtName.setText(item.getPan() + "(" + item.getMatch_count() + ")");
        // containsKey comes before unboxing because a missing key returns null. setSelected is
        // written on every bind, true or false, so a recycled view drops the previous row's state.
        if (selectionMap.containsKey(helper.getAdapterPosition()) && (boolean) selectionMap.get(helper.getAdapterPosition())) {
            txtName.setSelected(true);
        } else {
            txtName.setSelected(false);
        }
    }

    /**
     * Every position is flipped. For example, {0: true} on a three-row list becomes {0: false, 1:
     * true, 2: true}.
     */
    public void toggleAll() {
        for (int i = 0; i < getData().size(); i++) {
            if (selectionMap.containsKey(i)) {
                if ((boolean) selectionMap.get(i)) {
                    selectionMap.put(i, false);
                } else {
                    selectionMap.put(i, true);
                }
            } else {
                selectionMap.put(i, true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks each position from 0 to size minus 1 as true, then redraws.
     */
    public void selectAll() {
        for (int i = 0; i < getData().size(); i++) {
            selectionMap.put(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Changes only the map, so the caller must notify the adapter before the row shows its new
     * state.
     */
    public void toggleItem(int position) {
        if (selectionMap.containsKey(position)) {
            if ((boolean) selectionMap.get(position)) {
                selectionMap.put(position, false);
            } else {
                selectionMap.put(position, true);
            }
        } else {
            selectionMap.put(position, true);
        }
    }

    public void toggleItemAndRefresh(int position) {
        if (selectionMap.containsKey(position)) {
            if ((boolean) selectionMap.get(position)) {
                selectionMap.put(position, false);
            } else {
                selectionMap.put(position, true);
            }
        } else {
            selectionMap.put(position, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the map itself, so a caller's edits change what the next bind shows.
     */
    public Map getSelectionMap() {
        return selectionMap;
    }
}
