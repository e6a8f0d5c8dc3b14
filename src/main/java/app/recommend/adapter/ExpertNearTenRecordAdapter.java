package app.recommend.adapter;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordResultBean;

import java.util.List;

import z2.b_2;
import z2.d_2;

/**
 * One cell of the expert's recent-record strip, keyed only by bet_status.
 */
public class ExpertNearTenRecordAdapter extends b_2<ExpertNearTenRecordResultBean.ExpertNearTenRecord, d_2> {
    public ExpertNearTenRecordAdapter(int layoutResId, List<ExpertNearTenRecordResultBean.ExpertNearTenRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 helper, ExpertNearTenRecordResultBean.ExpertNearTenRecord item) {
        // Statuses 1 and 4 share a text, 2 shows "-", and 3 alone uses the second background. Any
        // other status keeps the text and background the view last had.
        switch (item.getBet_status()) {
            case 1:
            case 4:
                helper.k(R.id.tv_win_lose, w.getResources().getString(2131689800));
                helper.g(R.id.tv_win_lose, 2131165346);
                break;
            case 2:
                helper.k(R.id.tv_win_lose, "-");
                helper.g(R.id.tv_win_lose, 2131165346);
                break;
            case 3:
                helper.k(R.id.tv_win_lose, w.getResources().getString(2131689869));
                helper.g(R.id.tv_win_lose, 2131165345);
                break;
            case 5:
                helper.k(R.id.tv_win_lose, w.getResources().getString(2131690127));
                helper.g(R.id.tv_win_lose, 2131165346);
                break;
            case 6:
                helper.k(R.id.tv_win_lose, w.getResources().getString(2131690116));
                helper.g(R.id.tv_win_lose, 2131165346);
                break;
            case 7:
                helper.k(R.id.tv_win_lose, w.getResources().getString(2131690117));
                helper.g(R.id.tv_win_lose, 2131165346);
                break;

        }

    }
}
