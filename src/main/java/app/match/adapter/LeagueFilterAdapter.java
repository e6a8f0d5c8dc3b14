/*
 * Binds a sectioned league list. Header rows show their title; item rows show a league's short
 * name, its match count followed by "场", and a radio button checked from selectionMap. The map is
 * keyed by list position and holds Boolean values, and a position with no entry reads as
 * unchecked. toggleAll, selectAll and toggleItemAndRefresh change the map and then redraw every
 * row, while toggleItem changes it without redrawing, so its caller must refresh.
 */
package app.match.adapter;

import android.widget.RadioButton;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.match.bean.NewLeagueResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LeagueFilterAdapter extends BaseSectionQuickAdapter<NewLeagueResult.NewLeague, BaseViewHolder> {

    // adapter position -> selected; header rows are skipped
    private Map selectionMap = new HashMap();

    public LeagueFilterAdapter(int layoutResId, int sectionHeadResId, List<NewLeagueResult.NewLeague> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewLeagueResult.NewLeague item) {
        NewLeagueResult.LeagueData leagueData = item.t;
        RadioButton txtLeagueName = helper.getView(R.id.radio_league);
        helper.setText(R.id.txt_league_short_name, leagueData.getLeague_short_name());
        helper.setText(R.id.txt_match_count, leagueData.getMatch_count() + "场");
        // containsKey is checked first because unboxing the null that the raw map returns for a
        // missing key would throw. The int position autoboxes to the same Integer keys the toggle
        // methods write.
        if (selectionMap.containsKey(helper.getAdapterPosition()) && (boolean) selectionMap.get(helper.getAdapterPosition())) {
            txtLeagueName.setChecked(true);
        } else {
            txtLeagueName.setChecked(false);
        }
        // Makes the radio button a child-click target, so a tap on it reaches the adapter's
        // item-child-click listener.
        helper.addOnClickListener(R.id.radio_league);
    }

    /**
     * Flips every non-header row. With row 0 a header, row 1 true and row 2 unset, row 0 stays
     * absent, row 1 becomes false and row 2 becomes true.
     */
    public void toggleAll() {
        for (int i = 0; i < getData().size(); i++) {
            if (!getData().get(i).isHeader)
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

    public void selectAll() {
        for (int i = 0; i < getData().size(); i++) {
            if (!getData().get(i).isHeader)
                selectionMap.put(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike toggleAll, this does not skip header positions, and it leaves the redraw to the
     * caller.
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

    @Override
    protected void convertHead(BaseViewHolder helper, NewLeagueResult.NewLeague item) {
        helper.setText(R.id.txt_title, item.header);
    }

    /**
     * Returns the map itself, so a caller's edits change what the next bind shows.
     */
    public Map getSelectionMap() {
        return selectionMap;
    }
}
