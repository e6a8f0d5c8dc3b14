/*
 * Binds one per-league statistics row: the league name, total, red, black and race counts are
 * written as text, and the sign of the race value picks one of three text colours for its field.
 */
package app.ai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.callatra.qiudashitiyu.R;
import com.callatra.qiudashitiyu.ai.bean.AiAllRecordBean;

import java.util.List;

public class AiAllRecordAdapter extends BaseQuickAdapter<AiAllRecordBean.DataDTO, BaseViewHolder> {

    public AiAllRecordAdapter(List<AiAllRecordBean.DataDTO> data) {
        // The row layout is passed to BaseQuickAdapter as a raw resource id. RecordByMonthAdapter
        // uses the same id, so both adapters fill the same view ids.
        super(2131427660, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiAllRecordBean.DataDTO item) {
        helper.setText(R.id.tv_type, item.getLeagueName())
                .setText(R.id.tv_total, item.getTotal()+"")
                .setText(R.id.tv_red, item.getRed()+"")
                .setText(R.id.tv_black, item.getBlack()+"")
                .setText(R.id.tv_race, item.getRace()+"");
        TextView tv_race = helper.getView(R.id.tv_race);
        // Zero, positive and negative race values each set their own colour, so a recycled row
        // never keeps the colour left by a previous item.
        if (item.getRace() == 0 ){
            tv_race.setTextColor(mContext.getResources().getColor(2131034152));
        }else if (item.getRace() > 0){
            tv_race.setTextColor(mContext.getResources().getColor(2131034239));
        }else {
            tv_race.setTextColor(mContext.getResources().getColor(2131034167));
        }

    }
}
