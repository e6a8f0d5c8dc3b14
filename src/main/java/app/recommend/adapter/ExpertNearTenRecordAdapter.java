/*
 * Fills one cell of an expert's recent-results strip by mapping the record's bet status to a label
 * and a background for the win/lose view. The host supplies only the row layout and the list, so
 * the status switch in convert is the whole behaviour.
 */
package app.recommend.adapter;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordResultBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ExpertNearTenRecordAdapter extends BaseQuickAdapter<ExpertNearTenRecordResultBean.ExpertNearTenRecord, BaseViewHolder> {
    public ExpertNearTenRecordAdapter(int layoutResId, List<ExpertNearTenRecordResultBean.ExpertNearTenRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertNearTenRecordResultBean.ExpertNearTenRecord item) {
        // Statuses 1 and 4 share one label string, and 2 shows a plain dash. Status 3 is the only
        // case that uses the second background, and 5, 6 and 7 each have their own string. Any
        // other status leaves the view untouched by this method.
        switch (item.getBet_status()) {
            case 1:
            case 4:
                helper.setText(R.id.tv_win_lose, mContext.getResources().getString(2131689800));
                helper.setBackgroundRes(R.id.tv_win_lose, 2131165346);
                break;
            case 2:
                helper.setText(R.id.tv_win_lose, "-");
                helper.setBackgroundRes(R.id.tv_win_lose, 2131165346);
                break;
            case 3:
                helper.setText(R.id.tv_win_lose, mContext.getResources().getString(2131689869));
                helper.setBackgroundRes(R.id.tv_win_lose, 2131165345);
                break;
            case 5:
                helper.setText(R.id.tv_win_lose, mContext.getResources().getString(2131690127));
                helper.setBackgroundRes(R.id.tv_win_lose, 2131165346);
                break;
            case 6:
                helper.setText(R.id.tv_win_lose, mContext.getResources().getString(2131690116));
                helper.setBackgroundRes(R.id.tv_win_lose, 2131165346);
                break;
            case 7:
                helper.setText(R.id.tv_win_lose, mContext.getResources().getString(2131690117));
                helper.setBackgroundRes(R.id.tv_win_lose, 2131165346);
                break;

        }

    }
}
