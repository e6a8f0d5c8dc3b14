/*
 * Renders standings grouped by name. Each outer row shows a group title and holds a nested
 * RecyclerView. On every bind, that view gets a fresh linear layout manager and a fresh football
 * or basketball standings adapter, with a column header, for that group's list. standingsType is
 * fixed at construction and picks the sport for every group.
 */
package league.adapter;

import com.callatra.qiudashitiyu.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.special.bean.StandingsResultBean;

import java.util.List;

import app.formation.DividerDecoration;

public class StandingsGroupAdapter extends BaseQuickAdapter<StandingsResultBean.StandingsResult, BaseViewHolder> {

    /**
     * 1 selects football rows; any other value selects basketball rows.
     */
    private int standingsType;

    public StandingsGroupAdapter(int layoutResId, List<StandingsResultBean.StandingsResult> data, int standingsType) {
        super(layoutResId, data);
        this.standingsType = standingsType;
    }

    /**
     * 添加篮球数据
     */
    private void addBasketballStandingsView(RecyclerView recyclerView, List<StandingsResultBean.Standings> standingsList) {
        // The header is inflated with a null parent, so it gets no layout params from a container.
        // addHeaderView then places it above the first standings row.
        View headerView = LayoutInflater.from(mContext).inflate(2131427729, null);
        BasketballStandingsAdapter standingsAdapter = new BasketballStandingsAdapter(
                2131427646, standingsList);
        standingsAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(standingsAdapter);
    }

    /**
     * 添加足球数据
     */
    private void addFootballStandingsView(RecyclerView recyclerView, List<StandingsResultBean.Standings> standingsList) {
        View headerView = LayoutInflater.from(mContext).inflate(2131427730, null);
        BaseQuickAdapter<StandingsResultBean.Standings, BaseViewHolder> standingsAdapter = new FootballStandingsAdapter(
                2131427647, standingsList);
        standingsAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(standingsAdapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, StandingsResultBean.StandingsResult item) {
        helper.setText(R.id.textView_item_standings_groupName, item.getGroup_name());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_litem_league_standings);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        // The nested view is recycled with its outer row, so the divider is added only when none
        // is present. Adding it on every bind would stack duplicate dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerDecoration divider =
                    new DividerDecoration.DividerBuilder(mContext)
                            .setDividerSize(2131099794)
                            .setStartPadding(2131099851)
                            .setEndPadding(2131099851)
                            .setColorResource(2131034248)//divider颜色
                            .build();
            recyclerView.addItemDecoration(divider);
        }
        // A new layout manager and adapter are set on every bind, replacing whatever the recycled
        // row showed before.
        recyclerView.setLayoutManager(linearLayoutManager);
        if (standingsType == 1) {
            //足球
            addFootballStandingsView(recyclerView, item.getData());
        } else {
            //篮球
            addBasketballStandingsView(recyclerView, item.getData());
        }
    }
}
